/*
 * A stateless static helper for failing early on a null argument.
 */
package internal;

public final class NullChecks {

    /** Throws NullPointerException naming the expression when its value is null. */
    public static void checkExpressionValue(Object value, String expression) {
        if (value == null) {
            // For example, expression "entry" gives the message "entry must not be null".
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
