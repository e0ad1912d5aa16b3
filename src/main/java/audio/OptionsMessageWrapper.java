/*
 * Builder whose int constructor starts from the SecondaryOptionsMessage default and whose
 * no-argument constructor starts from OptionsMessage's.
 */
package audio;

public final class OptionsMessageWrapper extends MessageBuilderBase implements MessageAccessor {
    public OptionsMessageWrapper(int i) {
        super(SecondaryOptionsMessage.getDefaultInstance());
    }

    public OptionsMessageWrapper() {
        super(OptionsMessage.getDefaultInstance());
    }
}
