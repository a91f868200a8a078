/*
 * Adapter for a spinner-style dialog list of SpinnerItem values, with one row per item showing its
 * label and a check mark on the row whose id equals selectedId. Both getView and isEnabled read
 * the item's isHide flag, so hidden rows are collapsed to a 1-pixel GONE view and cannot be
 * selected. Callers can swap the items or the selectedId through the setters; the setters do not
 * call notifyDataSetChanged.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalravia.android.R;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class SpinnerDialogAdapter<T extends SpinnerItem> extends ArrayAdapter<T> {
    @NotNull
    public List<? extends T> items;
    @NotNull
    public LayoutInflater inflater;
    @Nullable
    public String selectedId;

    public SpinnerDialogAdapter(@NotNull Activity activity, @NotNull List<? extends T> list, @Nullable String selectedId) {
        // The same list is passed to ArrayAdapter and kept as items; getCount and getItem read
        // items, so a list given later through setItems is what they see.
        super(activity, R.layout.view_spinner_dialog_item, (List<T>) list);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        this.selectedId = selectedId;
        LayoutInflater inflater = LayoutInflater.from(activity);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(activity)");
        this.inflater = inflater;
    }

    @NotNull
    public final List<T> getItems() {
        return (List)this.items;
    }

    /**
     * Replaces the list without notifying observers; getCount, getItem and getView switch to the
     * new list at once, while ArrayAdapter's own methods such as add or getFilter keep using the
     * constructor's list.
     */
    public final void setItems(@NotNull List<? extends T> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }

    @NotNull
    public final LayoutInflater getInflater() {
        return this.inflater;
    }

    public final void setInflater(@NotNull LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "<set-?>");
        this.inflater = inflater;
    }

    @Nullable
    public final String getSelectedId() {
        return this.selectedId;
    }

    public final void setSelectedId(@Nullable String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public int getCount() {
        // Counts from items rather than from ArrayAdapter's stored list, which keeps it consistent
        // with getItem and getView.
        return this.items.size();
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    @NotNull
    public View getView(int position, @Nullable View convertView, @NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Reuses a recycled row when one is given; otherwise it inflates a row unattached, because
        // the ListView adds the row to itself.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.view_spinner_dialog_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(convertView, "mInflater.inflate(R.layo\u2026alog_item, parent, false)");
        }

        T item = this.items.get(position);
        // The label is set only when the layout contains that view.
        TextView textView = convertView.findViewById(R.id.text);
        if (textView != null) {
            textView.setText(item.getLabel());
        }

        if (item.isHide()) {
            // A hidden row gets a height of 1 and GONE. Visibility is checked first, so the layout
            // params are replaced only when a row changes state, not on every bind.
            if (convertView.getVisibility() != View.GONE) {
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                convertView.setVisibility(View.GONE);
            }
        } else if (convertView.getVisibility() != View.VISIBLE) {
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            convertView.setVisibility(View.VISIBLE);
        }

        // The check mark is shown only when selectedId is non-null and equal to the item id.
        View checkbox = convertView.findViewById(R.id.image);
        if (checkbox != null) {
            String selectedId = this.selectedId;
            checkbox.setVisibility((selectedId != null && selectedId.equals(item.getId()))? View.VISIBLE:View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        T item = this.getItem(position);
        // getItem reads List.get, which throws for an out-of-range position, so the null branch
        // covers only a null element, and that position counts as enabled.
        return item != null ? !item.isHide() : true;
    }
}
