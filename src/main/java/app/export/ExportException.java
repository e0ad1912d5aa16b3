/*
 * Wraps the PDF library's document error and keeps it as the cause.
 */
package app.export;

/**
 * The PDF export could not write its document.
 */
public class ExportException extends Exception {
    public ExportException(Throwable cause) {
        super(cause);
    }
}
