/*
 * Loading dialog built from dialog_loading. Its message line is shown only for non-empty text, and
 * setCancelable passes through to the underlying Dialog, where it controls whether the back key
 * closes it.
 */
package com.dradetix.baseproject.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.app.BaseDialog;

/**
 * A spinner with an optional message.
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Activity context, boolean canceledOnTouchOutside) {
        super(context, R.layout.dialog_loading, canceledOnTouchOutside);
    }

    public void setCancelable(boolean cancelable) {
        getDialog().setCancelable(cancelable);
    }

    public void setMessage(String message) {
        TextView tvMessage = getTextView(R.id.tv_loading_message);
        tvMessage.setText(message);
        // A null or empty message sets GONE, which takes the line out of the layout so no blank
        // row is left behind.
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
