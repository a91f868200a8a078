// Stands in for the push SDK's request header, which can't be had here: the base body, meta and
// query params every request carries.
package pe;

import org.json.JSONObject;

import ff.JsonBuilder;
import re.RequestMeta;

public final class RequestHeader {
    public final JSONObject base;
    public final RequestMeta meta;
    public final JsonBuilder queryParams;

    public RequestHeader(JSONObject base, RequestMeta meta, JsonBuilder queryParams) {
        this.base = base;
        this.meta = meta;
        this.queryParams = queryParams;
    }
}
