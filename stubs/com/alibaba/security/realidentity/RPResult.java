// Stand-in for Alibaba real-identity (com.alibaba.security.realidentity), which is not served: the
// outcome of a face verification.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS,
    AUDIT_FAIL
}
