/*
 * Holds one compile-time int constant, ID_01, equal to 0x7f040000.
 */
package app.res;

public final class ResourceGroupTwo {
    public static final int ID_01 = 0x7f040000;
}
