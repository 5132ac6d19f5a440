// Stand-in for the MSA OAID SDK (com.bun.miitmdid), a device service that is not served: the ids a
// device reports.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
