// Stand-in for Alibaba real-identity (com.alibaba.security.realidentity), which is not served: what
// the face verification reports when it ends.
package com.alibaba.security.realidentity;

public interface RPEventListener {
    void onFinish(RPResult result, String code, String msg);
}
