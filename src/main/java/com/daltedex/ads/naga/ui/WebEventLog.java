package com.daltedex.ads.naga.ui;

/** The events of a landing page kept by AdWebView2 and sent when it is destroyed. */
public final class WebEventLog {

    /** Kinds of page events; the name (lower case) is what gets reported. */
    public enum WebEventType {
        a, b, c, d, e, f, g, h, i, j, k, l
    }

    public static class WebEvent {
        public final String url;
        public final long time;
        public final WebEventType type;

        public WebEvent(String url, long time, WebEventType type) {
            this.url = url;
            this.time = time;
            this.type = type;
        }
    }

    private WebEventLog() {
    }
}
