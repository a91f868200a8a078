/*
 * Holds the state for a transaction detail screen. The constructor copies the stored login
 * response and user info from DbManager into the SavedStateHandle, and the getters read them back
 * from there. The selected transaction lives in transactionLiveData, which setTransaction fills
 * and a successful cancelTransaction clears to null through CancelTransactionCallback. The fetch
 * and cancel calls each return their own fresh LiveData for the caller to observe.
 */
package app.payment;

import androidx.lifecycle.SavedStateHandle;

import network.ApiClient;

import com.zalravia.android.database.DbManager;
import com.zalravia.android.model.BaseBean;
import com.zalravia.android.model.CancelTransactionRequest;
import com.zalravia.android.model.GetUserInfoResponse;
import com.zalravia.android.model.LoginResponse;
import com.zalravia.android.model.Resource;
import com.zalravia.android.model.TransactionDetailSFRequest;
import com.zalravia.android.model.TransactionDetailSFResponse;
import com.zalravia.android.model.TransactionSF;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import network.ResourceCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public final class TransactionDetailViewModel extends ViewModel {
    /**
     * Only stored and returned through its getter and setter. This class never enqueues or cancels
     * it.
     */
    @Nullable
    public Call<TransactionDetailSFResponse> pendingCall;

    @NotNull
    public SavedStateHandle savedStateHandle;

    /**
     * Holds the currently shown transaction. It is null before setTransaction is called and again
     * after a successful cancel.
     */
    @NotNull
    public final MutableLiveData<TransactionSF> transactionLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Resource<TransactionDetailSFResponse>> transactionDetailLiveData = new MutableLiveData<>();

    /**
     * Runs on every creation of the view model and overwrites any "loginResponse" or "userInfo"
     * already in the handle with the current DbManager values.
     */
    public TransactionDetailViewModel(@NotNull SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;
        Object dbKeyObject = DbManager.INSTANCE.getDbKeyObject("authResp", LoginResponse.class);
        // Construction fails here unless a login response was stored under "authResp", and at the
        // next check unless "userInfo" was stored.
        Intrinsics.checkNotNull(dbKeyObject);
        setLoginResponse((LoginResponse) dbKeyObject);
        Object userInfoObject = DbManager.INSTANCE.getDbKeyObject("userInfo", GetUserInfoResponse.class);
        Intrinsics.checkNotNull(userInfoObject);
        setUserInfo((GetUserInfoResponse) userInfoObject);
    }

    /**
     * Each call returns its own fresh MutableLiveData, so callers must observe the returned object,
     * not a shared field.
     */
    @NotNull
    public final MutableLiveData<Resource<BaseBean>> cancelTransaction(@NotNull CancelTransactionRequest cancelTransactionRequest) {
        Intrinsics.checkNotNullParameter(cancelTransactionRequest, "request");
        MutableLiveData<Resource<BaseBean>> liveData = new MutableLiveData<>();
        // Passing this lets the callback clear transactionLiveData on success. The response itself
        // goes only to the returned LiveData.
        ApiClient.Companion.getInstance().cancelTransaction(cancelTransactionRequest).enqueue(new CancelTransactionCallback(liveData, this));
        return liveData;
    }

    @NotNull
    public final LoginResponse getLoginResponse() {
        // Fails if the handle has no non-null "loginResponse" value, for example after
        // setSavedStateHandle installs a handle that lacks it.
        Object value = this.savedStateHandle.getLiveData("loginResponse").getValue();
        Intrinsics.checkNotNull(value);
        return (LoginResponse) value;
    }

    @NotNull
    public final SavedStateHandle getSavedStateHandle() {
        return this.savedStateHandle;
    }

    @NotNull
    public final MutableLiveData<TransactionSF> getTransactionLiveData() {
        return this.transactionLiveData;
    }

    @Nullable
    public final Call<TransactionDetailSFResponse> getPendingCall() {
        return this.pendingCall;
    }

    @NotNull
    public final MutableLiveData<Resource<TransactionDetailSFResponse>> getTransactionDetailLiveData() {
        return this.transactionDetailLiveData;
    }

    /**
     * Result goes only to the returned MutableLiveData; transactionDetailLiveData and pendingCall
     * are not touched here.
     */
    @NotNull
    public final MutableLiveData<Resource<TransactionDetailSFResponse>> fetchTransactionDetail(@NotNull String transactionToken) {
        Intrinsics.checkNotNullParameter(transactionToken, "transactionToken");
        MutableLiveData<Resource<TransactionDetailSFResponse>> liveData = new MutableLiveData<>();
        // The token is wrapped in a request object, and the result goes to the new LiveData only.
        ApiClient.Companion.getInstance().getTransactionDetail(new TransactionDetailSFRequest(transactionToken)).enqueue(new ResourceCallback(liveData));
        return liveData;
    }

    @NotNull
    public final GetUserInfoResponse getUserInfo() {
        // Fails in the same way as getLoginResponse if "userInfo" is absent from the current
        // handle.
        Object value = this.savedStateHandle.getLiveData("userInfo").getValue();
        Intrinsics.checkNotNull(value);
        return (GetUserInfoResponse) value;
    }

    public final void setLoginResponse(@NotNull LoginResponse loginResponse) {
        Intrinsics.checkNotNullParameter(loginResponse, "value");
        // Writing through the handle also updates the LiveData that getLoginResponse reads.
        this.savedStateHandle.set("loginResponse", loginResponse);
    }

    public final void setSavedStateHandle(@NotNull SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "<set-?>");
        // A replacement handle must already hold "loginResponse" and "userInfo", or the matching
        // getters will fail.
        this.savedStateHandle = savedStateHandle;
    }

    public final void setPendingCall(@Nullable Call<TransactionDetailSFResponse> call) {
        this.pendingCall = call;
    }

    public final void setTransaction(@NotNull TransactionSF transactionSF) {
        Intrinsics.checkNotNullParameter(transactionSF, "t");
        // LiveData.setValue must be called on the main thread. Observers receive this transaction
        // immediately.
        this.transactionLiveData.setValue(transactionSF);
    }

    public final void setUserInfo(@NotNull GetUserInfoResponse getUserInfoResponse) {
        Intrinsics.checkNotNullParameter(getUserInfoResponse, "value");
        // Replaces the value that getUserInfo returns from then on.
        this.savedStateHandle.set("userInfo", getUserInfoResponse);
    }
}
