/*
 * Lists SubMerchant objects as dialog rows showing a name, and puts a check mark on the row whose
 * sub-merchant id equals selectedSubMerchantId. Unlike SpinnerListAdapter, it reads rows from the
 * list held by ArrayAdapter through getItem. The selected id is a plain int field, so getView
 * compares it by value.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.MerchantOutletItemBinding;

import com.zalravia.android.R;
import com.zalravia.android.model.SubMerchant;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubMerchantAdapter extends ArrayAdapter<SubMerchant> {

    @NotNull
    public LayoutInflater inflater;

    /**
     * Starts at 0 until setSelectedSubMerchantId is called. Until then, any sub-merchant whose id
     * is 0 shows the check mark.
     */
    public int selectedSubMerchantId;


    /**
     * The list is held by ArrayAdapter. getCount and getItem come from that class, so changes go
     * through its add, remove or clear methods.
     */
    public SubMerchantAdapter(@NotNull Context context, @NotNull List<SubMerchant> objects) {
        super(context, R.layout.dialog_merchant_outlet_item, objects);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(objects, "objects");
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        this.inflater = layoutInflater;
    }


    @NotNull
    public final LayoutInflater getInflater() {
        return this.inflater;
    }

    public final int getSelectedSubMerchantId() {
        return this.selectedSubMerchantId;
    }

    public final void setInflater(@NotNull LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater,"<set-?>");
        this.inflater = inflater;
    }

    public final void setSelectedSubMerchantId(int selectedSubMerchantId) {
        this.selectedSubMerchantId = selectedSubMerchantId;
    }

    @Override
    @NotNull
    public View getView(int position,@Nullable  View convertView,@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A recycled row is rebound rather than inflated again. A new row is inflated detached,
        // because the ListView attaches it.
        MerchantOutletItemBinding itemBinding = convertView != null ? MerchantOutletItemBinding.bind(convertView) : null;
        if (itemBinding == null) {
            itemBinding = MerchantOutletItemBinding.inflate(this.inflater, parent, false);
        }

        Intrinsics.checkNotNullExpressionValue(itemBinding, "convertView?.let {\n     …mInflater, parent, false)");
        SubMerchant subMerchant = this.getItem(position);
        // If getItem returns null, the label is set to null and the row shows no text.
        itemBinding.text.setText(subMerchant != null ? subMerchant.getSub_merchant_name() : null);
        // The check mark is shown only for the selected sub-merchant
        int visibility = subMerchant != null && this.selectedSubMerchantId == subMerchant.getSub_merchant_id() ? View.VISIBLE : View.GONE;
        // GONE removes the check mark from the layout entirely, so the row is laid out as if it
        // had none.
        itemBinding.imgCheck.setVisibility(visibility);
        ConstraintLayout root = itemBinding.getRootLayout();
        Intrinsics.checkNotNullExpressionValue(root, "itemBinding.root");
        return root;
    }
}
