/*
 * Wraps an Android Dialog that shows one inflated layout in the app's dialog style. The
 * constructor builds the dialog and places its window through getGravity(), which subclasses
 * override. Callers reach the layout's views with getView and getTextView. showDialog and
 * dismissDialog check the dialog's current state before acting.
 */
package com.dradetix.baseproject.app;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dradetix.baseproject.R;

/**
 * Base of the app's dialogs: a Dialog showing one layout, placed by getGravity().
 */
public class BaseDialog {

    protected Activity mContext;
    private final Dialog dialog;
    private final View contentView;

    public BaseDialog(Activity context, int layoutId, boolean canceledOnTouchOutside) {
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        dialog = new Dialog(context, R.style.BaseDialog);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // getGravity() runs inside this constructor, before any subclass fields are set. An
        // override must therefore return a constant and not read subclass state.
        setGravity(getGravity());
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * A bottom dialog spans the screen width.
     */
    public void setGravity(int gravity) {
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        // Only Gravity.BOTTOM gets the full screen width; every other gravity wraps its content.
        // The height always wraps.
        window.setLayout(gravity == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public View getView(int id) {
        return contentView.findViewById(id);
    }

    public TextView getTextView(int id) {
        return (TextView) getView(id);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void showDialog() {
        // Showing is skipped while the activity is finishing and when the dialog is already up, so
        // repeated calls do nothing extra.
        if (!mContext.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
