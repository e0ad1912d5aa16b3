/*
 * A bare null guard whose NullPointerException carries no message.
 */
package support;

public final class Checks {

    /** Throws NullPointerException when reference is null. */
    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
    }
}
