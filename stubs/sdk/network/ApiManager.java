// Stands in for the push SDK's HTTP layer, which can't be had here: each call posts its JSON body
// to the SDK server's path for it and returns the raw result.
package sdk.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import pe.ConfigApiRequest;
import pe.DeviceAddRequest;
import pe.LogRequest;
import pe.ReportAddRequest;
import ue.NetworkResponse;

public final class ApiManager {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final String baseUrl;
    private final String appId;
    private final OkHttpClient client = new OkHttpClient();
    private final RequestBodyBuilder bodyBuilder = new RequestBodyBuilder();

    /** baseUrl ends with a slash; the app id names the app on the SDK server. */
    public ApiManager(String baseUrl, String appId) {
        this.baseUrl = baseUrl;
        this.appId = appId;
    }

    public NetworkResponse fetchConfig(ConfigApiRequest request) {
        try {
            return post(RequestKeys.sdkConfigPath + appId, bodyBuilder.buildConfigBody(request));
        } catch (JSONException e) {
            return new NetworkResponse(-1, null);
        }
    }

    public NetworkResponse addDevice(DeviceAddRequest request) {
        try {
            return post(RequestKeys.devicePath + "/" + appId, bodyBuilder.buildDeviceAddBody(request));
        } catch (JSONException e) {
            return new NetworkResponse(-1, null);
        }
    }

    public NetworkResponse sendLogs(LogRequest request) {
        try {
            JSONObject body = new JSONObject(request.header.base.toString())
                    .put("query_params", request.header.queryParams.jsonObject)
                    .put(RequestKeys.logsKey, request.logs);
            return post(RequestKeys.loggingPath + "/" + appId, body);
        } catch (JSONException e) {
            return new NetworkResponse(-1, null);
        }
    }

    public NetworkResponse addReport(ReportAddRequest request) {
        try {
            JSONObject body = new JSONObject(request.batch.toString())
                    .put("query_params", request.header.queryParams.jsonObject);
            return post(RequestKeys.reportPath + "/" + appId, body);
        } catch (JSONException e) {
            return new NetworkResponse(-1, null);
        }
    }

    private NetworkResponse post(String path, JSONObject body) {
        Request request = new Request.Builder()
                .url(baseUrl + path)
                .header("App-Id", appId)
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            return new NetworkResponse(response.code(), responseBody == null ? null : responseBody.string());
        } catch (IOException e) {
            return new NetworkResponse(-1, null);
        }
    }
}
