// Stand-in for material-dialogs 0.9 (com.afollestad.material-dialogs:core), which needs the
// pre-AndroidX support libraries; this one is an AppCompat AlertDialog.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog with a message and, when asked for, a progress bar below it.
 */
public class MaterialDialog extends AlertDialog {

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        setMessage(builder.content);
        setCancelable(builder.cancelable);
        if (builder.showProgress) {
            ProgressBar progressBar;
            if (builder.progressIndeterminate) {
                progressBar = new ProgressBar(builder.context);
                progressBar.setIndeterminate(true);
            } else {
                // The bar's progress can't be moved after the dialog is built here, unlike
                // material-dialogs, whose MaterialDialog has setProgress and incrementProgress.
                progressBar = new ProgressBar(builder.context, null, android.R.attr.progressBarStyleHorizontal);
                progressBar.setMax(builder.progressMax);
            }
            setView(progressBar);
        }
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence content;
        protected boolean cancelable = true;
        protected boolean showProgress;
        protected boolean progressIndeterminate;
        protected int progressMax;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * Adds a progress bar: a spinner when indeterminate, otherwise a bar running up to max.
         */
        public Builder progress(boolean indeterminate, int max) {
            this.showProgress = true;
            this.progressIndeterminate = indeterminate;
            this.progressMax = max;
            return this;
        }

        /**
         * Whether back or a touch outside closes the dialog; true by default.
         */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Builds the dialog, shows it and returns it.
         */
        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
