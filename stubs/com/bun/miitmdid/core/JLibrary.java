// Stand-in for the MSA OAID SDK (com.bun.miitmdid), a device service that is not served: loading
// the native library, which this stand-in has none of.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
