package com.ss.android.socialbase.appdownloader;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONObject;

public class DownloadInfo {
    public String url;
    public String fileName;
    public int status = -1;
    public String filePath;
    public String packageName;

    public String toJsonString() {
        return toJson().toString();
    }

    public JSONObject toJson() {
        JSONObject param = new JSONObject();
        fillJson(param);
        return param;
    }

    public void fillJson(JSONObject param) {
        if (param == null) {
            return;
        }
        try {
            param.put(StringFog.decrypt(""), packageName);
            param.put(StringFog.decrypt(""), String.valueOf(status));
            param.put(StringFog.decrypt(""), filePath);
            param.put(StringFog.decrypt(""), fileName);
            param.put(StringFog.decrypt(""), url);
        } catch (Throwable throwable) {

        }
    }

    public static DownloadInfo fromJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        DownloadInfo downloadInfo = new DownloadInfo();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            downloadInfo.url = jsonObject.optString(StringFog.decrypt(""), null);
            downloadInfo.fileName = jsonObject.optString(StringFog.decrypt(""), null);
            downloadInfo.filePath = jsonObject.optString(StringFog.decrypt(""), null);
            downloadInfo.packageName = jsonObject.optString(StringFog.decrypt(""), null);
            String strStatus = jsonObject.optString(StringFog.decrypt(""));
            if (TextUtils.isEmpty(strStatus)) {
                downloadInfo.status = -1;
            } else {
                downloadInfo.status = Integer.parseInt(strStatus);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return downloadInfo;
    }

    @Override
    public String toString() {
        return StringFog.decrypt("") + packageName + '\'' +
                StringFog.decrypt("") + status +
                StringFog.decrypt("") + filePath + '\'' +
                StringFog.decrypt("") + fileName + '\'' +
                StringFog.decrypt("") + url + '\'' +
                '}';
    }
}
