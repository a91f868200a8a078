package app.payment;

import api.ApiClient;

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

import lifecycle.BaseViewModel;
import lifecycle.ObservableData;

import network.ResourceCallback;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public final class PaymentRepository extends BaseViewModel {
    @NotNull
    public final ObservableData<Resource<CalculateResponse>> fetchCalculation(int amount) {
        ObservableData<Resource<CalculateResponse>> liveData = new ObservableData<>();
        Call<CalculateResponse> call = ApiClient.Companion.getInstance().calculate(amount);
        if (call != null) {
            call.enqueue(new ResourceCallback(liveData));
        }
        return liveData;
    }

    @NotNull
    public final ObservableData<Resource<CreateTransactionResponse>> createTransaction(@NotNull String desc, int amount) {
        Intrinsics.p(desc, "desc");
        ObservableData<Resource<CreateTransactionResponse>> liveData = new ObservableData<>();
        DbManager dbManager = DbManager.INSTANCE;
        // Needs a stored "authResp" with a merchant email; if either is missing, the null check
        // throws before any request is sent.
        Object dbKeyObject = dbManager.getDbKeyObject("authResp", LoginResponse.class);
        ApiClient apiClient = ApiClient.Companion.getInstance();
        String merchant_user_email = dbKeyObject != null ? ((LoginResponse) dbKeyObject).getMerchant_user_email() : null;
        Intrinsics.m(merchant_user_email);
        apiClient.createTransaction(merchant_user_email, new CreateTransactionRequest(desc, amount)).enqueue(new ResourceCallback(liveData));
        return liveData;
    }

    @NotNull
    public final ObservableData<Resource<DeviceRenteeResponse>> fetchDeviceRentee() {
        ObservableData<Resource<DeviceRenteeResponse>> liveData = new ObservableData<>();
        ApiClient.Companion.getInstance().getDeviceRentee().enqueue(new ResourceCallback(liveData));
        return liveData;
    }

    @NotNull
    public final ObservableData<Resource<InstallmentCalculatorResponse>> calculateInstallment(@NotNull InstallmentCalculatorRequest installmentCalculatorRequest) {
        Intrinsics.p(installmentCalculatorRequest, "request");
        ObservableData<Resource<InstallmentCalculatorResponse>> liveData = new ObservableData<>();
        ApiClient.Companion.getInstance().calculateInstallment(installmentCalculatorRequest).enqueue(new ResourceCallback(liveData));
        return liveData;
    }

    @NotNull
    public final ObservableData<Resource<InitCheckoutResponse>> initCheckout(@NotNull InitCheckoutRequest initCheckoutRequest) {
        Intrinsics.p(initCheckoutRequest, "request");
        ObservableData<Resource<InitCheckoutResponse>> liveData = new ObservableData<>();
        ApiClient.Companion.getInstance().initCheckout(initCheckoutRequest).enqueue(new ResourceCallback(liveData));
        return liveData;
    }

    @NotNull
    public final ObservableData<Resource<LoginResponse>> login(@NotNull LoginRequest loginRequest) {
        Intrinsics.p(loginRequest, "loginRequest");
        ObservableData<Resource<LoginResponse>> liveData = new ObservableData<>();
        // Uses LoginCallback so a successful login is also saved as "authResp", which the other
        // requests read later.
        ApiClient.Companion.getInstance().login(loginRequest).enqueue(new LoginCallback(liveData));
        return liveData;
    }

    @NotNull
    public final ObservableData<Resource<BaseBean>> fetchMerchantInfo() {
        ObservableData<Resource<BaseBean>> liveData = new ObservableData<>();
        DbManager dbManager = DbManager.INSTANCE;
        // Same requirement as createTransaction: no stored login or no merchant email throws
        // before the request.
        LoginResponse loginResponse = (LoginResponse) dbManager.getDbKeyObject("authResp", LoginResponse.class);
        ApiClient apiClient = ApiClient.Companion.getInstance();
        String merchant_user_email = loginResponse != null ? loginResponse.getMerchant_user_email() : null;
        Intrinsics.m(merchant_user_email);
        apiClient.getMerchantInfo(merchant_user_email).enqueue(new ResourceCallback(liveData));
        return liveData;
    }
}
