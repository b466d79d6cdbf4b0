/*
 * Twenty distinct int constants share the upper half 0x7f0b. Each sibling class in app.res uses
 * its own upper half, so equal names such as ID_01 never carry equal values across classes.
 */
package app.res;

public final class ResourceGroupOne {
    public static final int ID_01 = 0x7f0b0012;
    public static final int ID_02 = 0x7f0b0018;
    public static final int ID_03 = 0x7f0b001b;
    /**
     * ID_04 (0x7f0b0050) stands apart, since every other low part here is at most 0x001b.
     */
    public static final int ID_04 = 0x7f0b0050;
    public static final int ID_05 = 0x7f0b0019;
    public static final int ID_06 = 0x7f0b0015;
    public static final int ID_07 = 0x7f0b0016;
    public static final int ID_08 = 0x7f0b0017;
    public static final int ID_09 = 0x7f0b0013;
    public static final int ID_10 = 0x7f0b000e;
    public static final int ID_11 = 0x7f0b0010;
    public static final int ID_12 = 0x7f0b0011;
    public static final int ID_13 = 0x7f0b000f;
    public static final int ID_14 = 0x7f0b000d;
    public static final int ID_15 = 0x7f0b0002;
    public static final int ID_16 = 0x7f0b0005;
    public static final int ID_17 = 0x7f0b000b;
    public static final int ID_18 = 0x7f0b000c;
    public static final int ID_19 = 0x7f0b0003;
    public static final int ID_20 = 0x7f0b0000;
}
