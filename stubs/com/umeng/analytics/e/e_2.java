// Stand-in for an internal of the Umeng analytics SDK (not served): a request to an address, over
// a secure channel or not. There is no statistics server here, so nothing is sent.
package com.umeng.analytics.e;

public class e_2 {

    public e_2(boolean secure, String address) {
    }
}
