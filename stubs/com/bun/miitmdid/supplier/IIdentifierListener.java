// Stand-in for the MSA OAID SDK (com.bun.miitmdid), a device service that is not served: told
// whether the device gives ids, and by which supplier.
package com.bun.miitmdid.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupported, IdSupplier supplier);
}
