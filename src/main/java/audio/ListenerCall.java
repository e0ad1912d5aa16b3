/*
 * Delivers itself to a listener according to its kind. Only kind 5 is handled, with casts on both
 * the listener and the message, so a wrong type throws ClassCastException and any other kind
 * throws IllegalStateException.
 */
package audio;

/** A message for the listeners of a ListenerSet. Kind 5 hands an EventMessage to a MessageHandler. */
public final class ListenerCall {
    public final int kind;
    public final Object message;

    public ListenerCall(int kind, Object message) {
        this.kind = kind;
        this.message = message;
    }

    public void deliverTo(Object listener) {
        switch (this.kind) {
            case 5 -> ((MessageHandler) listener).handleMessage((EventMessage) this.message);
            default -> throw new IllegalStateException("Unknown listener call kind " + this.kind);
        }
    }
}
