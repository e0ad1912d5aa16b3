/*
 * Sends a call to each listener in the set's iteration order; if one listener throws, the rest are
 * not reached.
 */
package audio;

import java.util.Set;

/** A set of listeners that each get every ListenerCall. */
public class ListenerSet {
    public final Set<?> listeners;

    public ListenerSet(Set<?> listeners) {
        this.listeners = listeners;
    }

    public final void notifyListeners(ListenerCall call) {
        for (Object listener : this.listeners) {
            call.deliverTo(listener);
        }
    }
}
