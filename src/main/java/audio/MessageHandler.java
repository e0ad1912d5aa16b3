/*
 * Receives EventMessages; ListenerCall kind 5 calls handleMessage.
 */
package audio;

public interface MessageHandler {
    void handleMessage(EventMessage message);
}
