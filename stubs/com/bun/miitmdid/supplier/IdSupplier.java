// Stand-in for the MSA OAID SDK (com.bun.miitmdid), a vendor SDK with native code that no registry serves.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();

    void shutDown();
}
