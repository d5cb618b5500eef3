package com.daltedex.lamech.xingev4;

import android.content.Context;

/**
 * Stand-in for the XinGe (Tencent push) wrapper module, whose vendor SDK is not part of this code: it keeps
 * the callback; no vendor server ever answers, so no token arrives.
 */
public class XinGeClientWrapper {
    private static IXinGeCallback sCallback;

    public static void registerPush(Context context, IXinGeCallback callback) {
        sCallback = callback;
    }
}
