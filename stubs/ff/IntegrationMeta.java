// Stands in for the push SDK's integration meta, which can't be had here: a partner integration
// (its type and version) the app reports to the SDK's server.
package ff;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IntegrationMeta {
    public final String type;
    public final String version;

    public IntegrationMeta(String type, String version) {
        this.type = type;
        this.version = version;
    }

    public static JSONArray toJsonArray(List<IntegrationMeta> integrations) throws JSONException {
        JSONArray array = new JSONArray();
        for (IntegrationMeta integration : integrations) {
            array.put(new JSONObject().put("type", integration.type).put("version", integration.version));
        }
        return array;
    }
}
