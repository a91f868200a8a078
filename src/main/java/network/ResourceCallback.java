/*
 * Publishes Retrofit results into a MutableLiveData of Resource, combining the "OK" status check
 * and invalid-token detection with a mapError hook. mapError returns its input unchanged unless a
 * subclass overrides it. A 2xx "OK" body is cached when cacheKey is set and passed to onSuccess,
 * and only then published as Resource.success. A 2xx body with another status becomes
 * Resource.error. A non-2xx body becomes Resource.invalidToken when both its error code and
 * message match InvalidToken's, and Resource.error otherwise. An HTTP 401 also posts an
 * InvalidSessionEvent.
 */
package network;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.zalravia.android.database.DbManager;
import com.zalravia.android.model.BaseBean;
import com.zalravia.android.model.Error;
import com.zalravia.android.model.ErrorBean;
import com.zalravia.android.model.InvalidToken;
import com.zalravia.android.model.Resource;

import event.InvalidSessionEvent;
import app.state.EventBusHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.ResponseBody;

import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.lifecycle.MutableLiveData;

public class ResourceCallback<T extends BaseBean> implements Callback<T> {
    @NotNull
    public final MutableLiveData<Resource<T>> liveData;
    @Nullable
    public final String cacheKey;

    /**
     * Every error path checks the result for null, so an override must return a non-null bean.
     */
    @Nullable
    public BaseBean mapError(@Nullable BaseBean o) {
        return o;
    }
    @Nullable
    public final String getCacheKey() {
        return this.cacheKey;
    }

    @NotNull
    public final MutableLiveData<Resource<T>> getLiveData() {
        return this.liveData;
    }

    public void onSuccess(@NotNull T resp) {
        Intrinsics.checkNotNullParameter(resp, "resp");
    }

    @Override
    public void onFailure(@NotNull Call<T> call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        try {
            t.printStackTrace();
        } catch(Exception ignored) {
        }

        try {
            BaseBean mapError = this.mapError(new ErrorBean(t));
            Intrinsics.checkNotNull(mapError);
            this.liveData.setValue(Resource.Companion.error(mapError));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResponse(@NotNull Call<T> call, @NotNull Response<T> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        BaseBean resp = null;

        try {
            if (response.isSuccessful()) {
                resp = response.body();
                // An empty 2xx body throws here, and the outer catch publishes an error built from
                // that exception.
                Intrinsics.checkNotNull(resp);
                if (TextUtils.equals(resp.getStatus(), "OK")) {

                    try {
                        if (cacheKey  != null && cacheKey.length() > 0) {
                            DbManager.INSTANCE.setDbKeyValue(cacheKey, resp);
                        }
                    } catch (Exception ignored) {
                    }

                    // onSuccess runs before setValue, so its side effects happen before observers
                    // receive the data.
                    onSuccess((T) resp);
                    liveData.setValue(Resource.Companion.success((T) resp));
                } else {
                    // A non-"OK" status wraps the whole response body in an ErrorBean before
                    // mapError sees it.
                    BaseBean mapError = mapError(new ErrorBean(resp));
                    Intrinsics.checkNotNull(mapError);
                    this.liveData.setValue(Resource.Companion.error(mapError));
                }
            } else {

                try {
                    ResponseBody errorBody = response.errorBody();
                    Intrinsics.checkNotNull(errorBody);
                    // A missing or non-JSON error body leaves resp null, and an empty ErrorBean is
                    // used next.
                    resp = new Gson().fromJson(errorBody.string(), BaseBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // resp keeps the parsed body for the 401 event below
                    BaseBean errorResp = resp == null ? new ErrorBean() : resp;

                    Error error = errorResp.getError();
                    boolean isInvalidToken = false;
                    // Both parts must match: the code must be equal and the message must match
                    // case-sensitively. A matching code with a different message publishes a plain
                    // error.
                    if ((error != null ? error.getCode() : null) != null) {
                        Error codeError = errorResp.getError();
                        String code = codeError != null ? codeError.getCode() : null;
                        Intrinsics.checkNotNull(code);

                        if (code.equals(InvalidToken.Companion.getCODE())) {
                            Error messageError = errorResp.getError();
                            isInvalidToken = StringsKt.equals(messageError != null ? messageError.getMessage() : null, InvalidToken.Companion.getMESSAGE(), false);
                        }
                    }

                    if (isInvalidToken) {
                        // The flag is written before observers receive the invalidToken resource.
                        DbManager.INSTANCE.setDbKeyValue("invalidAuthToken", true);
                        BaseBean mapError = mapError(errorResp);
                        Intrinsics.checkNotNull(mapError);
                        liveData.setValue(Resource.Companion.invalidToken(mapError));
                    } else {
                        BaseBean mapError = mapError(errorResp);
                        Intrinsics.checkNotNull(mapError);
                        liveData.setValue(Resource.Companion.error(mapError));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
            // e.g. a successful status with an empty body: observers still get an error.
            this.liveData.setValue(Resource.Companion.error(new ErrorBean(e)));
        }

        // Runs after every branch. The event carries the parsed error body, or null if parsing
        // failed.
        if (response.code() == 401) {
            EventBusHolder.Companion.getInstance().getEventBus().post(new InvalidSessionEvent(resp));
        }
    }

    /**
     * The delegated constructor checks data first and sets no cache key.
     */
    public ResourceCallback(@NotNull MutableLiveData<Resource<T>> data) {
        this(data, null);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    public ResourceCallback(@NotNull MutableLiveData<Resource<T>> data, @Nullable String cacheKey) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.cacheKey = cacheKey;
        this.liveData = data;
    }
}
