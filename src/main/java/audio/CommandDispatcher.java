/*
 * Forwards each handled message to the registered listener set as a listener call tagged 5.
 */
package audio;

import java.util.Set;

public final class CommandDispatcher extends ListenerSet implements MessageHandler {
    public CommandDispatcher(Set set) {
        super(set);
    }

    @Override
    public final void handleMessage(EventMessage message) {
        notifyListeners(new ListenerCall(5, message));
    }
}
