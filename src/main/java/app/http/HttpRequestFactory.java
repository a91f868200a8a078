/*
 * Creates HttpRequest objects. newRequest passes an empty map, so the request's URL is left
 * unchanged.
 */
package app.http;

import java.util.Collections;
import java.util.Map;

public class HttpRequestFactory {

    public HttpRequest newRequest(String url) {
        return newRequestWithParams(url, Collections.<String, String>emptyMap());
    }

    public HttpRequest newRequestWithParams(String url, Map<String, String> params) {
        return new HttpRequest(url, params);
    }

}
