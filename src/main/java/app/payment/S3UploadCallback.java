/*
 * Finishes the upload chain by reading the confirmation response and publishing the final result
 * to the id or document LiveData. Success carries the generated file name. A missing image, a size
 * mismatch or an API error becomes an error Resource.
 */
package app.payment;

import com.zalravia.android.model.BaseBean;
import com.zalravia.android.model.ErrorBean;
import com.zalravia.android.model.PresignedUrlResponse;
import com.zalravia.android.model.Resource;
import com.zalravia.android.model.UploadedFileData;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.MutableLiveData;

import network.CallbackAdapter;

public final class S3UploadCallback extends CallbackAdapter<PresignedUrlResponse> {
    public final long fileSize;
    public final MutableLiveData<Resource<UploadedFileData>> resultLiveData;
    public final String fileName;

    public S3UploadCallback(long fileSize, MutableLiveData<Resource<UploadedFileData>> resultLiveData, String fileName) {
        this.fileSize = fileSize;
        this.resultLiveData = resultLiveData;
        this.fileName = fileName;
    }

    @Override
    public void onError(@Nullable final BaseBean baseBean) {
        // An error without a body is published as an error too.
        resultLiveData.setValue(Resource.Companion.error(baseBean));
    }

    @Override
    public void onSuccess(@NonNull final PresignedUrlResponse resp) {
        super.onSuccess(resp);
        // The upload only counts when the stored size matches the local file.
        if(resp.getImage() != null && resp.getImage() != null
                && fileSize == resp.getImage().getSize()){
            // Example: a local file of 204800 bytes succeeds only when the response image also
            // reports 204800; a reported 204799 falls to the error branch.
            resultLiveData.setValue(
                    Resource.Companion.success(
                            new UploadedFileData(
                                    fileName
                            )
                    )
            );
        } else {
            // Wraps the whole response, so the error keeps what the server returned.
            resultLiveData.setValue(Resource.Companion.error(new ErrorBean(resp)));
        }
    }
}
