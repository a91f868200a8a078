// Stands in for the push SDK's report (event batch) request, which can't be had here.
package pe;

import org.json.JSONObject;

public final class ReportAddRequest {
    public final RequestHeader header;
    public final JSONObject batch;

    public ReportAddRequest(RequestHeader header, JSONObject batch) {
        this.header = header;
        this.batch = batch;
    }
}
