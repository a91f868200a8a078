package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import hk.d_2;

import pi.o_2;

/**
 * Adds dot group separators to the numeric value of an EditText
 */
public final class NumberGroupingWatcher implements TextWatcher {

    /**
     * The EditText that hosts the value that needs to be formatted
     */
    @d_2
    public EditText editText;

    public NumberGroupingWatcher(@d_2 EditText mTextView) {
        editText = mTextView;
    }

    /**
     * Get the underlying EditText View of the TextWatcher
     *
     * @return - The underlying EditText View
     */
    @d_2
    public final EditText getEditText() {
        return editText;
    }

    @Override
    public void afterTextChanged(@d_2 Editable s) {
        // remove this Watcher,
        editText.removeTextChangedListener(this);
        // The watcher is detached before the text is rewritten and re-attached at the end, so
        // setText does not call afterTextChanged again and loop.
        final StringBuffer strBuff = new StringBuffer();
        try {
            final String str = s.toString();
            final o_2 pr = new o_2("\\D+");
            String formattedNumber = pr.n(str, "");
            strBuff.append(formattedNumber);
            // Dots are inserted from the right every three digits, so "1234567" becomes
            // "1.234.567"; four or more digits get separators and three or fewer are left as is.
            for (int c = strBuff.length(); c > 3; ) {
                strBuff.insert(c - 3, ".");
                c -= 3;
            }
        } catch (Exception ignore) {
        }

        try {
            editText.setText(strBuff.toString());
            // The cursor always goes to the end, because the inserted dots shift any earlier
            // position.
            editText.setSelection(strBuff.length());
        } catch (Exception ignore) {
        }
        editText.addTextChangedListener(this);
    }

    public final void setEditText(@d_2 EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(@d_2 CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@d_2 CharSequence s, int start,
                              int before, int count) {
    }
}
