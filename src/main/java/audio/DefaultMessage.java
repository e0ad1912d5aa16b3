/*
 * A message without fields that answers only two dispatch codes: a fresh DefaultMessage for a
 * mutable instance, and a DefaultMessageWrapper for a builder. Every other code, including schema
 * and default-instance requests, returns null.
 */
package audio;

/** A message without fields; DefaultMessageWrapper builds it. */
public final class DefaultMessage extends MessageBase {
    private static final DefaultMessage DEFAULT_INSTANCE = new DefaultMessage();

    public static DefaultMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dispatch(int code, MessageBase message) {
        return switch (code) {
            case NEW_MUTABLE_INSTANCE -> new DefaultMessage();
            case NEW_BUILDER -> new DefaultMessageWrapper();
            default -> null;
        };
    }
}
