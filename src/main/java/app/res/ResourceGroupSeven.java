/*
 * Thirty-eight distinct int constants, each with 0x7f03 as its upper 16 bits and a low part from
 * 0x0002 to 0x012d. They are constant expressions, so besides being read as fields they can serve
 * directly as case labels in a switch over an int.
 */
package app.res;

public final class ResourceGroupSeven {
    public static final int ID_01 = 0x7f03008e;
    public static final int ID_02 = 0x7f030092;
    /**
     * ID_03, ID_04 and ID_05 are the only constants whose low part goes past 0x00ff: 0x012d,
     * 0x012c and 0x0116.
     */
    public static final int ID_03 = 0x7f03012d;
    public static final int ID_04 = 0x7f03012c;
    public static final int ID_05 = 0x7f030116;
    public static final int ID_06 = 0x7f0300c0;
    public static final int ID_07 = 0x7f0300d9;
    public static final int ID_08 = 0x7f0300f1;
    public static final int ID_09 = 0x7f0300f2;
    public static final int ID_10 = 0x7f0300fc;
    public static final int ID_11 = 0x7f0300ec;
    public static final int ID_12 = 0x7f0300ab;
    public static final int ID_13 = 0x7f03001e;
    public static final int ID_14 = 0x7f030041;
    public static final int ID_15 = 0x7f030053;
    public static final int ID_16 = 0x7f030055;
    public static final int ID_17 = 0x7f03004c;
    public static final int ID_18 = 0x7f030058;
    public static final int ID_19 = 0x7f03005c;
    public static final int ID_20 = 0x7f03007e;
    public static final int ID_21 = 0x7f030057;
    public static final int ID_22 = 0x7f030024;
    public static final int ID_23 = 0x7f030025;
    public static final int ID_24 = 0x7f03002b;
    public static final int ID_25 = 0x7f030023;
    public static final int ID_26 = 0x7f0300eb;
    /**
     * From ID_27 on, most low parts sit under 0x0020; ID_32 at 0x7f030056 is the exception, and
     * ID_38 at 0x7f030002 is the smallest value in the class.
     */
    public static final int ID_27 = 0x7f03000c;
    public static final int ID_28 = 0x7f03001b;
    public static final int ID_29 = 0x7f03001d;
    public static final int ID_30 = 0x7f030017;
    public static final int ID_31 = 0x7f03000a;
    public static final int ID_32 = 0x7f030056;
    public static final int ID_33 = 0x7f030003;
    public static final int ID_34 = 0x7f030007;
    public static final int ID_35 = 0x7f030008;
    public static final int ID_36 = 0x7f030009;
    public static final int ID_37 = 0x7f030005;
    public static final int ID_38 = 0x7f030002;
}
