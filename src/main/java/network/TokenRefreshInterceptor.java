/*
 * Adds a bearer token and a fixed platform header to each request, then reads the response body
 * once and rebuilds the response with a copy of it. If the response is 400 with InvalidToken's
 * message, or any 401, it refreshes the token synchronously and retries the original request once
 * with the new token. If the refresh or the retry throws, the first response is returned. A retry
 * is never itself checked, so each call refreshes at most once.
 */
package network;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.zalravia.android.model.BaseBean;
import com.zalravia.android.model.Error;
import com.zalravia.android.model.InvalidToken;
import com.zalravia.android.model.TokenRequest;
import com.zalravia.android.model.TokenResponse;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;

import kotlin.text.Charsets;

import retrofit2.Response;

public final class TokenRefreshInterceptor implements Interceptor {
    @Override
    @NotNull
    public okhttp3.Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        // The message stays "" when the body is empty, not JSON, or has no error message, so in
        // those cases only a 401 can trigger a refresh.
        String errorMessage = "";
        Intrinsics.checkNotNullParameter(chain, "chain");

        Request originalRequest = chain.request();
        // addHeader appends, so an Authorization header already on the original request would be
        // kept next to this one. header() replaces any platform value.
        Request request = originalRequest.newBuilder()
                .addHeader("Authorization", "Bearer " + AppUtils.Companion.getAccessToken())
                .header("platform", "SELLER-KREDIVO-RENTEE")
                .method(originalRequest.method(), originalRequest.body()).build();

        okhttp3.Response response = chain.proceed(request);
        ResponseBody body = response.body();

        // A response body can be read only once, so its text is kept for parsing and for the
        // rebuilt response. A read failure goes to the caller; only a missing body reads as "".
        String bodyString = "";
        try {
            Intrinsics.checkNotNull(body);
            bodyString = body.string();
        } catch(NullPointerException ignored) {
        }

        // the body has been read, so the returned response carries a copy of it
        MediaType contentType = body != null ? body.contentType() : null;
        response = response.newBuilder()
                .body(ResponseBody.create(contentType, bodyString.getBytes(Charsets.UTF_8)))
                .build();

        try {
            // Gson returns null for an empty string, so getError() throws here, the catch swallows
            // it, and errorMessage stays "".
            Error error = new Gson().fromJson(bodyString, BaseBean.class).getError();
            Intrinsics.checkNotNull(error);
            String message = error.getMessage();
            Intrinsics.checkNotNull(message);
            errorMessage = message;
        } catch (Exception ignored) {
        }

        try {
            // && binds tighter than ||, so this reads (400 and the message matches) or 401. For
            // example, a 400 with another message passes through, and a 401 refreshes whatever its
            // body says.
            if (response.code() == 400 && errorMessage.equals(InvalidToken.Companion.getMESSAGE()) || response.code() == 401) {
                System.out.println("BBBBB: refresh token");
                // If refreshToken throws, the catch below keeps the rebuilt first response, so the
                // caller sees the original error.
                refreshToken();
                // retry the request with the renewed token
                response = chain.proceed(originalRequest.newBuilder()
                        .header("Authorization", "Bearer " + AppUtils.Companion.getAccessToken())
                        .header("platform", "SELLER-KREDIVO-RENTEE")
                        .method(originalRequest.method(), originalRequest.body()).build());
            }
        } catch (Exception e) {
            System.out.println("BBBBB: renew token exception");
        }
        return response;
    }

    /**
     * Blocks on a synchronous refresh call. A response with no body throws here, before anything
     * is saved. The caller in intercept swallows that exception, but other callers receive it.
     */
    public final void refreshToken() throws IOException {
        TokenRequest tokenRequest = new TokenRequest();
        Response<TokenResponse> response = ApiClient.Companion.getService().refreshToken(tokenRequest).execute();

        TokenResponse token = response.body();
        Intrinsics.checkNotNull(token);
        // The retry in intercept reads AppUtils.Companion.getAccessToken() after this save.
        AppUtils.Companion.saveToken(token);
        System.out.println("BBBBB: token renew");
    }
}
