/*
 * Forty-six distinct int constants, each with 0x7f07 in the upper 16 bits and a low part between
 * 0x000e and 0x0062. They are public static final fields with literal initializers, so javac
 * inlines them wherever they are used. Renumbering one here leaves stale copies in callers until
 * those callers are rebuilt.
 */
package app.res;

public final class ResourceGroupThree {
    public static final int ID_01 = 0x7f070048;
    public static final int ID_02 = 0x7f07004e;
    public static final int ID_03 = 0x7f07005a;
    public static final int ID_04 = 0x7f07005b;
    public static final int ID_05 = 0x7f07005e;
    public static final int ID_06 = 0x7f07005f;
    public static final int ID_07 = 0x7f07005c;
    public static final int ID_08 = 0x7f070059;
    public static final int ID_09 = 0x7f070058;
    public static final int ID_10 = 0x7f070061;
    public static final int ID_11 = 0x7f070062;
    public static final int ID_12 = 0x7f070060;
    /**
     * ID_13 to ID_19 take low parts 0x004f to 0x0057, below those of ID_03 to ID_12 (0x0058 to
     * 0x0062), so the numbering is not sorted by value.
     */
    public static final int ID_13 = 0x7f070050;
    public static final int ID_14 = 0x7f070051;
    public static final int ID_15 = 0x7f070054;
    public static final int ID_16 = 0x7f070055;
    public static final int ID_17 = 0x7f070057;
    public static final int ID_18 = 0x7f070053;
    public static final int ID_19 = 0x7f07004f;
    /**
     * ID_20 to ID_32 fill the middle range, with low parts from 0x0021 to 0x0047.
     */
    public static final int ID_20 = 0x7f070021;
    public static final int ID_21 = 0x7f070029;
    public static final int ID_22 = 0x7f07002c;
    public static final int ID_23 = 0x7f07002d;
    public static final int ID_24 = 0x7f07002b;
    public static final int ID_25 = 0x7f070045;
    public static final int ID_26 = 0x7f070046;
    public static final int ID_27 = 0x7f070047;
    public static final int ID_28 = 0x7f070044;
    public static final int ID_29 = 0x7f070023;
    public static final int ID_30 = 0x7f070026;
    public static final int ID_31 = 0x7f070028;
    public static final int ID_32 = 0x7f070022;
    public static final int ID_33 = 0x7f070052;
    public static final int ID_34 = 0x7f07005d;
    public static final int ID_35 = 0x7f070018;
    public static final int ID_36 = 0x7f07001e;
    public static final int ID_37 = 0x7f07001f;
    public static final int ID_38 = 0x7f07001d;
    public static final int ID_39 = 0x7f070017;
    public static final int ID_40 = 0x7f070039;
    /**
     * ID_41 to ID_46 hold the six lowest values, down to ID_46 at 0x7f07000e.
     */
    public static final int ID_41 = 0x7f070010;
    public static final int ID_42 = 0x7f070012;
    public static final int ID_43 = 0x7f070015;
    public static final int ID_44 = 0x7f070016;
    public static final int ID_45 = 0x7f070011;
    public static final int ID_46 = 0x7f07000e;
}
