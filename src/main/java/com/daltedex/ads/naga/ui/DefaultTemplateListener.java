package com.daltedex.ads.naga.ui;

/** Listener of an express template page (AdFlowController keeps one). */
public interface DefaultTemplateListener {
}
