/*
 * Publishes Retrofit results into a MutableLiveData of Resource. Errors pass through mapError
 * first, which returns its input unchanged unless a subclass overrides it. This callback does not
 * check the status field, so any 2xx response counts as success: its body is cached under cacheKey
 * when a key is given, passed to onSuccess when non-null, and published as Resource.success. A
 * non-2xx error body is parsed as BaseBean and published as Resource.error. Transport failures are
 * published the same way, and an HTTP 401 also posts an InvalidSessionEvent.
 */
package network;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.zalravia.android.database.DbManager;
import com.zalravia.android.model.BaseBean;
import com.zalravia.android.model.ErrorBean;
import com.zalravia.android.model.Resource;

import event.InvalidSessionEvent;
import app.state.EventBusHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.lifecycle.MutableLiveData;

public class MyCallbackToken<T extends BaseBean> implements Callback<T> {
    @NotNull
    public final MutableLiveData<Resource<T>> liveData;
    @Nullable
    public final String cacheKey;

    /**
     * Callers check the result for null, so an override must not return null; otherwise nothing is
     * published for that error.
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
        } catch(Exception ignored) {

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

                try {
                    // The body is cached before onSuccess runs and before observers are notified.
                    // Storage failures are ignored.
                    if (cacheKey != null && cacheKey.length() > 0) {
                        DbManager.INSTANCE.setDbKeyValue(cacheKey, resp);
                    }
                } catch (Exception ignored) {
                }

                // An empty 2xx body skips onSuccess, but observers still receive Resource.success
                // with null data.
                if (resp != null) {
                    this.onSuccess((T) resp);
                }

                this.liveData.setValue(Resource.Companion.success((T) resp));
            } else {
                try {
                    ResponseBody errorBody = response.errorBody();
                    Intrinsics.checkNotNull(errorBody);
                    resp = new Gson().fromJson(errorBody.string(), BaseBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A missing or unparsable error body gives mapError an empty ErrorBean.
                BaseBean mapError = this.mapError(resp == null ? new ErrorBean() : resp);
                // If mapError returned null, this throws into the outer catch and liveData keeps
                // its previous value.
                Intrinsics.checkNotNull(mapError);
                this.liveData.setValue(Resource.Companion.error(mapError));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        // Runs after all branches. resp is either the body or the parsed error body, or null.
        if (response.code() == 401) {
            EventBusHolder.Companion.getInstance().getEventBus().post(new InvalidSessionEvent(resp));
        }
    }

    /**
     * The delegated constructor already checks data before this line runs, and it leaves caching
     * off.
     */
    public MyCallbackToken(@NotNull MutableLiveData<Resource<T>> data) {
        this(data, null);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    public MyCallbackToken(@NotNull MutableLiveData<Resource<T>> data, @Nullable String cacheKey) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.cacheKey = cacheKey;
        this.liveData = data;
    }
}
