/*
 * When OkHttp calls it with a challenged response, this authenticator synchronously requests a new
 * token from ApiClient's service and saves it through AppUtils. It then returns a copy of the
 * challenged request whose Authorization header carries the new access token, which OkHttp sends
 * as the retry.
 */
package network;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.zalravia.android.model.TokenRequest;
import com.zalravia.android.model.TokenResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Route;

import retrofit2.Response;

public final class TokenAuthenticator implements Authenticator {
    @Override
    @Nullable
    public Request authenticate(@Nullable Route route, @NotNull okhttp3.Response response) throws IOException {
        Intrinsics.checkNotNullParameter(response, "response");
        // execute() blocks the OkHttp thread that is handling the challenged call until the
        // refresh returns.
        Response<TokenResponse> refreshResponse = ApiClient.Companion.getService().refreshToken(new TokenRequest()).execute();
        TokenResponse refreshedToken = refreshResponse.body();
        // A refresh response with no body throws here, so no retry request is returned.
        Intrinsics.checkNotNull(refreshedToken);
        AppUtils.Companion.saveToken(refreshResponse.body());
        Request request = response.request();
        // header() replaces the request's existing Authorization value instead of adding a second
        // one.
        return request.newBuilder().header("Authorization", "Bearer " + refreshedToken.getAccess_token()).build();
    }
}
