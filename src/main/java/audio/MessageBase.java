/*
 * Subclasses answer requests through dispatch. createBuilder asks for code 5 and casts the answer,
 * so a subclass that returns null for that code gives a null builder. registerDefaultInstance
 * files default instances in a ConcurrentHashMap keyed by class, and registering the same class
 * again replaces its entry.
 */
package audio;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of small protobuf-lite-like messages. dispatch(code, message) answers requests by code: 1 the
 * memoized "is initialized" byte, 3 the MessageSchemaInfo, 4 a new mutable instance, 5 a new
 * builder, 6 the default instance; a code a message does not answer gives null.
 */
public abstract class MessageBase {
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    private static final Map<Class<?>, MessageBase> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dispatch(int code, MessageBase message);

    protected static void registerDefaultInstance(Class<?> type, MessageBase defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public final MessageBuilderBase createBuilder() {
        return (MessageBuilderBase) dispatch(NEW_BUILDER, null);
    }
}
