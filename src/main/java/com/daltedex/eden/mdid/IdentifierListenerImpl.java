package com.daltedex.eden.mdid;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.supplier.IdSupplier;
import com.valdevan.games.free.merge.building.android.StringFog;

public class IdentifierListenerImpl implements IIdentifierListener {

    private MiitCallback _listener;

    IdentifierListenerImpl(MiitCallback listener) {
        _listener = listener;
    }

    @Override
    public void OnSupport(boolean supported, IdSupplier idSupplier) {
        if (idSupplier == null) {
            return;
        }

        String OAID = idSupplier.getOAID();

        idSupplier.shutDown();

        if (null != _listener) {
            if (supported) {
                if (MiitUtil.isOaidValid(OAID)) {
                    _listener.onSuccess(OAID);
                } else {
                    _listener.onFail(StringFog.decrypt(""));
                }
            } else {
                _listener.onFail(StringFog.decrypt(""));
            }
        }
    }
}
