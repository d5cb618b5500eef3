package com.daltedex.ads.naga.ui;

/** Told whether an express template page rendered; a failed render is reported. */
public class RenderResultListener implements ExpressTemplateView.ExpressCallback {
    public final ExpressTemplateView view;

    public RenderResultListener(ExpressTemplateView view) {
        this.view = view;
    }

    public void onRenderResult(boolean rendered) {
        view.rendered = rendered;
        if (!rendered) {
            AdEventManager.getInstance().reportError(101, AdError2.TEMPLATE_RENDER_FAILED, view.session);
        }
    }
}
