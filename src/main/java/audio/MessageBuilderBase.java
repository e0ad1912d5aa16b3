/*
 * Subclass setters call copyOnWrite before writing, and the identity check means only the first
 * write makes a copy. build returns the current instance without copying it, so with no writes it
 * returns the shared default, and a write after build changes the message already returned.
 */
package audio;

/**
 * Builds a message starting from its default instance. The first write swaps in a new mutable
 * instance (copy-on-write), so the shared default instance never changes.
 */
public abstract class MessageBuilderBase {
    private final MessageBase defaultInstance;
    protected MessageBase instance;

    protected MessageBuilderBase(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }

    protected final void copyOnWrite() {
        if (this.instance == this.defaultInstance) {
            this.instance = (MessageBase) this.defaultInstance.dispatch(MessageBase.NEW_MUTABLE_INSTANCE, null);
        }
    }

    public final MessageBase build() {
        return this.instance;
    }
}
