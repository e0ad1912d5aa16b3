/*
 * Holds a message's schema parts in final fields; the objects array is stored as passed, not
 * copied.
 */
package audio;

/** Describes a message's fields: its default instance, the encoded field layout and the objects it names. */
public final class MessageSchemaInfo {
    public final MessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(MessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
