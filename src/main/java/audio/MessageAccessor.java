package audio;

/** Marks a message or its builder. */
public interface MessageAccessor {
}
