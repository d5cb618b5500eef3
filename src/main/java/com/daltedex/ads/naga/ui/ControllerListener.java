package com.daltedex.ads.naga.ui;

/** The callback of a template page (AdWebView): the express view it renders, and its render result. */
public class ControllerListener implements AdWebView.WebCallback {
    public final ExpressTemplateView outer;
    public final ExpressTemplateView.ExpressCallback callback;

    public ControllerListener(ExpressTemplateView outer, ExpressTemplateView.ExpressCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }
}
