package com.bytedance.sdk.openadsdk.core.model;

/** A cached H5 page's record: owner, id, version, config URL, update time and the offline package version. */
public class JsHeader {
    private String owner;
    private String id;
    private String version;
    private String url;
    private String updateTime;
    private String globalVersion;

    public String getOwner() {
        return owner;
    }

    public JsHeader setOwner(String owner) {
        this.owner = owner;
        return this;
    }

    public String getId() {
        return id;
    }

    public JsHeader setId(String id) {
        this.id = id;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public JsHeader setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public JsHeader setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public JsHeader setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public String getGlobalVersion() {
        return globalVersion;
    }

    public JsHeader setGlobalVersion(String globalVersion) {
        this.globalVersion = globalVersion;
        return this;
    }
}
