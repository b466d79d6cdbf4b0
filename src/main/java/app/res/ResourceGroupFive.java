/*
 * Seven distinct int constants share the upper half 0x7f05; ID_07 (0x7f050007) is the lowest and
 * ID_01 (0x7f050017) the highest.
 */
package app.res;

public final class ResourceGroupFive {

    public static final int ID_01 = 0x7f050017;
    public static final int ID_02 = 0x7f050012;
    public static final int ID_03 = 0x7f050014;
    public static final int ID_04 = 0x7f050015;
    public static final int ID_05 = 0x7f050016;
    public static final int ID_06 = 0x7f050013;
    public static final int ID_07 = 0x7f050007;
}
