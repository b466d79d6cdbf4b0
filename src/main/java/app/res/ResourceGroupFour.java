/*
 * Holds 42 distinct compile-time int constants, each with 0x7f08 in the upper 16 bits and a low
 * part from 0x0028 to 0x00e4. They are static final primitives with constant initializers, so
 * javac copies each value into every class that reads it. A value changed here reaches those
 * classes only after they are recompiled.
 */
package app.res;

public final class ResourceGroupFour {
    public static final int ID_01 = 0x7f0800bb;
    public static final int ID_02 = 0x7f0800bc;
    public static final int ID_03 = 0x7f0800de;
    public static final int ID_04 = 0x7f0800e0;
    public static final int ID_05 = 0x7f0800e4;
    public static final int ID_06 = 0x7f0800e1;
    public static final int ID_07 = 0x7f0800dd;
    public static final int ID_08 = 0x7f0800d1;
    public static final int ID_09 = 0x7f0800be;
    public static final int ID_10 = 0x7f0800bf;
    public static final int ID_11 = 0x7f0800c7;
    public static final int ID_12 = 0x7f0800c9;
    public static final int ID_13 = 0x7f0800d0;
    public static final int ID_14 = 0x7f0800c2;
    public static final int ID_15 = 0x7f0800bd;
    /**
     * Numeric order does not follow the ID_ suffix: ID_16 (0x7f080062) is well below ID_15
     * (0x7f0800bd), so nothing may assume a higher suffix means a higher value.
     */
    public static final int ID_16 = 0x7f080062;
    public static final int ID_17 = 0x7f08006b;
    public static final int ID_18 = 0x7f08009b;
    public static final int ID_19 = 0x7f0800aa;
    public static final int ID_20 = 0x7f080087;
    public static final int ID_21 = 0x7f0800b6;
    public static final int ID_22 = 0x7f0800b9;
    public static final int ID_23 = 0x7f0800ba;
    public static final int ID_24 = 0x7f0800b5;
    public static final int ID_25 = 0x7f080064;
    public static final int ID_26 = 0x7f080065;
    public static final int ID_27 = 0x7f080066;
    public static final int ID_28 = 0x7f080063;
    public static final int ID_29 = 0x7f0800c0;
    public static final int ID_30 = 0x7f0800e2;
    public static final int ID_31 = 0x7f080036;
    public static final int ID_32 = 0x7f08003c;
    public static final int ID_33 = 0x7f08004b;
    public static final int ID_34 = 0x7f080037;
    public static final int ID_35 = 0x7f080034;
    public static final int ID_36 = 0x7f0800b4;
    /**
     * ID_37 to ID_42 hold the smallest values here, and ID_42 at 0x7f080028 is the minimum.
     */
    public static final int ID_37 = 0x7f080029;
    public static final int ID_38 = 0x7f08002d;
    public static final int ID_39 = 0x7f08002e;
    public static final int ID_40 = 0x7f080030;
    public static final int ID_41 = 0x7f08002a;
    public static final int ID_42 = 0x7f080028;
}
