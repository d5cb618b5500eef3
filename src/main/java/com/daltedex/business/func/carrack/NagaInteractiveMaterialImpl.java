package com.daltedex.business.func.carrack;

import com.eldedor.android.mediation.api.IEmbeddedMaterial;

class NagaInteractiveMaterialImpl implements NagaInteractiveMaterial {
    private final IEmbeddedMaterial mEmbeddedMaterial;

    NagaInteractiveMaterialImpl(IEmbeddedMaterial embeddedMaterial) {
        mEmbeddedMaterial = embeddedMaterial;
    }

    @Override
    public IEmbeddedMaterial getEmbeddedMaterial() {
        return mEmbeddedMaterial;
    }
}
