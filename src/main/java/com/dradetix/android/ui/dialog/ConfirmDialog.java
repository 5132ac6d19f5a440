/*
 * Confirmation dialog that cannot be cancelled. Confirm runs the optional callback and then closes
 * the dialog, while cancel only closes it. The three-argument constructor adds the callback and an
 * optional title on top of the basic setup.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dradetix.baseproject.app.BaseDialog;
import com.rallalia.searanch.R;

public class ConfirmDialog extends BaseDialog {

    public ConfirmDialog(Activity context) {
        super(context, R.layout.dialog_confirm, false);
        // The back key cannot close it, so only the two buttons end the dialog.
        getDialog().setCancelable(false);
        getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        getView(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The one-argument constructor leaves callback null, and then confirm simply
                // closes the dialog.
                if(callback != null){
                    callback.onConfirm();
                }
                dismissDialog();
            }
        });
    }

    private ConfirmCallback callback;

    public ConfirmDialog(Activity context, String title, ConfirmCallback callback) {
        this(context);
        this.callback = callback;
        // An empty or null title keeps the title text from the layout.
        if(!TextUtils.isEmpty(title)){
            TextView tvTitle = (TextView) getView(R.id.tv_title);
            tvTitle.setText(title);
        }
    }

    public interface ConfirmCallback{
        void onConfirm();
    }
}
