/*
 * Loads the stored login response and user info through DbManager when it is built, and keeps them
 * and the chosen sub-merchant id in the SavedStateHandle. It runs two Retrofit requests keyed by
 * that sub-merchant id: the transaction list for a date and the transaction history. Each request
 * cancels the previous call of its kind, sets a loading state on its LiveData and then enqueues a
 * ResourceCallback that writes the outcome into that same LiveData. Call setSubMerchantId before
 * either request, because until then the id read is 0. selectedHistory holds a single history
 * entry chosen by the caller.
 */
package app.payment;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.internal.Intrinsics;

import com.zalravia.android.database.DbManager;
import com.zalravia.android.model.GetUserInfoResponse;
import com.zalravia.android.model.LoginResponse;
import com.zalravia.android.model.Resource;
import com.zalravia.android.model.TransactionHistorySF;
import com.zalravia.android.model.TransactionHistorySFResponse;
import com.zalravia.android.model.TransactionSFRequest;
import com.zalravia.android.model.TransactionSFResponse;

import network.ApiClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import network.ResourceCallback;

import retrofit2.Call;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Keeps the login response, user info and selected sub-merchant id in the SavedStateHandle, and
 * publishes the transaction and history request states through MutableLiveData.
 */
public final class SummaryViewModel extends ViewModel {
    /**
     * Holds the values under the keys "loginResponse", "userInfo" and "selectedSubMerchantId", and
     * every getter here reads from it.
     */
    @NotNull
    public SavedStateHandle savedStateHandle;
    @NotNull
    public final MutableLiveData<Resource<TransactionHistorySFResponse>> historyResult;
    @NotNull
    public final MutableLiveData<TransactionHistorySF> selectedHistory;
    @NotNull
    public final MutableLiveData<Resource<TransactionSFResponse>> transactionResult;
    /**
     * The latest history request, kept so that the next loadSummary can cancel it.
     */
    @Nullable
    public Call<TransactionHistorySFResponse> transactionHistoryCall;
    /**
     * The latest transaction request, kept so that the next fetchTransactions can cancel it.
     */
    @Nullable
    public Call<TransactionSFResponse> transactionCall;

    /**
     * Both DbManager lookups must return a value, because checkNotNull throws on null and the view
     * model is then never built.
     */
    public SummaryViewModel(@NotNull SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;

        this.historyResult = new MutableLiveData<>();
        this.selectedHistory = new MutableLiveData<>();
        this.transactionResult = new MutableLiveData<>();

        Object storedLoginResponse = DbManager.INSTANCE.getDbKeyObject("authResp", LoginResponse.class);
        Intrinsics.checkNotNull(storedLoginResponse);
        // Goes through the setter so the value is written into the handle, where getLoginResponse
        // reads it.
        setLoginResponse((LoginResponse) storedLoginResponse);

        Object storedUserInfo = DbManager.INSTANCE.getDbKeyObject("userInfo", GetUserInfoResponse.class);
        Intrinsics.checkNotNull(storedUserInfo);
        setUserInfo((GetUserInfoResponse) storedUserInfo);
    }

    public final int getSelectedSubMerchantId() {
        // Reads the current value of the handle's LiveData for this key, and returns 0 when no id
        // has been set yet.
        Integer subMerchantId = (Integer) savedStateHandle.getLiveData("selectedSubMerchantId").getValue();
        return subMerchantId == null ? 0 : subMerchantId;
    }

    @NotNull
    public final MutableLiveData<Resource<TransactionHistorySFResponse>> getSummary() {
        return historyResult;
    }

    @NotNull
    public final MutableLiveData<TransactionHistorySF> getSelectedHistory() {
        return selectedHistory;
    }

    @NotNull
    public final MutableLiveData<Resource<TransactionSFResponse>> getTransactionResult() {
        return transactionResult;
    }

    @NotNull
    public final GetUserInfoResponse getUserInfo() {
        Object userInfo = savedStateHandle.getLiveData("userInfo").getValue();
        // Throws if the handle holds no value under "userInfo".
        Intrinsics.checkNotNull(userInfo);
        return (GetUserInfoResponse) userInfo;
    }

    public final void setLoginResponse(@NotNull LoginResponse value) {
        Intrinsics.checkNotNullParameter(value, "value");
        savedStateHandle.set("loginResponse", value);
    }

    public final void setUserInfo(@NotNull GetUserInfoResponse value) {
        Intrinsics.checkNotNullParameter(value, "value");
        savedStateHandle.set("userInfo", value);
    }

    @NotNull
    public final LoginResponse getLoginResponse() {
        Object loginResponse = savedStateHandle.getLiveData("loginResponse").getValue();
        Intrinsics.checkNotNull(loginResponse);
        return (LoginResponse) loginResponse;
    }

    public final void setSubMerchantId(int subMerchantId) {
        savedStateHandle.set("selectedSubMerchantId", Integer.valueOf(subMerchantId));
    }

    /**
     * Returns the shared transactionResult on every call, so an observer from an earlier call also
     * receives the newer results.
     */
    @NotNull
    public final MutableLiveData<Resource<TransactionSFResponse>> fetchTransactions(@NotNull String filterDate) {
        Intrinsics.checkNotNullParameter(filterDate, "filterDate");
        try {
            Call<TransactionSFResponse> call = this.transactionCall;
            // On the first call there is no previous call, so this check throws and the empty
            // catch skips the cancel.
            Intrinsics.checkNotNull(call);
            call.cancel();
            transactionCall = null;
        } catch (Exception ignored) {
        }
        // The request callback fills the shared transactionResult, which is also returned.
        MutableLiveData observableData = transactionResult;
        // The request uses the sub-merchant id as it is at this moment; changing the id later does
        // not affect a request already sent.
        this.transactionCall = ApiClient.Companion.getService().getTransactions(new TransactionSFRequest(getSelectedSubMerchantId(), filterDate));
        // Set before enqueue so observers see the loading state before the callback posts the
        // response.
        transactionResult.setValue(Resource.Companion.loading(null));
        Call<TransactionSFResponse> pendingCall = this.transactionCall;
        if (pendingCall != null) {
            pendingCall.enqueue(new ResourceCallback(observableData));
        }
        return observableData;
    }

    /**
     * Follows the same cancel, loading and enqueue order as fetchTransactions, but checks for null
     * instead of relying on the catch, and returns nothing; observe getSummary instead.
     */
    public final void loadSummary() {
        try {
            Call<TransactionHistorySFResponse> call = this.transactionHistoryCall;
            if (call != null) {
                call.cancel();
            }
        } catch (Exception ignored) {
        }
        Call<TransactionHistorySFResponse> historyCall = ApiClient.Companion.getService().getTransactionHistory(getSelectedSubMerchantId());
        // Stored before enqueue so that a later loadSummary can cancel this request even while it
        // is in flight.
        this.transactionHistoryCall = historyCall;
        this.historyResult.setValue(Resource.Companion.loading(null));
        historyCall.enqueue(new ResourceCallback(this.historyResult));
    }

    public final void setSelectedTransaction(@NotNull TransactionHistorySF summary) {
        Intrinsics.checkNotNullParameter(summary, "summary");
        this.selectedHistory.setValue(summary);
    }

    @Nullable
    public final Call<TransactionHistorySFResponse> getTransactionHistoryCall() {
        return transactionHistoryCall;
    }

    public final void setTransactionHistoryCall(@Nullable Call<TransactionHistorySFResponse> call) {
        transactionHistoryCall = call;
    }

    @Nullable
    public final Call<TransactionSFResponse> getTransactionCall() {
        return transactionCall;
    }

    public final void setTransactionCall(@Nullable Call<TransactionSFResponse> call) {
        transactionCall = call;
    }

    @NotNull
    public final SavedStateHandle getSavedStateHandle() {
        return savedStateHandle;
    }

    /**
     * Swapping the handle changes where every getter reads, so values stored only in the old
     * handle are no longer seen.
     */
    public final void setSavedStateHandle(@NotNull SavedStateHandle handle) {
        Intrinsics.checkNotNullParameter(handle, "<set-?>");
        savedStateHandle = handle;
    }
}
