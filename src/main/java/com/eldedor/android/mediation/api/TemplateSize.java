package com.eldedor.android.mediation.api;

/** Size in dp of a template (express) material; height 0 means "as the ad needs". */
public class TemplateSize {
    public final float width;
    public final float height;

    public TemplateSize(float width) {
        this(width, 0f);
    }

    public TemplateSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
