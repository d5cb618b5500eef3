package com.ss.android.socialbase.appdownloader;

import org.json.JSONException;
import org.json.JSONObject;

/** The outcome of one install attempt through AppInstallHelper: the way tried, its status and details. */
public class InstallResult {
    /** The install way tried (the config's type). */
    public String packageName;
    /** 0 success, -1 not tried; other codes name the step that failed. */
    public int status = -1;
    public String url;
    public String filePath;
    public String fileName;

    /** Kept with the download (its extra data) after a successful install step. */
    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", packageName);
            json.put("status", status);
            json.put("url", url);
            json.put("detail", filePath);
            json.put("launch", fileName);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
