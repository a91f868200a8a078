/*
 * Pairs an HTTP status code with the body text built by HttpRequest.execute; the body is null when
 * no stream was returned.
 */
package app.http;

public class HttpResponse {

    public final String body;
    public final int statusCode;

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public String getBody() {
        return this.body;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

}
