/*
 * Logging interface: error, info and warning messages tagged with a source, plus untagged
 * messages.
 */
package audio;

public interface Logger {
    void logError(LogSource source, String message, Throwable throwable);

    void logInfo(LogSource source, String message);

    void logWarning(LogSource source, String message);

    void log(String message);
}
