// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which is not served: told when a forced update is refused.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
