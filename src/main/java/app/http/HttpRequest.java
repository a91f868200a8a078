/*
 * Builds and runs one HTTPS GET request. execute adds the URL-encoded params to the URL through
 * buildUrl and encodeParams, opens the connection with 10-second connect and read timeouts,
 * applies the headers gathered by addHeader, and reads the whole body as UTF-8 text through
 * readStream. Headers only take effect if they are added before execute, and the finally block
 * closes the stream and disconnects.
 */
package app.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import android.util.Log;

public class HttpRequest {

    /**
     * Used for both the connect and the read timeout, in milliseconds.
     */
    public static final int TIMEOUT_MS = 10000;
    public static final String METHOD_GET = "GET";
    public static final int BUFFER_SIZE = 8192;

    public final String url;
    public final Map<String, String> params;
    public final Map<String, String> headers;

    public HttpRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Joins entries as key=value separated by '&'. Only values are URL-encoded as UTF-8, keys go
     * in as given, and a null value gives an empty value. Example: q="a b" and n=null give
     * "q=a+b&n=" in the map's iteration order, and an empty map gives "".
     */
    public final String encodeParams(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder encodedParams = new StringBuilder();
        Iterator<Map.Entry<String, String>> entryIterator = params.entrySet().iterator();

        if (!entryIterator.hasNext()) {
            return "";
        }

        Map.Entry<String, String> entry = entryIterator.next();

        encodedParams.append(entry.getKey());
        encodedParams.append('=');
        encodedParams.append(entry.getValue()!=null?URLEncoder.encode(entry.getValue(), "UTF-8"):"");

        while(entryIterator.hasNext()) {
            entry = entryIterator.next();

            encodedParams.append('&');
            encodedParams.append(entry.getKey());
            encodedParams.append('=');
            encodedParams.append(entry.getValue()!=null?URLEncoder.encode(entry.getValue(), "UTF-8"):"");
        }

        return encodedParams.toString();
    }

    /**
     * Example: "/p" with "q=1" becomes "/p?q=1", "/p?x=1" becomes "/p?x=1&q=1", and "/p?x=1&" gets
     * no second '&'. With no params the URL is returned unchanged.
     */
    public final String buildUrl(String url, Map<String, String> params) throws UnsupportedEncodingException {
        String buildUrl = url;
        String encodedParams = encodeParams(params);

        if (encodedParams.isEmpty()) {
            return buildUrl;
        }

        if (buildUrl.contains("?")) {
            if (!buildUrl.endsWith("&")) {
                encodedParams = "&" + encodedParams;
            }

            return buildUrl + encodedParams;
        } else {
            return buildUrl + "?" + encodedParams;
        }
    }

    public HttpResponse execute() throws IOException {
        int statusCode;
        String content = null;
        HttpsURLConnection conn = null;
        InputStream stream = null;

        try {
            String tempUrl = buildUrl(url, params);

            Log.v("FirebaseCrashlytics", "GET Request URL: " + tempUrl);

            // The URL must use https, because the connection is cast to HttpsURLConnection.
            URL url = new URL(tempUrl);
            conn = (HttpsURLConnection) url.openConnection();

            conn.setReadTimeout(TIMEOUT_MS);

            conn.setConnectTimeout(TIMEOUT_MS);

            conn.setRequestMethod(METHOD_GET);

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.addRequestProperty(entry.getKey(), entry.getValue());
            }

            conn.connect();

            // An error status makes getInputStream throw, so such responses reach the caller as an
            // IOException rather than as an HttpResponse.
            statusCode = conn.getResponseCode();
            stream = conn.getInputStream();

            if (stream != null) {
                content = readStream(stream);
            }
        } finally {
            // Runs after both success and failure, closing the stream before the connection is
            // dropped.
            if(stream!=null) {
                stream.close();
            }

            if(conn!=null) {
                conn.disconnect();
            }
        }

        return new HttpResponse(statusCode, content);
    }

    /**
     * Replaces any value already stored for key and returns this, so calls can be chained.
     */
    public HttpRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public HttpRequest addHeaderEntry(final Map.Entry<String, String> stringEntry) {
        return addHeader(stringEntry.getKey(), stringEntry.getValue());
    }

    public final String readStream(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));

        int bytesRead = BUFFER_SIZE;

        char[] buffer = new char[bytesRead];

        StringBuilder sb = new StringBuilder();

        // Reads up to BUFFER_SIZE chars per call until the end of the stream and appends only the
        // chars actually read.
        while((bytesRead = reader.read(buffer)) != -1) {
            sb.append(buffer, 0, bytesRead);
        }

        return sb.toString();
    }

}
