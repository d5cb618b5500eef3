package com.bytedance.sdk.openadsdk.core.model;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** An H5 offline package: its version and the resources (URL and MD5) it holds. */
public class ReportInfo2 {
    private String version;
    private final List<ReportItem> items = new ArrayList<>();

    public String getVersion() {
        return version;
    }

    public List<ReportItem> getItems() {
        return items;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(version);
    }

    public static ReportInfo2 fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        ReportInfo2 info = new ReportInfo2();
        info.version = json.optString("version");
        JSONArray resources = json.optJSONArray("resources");
        for (int i = 0; resources != null && i < resources.length(); i++) {
            JSONObject o = resources.optJSONObject(i);
            if (o != null) {
                info.items.add(new ReportItem(o.optString("url"), o.optString("md5")));
            }
        }
        return info;
    }

    public String toJsonString() {
        try {
            JSONArray resources = new JSONArray();
            for (ReportItem item : items) {
                resources.put(new JSONObject().put("url", item.url).put("md5", item.md5));
            }
            return new JSONObject().put("version", version).put("resources", resources).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** One resource of the package; two are the same resource when their URLs are. */
    public static class ReportItem {
        private final String url;
        private final String md5;

        public ReportItem(String url, String md5) {
            this.url = url;
            this.md5 = md5;
        }

        public String getUrl() {
            return url;
        }

        public String getMd5() {
            return md5;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ReportItem && TextUtils.equals(url, ((ReportItem) o).url);
        }

        @Override
        public int hashCode() {
            return url == null ? 0 : url.hashCode();
        }
    }
}
