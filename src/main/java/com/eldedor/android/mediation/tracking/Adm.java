package com.eldedor.android.mediation.tracking;

import java.util.List;

/** An ad's creative as the tracking records it: format, texts, images, conversion type and app info. */
public final class Adm {
    public final String format;
    public final String title;
    public final String description;
    public final String callToAction;
    public final String source;
    public final String icon;
    public final String image;
    public final List<String> images;
    public final int convType;
    public final String app;
    public final Object ext;

    private Adm(Builder b) {
        format = b.format;
        title = b.title;
        description = b.description;
        callToAction = b.callToAction;
        source = b.source;
        icon = b.icon;
        image = b.image;
        images = b.images;
        convType = b.convType;
        app = b.app;
        ext = b.ext;
    }

    public static final class Builder {
        private String format, title, description, callToAction, source, icon, image, app;
        private List<String> images;
        private int convType;
        private Object ext;

        public Builder format(String v) { format = v; return this; }

        public Builder title(String v) { title = v; return this; }

        public Builder description(String v) { description = v; return this; }

        public Builder callToAction(String v) { callToAction = v; return this; }

        public Builder source(String v) { source = v; return this; }

        public Builder icon(String v) { icon = v; return this; }

        public Builder image(String v) { image = v; return this; }

        public Builder images(List<String> v) { images = v; return this; }

        public Builder convType(int v) { convType = v; return this; }

        public Builder app(String v) { app = v; return this; }

        public Builder ext(Object v) { ext = v; return this; }

        public Adm build() {
            return new Adm(this);
        }
    }
}
