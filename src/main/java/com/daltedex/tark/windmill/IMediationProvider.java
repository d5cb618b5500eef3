package com.daltedex.tark.windmill;

import com.eldedor.android.mediation.api.IMediation;

/** Hands the windmill the mediation layer once it is there. */
public interface IMediationProvider {
    IMediation getMediation();
}
