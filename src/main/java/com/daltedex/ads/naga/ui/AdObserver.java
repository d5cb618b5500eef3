package com.daltedex.ads.naga.ui;

/** Receiver of the messages a web page's JS bridge sends back (WebViewJsBridge). */
public interface AdObserver {
}
