/*
 * Static helper used in failure paths, where closing must not hide the first error.
 */
package util;

import java.io.Closeable;

/** Closes a resource after thrown ended the work that used it; a close failure is added to thrown as suppressed. */
public final class Closeables {
    private Closeables() {
    }

    public static void closeAfterFailure(Closeable closeable, Throwable thrown) {
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            thrown.addSuppressed(closeFailure);
        }
    }
}
