/*
 * Wraps an ArrayAdapter and puts a prompt row at position 0, moving every wrapped item down by
 * one, so position p shows wrapped item p-1. The prompt row is built from promptLayoutId for the
 * closed spinner. In the drop-down it is built from dropDownLayoutId or shown as an empty View,
 * and it is never enabled. Data set observers and emptiness come from the wrapped adapter, so its
 * change notifications reach the spinner.
 */
package app.util;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zalravia.android.R;

public class SpinnerPromptAdapter implements SpinnerAdapter, ListAdapter {
    public static final int VIEW_TYPE_PROMPT = 1;
    public ArrayAdapter adapter;
    /**
     * -1 means there is no drop-down prompt layout; the constructor taking four arguments sets
     * this value.
     */
    public int dropDownLayoutId;
    public Context context;
    public LayoutInflater layoutInflater;
    public int promptLayoutId;
    public String promptText;

    public SpinnerPromptAdapter(ArrayAdapter adapter, int layoutId, Context context, String promptText) {
        this(adapter, layoutId, -1, context, promptText);
    }

    public SpinnerPromptAdapter(ArrayAdapter adapter, int promptLayoutId, int dropdownLayoutId, Context context, String promptText) {
        this.adapter = adapter;
        this.context = context;
        this.promptLayoutId = promptLayoutId;
        this.dropDownLayoutId = dropdownLayoutId;
        this.layoutInflater = LayoutInflater.from(context);
        this.promptText = promptText;
    }

    @Override // android.widget.SpinnerAdapter
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // In the drop-down, position 0 without a layout and every disabled item become empty Views
        // with no content.
        if (position == 0) {
            if (this.dropDownLayoutId == -1) {
                return new View(this.context);
            }
            return createDropDownView(parent);
        } else if (!this.adapter.isEnabled(position - 1)) {
            return new View(this.context);
        } else {
            // convertView is not passed on, so the wrapped adapter builds a new view each time.
            return this.adapter.getDropDownView(position - 1, null, parent);
        }
    }

    public View createDropDownView(ViewGroup parent) {
        return this.layoutInflater.inflate(this.dropDownLayoutId, parent, false);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        int count = this.adapter.getCount();
        // An empty wrapped adapter gives 0, which hides the prompt as well; 3 items give 4 rows.
        return count == 0 ? 0 : 1 + count;
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return position == 0 ? null : this.adapter.getItem(position - 1);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // Position 0 gets id -1; position 3 gets the wrapped adapter's id at index 2.
        return position >= 1 ? this.adapter.getItemId(position - 1) : position - 1;
    }

    @Override // android.widget.Adapter
    public int getItemViewType(int position) {
        // Every row, including the prompt, reports type 0, consistent with getViewTypeCount
        // returning 1.
        return 0;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return createPromptView(parent);
        }
        return this.adapter.getView(position - 1, null, parent);
    }

    public View createPromptView(ViewGroup parent) {
        // If the inflated root is not a TextView, the cast fails, the error is printed and the
        // view is returned without the prompt text.
        View view = this.layoutInflater.inflate(this.promptLayoutId, parent, false);
        try {
            TextView textView = (TextView) view;
            textView.setText(this.promptText);
            textView.setTextColor(this.context.getResources().getColor(R.color.dark_grey));
            return view;
        } catch (Exception e) {
            e.printStackTrace();
            return view;
        }
    }

    @Override // android.widget.Adapter
    public int getViewTypeCount() {
        return 1;
    }

    @Override // android.widget.Adapter
    public boolean hasStableIds() {
        return this.adapter.hasStableIds();
    }

    @Override // android.widget.Adapter
    public boolean isEmpty() {
        return this.adapter.isEmpty();
    }

    @Override // android.widget.Adapter
    public void registerDataSetObserver(DataSetObserver observer) {
        this.adapter.registerDataSetObserver(observer);
    }

    @Override // android.widget.Adapter
    public void unregisterDataSetObserver(DataSetObserver observer) {
        this.adapter.unregisterDataSetObserver(observer);
    }

    @Override // android.widget.ListAdapter
    public boolean areAllItemsEnabled() {
        // False because position 0, the prompt, is never enabled.
        return false;
    }

    @Override // android.widget.ListAdapter
    public boolean isEnabled(int position) {
        if (position == 0) {
            return false;
        }
        // Position 2, for example, asks the wrapped adapter about index 1.
        return this.adapter.isEnabled(position - 1);
    }
}
