package device;

/**
 * Stand-in for Google Play services' availability exceptions.
 */
public class D2DD2D8D8 {
    /** Google Play services are not on this device. */
    public static class DDD2DDDDD8D_2 extends Exception {
        public DDD2DDDDD8D_2(String message) {
            super(message);
        }
    }

    /** Google Play services need a repair. */
    public static class DDD2DDDDD8_2 extends Exception {
        public DDD2DDDDD8_2(String message) {
            super(message);
        }
    }
}
