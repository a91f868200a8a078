/*
 * Handles the user-info response for ProfileViewModel.getUserInfo. On success it sends the user's
 * email, name and mobile number to the MoEngage helper and then publishes the response as success.
 * On error it publishes the error. Unlike SplashViewModel's user-info handler, it applies no role
 * check.
 */
package app.payment;

import com.zalravia.android.model.BaseBean;
import com.zalravia.android.model.GetUserInfoResponse;
import com.zalravia.android.model.Resource;
import com.moe.pushlibrary.MoEHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.MutableLiveData;

import network.CallbackAdapter;

import app.util.AppUtils;

public final class UserInfoCallback extends CallbackAdapter<GetUserInfoResponse> {
    public final MutableLiveData<Resource<GetUserInfoResponse>> resultLiveData;

    public UserInfoCallback(final MutableLiveData<Resource<GetUserInfoResponse>> resultLiveData) {
        super("userInfo");
        this.resultLiveData = resultLiveData;
    }

    @Override
    public void onError(@Nullable final BaseBean baseBean) {
        resultLiveData.setValue(Resource.Companion.error(baseBean));
    }

    /**
     * Empty override, so an invalid-token outcome publishes nothing to resultLiveData from this
     * class.
     */
    @Override
    public void onInvalidToken(@Nullable final BaseBean baseBean) {
    }

    @Override
    public void onSuccess(@NonNull final GetUserInfoResponse resp) {
        super.onSuccess(resp);
        try {
            final MoEHelper moEHelper = AppUtils.Companion.getInstance().getMoEngageHelper();
            String email = resp.getMerchant_user_email();
            // Null fields are sent to the helper as empty strings.
            if (email == null) email = "";
            moEHelper.setEmail(email);
            String name = resp.getMerchant_user_name();
            if (name == null) name = "";
            moEHelper.setFullName(name);
            String mobileNumber = resp.getMerchant_user_mobile_number();
            if(mobileNumber == null) mobileNumber = "";
            moEHelper.setNumber(mobileNumber);
        } catch (final Exception e){
            // Failures while sending the profile are only printed; success is still published
            // below.
            e.printStackTrace();
        }

        resultLiveData.setValue(Resource.Companion.success(resp));
    }


}
