package com.eldedor.android.mediation.sdk;

import com.eldedor.android.mediation.core.LoadedMaterial;

/** Picks the cached materials a fetch may hand out. */
public interface MaterialFilter {
    boolean accept(LoadedMaterial material);
}
