/*
 * Handles the HTTP result of sending a file to its presigned URL, the middle step of
 * ProfileViewModel.uploadFile. A successful response starts the confirm call uploadDocument with
 * the same type and file name, and S3UploadCallback checks its result against the local size. A
 * failed call or a non-2xx status publishes an error to the shared result LiveData instead. The
 * fields carry the upload's context from ProfileViewModel into that next call.
 */
package app.payment;

import com.zalravia.android.model.ErrorBean;
import com.zalravia.android.model.PresignedUrlResponse;
import com.zalravia.android.model.Resource;
import com.zalravia.android.model.UploadedFileData;

import java.util.Objects;

import androidx.annotation.NonNull;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PresignedUploadCallback implements Callback<Void> {
    public final ProfileViewModel profileViewModel;
    public final String type; public final String fileName; public final long fileSize;
    public final MutableLiveData<Resource<UploadedFileData>> resultLiveData;

    public PresignedUploadCallback(final ProfileViewModel profileViewModel, final String type, final String fileName, final long
                            fileSize, final MutableLiveData<Resource<UploadedFileData>> resultLiveData) {
        this.profileViewModel = profileViewModel;
        this.type = type;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.resultLiveData = resultLiveData;
    }

    @Override
    public void onFailure(@NonNull final Call<Void> call, @NonNull final Throwable t) {
        // Wraps the throwable in an ErrorBean so observers of the id or document result see
        // transport failures in the same form as API errors.
        this.resultLiveData.setValue(Resource.Companion.error(new ErrorBean(t)));
    }

    @Override
    public void onResponse(@NonNull final Call<Void> call, @NonNull final Response<Void> response) {
        if(response.isSuccessful()){
            // After the file is stored, confirm it and check the stored size.
            final Call<PresignedUrlResponse>
                    confirmCall = profileViewModel.api.uploadDocument(
                    Objects.requireNonNull(profileViewModel.getLoginResponse() != null ?
                            profileViewModel.getLoginResponse().getMerchant_user_email() : null), type,
                    fileName
            );
            // The size read before uploading travels on, so the confirm response can be compared
            // with it.
            confirmCall.enqueue(new S3UploadCallback(fileSize, resultLiveData, fileName));
        } else {
            // A non-2xx status goes through onFailure with a generic exception, so the HTTP code
            // and body are not passed on to observers.
            onFailure(call, new Exception("Http error"));
        }
    }
}
