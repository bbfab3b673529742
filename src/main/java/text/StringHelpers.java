/*
 * Static wrappers over String.isBlank and String.regionMatches with a different argument order.
 */
package text;

public final class StringHelpers {
    private StringHelpers() {
    }

    /** True when the string is empty or holds only white space. */
    public static boolean isBlank(String s) {
        // A null s throws NullPointerException rather than counting as blank.
        return s.isBlank();
    }

    /** Compares length chars of s from thisOffset with other from otherOffset; false when out of range. */
    public static boolean regionMatches(int thisOffset, int otherOffset, int length, String s, String other, boolean ignoreCase) {
        // Offsets and length come first, then both strings, then ignoreCase. A negative offset
        // also yields false.
        return s.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }
}
