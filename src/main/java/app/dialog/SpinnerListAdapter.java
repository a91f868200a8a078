/*
 * Adapts a list of SpinnerItem values to dialog rows that show a label and a check mark. The rows
 * are read from the adapter's own items field, which setItems can replace later. A hidden item
 * stays in the list as a collapsed row that cannot be selected. The row whose id equals
 * selectedItemId shows the check mark.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import app.binding.ViewSpinnerDialogItemBinding;

import com.zalravia.android.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpinnerListAdapter<T extends SpinnerItem> extends ArrayAdapter<T> {

    /**
     * Read by getCount, getItem and getView. Calling setItems changes this field only, not the
     * list that was passed to ArrayAdapter's constructor.
     */
    @NotNull
    public List<? extends T> items;

    /**
     * Id of the item that shows the check mark. With null, no row shows it.
     */
    @Nullable
    public String selectedItemId;


    @NotNull
    public LayoutInflater inflater;


    /**
     * The layout resource passed to ArrayAdapter is not used by getView, which builds rows through
     * the view binding instead.
     */
    public SpinnerListAdapter(@NotNull Activity activity, @NotNull List<? extends T> list, @Nullable String selectedItemId) {
        // getCount, getItem and getView all read the items field, which setItems replaces.
        super(activity, R.layout.view_spinner_dialog_item, List.class.cast(list));
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(list,"list");
        this.items = list;
        this.selectedItemId = selectedItemId;
        // The inflater is built once from the activity and reused for every new row.
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(activity)");
        this.inflater = layoutInflater;
    }

    @NotNull
    public final List<T> getItems() {
        return (List)this.items;
    }

    @NotNull
    public final LayoutInflater getInflater() {
        return this.inflater;
    }

    @Nullable
    public final String getSelectedItemId() {
        return this.selectedItemId;
    }

    /**
     * Replaces the list that getCount, getItem, getView and isEnabled read.
     */
    public final void setItems( @NotNull List<? extends T> items) {
       Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }

    public final void setInflater(@NotNull LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "<set-?>");
        this.inflater = inflater;
    }

    public final void setSelectedItemId(@Nullable String selectedItemId) {
        this.selectedItemId = selectedItemId;
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows.
        return this.items.size();
    }

    @Override
    public T getItem(int position) {
        // An index outside the list makes List.get throw rather than return null.
        return this.items.get(position);
    }

    @Override
    @NotNull
    public View getView(int position, @Nullable  View convertView, @NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A recycled row is rebound, not inflated again, so its visibility and layout params are
        // still set from its previous item.
        ViewSpinnerDialogItemBinding binding = convertView != null ? ViewSpinnerDialogItemBinding.bind(convertView) : null;
        if (binding == null) {
            // The row is inflated without being attached, because the ListView adds it to the
            // parent itself.
            binding = ViewSpinnerDialogItemBinding.inflate(this.inflater, parent, false);
        }

        T item = this.items.get(position);
        binding.text.setText(item.getItemLabel());

        // Hidden items collapse to a 1px row
        if (item.isHide()) {
            // Layout and visibility change only when the state differs, since recycled rows may
            // already be hidden.
            if (binding.rootFrame.getVisibility() != View.GONE) {
                binding.rootFrame.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                binding.rootFrame.setVisibility(View.GONE);
            }
        } else if (binding.rootFrame.getVisibility() != View.VISIBLE) {
            // This restores the normal height that a recycled hidden row had lost.
            binding.rootFrame.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            binding.rootFrame.setVisibility(View.VISIBLE);
        }

        // The check mark is shown only for the selected item
        String selectedId = this.selectedItemId;
        // The ids are compared with equals. A null selectedItemId matches no item, so no check
        // mark is shown.
        binding.image.setVisibility(selectedId != null && selectedId.equals(item.getItemId()) ? View.VISIBLE : View.GONE);
        return binding.rootFrame;
    }

    @Override
    public boolean isEnabled(int position) {
        T item = this.getItem(position);
        // A hidden row cannot be selected. With the items read here, a null item counts as
        // enabled.
        return item != null ? !item.isHide() : true;
    }
}
