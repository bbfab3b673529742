/*
 * Thin wrapper over Objects.checkIndex that returns the index unchanged when it is valid.
 */
package util;

import java.util.Objects;

public final class Indexes {
    private Indexes() {
    }

    /** Throws IndexOutOfBoundsException unless 0 <= index < size. */
    public static int checkIndex(int index, int size) {
        return Objects.checkIndex(index, size);
    }
}
