package com.daltedex.business.func.carrack;

import com.eldedor.android.mediation.api.IEmbeddedMaterial;

/** An embedded material of the own ad SDK's interactive kind (material type 69). */
public interface NagaInteractiveMaterial {
    IEmbeddedMaterial getEmbeddedMaterial();
}
