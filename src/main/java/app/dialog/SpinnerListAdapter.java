package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.binding.ViewSpinnerDialogItemBinding;

import com.zalravia.android.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Rows show each item's label and a check mark on the item whose id equals selectedItemId.
 */
public final class SpinnerListAdapter<T extends SpinnerItem> extends ArrayAdapter<T> {

    @NotNull
    public List<? extends T> items;

    @Nullable
    public String selectedItemId;


    @NotNull
    public LayoutInflater inflater;


    public SpinnerListAdapter(@NotNull Activity activity, @NotNull List<? extends T> list, @Nullable String selectedItemId) {
        // getCount, getItem and getView all read the items field, which setItems replaces.
        super(activity, R.layout.view_spinner_dialog_item, List.class.cast(list));
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(list,"list");
        this.items = list;
        this.selectedItemId = selectedItemId;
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

    /**
     * No redraw is triggered here. Visible rows update on their next getView.
     */
    public final void setSelectedItemId(@Nullable String selectedItemId) {
        this.selectedItemId = selectedItemId;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    @NotNull
    public View getView(int position, @Nullable  View convertView, @NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A recycled row is rebound instead of inflated again. A new row is inflated only when
        // none is offered.
        ViewSpinnerDialogItemBinding convertView2 = convertView != null ? ViewSpinnerDialogItemBinding.bind(convertView) : null;
        if (convertView2 == null) {
            convertView2 = ViewSpinnerDialogItemBinding.inflate(this.inflater, parent, false);
        }

        Intrinsics.checkNotNullExpressionValue(convertView2, "convertView2?.let {\n    …mInflater, parent, false)");
        ViewSpinnerDialogItemBinding convertView3 = convertView2;
        T item = (T)this.items.get(position);
        convertView3.text.setText((CharSequence)item.getItemLabel());

        // Hidden items collapse to a 1px row
        if (item.isHide()) {
            // Layout and visibility change only when the state differs, since recycled rows may
            // already be hidden. 8 is GONE.
            if (convertView3.rootFrame.getVisibility() != 8) {
               // -1 is MATCH_PARENT with a height of 1 pixel.
               final AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(-1, 1);
                convertView3.rootFrame.setLayoutParams(layoutParams);
                convertView3.rootFrame.setVisibility(8);
            }
        } else if (convertView3.rootFrame.getVisibility() != 0) {
            // -2 is WRAP_CONTENT. This restores the normal height that a recycled hidden row had
            // lost. 0 is VISIBLE.
            ViewGroup.LayoutParams layoutParams = (new AbsListView.LayoutParams(-1, -2));
           convertView3.rootFrame.setLayoutParams(layoutParams);
            convertView3.rootFrame.setVisibility(0);
        }

        // The check mark is shown only for the selected item
        ImageView image = convertView3.image;
        String selectedId = this.selectedItemId;
        // A null selectedItemId matches no item, so no check mark shows.
        int selected = selectedId != null && selectedId.equals(item.getItemId()) ? 1 : 0;
        // 0 is VISIBLE, 8 is GONE.
        byte visibility = selected != 0 ? (byte)0 : 8;
        image.setVisibility(visibility);
        FrameLayout root = convertView3.rootFrame;
        Intrinsics.checkNotNullExpressionValue(root, "convertView.root");
        return (View)root;
    }

    @Override
    public boolean isEnabled(int position) {
        SpinnerItem item = (SpinnerItem)this.getItem(position);
        // Hidden rows cannot be picked. A null item counts as enabled.
        return item != null ? !item.isHide() : true;
    }
}
