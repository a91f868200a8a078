/*
 * Holds a merchant's session state for the payment screens: the persisted login, user info and
 * sub-merchant list, the selected sub-merchant, and LiveData for its transactions. The constructor
 * loads those three records from DbManager, requires all of them, copies login and user info into
 * savedStateHandle, and selects the first sub-merchant, which starts refreshTransactionSF.
 * refreshTransactionSF and fetchTransactions share one pattern: cancel the previous call held in a
 * field, publish a loading resource, store the new call, then enqueue it. fetchTransactions also
 * formats each transaction's date and time and marks where a new day begins. loadLoginResponse and
 * loadUserInfo rely on the constructor having saved their values first.
 */
package app.payment;

import android.app.Application;
import android.os.Handler;

import androidx.lifecycle.SavedStateHandle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util.AppUtils;

import network.CallbackAdapter;
import network.ResourceCallback;

import com.zalravia.android.database.DbManager;
import com.zalravia.android.model.BaseBean;
import com.zalravia.android.model.GetSubMerchantQrResponse;
import com.zalravia.android.model.GetSubMerchantsResponse;
import com.zalravia.android.model.GetTransactionsResponse;
import com.zalravia.android.model.GetUserInfoResponse;
import com.zalravia.android.model.LoginResponse;
import com.zalravia.android.model.PushAddressRequest;
import com.zalravia.android.model.Resource;
import com.zalravia.android.model.SubMerchant;
import com.zalravia.android.model.Transaction;
import com.zalravia.android.model.TransactionSFRequest;
import com.zalravia.android.model.TransactionSFResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import network.ApiClient;

import retrofit2.Call;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class MerchantViewModel extends AndroidViewModel {
    @NotNull
    public static final Companion companion = new Companion(null);
    /**
     * Both formats are shared by all instances and set once in the static block from
     * AppUtils.getInstance2(). The success callback in fetchTransactions formats every transaction
     * with them.
     */
    @NotNull
    public static final SimpleDateFormat dateFormat;
    @NotNull
    public static final SimpleDateFormat timeFormat;
    /**
     * Set to true by onCleared; in this class only setCleared changes it otherwise.
     */
    public boolean cleared;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this ViewModel.
     */
    @NotNull
    public Handler handler;
    @NotNull
    public final MutableLiveData<SubMerchant> selectedSubMerchantLiveData;
    @Nullable
    public Call<GetSubMerchantQrResponse> subMerchantQrCall;
    @NotNull
    public final MutableLiveData<Resource<GetSubMerchantsResponse>> subMerchantsLiveData;
    @NotNull
    public SavedStateHandle savedStateHandle;
    /**
     * Holds the latest fetchTransactions call so the next fetch can cancel it. Every fetch
     * replaces it.
     */
    @Nullable
    public Call<GetTransactionsResponse> transactionsCall;
    @NotNull
    public final MutableLiveData<Resource<GetTransactionsResponse>> transactionsLiveData;
    /**
     * Holds the latest refreshTransactionSF call. That call is cancelled at the start of the next
     * refresh, even when no new call follows.
     */
    @Nullable
    public Call<TransactionSFResponse> transactionSFCall;
    @NotNull
    public final MutableLiveData<Resource<TransactionSFResponse>> transactionSFLiveData;

    static {
        AppUtils.Companion utils = AppUtils.Companion;
        dateFormat = utils.getInstance2().dateFormat;
        timeFormat = utils.getInstance2().timeFormat;
    }

    public MerchantViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;
        this.handler = new Handler();
        this.transactionsLiveData = new MutableLiveData<Resource<GetTransactionsResponse>>();
        this.subMerchantsLiveData = new MutableLiveData<Resource<GetSubMerchantsResponse>>();
        this.selectedSubMerchantLiveData = new MutableLiveData<SubMerchant>();
        this.transactionSFLiveData = new MutableLiveData<Resource<TransactionSFResponse>>();
        // Each of authResp, userInfo and subMerchants must already be stored, because
        // Intrinsics.checkNotNull throws a NullPointerException for any missing one. This
        // ViewModel can therefore only be created after all three are saved.
        Object stored = DbManager.INSTANCE.getDbKeyObject("authResp", LoginResponse.class);
        Intrinsics.checkNotNull(stored);
        this.saveLoginResponse((LoginResponse) stored);
        stored = DbManager.INSTANCE.getDbKeyObject("userInfo", GetUserInfoResponse.class);
        Intrinsics.checkNotNull(stored);
        this.saveUserInfo((GetUserInfoResponse) stored);
        stored = DbManager.INSTANCE.getDbKeyObject("subMerchants", GetSubMerchantsResponse.class);
        Intrinsics.checkNotNull(stored);
        GetSubMerchantsResponse getSubMerchantsResp = (GetSubMerchantsResponse) stored;
        // The persisted list is published directly as a success resource, without a network
        // request.
        this.subMerchantsLiveData.setValue(Resource.Companion.success(getSubMerchantsResp));
        // Every construction resets the saved new-transactions list to empty, even if
        // savedStateHandle already held one.
        this.getNewTransactionsLiveData().setValue(new ArrayList<Transaction>());
        ArrayList<SubMerchant> subMerchants = getSubMerchantsResp.getSub_merchant();
        // Only the first sub-merchant is auto-selected; an empty list selects none.
        if (subMerchants != null && !subMerchants.isEmpty()) {
            SubMerchant merchant = subMerchants.get(0);
            if (merchant != null) {
                // Selecting also starts refreshTransactionSF, so construction makes a network call
                // whenever the first sub-merchant is non-null.
                this.selectSubMerchant(merchant);
            }
        }
    }

    public static final SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public static final SimpleDateFormat getTimeFormat() {
        return timeFormat;
    }

    /**
     * The value is stored in savedStateHandle, not in DbManager, and loadLoginResponse reads it
     * back from the same key.
     */
    public final void saveLoginResponse(@NotNull LoginResponse value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.savedStateHandle.set("loginResponse", value);
    }

    public final void saveUserInfo(@NotNull GetUserInfoResponse value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.savedStateHandle.set("userInfo", value);
    }

    public final void setCleared(boolean value) {
        this.cleared = value;
    }

    @Override
    public void onCleared() {
        this.cleared = true;
    }

    @NotNull
    public final Handler getHandler() {
        return this.handler;
    }

    public final void setHandler(@NotNull Handler value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.handler = value;
    }

    @Nullable
    public final Call<GetTransactionsResponse> getTransactionsCall() {
        return this.transactionsCall;
    }

    public final void setTransactionsCall(@Nullable Call<GetTransactionsResponse> value) {
        this.transactionsCall = value;
    }

    @Nullable
    public final Call<TransactionSFResponse> getTransactionSFCall() {
        return this.transactionSFCall;
    }

    public final void setTransactionSFCall(@Nullable Call<TransactionSFResponse> value) {
        this.transactionSFCall = value;
    }

    @Nullable
    public final Call<GetSubMerchantQrResponse> getSubMerchantQrCall() {
        return this.subMerchantQrCall;
    }

    public final void setSubMerchantQrCall(@Nullable Call<GetSubMerchantQrResponse> value) {
        this.subMerchantQrCall = value;
    }

    /**
     * Seeds an empty list the first time, so the LiveData from getLiveData starts with a non-null
     * value. Later calls return the LiveData for the same key, and setValue on it updates
     * savedStateHandle.
     */
    @NotNull
    public final MutableLiveData<ArrayList<Transaction>> getNewTransactionsLiveData() {
        if (!this.savedStateHandle.contains("newTransactionLiveData")) {
            ArrayList list = new ArrayList();
            this.savedStateHandle.set("newTransactionLiveData", list);
        }

        return this.savedStateHandle.getLiveData("newTransactionLiveData");
    }

    @NotNull
    public final LoginResponse loadLoginResponse() {
        // Reads through getLiveData. checkNotNull throws if nothing is stored under loginResponse
        // in the current savedStateHandle; the constructor stores it.
        Object value = this.savedStateHandle.getLiveData("loginResponse").getValue();
        Intrinsics.checkNotNull(value);
        return (LoginResponse) value;
    }

    @NotNull
    public final GetUserInfoResponse loadUserInfo() {
        // Same rule for userInfo, which updatePushToken depends on for the merchant user id.
        Object value = this.savedStateHandle.getLiveData("userInfo").getValue();
        Intrinsics.checkNotNull(value);
        return (GetUserInfoResponse) value;
    }

    @NotNull
    public final MutableLiveData<Resource<TransactionSFResponse>> getTransactionSFLiveData() {
        return this.transactionSFLiveData;
    }

    @NotNull
    public final SavedStateHandle getSavedStateHandle() {
        return this.savedStateHandle;
    }

    public final void setSavedStateHandle(@NotNull SavedStateHandle value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.savedStateHandle = value;
    }

    public final boolean isCleared() {
        return this.cleared;
    }

    @NotNull
    public final MutableLiveData<SubMerchant> getSelectedSubMerchantLiveData() {
        return this.selectedSubMerchantLiveData;
    }

    @NotNull
    public final MutableLiveData<Resource<GetTransactionsResponse>> getTransactionsLiveData() {
        return this.transactionsLiveData;
    }

    @NotNull
    public final MutableLiveData<Resource<GetSubMerchantsResponse>> getSubMerchantsLiveData() {
        return this.subMerchantsLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getConnectedLiveData() {
        // Defaults to false the first time it is requested. Callers change it through the returned
        // LiveData, which writes back to savedStateHandle.
        if (!this.savedStateHandle.contains("isConnectedLiveData")) {
            Boolean initial = false;
            this.savedStateHandle.set("isConnectedLiveData", initial);
        }

        return this.savedStateHandle.getLiveData("isConnectedLiveData");
    }

    public final void refreshTransactionSF() {
        // The previous call is cancelled before the selection is checked. With no selected
        // sub-merchant, the old request is stopped, nothing replaces it, and transactionSFCall
        // still holds the cancelled call.
        Call previousCall = this.transactionSFCall;
        if (previousCall != null) {
            previousCall.cancel();
        }

        SubMerchant merchant = this.selectedSubMerchantLiveData.getValue();
        if (merchant != null) {
            int subMerchantId = merchant.getSub_merchant_id();
            // Asks for today's records only, using the selected sub-merchant's id and
            // AppUtils.getTodayDate().
            TransactionSFRequest body = new TransactionSFRequest(subMerchantId, AppUtils.Companion.getTodayDate());
            Call call = ApiClient.Companion.getInstance().getTransactionSF(body);
            this.transactionSFCall = call;
            // Loading is published before enqueue, so observers switch to the loading state before
            // the new request can answer.
            this.transactionSFLiveData.setValue(Resource.Companion.loading(null));
            call.enqueue(new ResourceCallback<>(this.transactionSFLiveData));
        }

    }

    /**
     * Reloads today's transactions of the selected sub-merchant; same as refreshTransactionSF.
     */
    public final void refresh() {
        this.refreshTransactionSF();
    }

    public final void updatePushToken(@NotNull String pushAddress) {
        Intrinsics.checkNotNullParameter(pushAddress, "pushAddress");
        // Needs loadUserInfo to succeed. The response goes to a CallbackAdapter with no overrides
        // and is not published anywhere in this class.
        PushAddressRequest request = new PushAddressRequest(this.loadUserInfo().getMerchant_user_id(), pushAddress);
        ApiClient.Companion.getInstance().updatePushAddress(request).enqueue(new CallbackAdapter<>());
    }

    /**
     * setValue applies at once (main thread), so refreshTransactionSF below already reads the new
     * selection.
     */
    public final void selectSubMerchant(@NotNull SubMerchant subMerchant) {
        Intrinsics.checkNotNullParameter(subMerchant, "s");
        this.selectedSubMerchantLiveData.setValue(subMerchant);
        this.refreshTransactionSF();
    }

    @NotNull
    public final Call<GetTransactionsResponse> fetchTransactions() {
        Call<GetTransactionsResponse> newCall;
        // Cancelling is wrapped in a catch-all, so any exception from cancel is swallowed and the
        // fetch continues.
        try {
            Call<GetTransactionsResponse> previousCall = this.transactionsCall;
            if (previousCall != null) {
                previousCall.cancel();
            }
        } catch (Exception ignored) {
        }

        this.transactionsLiveData.setValue(Resource.Companion.loading(null));
        // Request covers one day starting at today's midnight, in seconds
        long dayStart = AppUtils.Companion.startOfDay(System.currentTimeMillis()) / 1000;
        ApiClient apiClient = ApiClient.Companion.getInstance();
        // The stored login email and the selected sub-merchant must both be non-null, or
        // checkNotNull throws before the request is built. The constructor normally sets the
        // selection.
        String email = this.loadLoginResponse().getMerchant_user_email();
        Intrinsics.checkNotNull(email);
        Object merchant = this.selectedSubMerchantLiveData.getValue();
        Intrinsics.checkNotNull(merchant);
        // The window ends 86400 seconds, one day, after dayStart; for example, a dayStart of
        // 1,700,000,000 gives an end of 1,700,086,400.
        newCall = apiClient.getTransactions(email, ((SubMerchant) merchant).getSub_merchant_id(), dayStart, dayStart + 86400);
        // The call is stored before enqueue so that a later fetch can cancel this exact call, and
        // the method returns the same object.
        this.transactionsCall = newCall;
        Call<GetTransactionsResponse> call = this.transactionsCall;
        call.enqueue(new CallbackAdapter<GetTransactionsResponse>() {
            @Override
            public void onError(@Nullable BaseBean err) {
                MerchantViewModel.this.getTransactionsLiveData().setValue(Resource.Companion.error(err));
            }

            // An invalid-token result does not touch transactionsLiveData, so it keeps the loading
            // value set above.
            @Override
            public void onInvalidToken(@Nullable BaseBean err) {
            }

            @Override
            public void onSuccess(@NotNull GetTransactionsResponse resp) {
                Intrinsics.checkNotNullParameter(resp, "resp");
                // super.onSuccess runs first. The transactions are then annotated in place, and
                // the same response object is published.
                super.onSuccess(resp);
                ArrayList<Transaction> transactions = resp.getTransactions();
                Intrinsics.checkNotNull(transactions);
                String previousDate = null;
                Iterator<Transaction> iterator = transactions.iterator();

                while (iterator.hasNext()) {
                    Transaction transaction = iterator.next();
                    // transactionDate is in seconds and is multiplied by 1000 for Date's
                    // milliseconds. The date and time strings come from the shared formats.
                    Date date = new Date(transaction.getTransactionDate() * 1000);
                    transaction.setDate(MerchantViewModel.companion.getDateFormat().format(date));
                    transaction.setTime(MerchantViewModel.companion.getTimeFormat().format(date));
                    // A transaction starts a new day group unless it shares the previous one's date
                    boolean firstDate = true;
                    // Only the immediately previous transaction is compared, ignoring case, so
                    // equal dates that are not adjacent each start a group again. For example,
                    // dates A, A, B, A give firstDate values true, false, true, true.
                    if (previousDate != null) {
                        String currentDate = transaction.getDate();
                        Intrinsics.checkNotNull(currentDate);
                        if (StringsKt.equals(previousDate, currentDate, true)) {
                            firstDate = false;
                        }
                    }

                    transaction.setFirstDate(firstDate);
                    previousDate = transaction.getDate();
                }

                MerchantViewModel.this.getTransactionsLiveData().setValue(Resource.Companion.success(resp));
            }
        });
        // Returns the call already enqueued; callers may cancel it but should not enqueue it
        // again, since a Retrofit call runs only once.
        return this.transactionsCall;
    }

    /**
     * Forwards to the static getters, so the success callback can reach the shared formats through
     * MerchantViewModel.companion.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final SimpleDateFormat getDateFormat() {
            return MerchantViewModel.getDateFormat();
        }

        @NotNull
        public final SimpleDateFormat getTimeFormat() {
            return MerchantViewModel.getTimeFormat();
        }
    }
}
