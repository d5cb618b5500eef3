package com.daltedex.ads.naga.ui;

/** The link from an express ad's inner view (BaseExpressView) back to the express view it is in. */
public class AdFlowListener implements Marker {
    public final AdFlowController outer;

    public AdFlowListener(AdFlowController outer) {
        this.outer = outer;
    }
}
