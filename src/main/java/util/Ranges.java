package util;

/**
 * Static clamp helper: 12 in 0..10 gives 10, and -3 gives 0.
 */
public final class Ranges {
    private Ranges() {
    }

    /** Returns value, raised to min or lowered to max when it lies outside min..max. */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
