/*
 * Static guards that throw NullPointerException on null, with a message naming the parameter or
 * expression.
 */
package runtime;

/** Null checks that name what was null in the exception they throw. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkExpression(String expr, Object value) {
        if (value == null) {
            throw new NullPointerException(expr + " must not be null");
        }
    }

    /**
     * Throws a NullPointerException with no message, for callers that have nothing to name.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
