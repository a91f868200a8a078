// Stands in for the push SDK's stored log entry, which can't be had here.
package model;

/**
 * One log line kept for sending: its level name, the time it was made and what it says.
 */
public final class LogEntry {
    public final String level;
    public final String time;
    public final LogDetails details;

    public LogEntry(String level, String time, LogDetails details) {
        this.level = level;
        this.time = time;
        this.details = details;
    }
}
