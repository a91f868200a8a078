/*
 * Shows TransactionHistorySF entries as summary rows, each with a reformatted date and a total
 * amount. The item's day string is parsed with inputFormat and printed with outputFormat; both
 * formats come from AppUtils' shared instance in the constructor and can be replaced through the
 * setters. getView wraps its body in a catch that rethrows any throwable unchanged, which lets the
 * checked ParseException from SimpleDateFormat.parse leave a method that declares none.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import com.zalravia.android.model.TransactionHistorySF;

import app.binding.SummaryItemBinding;
import app.util.AppUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class TransactionHistoryAdapter extends ArrayAdapter<TransactionHistorySF> {
    @NotNull
    public SimpleDateFormat inputFormat;
    @NotNull
    public SimpleDateFormat outputFormat;
    @NotNull
    public LayoutInflater inflater;
    /**
     * ArrayAdapter receives this id, but getView always inflates SummaryItemBinding, so the value
     * is used only by the superclass and by getLayoutResId.
     */
    public final int layoutResId;

    public TransactionHistoryAdapter(@NotNull Context context, int layoutResourceId, @NotNull List<TransactionHistorySF> listData) {
        super(context, layoutResourceId, listData);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listData, "listData");
        this.layoutResId = layoutResourceId;
        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        this.inflater = inflater;
        AppUtils.Companion companion = AppUtils.Companion;
        // Both formats are the objects held by AppUtils' instance; the setters replace only this
        // adapter's references.
        this.inputFormat = companion.getInstance2().dateFormat;
        this.outputFormat = companion.getInstance2().dateFormatIndo;
    }

    @NotNull
    public final SimpleDateFormat getInputFormat() {
        return this.inputFormat;
    }


    @NotNull
    public final SimpleDateFormat getOutputFormat() {
        return this.outputFormat;
    }

    
    @NotNull
    public final LayoutInflater getInflater() {
        return this.inflater;
    }

    public final int getLayoutResId() {
        return this.layoutResId;
    }

    public final void setInputFormat(@NotNull SimpleDateFormat inputFormat) {
        Intrinsics.checkNotNullParameter(inputFormat, "<set-?>");
        this.inputFormat = inputFormat;
    }

    public final void setOutputFormat(@NotNull SimpleDateFormat outputFormat) {
        Intrinsics.checkNotNullParameter(outputFormat, "<set-?>");
        this.outputFormat = outputFormat;
    }

    public final void setInflater(@NotNull LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "<set-?>");
        this.inflater = inflater;
    }

    @Override
    @NotNull
    public View getView(int position, @Nullable View convertView, @NotNull ViewGroup parent) {
        try {
            Intrinsics.checkNotNullParameter(parent, "parent");

            SummaryItemBinding binding;
            // bind is tried only for a non-null convertView; otherwise a new row is inflated
            // without being attached to parent.
            if (convertView == null || (binding = SummaryItemBinding.bind(convertView)) == null) {
                binding = SummaryItemBinding.inflate(this.inflater, parent, false);
            }

            Object item = this.getItem(position);
            // A null element throws NullPointerException here, so the cast below never receives
            // null.
            Intrinsics.checkNotNull(item);
            TransactionHistorySF resultSF = (TransactionHistorySF)item;

            String dayByDate = resultSF.getDay_by_date();
            // A missing day_by_date throws here before it can reach parse.
            Intrinsics.checkNotNull(dayByDate);
            // parse throws ParseException when the text does not match inputFormat; that exception
            // passes through the catch below and reaches the caller of getView.
            Date date = this.inputFormat.parse(dayByDate);
            Intrinsics.checkNotNull(date);
            // The date is printed again with outputFormat; only the display pattern changes, not
            // the Date value.
            binding.dateText.setText(this.outputFormat.format(date));

            binding.amountText.setText(AppUtils.Companion.formatTotalPrice(resultSF.getTotal_balance_date(),1.00));
            ConstraintLayout root = binding.getRootLayout();
            Intrinsics.checkNotNullExpressionValue(root, "convertView.root");
            return root;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the original
        // throwable is thrown. The RuntimeException return type only lets the caller write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
