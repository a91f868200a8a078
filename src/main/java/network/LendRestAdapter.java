/*
 * Builds LendRestService instances on two OkHttp setups that share 5-minute connect and read
 * timeouts and Gson parsing. The auth setup adds TokenRefreshInterceptor and then
 * SellerPlatformInterceptor. Because application interceptors run in the order they are added,
 * each request, and each token-refresh retry, passes through the platform interceptor after the
 * token step. The seller setup only sets the platform header. Both services deliver their
 * callbacks through mainThread.
 */
package network;

import kotlin.jvm.internal.Intrinsics;

import com.zalravia.android.network.LendRestService;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class LendRestAdapter {
    @NotNull
    public static final LendRestAdapter instance = new LendRestAdapter();

    // Callbacks run on the main thread (they set LiveData values), as Retrofit does by itself only
    // when it detects a Dalvik VM.
    private static final Executor mainThread = new Handler(Looper.getMainLooper())::post;

    /**
     * A new client is built on every createAuthService call, so each service gets its own
     * connection pool and dispatcher.
     */
    public final OkHttpClient buildAuthClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long timeout = 5L;
        TimeUnit timeUnit = TimeUnit.MINUTES;
        OkHttpClient.Builder build = builder.connectTimeout(timeout, timeUnit).readTimeout(timeout, timeUnit);
        // The order matters. The platform interceptor's header() call runs later and replaces the
        // platform header set here whenever the stored seller type is 1, 2 or 3.
        build.addInterceptor(new TokenRefreshInterceptor());
        build.addInterceptor(new SellerPlatformInterceptor());
        return build.build();
    }

    public final OkHttpClient buildSellerClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long timeout = 5L;
        TimeUnit timeUnit = TimeUnit.MINUTES;
        OkHttpClient.Builder build = builder.connectTimeout(timeout, timeUnit).readTimeout(timeout, timeUnit);
        // This client adds no token interceptor, so requests carry only whatever Authorization
        // header the service call itself supplies.
        build.addInterceptor(new SellerPlatformInterceptorAlt());
        return build.build();
    }

    @NotNull
    public final LendRestService createAuthService(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // callbackExecutor(mainThread) makes onResponse and onFailure run on the main looper,
        // which LiveData.setValue in the callbacks requires.
        LendRestService service = new Retrofit.Builder().baseUrl(url).client(buildAuthClient()).addConverterFactory(GsonConverterFactory.create()).callbackExecutor(mainThread).build().create(LendRestService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(LendRestService::class.java)");
        return service;
    }

    @NotNull
    public final LendRestService createSellerService(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        LendRestService service = new Retrofit.Builder().baseUrl(url).client(buildSellerClient()).addConverterFactory(GsonConverterFactory.create()).callbackExecutor(mainThread).build().create(LendRestService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(LendRestService::class.java)");
        return service;
    }
}
