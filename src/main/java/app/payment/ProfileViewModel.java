/*
 * Holds profile state for the signed-in merchant user and starts the profile API calls: reading
 * user info, pushing an address, updating the profile and uploading ID or document images. The
 * login response lives in the SavedStateHandle under "loginResponse" and is loaded from the local
 * database at construction. The email inside it keys most of the requests. An upload runs as a
 * chain of three requests (presigned URL, file upload, confirmation), handed on through
 * PresignedUploadCallback and S3UploadCallback, and publishes its progress to one of two
 * long-lived LiveData fields. The other calls each return a fresh LiveData.
 */
package app.payment;

import androidx.lifecycle.SavedStateHandle;

import com.zalravia.android.database.DbManager;
import com.zalravia.android.model.BaseBean;
import com.zalravia.android.model.GetUserInfoResponse;
import com.zalravia.android.model.LoginResponse;
import com.zalravia.android.model.PresignedUrlResponse;
import com.zalravia.android.model.PushAddressRequest;
import com.zalravia.android.model.Resource;
import com.zalravia.android.model.UpdateProfileRequest;
import com.zalravia.android.model.UploadedFileData;
import com.zalravia.android.model.UserInfoRequest;

import java.io.File;
import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import network.ApiClient;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import network.CallbackAdapter;
import network.ResourceCallback;

import retrofit2.Call;

import app.util.AppUtils;

public final class ProfileViewModel extends ViewModel{
    @NonNull
    public SavedStateHandle savedStateHandle;

    /**
     * Receives every upload whose type is "id"; any other type, for example "selfie", goes to
     * documentUploadResult below. Observers see loading, then either success with the generated
     * file name or an error.
     */
    @NonNull
    public final MutableLiveData<Resource<UploadedFileData>> idUploadResult = new MutableLiveData<Resource<UploadedFileData>>();

    @NonNull
    public final MutableLiveData<Resource<UploadedFileData>> documentUploadResult = new MutableLiveData<Resource<UploadedFileData>>();

    @NonNull
    public final ApiClient api;

    public ProfileViewModel(@NonNull SavedStateHandle savedStateHandle) {
        super();
        this.savedStateHandle = savedStateHandle;
        // Seeds saved state from the persisted "authResp" entry; if that yields null, null is
        // stored, and later email lookups then throw NullPointerException.
        setLoginResponse(DbManager.INSTANCE.getDbKeyObject("authResp", LoginResponse.class));
        api = ApiClient.Companion.getInstance();
    }

    @NonNull
    public final ApiClient getApi() {
        return api;
    }

    @NonNull
    public final MutableLiveData<Resource<UploadedFileData>> getIdUploadResult() {
        return idUploadResult;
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
    public final MutableLiveData<Resource<UploadedFileData>> getDocumentUploadResult() {
        return documentUploadResult;
    }

    @NonNull
    public final MutableLiveData<Resource<GetUserInfoResponse>> getUserInfo(){
        MutableLiveData<Resource<GetUserInfoResponse>> liveData =
                new MutableLiveData<Resource<GetUserInfoResponse>>();
        // Published before the request is queued, so observers see loading first. Requires a
        // stored login response, because getLoginResponse is dereferenced without a check.
        liveData.setValue(Resource.Companion.loading(null));
        ApiClient.Companion.getInstance().getUserInfo(new UserInfoRequest(
                getLoginResponse().getMerchant_user_id(), getLoginResponse().getMerchant_user_email()
        )).enqueue(new UserInfoCallback(liveData));
        return liveData;
    }

    @NonNull
    public final MutableLiveData<Resource<BaseBean>> pushAddress(@NonNull PushAddressRequest request) {
        final MutableLiveData<Resource<BaseBean>> liveData = new MutableLiveData<Resource<BaseBean>>();
        final Call<BaseBean> call =
                ApiClient.Companion.getInstance().pushAddress(request);
        call.enqueue(new ResourceCallback(liveData));
        return liveData;
    }

    /**
     * Unlike SplashViewModel's setter, this one also stores null, which clears the login.
     */
    public final void setLoginResponse(@Nullable final LoginResponse loginResponse){
        savedStateHandle.set("loginResponse", loginResponse);
    }

    public final void setSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
    }

    @NonNull
    public final MutableLiveData<Resource<BaseBean>> updateProfile(@NonNull UpdateProfileRequest request) {
        // Each call gets its own LiveData, so a caller must observe the returned instance to see
        // this request's result.
        final MutableLiveData<Resource<BaseBean>> liveData = new MutableLiveData<Resource<BaseBean>>();
        final Call<BaseBean> call = api.updateProfile(
                Objects.requireNonNull(getLoginResponse() != null ? getLoginResponse().getMerchant_user_email() : null), request
        );
        call.enqueue(new ResourceCallback<BaseBean>(liveData));
        return liveData;
    }

    public final void uploadFile(@NonNull final String type, @NonNull final File file){
        final MutableLiveData<Resource<UploadedFileData>> resultLiveData = "id".equals(type)
                ? idUploadResult : documentUploadResult;

        // Builds a name such as "id_<millis>_<random>.jpg" from the type, the current time in
        // milliseconds and a number from nextRandom. The same name is used for the presigned URL,
        // the confirm call and the success value.
        final String fileName = type + '_' + System.currentTimeMillis() + '_' + AppUtils.Companion.getInstance()
                .nextRandom(9999999) + ".jpg";
        resultLiveData.setValue(Resource.Companion.loading(null));
        // The size is read once here, before any upload, and later compared with the size the
        // server reports.
        final long fileSize = file.length();

        // Throws NullPointerException at once if no login response or email is stored, after
        // loading has already been published.
        final Call<PresignedUrlResponse> call = api.getPresignedUrl(
                Objects.requireNonNull(getLoginResponse() != null ? getLoginResponse().getMerchant_user_email() : null), type,
                fileName
        );
        call.enqueue(new CallbackAdapter<PresignedUrlResponse>() {

            @Override
            public void onSuccess(@NonNull final PresignedUrlResponse resp) {
                super.onSuccess(resp);
                final String url = resp.getUrl();
                // Without a URL the chain stops here and no upload is started.
                if(url == null) return;
                final Call<Void> uploadCall = ProfileViewModel.this.api.uploadToS3(
                        url, file);
                uploadCall.enqueue(new PresignedUploadCallback(ProfileViewModel.this,
                        type, fileName, fileSize, resultLiveData));
            }

            @Override
            public void onError(@Nullable final BaseBean error) {
                // The error must be non-null; a null error makes requireNonNull throw
                // NullPointerException.
                resultLiveData.setValue(Resource.Companion.error(Objects.requireNonNull(error)));
            }
        });
    }
}
