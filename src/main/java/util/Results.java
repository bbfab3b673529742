/*
 * Treats a result that is a Throwable as failure and rethrows it unchanged, including checked
 * exceptions.
 */
package util;

/** A result is either a value or, when it failed, the Throwable that ended it. */
public final class Results {
    private Results() {
    }

    public static void throwIfFailure(Object result) {
        if (result instanceof Throwable) {
            // rethrow does the throwing. The throw keyword only satisfies the compiler's flow
            // check.
            throw Results.<RuntimeException>rethrow((Throwable) result);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
