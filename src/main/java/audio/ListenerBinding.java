/*
 * Pairs a listener with its executor as final fields; nothing here runs the listener or checks for
 * null.
 */
package audio;

import java.util.concurrent.Executor;

/** A listener and the executor its calls run on. */
public final class ListenerBinding {
    public final Object listener;
    public final Executor executor;

    public ListenerBinding(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
