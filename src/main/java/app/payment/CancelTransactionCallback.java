/*
 * Handles the response to a cancel-transaction request. On success it first passes the response to
 * the base callback for the caller's LiveData, then sets the owning view model's current
 * transaction to null.
 */
package app.payment;

import com.zalravia.android.model.BaseBean;
import com.zalravia.android.model.Resource;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import network.ResourceCallback;

import org.jetbrains.annotations.NotNull;

public final class CancelTransactionCallback extends ResourceCallback<BaseBean> {
    public final TransactionDetailViewModel transactionViewModel;

    public CancelTransactionCallback(MutableLiveData<Resource<BaseBean>> liveData, TransactionDetailViewModel transactionDetailViewModel) {
        super(liveData);
        this.transactionViewModel = transactionDetailViewModel;
    }

    @Override
    public void onSuccess(@NotNull BaseBean baseBean) {
        Intrinsics.checkNotNullParameter(baseBean, "resp");
        super.onSuccess(baseBean);
        // Observers of getTransactionLiveData therefore receive null after a successful cancel and
        // must handle it.
        this.transactionViewModel.getTransactionLiveData().setValue(null);
    }
}
