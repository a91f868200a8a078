/*
 * Wraps five remote inventory and brand requests, each of which returns a new MutableLiveData at
 * once while its call runs asynchronously, and keeps the selected product cart in DbManager under
 * one key. Every request method takes the same steps: it builds a fresh LiveData, enqueues the
 * ApiClient call with a ResourceCallback given that LiveData, and returns the LiveData before any
 * response arrives. No call is stored or cancelled here, so calling a method twice starts two
 * independent requests with two separate LiveData objects. savedStateHandle is only stored and
 * exposed through its getter and setter.
 */
package app.payment;

import androidx.lifecycle.SavedStateHandle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import network.ResourceCallback;

import com.zalravia.android.database.DbManager;
import com.zalravia.android.model.BaseBean;
import com.zalravia.android.model.BrandResponse;
import com.zalravia.android.model.InventoryAddRequest;
import com.zalravia.android.model.InventoryAddResponse;
import com.zalravia.android.model.InventoryCatalogDetailRequest;
import com.zalravia.android.model.InventoryCatalogDetailResponse;
import com.zalravia.android.model.InventoryCatalogRequest;
import com.zalravia.android.model.InventoryCatalogResponse;
import com.zalravia.android.model.ProductCarts;
import com.zalravia.android.model.Resource;
import com.zalravia.android.model.UpdateDetailRequest;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import network.ApiClient;

import kotlin.jvm.internal.Intrinsics;

public final class InventoryViewModel extends ViewModel {
    @NotNull
    public SavedStateHandle savedStateHandle;

    public InventoryViewModel(@NotNull SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;
    }

    @NotNull
    public final SavedStateHandle getSavedStateHandle() {
        return this.savedStateHandle;
    }

    public final void setSavedStateHandle(@NotNull SavedStateHandle value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.savedStateHandle = value;
    }

    @NotNull
    public final MutableLiveData<Resource<InventoryCatalogResponse>> getInventoryCatalog(@NotNull InventoryCatalogRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // A new raw MutableLiveData is made on every call, and the same object goes to the
        // callback and to the caller. Observers of an earlier call's LiveData therefore do not
        // receive this request's result.
        var liveData = new MutableLiveData();
        ApiClient.Companion.getInstance().getInventoryCatalog(request).enqueue(new ResourceCallback<>(liveData));
        return liveData;
    }

    @NotNull
    public final MutableLiveData<Resource<InventoryCatalogDetailResponse>> getInventoryCatalogDetail(@NotNull InventoryCatalogDetailRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        var liveData = new MutableLiveData();
        ApiClient.Companion.getInstance().getInventoryCatalogDetail(request).enqueue(new ResourceCallback<>(liveData));
        return liveData;
    }

    @NotNull
    public final MutableLiveData<Resource<InventoryAddResponse>> addInventory(@NotNull InventoryAddRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        var liveData = new MutableLiveData();
        ApiClient.Companion.getInstance().addInventory(request).enqueue(new ResourceCallback<>(liveData));
        return liveData;
    }

    /**
     * The cart is kept in DbManager under selectedProductCart rather than in savedStateHandle, so
     * any code reading that key sees the same value. The result may be null, as the annotation
     * allows.
     */
    @Nullable
    public final ProductCarts getSelectedProductCart() {
        return DbManager.INSTANCE.getDbKeyObject("selectedProductCart", ProductCarts.class);
    }

    /**
     * Writes to the same key that getSelectedProductCart reads, and a null value is passed through
     * unchanged.
     */
    public final void setSelectedProductCart(@Nullable ProductCarts value) {
        DbManager.INSTANCE.setDbKeyValue("selectedProductCart", value);
    }

    @NotNull
    public final MutableLiveData<Resource<BaseBean>> updateDetail(@NotNull UpdateDetailRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        var liveData = new MutableLiveData();
        ApiClient.Companion.getInstance().updateDetail(request).enqueue(new ResourceCallback<>(liveData));
        return liveData;
    }

    /**
     * Takes no request body; like the other methods, it starts a new call on each invocation.
     */
    @NotNull
    public final MutableLiveData<Resource<BrandResponse>> getBrands() {
        var liveData = new MutableLiveData();
        ApiClient.Companion.getInstance().getBrands().enqueue(new ResourceCallback<>(liveData));
        return liveData;
    }
}
