package com.daltedex.ads.naga.ui;

import android.content.Context;

/** Builds the view of a loaded ad (NagaUtils.createAdViewer) and hands it to the callback. */
public class AdLoader {

    public interface LoadCallback {
        void onLoaded(ViewProvider view);

        void onError(AdError2 error);
    }

    public final LoadCallback callback;

    public AdLoader(LoadCallback callback) {
        this.callback = callback;
    }

    public void load(Context context, AdSession session) {
        ViewProvider view;
        try {
            view = NagaUtils.createAdViewer(context, session);
        } catch (Exception e) {
            // createAdViewer throws its AdException without declaring it (@SneakyThrows)
            callback.onError(e instanceof AdException ? ((AdException) e).error : AdError2.AD_VIEW_CREATE_FAILED);
            return;
        }
        callback.onLoaded(view);
    }
}
