/*
 * Handles the response to a login request. On success it hands the response to the base callback,
 * then stores it under "authResp" in DbManager, where PaymentRepository.createTransaction, logout
 * and TransactionDetailViewModel read it later.
 */
package app.payment;

import com.zalravia.android.database.DbManager;
import com.zalravia.android.model.LoginResponse;
import com.zalravia.android.model.Resource;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import network.ResourceCallback;

import org.jetbrains.annotations.NotNull;

public final class LoginCallback extends ResourceCallback<LoginResponse> {
    public LoginCallback(MutableLiveData<Resource<LoginResponse>> liveData) {
        super(liveData);
    }

    @Override
    public void onSuccess(@NotNull LoginResponse loginResponse) {
        Intrinsics.checkNotNullParameter(loginResponse, "resp");
        // ResourceCallback notifies observers only after onSuccess returns, so they find the new
        // "authResp" already stored.
        super.onSuccess(loginResponse);
        // Only the success path writes here, so a failed login leaves any earlier stored
        // "authResp" in place.
        DbManager.INSTANCE.setDbKeyValue("authResp", loginResponse);
    }
}
