package y1;

import java.io.Closeable;

/** Closes a resource after thrown ended the work that used it; a close failure is added to thrown as suppressed. */
public final class z_2 {
    private z_2() {
    }

    public static void a(Closeable closeable, Throwable thrown) {
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            thrown.addSuppressed(closeFailure);
        }
    }
}
