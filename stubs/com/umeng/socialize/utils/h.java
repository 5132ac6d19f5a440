// Stand-in for an internal of the Umeng share SDK (com.umeng.socialize.utils, not served): log
// message prefixes.
package com.umeng.socialize.utils;

public class h {

    public static class c_2 {
        public static final String a = "share sdk version: ";
    }
}
