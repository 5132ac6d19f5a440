// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which is not served: told when the user cancels the update.
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {
    void onCancel();
}
