/*
 * Drives the splash screen. It tracks a startup state, decides from the cached config whether to
 * offer an app update, and checks that the stored login belongs to a usable merchant. The startup
 * state, start time, connectivity flag and login response live in the SavedStateHandle, and each
 * getter seeds a default before handing out the LiveData. The login check runs fetchUserInfo,
 * which calls fetchSubMerchants for an accepted user. Both publish to the single resultLiveData,
 * so observers see loading and then a result from the last step reached.
 */
package app.payment;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.SavedStateHandle;

import com.zalravia.android.database.DbManager;
import com.zalravia.android.model.BaseBean;
import com.zalravia.android.model.GetConfigResponse;
import com.zalravia.android.model.GetSubMerchantsResponse;
import com.zalravia.android.model.GetUserInfoResponse;
import com.zalravia.android.model.LoginResponse;
import com.zalravia.android.model.Resource;
import com.zalravia.android.model.SubMerchant;
import com.zalravia.android.model.SubMerchantRequest;
import com.zalravia.android.model.UserInfoRequest;
import com.moe.pushlibrary.MoEHelper;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;

import app.model.GlobalConfig;

import app.util.AppUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import network.ApiClient;

import network.CallbackAdapter;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class SplashViewModel extends AndroidViewModel {
    @NonNull
    public SavedStateHandle savedStateHandle;

    /**
     * Shared by fetchUserInfo and fetchSubMerchants. A successful user-info step does not publish
     * success itself; it hands over to fetchSubMerchants, which sets loading again before
     * publishing its own result.
     */
    @NonNull
    public final MutableLiveData<Resource<BaseBean>> resultLiveData = new MutableLiveData
            <>();

    @NonNull
    public final MutableLiveData<Resource<GlobalConfig>> configLiveData = new MutableLiveData
            <>();

    public SplashViewModel(@NonNull Application app, @NonNull SavedStateHandle savedStateHandle) {
        super(app);
        this.savedStateHandle = savedStateHandle;
        // Setting the state overwrites any saved value, so a recreated view model starts again
        // from INIT.
        getStateLiveData().setValue(StartupState.INIT);
        // The start time is reset to now on every construction, replacing the saved value.
        getStartTimeLiveData().setValue(System.currentTimeMillis());
        // Loads the persisted login; a null result leaves any saved value in place, because
        // setLoginResponse ignores null.
        setLoginResponse(DbManager.INSTANCE.getDbKeyObject("authResp", LoginResponse.class));
    }

    /**
     * Must be called on the main thread because the first state change uses setValue. The final
     * state is posted, so observers see CHECK_UPDATE before the outcome.
     */
    public final void checkForUpdate(){
        getStateLiveData().setValue(StartupState.CHECK_UPDATE);
        // DONE is the default outcome. No cached config, no config map, a missing version, a
        // failed package lookup or any other exception all end here.
        StartupState state = StartupState.DONE;
        try {
            GetConfigResponse configResponse = DbManager.INSTANCE.getDbKeyObject("config",
                    GetConfigResponse.class);
            if (configResponse != null) {
                Map<String, String> config = configResponse.getConfig();
                if (config != null) {
                    String version = config.get("version");
                    String url = config.get("url");
                    String message = config.get("message");
                    // versionName comes from the installed package; a failed lookup throws, and
                    // the catch below swallows it.
                    String versionName = getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0).versionName;
                    AppVersion currentVersion = new AppVersion(versionName);
                    // A null version throws here, and the catch turns that into DONE.
                    Objects.requireNonNull(version);
                    // An update is offered only when it comes with a message and a link.
                    if (currentVersion.isOlderThan(new AppVersion(version)) && !TextUtils.isEmpty(message) && !TextUtils.isEmpty(url)) {
                        state = StartupState.HAS_UPDATE;
                    }
                }
            }
        } catch(final Exception ignored){

        }
        getStateLiveData().postValue(state);
    }

    @NonNull
    public final MutableLiveData<Resource<GlobalConfig>> getConfigLiveData() {
        return configLiveData;
    }

    @NonNull
    public final MutableLiveData<Boolean> getConnectedLiveData() {
        // Seeding false before getLiveData makes the returned LiveData start with a value rather
        // than none.
        if(!savedStateHandle.contains("connectedLiveData")){
            savedStateHandle.set("connectedLiveData", Boolean.valueOf(false));
        }
        return savedStateHandle.getLiveData("connectedLiveData");
    }

    @NonNull
    public final MutableLiveData<Resource<BaseBean>> getResultLiveData() {
        return resultLiveData;
    }

    @Nullable
    public final LoginResponse getLoginResponse() {
        return (LoginResponse) savedStateHandle.getLiveData("loginResponse").getValue();
    }

    @NonNull
    public final SavedStateHandle getSavedStateHandle() {
        return savedStateHandle;
    }

    @NonNull
    public final MutableLiveData<Long> getStartTimeLiveData() {
        // Same seeding as getConnectedLiveData, with 0 as the default until the constructor stores
        // the real start time.
        if(!savedStateHandle.contains("startTimeLiveData")){
            savedStateHandle.set("startTimeLiveData", 0L);
        }
        return savedStateHandle.getLiveData("startTimeLiveData");
    }

    @NonNull
    public final MutableLiveData<StartupState> getStateLiveData() {
        if(!savedStateHandle.contains("stateLiveData")){
            savedStateHandle.set("stateLiveData", StartupState.INIT);
        }
        return savedStateHandle.getLiveData("stateLiveData");
    }

    @NonNull
    public final Call<GetSubMerchantsResponse> fetchSubMerchants() {
        // Loading is published again, even when this is called from fetchUserInfo. Requires a
        // stored login response, which is dereferenced without a check.
        resultLiveData.setValue(Resource.Companion.loading(null));
        Call<GetSubMerchantsResponse> call = ApiClient.Companion.getInstance().getSubMerchants(new SubMerchantRequest(getLoginResponse().getMerchant_user_id()));
        call.enqueue(new CallbackAdapter<GetSubMerchantsResponse>("subMerchants") {
            @Override
            public void onSuccess(@NonNull GetSubMerchantsResponse resp) {
                try {
                    ArrayList<SubMerchant> subMerchants = resp.getSub_merchant();

                    // A user with at least one outlet succeeds; an empty or missing list gets
                    // error code 1024.
                    if (subMerchants != null && subMerchants.size() > 0) {
                        resultLiveData.setValue(Resource.Companion.success(new BaseBean()));
                    } else {
                        resultLiveData.setValue(Resource.Companion.error(new BaseBean("ERROR", null, null, new com.zalravia.android.model.Error("User tidak memiliki outlet", "1024"))));
                    }
                } catch (Exception ignored) {

                }

                // Runs after the result handling, even when that block threw.
                super.onSuccess(resp);
            }

            @Override
            public void onError(@Nullable BaseBean baseBean) {
                resultLiveData.setValue(Resource.Companion.error(baseBean));
            }

            // Empty override, so an invalid-token outcome publishes nothing to resultLiveData from
            // this class.
            @Override
            public void onInvalidToken(@Nullable BaseBean baseBean) {
            }
        });
        return call;
    }

    @NonNull
    public final Call<GetUserInfoResponse> fetchUserInfo(){
        resultLiveData.setValue(Resource.Companion.loading(null));
        // Requires a stored login response with an id and an email, the same fields isLoggedIn
        // checks.
        Call<GetUserInfoResponse> call = ApiClient.Companion.getInstance().getUserInfo(new UserInfoRequest(
                getLoginResponse().getMerchant_user_id(), getLoginResponse().getMerchant_user_email()
        ));
        call.enqueue(new CallbackAdapter<GetUserInfoResponse>("userInfo") {
            @Override
            public void onError(@Nullable BaseBean baseBean) {
                resultLiveData.setValue(Resource.Companion.error(baseBean));
            }

            @Override
            public void onSuccess(@NonNull GetUserInfoResponse resp) {
                super.onSuccess(resp);
                // A user with role 0 is rejected with error code 4994.
                if (resp.getMerchant_user_role() == 0) {
                    resultLiveData.setValue(Resource.Companion.error(new BaseBean("ERROR", null, null, new com.zalravia.android.model.Error("", "4994"))));
                } else {
                    try {
                        // Sends the email, name and mobile number to the MoEngage helper, with
                        // null fields sent as empty strings. Any exception is only printed and
                        // does not stop the sub-merchant step.
                        final MoEHelper moEHelper = AppUtils.Companion.getInstance().getMoEngageHelper();
                        String email = resp.getMerchant_user_email();
                        if (email == null) email = "";
                        moEHelper.setEmail(email);
                        String name = resp.getMerchant_user_name();
                        if (name == null) name = "";
                        moEHelper.setFullName(name);
                        String mobileNumber = resp.getMerchant_user_mobile_number();
                        if(mobileNumber == null) mobileNumber = "";
                        moEHelper.setNumber(mobileNumber);
                    } catch (final Exception e){
                        e.printStackTrace();
                    }

                    // Only accepted users reach this call. Its loading value and result replace
                    // this request's state.
                    fetchSubMerchants();
                }
            }

            @Override
            public void onInvalidToken(@Nullable BaseBean baseBean) {
            }
        });
        return call;
    }

    /**
     * True only when a stored login response has a non-empty email and a non-null user id; for
     * example, an empty email string gives false.
     */
    public final boolean isLoggedIn(){
        boolean loggedIn = false;
        final LoginResponse response = getLoginResponse();
        if(response != null && !TextUtils.isEmpty(response.getMerchant_user_email()) && response.getMerchant_user_id() != null){
            loggedIn = true;
        }
        return loggedIn;
    }

    public final void reloadLoginResponse(){
        // Re-reads the persisted login; a missing entry keeps the current value.
        setLoginResponse(DbManager.INSTANCE.getDbKeyObject("authResp", LoginResponse.class));
    }

    public final void markDone(){
        // Posted rather than set, so this may be called off the main thread.
        getStateLiveData().postValue(StartupState.DONE);
    }

    public final void setLoginResponse(@Nullable final LoginResponse loginResponse){
        // Null is ignored, so this setter never clears a stored login.
        if(loginResponse != null){
            savedStateHandle.set("loginResponse", loginResponse);
        }
    }

    public final void setSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
    }


}
