// Stand-in for the MSA OAID SDK (not served): told whether the device supports the ids, and their supplier.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean supported, IdSupplier supplier);
}
