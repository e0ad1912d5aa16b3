/*
 * A message without fields that answers only two dispatch codes: a fresh OptionsMessage for a
 * mutable instance, and an OptionsMessageWrapper for a builder. Every other code returns null.
 */
package audio;

/** A message without fields; OptionsMessageWrapper builds it. */
public final class OptionsMessage extends MessageBase {
    private static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage();

    public static OptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dispatch(int code, MessageBase message) {
        return switch (code) {
            case NEW_MUTABLE_INSTANCE -> new OptionsMessage();
            case NEW_BUILDER -> new OptionsMessageWrapper();
            default -> null;
        };
    }
}
