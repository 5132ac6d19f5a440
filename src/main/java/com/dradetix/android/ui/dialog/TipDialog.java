/*
 * Builds a general message dialog from its Builder: title, content, up to two buttons, whether it
 * can be cancelled, and the layout to inflate. The constructor reads the builder once and fills
 * only the views the layout has, null-checking each so a layout may leave any of them out. Each
 * button closes the dialog and then tells its DialogActionListener which button was pressed.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dradetix.baseproject.app.BaseDialog;
import com.rallalia.searanch.R;

public class TipDialog extends BaseDialog {

    public TipDialog(Builder builder) {
        super(builder.activity, builder.layoutId, builder.cancelable);
        // The cancel flag goes both to the base class and straight onto the dialog.
        getDialog().setCancelable(builder.cancelable);

        TextView tvTitle = (TextView) getView(R.id.tip_dialog_title);
        TextView tvContent = (TextView) getView(R.id.tip_dialog_content);
        TextView tvPositive = (TextView) getView(R.id.tip_dialog_positive);
        TextView tvNegative = (TextView) getView(R.id.tip_dialog_negative);
        View line = getView(R.id.tip_dialog_line);
        // Empty title or content leaves whatever text the layout already shows.
        if (tvTitle != null && !TextUtils.isEmpty(builder.title)) {
            tvTitle.setText(builder.title);
        }
        if (tvContent != null && !TextUtils.isEmpty(builder.content)) {
            tvContent.setText(builder.content);
        }
        if (tvPositive != null) {
            tvPositive.setText(builder.positiveText);
            // The dialog is dismissed before the listener runs.
            tvPositive.setOnClickListener(v -> {
                dismissDialog();
                if (builder.positiveListener != null) {
                    builder.positiveListener.onDialogAction(this, DialogInterface.BUTTON_POSITIVE);
                }
            });
            // A button is shown if it has text or a listener; with neither it is removed from the
            // layout.
            tvPositive.setVisibility(TextUtils.isEmpty(builder.positiveText) && builder.positiveListener == null
                    ? View.GONE : View.VISIBLE);
        }
        if (tvNegative != null) {
            tvNegative.setText(builder.negativeText);
            tvNegative.setOnClickListener(v -> {
                dismissDialog();
                if (builder.negativeListener != null) {
                    builder.negativeListener.onDialogAction(this, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            tvNegative.setVisibility(TextUtils.isEmpty(builder.negativeText) && builder.negativeListener == null
                    ? View.GONE : View.VISIBLE);
        }
        if (line != null) {
            // The divider shows only when both buttons exist and both have text, so a single
            // button, or a button with a listener but no text, hides it.
            line.setVisibility(tvPositive != null && tvNegative != null
                    && !TextUtils.isEmpty(builder.positiveText) && !TextUtils.isEmpty(builder.negativeText)
                    ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Collects the settings; each setter returns the builder for chaining. build creates the
     * dialog, which applies the settings at once, so later changes to the builder do not reach a
     * dialog that was already built.
     */
    public static class Builder{
        private Activity activity;

        private String title;
        private String content;

        private String positiveText;
        private DialogActionListener positiveListener;

        private String negativeText;
        private DialogActionListener negativeListener;
        /**
         * The default is false, so a dialog built without setCancelable cannot be cancelled.
         */
        private boolean cancelable;

        private int layoutId;

        /**
         * Uses the default tip layout.
         */
        public Builder(Activity activity) {
            this(activity, R.layout.dialog_tip);
        }

        public Builder(Activity activity, int layoutId) {
            this.activity = activity;
            this.layoutId = layoutId;
        }

        public TipDialog build() {
            return new TipDialog(this);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Passing null text and a null listener hides the positive button.
         */
        public Builder setPositive(String positiveText, DialogActionListener positiveListener) {
            this.positiveText = positiveText;
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
