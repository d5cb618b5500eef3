package com.bytedance.sdk.openadsdk.core.model;

import com.bytedance.sdk.openadsdk.core.applist.H5Rule;
import com.bytedance.sdk.openadsdk.core.d.f;
import com.bytedance.sdk.openadsdk.core.d.j;
import com.bytedance.sdk.openadsdk.core.d.k;
import com.bytedance.sdk.openadsdk.core.d.r;

import org.json.JSONObject;

/** The ad model ({@link k}) under the readable names that the SDK's later parts call it by. */
public class AdInfo extends k {
    private H5Rule appInfo;

    public String getAdId() {
        return N();
    }

    public String getTitle() {
        return B();
    }

    public String getDesc() {
        return F();
    }

    public String getTarget() {
        return H();
    }

    public String getSourceName() {
        return K();
    }

    public int getInteractionType() {
        return C();
    }

    public int getImageMode() {
        return ae();
    }

    public j getCover() {
        return E();
    }

    public f getReportInfo() {
        return P();
    }

    public boolean isValid() {
        return ab();
    }

    public JSONObject toJson() {
        return af();
    }

    public int getActionType() {
        return C();
    }

    /** The ad's log extra (JSON). */
    public String getExtra() {
        return Q();
    }

    /** 1 when the ad's video may auto-refresh in a draw feed. */
    public int getRefreshInterval() {
        return refreshInterval;
    }

    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    /** 0 when the ad's video fills the screen, else it keeps to its container. */
    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    private int refreshInterval;
    private int layoutType;
    private VideoInfo videoInfo;

    /** The ad's policy flags, with its playable page and the URL of its offline resource package. */
    public r getPolicy() {
        return A();
    }

    /** The H5 page of the ad to keep offline (id, config URL, version); none unless the ad names one. */
    public H5Rule getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(H5Rule appInfo) {
        this.appInfo = appInfo;
    }
}
