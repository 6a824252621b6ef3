/*
 * Static one-line helpers; rangeState always returns 0.
 */
package uk.ixtevio;

public final class RangeGate {
    public static int rangeState() {
        return 0;
    }

    public static String stringOf(int value) {
        return String.valueOf(value);
    }

    /**
     * Throws NullPointerException for a null argument, unlike Objects.hashCode.
     */
    public static int hashOf(Object object) {
        return object.hashCode();
    }
}
