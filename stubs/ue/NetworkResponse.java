// Stands in for the push SDK's raw HTTP result, which can't be had here: the status code and body
// (code -1 when no response came).
package ue;

public final class NetworkResponse {
    public final int code;
    public final String body;

    public NetworkResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }
}
