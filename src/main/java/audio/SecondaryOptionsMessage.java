/*
 * Follows the same dispatch pattern as OptionsMessage, except that its builder comes from the
 * OptionsMessageWrapper constructor that takes an int, called with 0. Every other code returns
 * null.
 */
package audio;

/** A message without fields; OptionsMessageWrapper builds it. */
public final class SecondaryOptionsMessage extends MessageBase {
    private static final SecondaryOptionsMessage DEFAULT_INSTANCE = new SecondaryOptionsMessage();

    public static SecondaryOptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dispatch(int code, MessageBase message) {
        return switch (code) {
            case NEW_MUTABLE_INSTANCE -> new SecondaryOptionsMessage();
            case NEW_BUILDER -> new OptionsMessageWrapper(0);
            default -> null;
        };
    }
}
