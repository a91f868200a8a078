/*
 * Builds the JSON request bodies for the device-add and config calls. buildDeviceAddBody nests the
 * object from buildMeta, which in turn nests the object from buildDevicePrefs under "dev_pref".
 * Each method starts its own JsonBuilder and returns that builder's jsonObject, and any
 * JSONException from a put goes up to the caller.
 */
package sdk.network;

import kotlin.jvm.internal.Intrinsics;

import ff.IntegrationMeta;
import ff.JsonBuilder;

import androidx.annotation.NonNull;

import je.DevicePrefs;

import org.json.JSONException;
import org.json.JSONObject;

import pe.ConfigApiRequest;
import pe.DeviceAddRequest;

import re.RequestMeta;

public final class RequestBodyBuilder {

    public RequestBodyBuilder() {
    }

    @NonNull
    public JSONObject buildDeviceAddBody(@NonNull final DeviceAddRequest request) throws JSONException {
        Intrinsics.checkNotNullParameter(request, "request");
        // Seeds the builder with request.header.base instead of the empty constructor the other
        // methods use, so meta and query_params are added alongside whatever that base holds.
        final JsonBuilder builder = new JsonBuilder(request.header.base);
        builder.putJsonObject("meta", buildMeta(request.header.meta))
                .putJsonObject("query_params", request.header.queryParams.jsonObject);
        return builder.jsonObject;
    }

    @NonNull
    public JSONObject buildConfigBody(@NonNull final ConfigApiRequest request) throws JSONException {
        Intrinsics.checkNotNullParameter(request, "request");
        final JsonBuilder builder = new JsonBuilder(null, 1, null);
        builder.putJsonObject("query_params", request.header.queryParams.jsonObject);
        // When there are no integrations the "meta" key is left out entirely rather than sent as
        // an empty object.
        if (!request.integrations.isEmpty()) {
            final JsonBuilder metaBuilder = new JsonBuilder(null, 1, null);
            metaBuilder.putJsonArray("integrations", IntegrationMeta.toJsonArray(request.integrations));
            builder.putJsonObject("meta", metaBuilder.jsonObject);
        }
        return builder.jsonObject;
    }

    public JSONObject buildDevicePrefs(DevicePrefs devicePrefs) throws JSONException {
        JsonBuilder builder = new JsonBuilder(null, 1, null);
        // The flag is inverted, so a disabled preference is sent as e_t_p false and an enabled one
        // as true.
        builder.putBoolean("e_t_p", !devicePrefs.disabled);
        return builder.jsonObject;
    }

    public JSONObject buildMeta(RequestMeta meta) throws JSONException {
        JsonBuilder builder = new JsonBuilder(null, 1, null);
        builder.putString("bid", meta.bid).putString("request_time", meta.requestTime).putJsonObject("dev_pref", buildDevicePrefs(meta.devicePrefs));
        // As in buildConfigBody, the "integrations" array is written only when the list is
        // non-empty.
        if (!meta.integrations.isEmpty()) {
            builder.putJsonArray("integrations", IntegrationMeta.toJsonArray(meta.integrations));
        }
        return builder.jsonObject;
    }
}
