// Stands in for the push SDK's response mapper, which can't be had here: raw HTTP results into
// the SDK's results.
package ue;

import org.json.JSONException;
import org.json.JSONObject;

import je.ConfigApiResponse;
import pe.ReportAddResponse;

public final class ResponseMapper {

    /** A successful response whose body is not a JSON object counts as a failure. */
    public ConfigApiResponse mapConfig(NetworkResponse response) {
        if (!response.isSuccess()) {
            return new ConfigApiResponse(false, null);
        }
        try {
            return new ConfigApiResponse(true, new JSONObject(response.body));
        } catch (JSONException e) {
            return new ConfigApiResponse(false, null);
        }
    }

    public boolean mapDeviceAdd(NetworkResponse response) {
        return response.isSuccess();
    }

    public ReportAddResponse mapReport(NetworkResponse response) {
        return new ReportAddResponse(response.isSuccess());
    }
}
