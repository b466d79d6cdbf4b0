/*
 * Twelve distinct int constants share the upper half 0x7f06, with low parts spanning 0x0009
 * (ID_12) to 0x0096 (ID_01).
 */
package app.res;

public final class ResourceGroupSix {
    public static final int ID_01 = 0x7f060096;
    public static final int ID_02 = 0x7f060037;
    public static final int ID_03 = 0x7f060093;
    public static final int ID_04 = 0x7f060095;
    public static final int ID_05 = 0x7f060092;
    public static final int ID_06 = 0x7f060036;
    /**
     * ID_07 onward all fall at or below 0x7f06002a.
     */
    public static final int ID_07 = 0x7f06000a;
    public static final int ID_08 = 0x7f060017;
    public static final int ID_09 = 0x7f060029;
    public static final int ID_10 = 0x7f06002a;
    public static final int ID_11 = 0x7f060016;
    public static final int ID_12 = 0x7f060009;
}
