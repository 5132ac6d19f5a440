/*
 * Bottom-gravity input dialog on top of BaseDialog. The constructor wires the OK view to dismiss
 * the dialog and then pass the current text of et_dialog_input to the listener, if one is set. It
 * also sets a dismiss listener that clears the CompositeDisposable. addDisposable, from
 * BaseActivityRef, gathers subscriptions made for the dialog, so that whatever closes the dialog
 * disposes them.
 */
package com.dradetix.baseproject.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.EditText;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.baseproject.view.BaseActivityRef;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A text input at the bottom; OK hands the text to the listener and closes the dialog. A custom
 * layout needs et_dialog_input and tv_dialog_ok. Requests made for the dialog end when it closes.
 */
public class EditTextDialog extends BaseDialog implements BaseActivityRef {

    private OnInputOkListener onInputOkListener;
    /**
     * clear() disposes the subscriptions it holds but keeps the container usable, so subscriptions
     * added after a reopen are still tracked.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public EditTextDialog(Activity context, boolean canceledOnTouchOutside) {
        this(context, R.layout.dialog_edit_text, canceledOnTouchOutside);
    }

    public EditTextDialog(Activity context, int layoutId, boolean canceledOnTouchOutside) {
        super(context, layoutId, canceledOnTouchOutside);
        getView(R.id.tv_dialog_ok).setOnClickListener(v -> {
            dismissDialog();
            // Without a listener, OK just closes the dialog and the text is not reported.
            if (onInputOkListener != null) {
                onInputOkListener.onInputOk(getEditText().getText().toString());
            }
        });
        // Any later setOnDismissListener on the same Dialog replaces this one, and disposables
        // would then no longer be cleared on close.
        getDialog().setOnDismissListener(d -> disposables.clear());
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    public EditText getEditText() {
        return (EditText) getView(R.id.et_dialog_input);
    }

    public void setHintText(String hint) {
        getEditText().setHint(hint);
    }

    public void setOnInputOkListener(OnInputOkListener onInputOkListener) {
        this.onInputOkListener = onInputOkListener;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public interface OnInputOkListener {
        void onInputOk(String text);
    }
}
