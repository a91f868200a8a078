// Stands in for the push SDK's config-fetch result, which can't be had here: whether the fetch
// succeeded, and the config JSON it brought.
package je;

import org.json.JSONObject;

public final class ConfigApiResponse {
    public final boolean success;
    public final JSONObject config;

    public ConfigApiResponse(boolean success, JSONObject config) {
        this.success = success;
        this.config = config;
    }
}
