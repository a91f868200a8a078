/*
 * Wraps Retrofit callbacks in three hooks (onSuccess, onError, onInvalidToken) that do nothing by
 * default, so a subclass overrides only the ones it needs. A 2xx response whose body status equals
 * "OK" is first cached under cacheKey through DbManager and then passed to onSuccess. A 2xx
 * response with any other status goes to onError as an ErrorBean. A non-2xx error body is parsed
 * as BaseBean and goes to onInvalidToken when both its error code and message match
 * InvalidToken's, and to onError otherwise. Transport failures go to onError, and every HTTP 401
 * also posts an InvalidSessionEvent on the shared event bus.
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

import event.InvalidSessionEvent;
import app.state.EventBusHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.ResponseBody;

import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallbackAdapter<T extends BaseBean> implements Callback<T> {
    /**
     * A non-null, non-empty key turns on caching of successful bodies; null or "" turns it off.
     */
    @Nullable
    public final String cacheKey;

    public void onError(@Nullable BaseBean resp) {
    }

    public void onInvalidToken(@Nullable BaseBean resp) {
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
            this.onError(new ErrorBean(t));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResponse(@NotNull Call<T> call, @NotNull Response<T> response) {
        BaseBean resp = null;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        try {
            if (response.isSuccessful()) {
                resp = response.body();
                // A 2xx response with an empty body throws here, and the outer catch only prints
                // it, so no hook runs for that response.
                Intrinsics.checkNotNull(resp);
                if (TextUtils.equals(resp.getStatus(), "OK")) {

                    try {
                        // The cache write runs before onSuccess, and its exceptions are swallowed
                        // so a storage error cannot stop the success hook.
                        if (this.cacheKey != null && this.cacheKey.length() > 0) {
                            DbManager.INSTANCE.setDbKeyValue(cacheKey, resp);
                        }
                    } catch (Exception ignored) {
                    }

                    this.onSuccess((T) resp);
                } else {

                    this.onError(new ErrorBean(resp));
                }
            } else {

                try {
                    ResponseBody errorBody = response.errorBody();
                    Intrinsics.checkNotNull(errorBody);
                    // If the error body is missing or is not JSON, resp stays null and an empty
                    // ErrorBean is used below.
                    resp = new Gson().fromJson(errorBody.string(), BaseBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // resp keeps the parsed body for the 401 event below
                    BaseBean errorResp = resp == null ? new ErrorBean() : resp;
                    Error error = errorResp.getError();
                    boolean isInvalidToken = false;
                    // Both parts must match: the code must equal InvalidToken's code and the
                    // message must equal its message case-sensitively. For example, a matching
                    // code with a different message goes to onError.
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
                        // The flag is stored before onInvalidToken runs, so the hook already sees
                        // it set.
                        DbManager.INSTANCE.setDbKeyValue("invalidAuthToken", true);
                        this.onInvalidToken(errorResp);
                    } else {
                        this.onError(errorResp);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        // This check runs after every branch, including caught exceptions. resp is then the parsed
        // error body, or null if parsing failed.
        if (response.code() == 401) {
            EventBusHolder.Companion.getInstance().getEventBus().post(new InvalidSessionEvent(resp));
        }
    }

    /**
     * Without a key, successful responses are not cached.
     */
    public CallbackAdapter() {
        this(null);
    }
    @Nullable
    public final String getCacheKey() {
        return this.cacheKey;
    }

    public CallbackAdapter(@Nullable String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
