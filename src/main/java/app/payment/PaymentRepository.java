/*
 * Wraps the ApiClient endpoints for the payment screens. Each method creates a new
 * MutableLiveData, enqueues the asynchronous call with a callback that writes the result into it,
 * and returns it at once, before any result arrives. Login goes through LoginCallback, which
 * stores the response under "authResp". createTransaction and logout read the merchant email from
 * that stored response, so both need a successful login first.
 */
package app.payment;

import network.ApiClient;

import com.zalravia.android.database.DbManager;
import com.zalravia.android.model.BaseBean;
import com.zalravia.android.model.CalculateResponse;
import com.zalravia.android.model.CreateTransactionRequest;
import com.zalravia.android.model.CreateTransactionResponse;
import com.zalravia.android.model.DeviceRenteeResponse;
import com.zalravia.android.model.InitCheckoutRequest;
import com.zalravia.android.model.InitCheckoutResponse;
import com.zalravia.android.model.InstallmentCalculatorRequest;
import com.zalravia.android.model.InstallmentCalculatorResponse;
import com.zalravia.android.model.LoginRequest;
import com.zalravia.android.model.LoginResponse;
import com.zalravia.android.model.Resource;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import network.ResourceCallback;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public final class PaymentRepository extends ViewModel {
    @NotNull
    public final MutableLiveData<Resource<CalculateResponse>> fetchCalculation(int amount) {
        MutableLiveData<Resource<CalculateResponse>> liveData = new MutableLiveData<>();
        Call<CalculateResponse> call = ApiClient.Companion.getInstance().calculate(amount);
        if (call != null) {
            call.enqueue(new ResourceCallback(liveData));
        }
        return liveData;
    }

    @NotNull
    public final MutableLiveData<Resource<CreateTransactionResponse>> createTransaction(@NotNull String desc, int amount) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        MutableLiveData<Resource<CreateTransactionResponse>> liveData = new MutableLiveData<>();
        DbManager dbManager = DbManager.INSTANCE;
        Object dbKeyObject = dbManager.getDbKeyObject("authResp", LoginResponse.class);
        ApiClient apiClient = ApiClient.Companion.getInstance();
        // The email is null either when "authResp" was never stored or when the stored response
        // lacks the field. Both cases stop at the next check.
        String merchant_user_email = dbKeyObject != null ? ((LoginResponse) dbKeyObject).getMerchant_user_email() : null;
        Intrinsics.checkNotNull(merchant_user_email);
        // The description and amount go into the request body, and the email is passed as a
        // separate argument to the endpoint.
        apiClient.createTransaction(merchant_user_email, new CreateTransactionRequest(desc, amount)).enqueue(new ResourceCallback(liveData));
        return liveData;
    }

    @NotNull
    public final MutableLiveData<Resource<DeviceRenteeResponse>> fetchDeviceRentee() {
        MutableLiveData<Resource<DeviceRenteeResponse>> liveData = new MutableLiveData<>();
        // Takes no input and needs no stored login.
        ApiClient.Companion.getInstance().getDeviceRentee().enqueue(new ResourceCallback(liveData));
        return liveData;
    }

    @NotNull
    public final MutableLiveData<Resource<InstallmentCalculatorResponse>> calculateInstallment(@NotNull InstallmentCalculatorRequest installmentCalculatorRequest) {
        Intrinsics.checkNotNullParameter(installmentCalculatorRequest, "request");
        MutableLiveData<Resource<InstallmentCalculatorResponse>> liveData = new MutableLiveData<>();
        ApiClient.Companion.getInstance().calculateInstallment(installmentCalculatorRequest).enqueue(new ResourceCallback(liveData));
        return liveData;
    }

    @NotNull
    public final MutableLiveData<Resource<InitCheckoutResponse>> initCheckout(@NotNull InitCheckoutRequest initCheckoutRequest) {
        Intrinsics.checkNotNullParameter(initCheckoutRequest, "request");
        MutableLiveData<Resource<InitCheckoutResponse>> liveData = new MutableLiveData<>();
        ApiClient.Companion.getInstance().initCheckout(initCheckoutRequest).enqueue(new ResourceCallback(liveData));
        return liveData;
    }

    @NotNull
    public final MutableLiveData<Resource<LoginResponse>> login(@NotNull LoginRequest loginRequest) {
        Intrinsics.checkNotNullParameter(loginRequest, "loginRequest");
        MutableLiveData<Resource<LoginResponse>> liveData = new MutableLiveData<>();
        // LoginCallback is used instead of the plain callback so that a successful response is
        // also persisted for the later calls that need the merchant email.
        ApiClient.Companion.getInstance().login(loginRequest).enqueue(new LoginCallback(liveData));
        return liveData;
    }

    @NotNull
    public final MutableLiveData<Resource<BaseBean>> logout() {
        MutableLiveData<Resource<BaseBean>> liveData = new MutableLiveData<>();
        DbManager dbManager = DbManager.INSTANCE;
        LoginResponse loginResponse = dbManager.getDbKeyObject("authResp", LoginResponse.class);
        ApiClient apiClient = ApiClient.Companion.getInstance();
        String merchant_user_email = loginResponse != null ? loginResponse.getMerchant_user_email() : null;
        Intrinsics.checkNotNull(merchant_user_email);
        apiClient.logout(merchant_user_email).enqueue(new ResourceCallback(liveData));
        return liveData;
    }
}
