// Stands in for the push SDK's log entry details, which can't be had here.
package model;

/**
 * A log message and the stack trace that came with it ("" for none).
 */
public final class LogDetails {
    public final String message;
    public final String stackTrace;

    public LogDetails(String message, String stackTrace) {
        this.message = message;
        this.stackTrace = stackTrace;
    }
}
