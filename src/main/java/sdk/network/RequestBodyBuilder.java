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

    /**
     * Starts from the header's base object and adds meta and query params on top, so those two
     * keys replace any base entries of the same name.
     */
    @NonNull
    public JSONObject buildDeviceAddBody(@NonNull final DeviceAddRequest request) throws JSONException {
        Intrinsics.checkNotNullParameter(request, "request");
        final JsonBuilder builder = new JsonBuilder(request.header.base);
        builder.f("meta", buildMeta(request.header.meta))
                .f("query_params", request.header.queryParams.a);
        return builder.a;
    }

    @NonNull
    public JSONObject buildConfigBody(@NonNull final ConfigApiRequest request) throws JSONException {
        Intrinsics.checkNotNullParameter(request, "request");
        // The config body starts empty rather than from the header base.
        final JsonBuilder builder = new JsonBuilder(null, 1, null);
        builder.f("query_params", request.header.queryParams.a);
        // Meta is only sent when there are integrations; an empty list leaves the key out
        // entirely.
        if (!request.integrations.isEmpty()) {
            final JsonBuilder metaBuilder = new JsonBuilder(null, 1, null);
            metaBuilder.e("integrations", IntegrationMeta.toJsonArray(request.integrations));
            builder.f("meta", metaBuilder.a);
        }
        return builder.a;
    }

    public JSONObject buildDevicePrefs(DevicePrefs devicePrefs) throws JSONException {
        JsonBuilder builder = new JsonBuilder(null, 1, null);
        // The flag is inverted: e_t_p is true when the device prefs are not disabled.
        builder.b("e_t_p", !devicePrefs.disabled);
        return builder.a;
    }

    public JSONObject buildMeta(RequestMeta meta) throws JSONException {
        JsonBuilder builder = new JsonBuilder(null, 1, null);
        builder.h("bid", meta.bid).h("request_time", meta.requestTime).f("dev_pref", buildDevicePrefs(meta.devicePrefs));
        // As with the config body, an empty integrations list is left out instead of being sent as
        // an empty array.
        if (!meta.integrations.isEmpty()) {
            builder.e("integrations", IntegrationMeta.toJsonArray(meta.integrations));
        }
        return builder.a;
    }
}
