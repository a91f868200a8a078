// Stands in for the push SDK's log-upload request, which can't be had here: the logs to send.
package pe;

import org.json.JSONArray;

public final class LogRequest {
    public final RequestHeader header;
    public final JSONArray logs;

    public LogRequest(RequestHeader header, JSONArray logs) {
        this.header = header;
        this.logs = logs;
    }
}
