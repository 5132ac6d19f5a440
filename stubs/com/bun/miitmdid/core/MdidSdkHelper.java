// Stand-in for the MSA OAID SDK (com.bun.miitmdid), a device service that is not served: there is
// no such service here, so the listener is told at once that no OAID is supported.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.supplier.IIdentifierListener;
import com.bun.miitmdid.supplier.IdSupplier;

public class MdidSdkHelper {

    public static void InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(false, new IdSupplier() {
            @Override
            public boolean isSupported() {
                return false;
            }

            @Override
            public String getOAID() {
                return null;
            }
        });
    }
}
