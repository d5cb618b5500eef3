package com.bytedance.sdk.openadsdk.core.applist;

/**
 * An H5 page to keep offline: its id (the settings call it key), the URL of its config (value) and its version
 * (extra).
 */
public class H5Rule {
    public String id;
    public String url;
    public String version;

    public static H5Rule builder() {
        return new H5Rule();
    }

    public static H5Rule create() {
        return new H5Rule();
    }

    public H5Rule key(String key) {
        return setId(key);
    }

    public H5Rule value(String value) {
        return setUrl(value);
    }

    public H5Rule extra(String extra) {
        return setVersion(extra);
    }

    public H5Rule setId(String id) {
        this.id = id;
        return this;
    }

    public H5Rule setUrl(String url) {
        this.url = url;
        return this;
    }

    public H5Rule setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }
}
