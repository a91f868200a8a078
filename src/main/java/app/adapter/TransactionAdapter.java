/*
 * Lists TransactionSF records as dashboard rows for one day, showing the order id, the time, the
 * formatted checkout amount and, for cancelled transactions, a status label. The single theDate
 * string appears only on the first row, so the list reads as one date header followed by the rows.
 * The amount format is taken from AppUtils' shared instance at construction and can be replaced
 * through setAmountFormat.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.zalravia.android.R;
import com.zalravia.android.model.TransactionSF;
import com.zalravia.android.model.TransactionStatusID;

import app.binding.DashboardItemBinding;
import app.util.AppUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.NumberFormat;
import java.util.List;

public final class TransactionAdapter extends ArrayAdapter<TransactionSF> {
    /**
     * One date label for the whole list, displayed only on position 0.
     */
    @NotNull
    public final String theDate;
    @NotNull
    public LayoutInflater inflater;
    @NotNull
    public NumberFormat amountFormat;

    public TransactionAdapter(@NotNull Context context, @NotNull List<TransactionSF> objects, @NotNull String theDate) {
        super(context, R.layout.fragment_dashboard_item, objects);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(objects, "objects");
        Intrinsics.checkNotNullParameter(theDate, "theDate");
        this.theDate = theDate;
        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        this.inflater = inflater;
        // The field holds the same NumberFormat object that AppUtils' instance exposes, not a
        // separate one.
        this.amountFormat = AppUtils.Companion.getInstance2().idrFormat;
    }

    @NotNull
    public final NumberFormat getAmountFormat() {
        return this.amountFormat;
    }

    public final void setAmountFormat(@NotNull NumberFormat amountFormat) {
        Intrinsics.checkNotNullParameter(amountFormat, "<set-?>");
        this.amountFormat = amountFormat;
    }

    @NotNull
    public final LayoutInflater getInflater() {
        return inflater;
    }

    public final void setInflater(@NotNull LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "<set-?>");
        this.inflater = inflater;
    }

    @NotNull
    public final String getTheDate() {
        return this.theDate;
    }

    @Override
    @NotNull
    public View getView(int position, @Nullable View convertView, @NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        DashboardItemBinding binding;
        // Short-circuit evaluation means bind runs only for a non-null convertView; otherwise a
        // new binding is inflated without being attached to parent.
        if (convertView == null || (binding = DashboardItemBinding.bind(convertView)) == null) {
            binding = DashboardItemBinding.inflate(inflater, parent, false);
        }

        TransactionSF resultSF = this.getItem(position);
        // For a null item nothing is set, so a recycled row keeps the texts it last held.
        if (resultSF != null) {
            binding.txtTitle.setText(String.valueOf(resultSF.getOrder_id()));
            binding.txtTime.setText(resultSF.getTime_by_date());
            binding.txtAmount.setText(amountFormat.format(resultSF.getCheckout_amount()));
            binding.txtDate.setText(this.theDate);
            // The date shows on position 0 only; position 3, for example, gets GONE. GONE must be
            // set explicitly because a recycled view may come from row 0.
            binding.txtDate.setVisibility((position == 0)?View.VISIBLE:View.GONE);
            // The int status is boxed so that equals can compare it with TransactionStatusID's
            // CANCEL value. Both branches set visibility, so a row recycled from a cancelled item
            // does not keep its label.
            if (Integer.valueOf(resultSF.getStatus()).equals(TransactionStatusID.Companion.getCANCEL())) {
                binding.txtStatus.setVisibility(View.VISIBLE);
                binding.txtStatus.setText(this.getContext().getString(R.string.cancel_low));
            } else {
                binding.txtStatus.setVisibility(View.GONE);
            }
        }

        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "convertView.root");
        return root;
    }
}
