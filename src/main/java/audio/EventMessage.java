package audio;

/** A message a MessageHandler handles. */
public final class EventMessage {
}
