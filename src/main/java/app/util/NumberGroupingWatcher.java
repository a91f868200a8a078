package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import org.jetbrains.annotations.NotNull;

import kotlin.text.Regex;

/**
 * Adds dot group separators to the numeric value of an EditText
 */
public final class NumberGroupingWatcher implements TextWatcher {

    /**
     * The EditText that hosts the value that needs to be formatted
     */
    @NotNull
    public EditText editText;

    public NumberGroupingWatcher(@NotNull EditText editText) {
        this.editText = editText;
    }

    /**
     * Get the underlying EditText View of the TextWatcher
     *
     * @return - The underlying EditText View
     */
    @NotNull
    public final EditText getEditText() {
        return editText;
    }

    @Override
    public void afterTextChanged(@NotNull Editable s) {
        // remove this Watcher,
        editText.removeTextChangedListener(this);
        // The watcher is detached before the text is rewritten and re-attached at the end, so
        // setText does not call afterTextChanged again and loop.
        final StringBuffer strBuff = new StringBuffer();
        try {
            final String str = s.toString();
            final Regex pr = new Regex("\\D+");
            String formattedNumber = pr.replace(str, "");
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

    public final void setEditText(@NotNull EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@NotNull CharSequence s, int start,
                              int before, int count) {
    }
}
