/*
 * Callback that reports an integer action code together with the dialog that raised it.
 */
package com.dradetix.android.ui.dialog;

import com.dradetix.baseproject.app.BaseDialog;

public interface DialogActionListener {

    void onDialogAction(BaseDialog dialog, int action);
}
