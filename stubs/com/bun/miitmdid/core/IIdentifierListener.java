// Stand-in for the MSA OAID SDK (com.bun.miitmdid), a vendor SDK with native code that no registry serves.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean supported, IdSupplier idSupplier);
}
