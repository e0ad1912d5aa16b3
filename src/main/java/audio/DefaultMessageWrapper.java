/*
 * Builder seeded from the DefaultMessage default instance; the int constructor ignores its
 * argument.
 */
package audio;

public final class DefaultMessageWrapper extends MessageBuilderBase implements MessageAccessor {
    public DefaultMessageWrapper(int i) {
        super(DefaultMessage.getDefaultInstance());
    }

    public DefaultMessageWrapper() {
        super(DefaultMessage.getDefaultInstance());
    }
}
