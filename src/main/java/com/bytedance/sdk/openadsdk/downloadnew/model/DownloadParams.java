package com.bytedance.sdk.openadsdk.downloadnew.model;

import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONObject;

public class DownloadParams {

  public String name;
  public String detail;
  public JSONObject payload;
  
  public AdInfo adInfo;
  
  public static DownloadParams create() {

    return new DownloadParams();
  }

  public static DownloadParams fromJson(JSONObject json) {

    if (json == null) {
      return null;
    }

    String name = null;
    String detail = null;

    JSONObject payload = null;
    AdInfo ad = null;
    
    try {
      name = json.optString(StringFog.decrypt(""), null);
      detail = json.optString(StringFog.decrypt(""), null);
      payload = json.optJSONObject(StringFog.decrypt(""));
      ad = AdInfoParser.parse(json.optJSONObject(StringFog.decrypt("")));
    } catch (Exception ex) {
    }
    return create()
        .setName(name)
        .setDetail(detail)
        .setPayload(payload)
        .setAdInfo(ad)
    ;
  }
  
  public DownloadParams setAdInfo(AdInfo adInfo) {

    this.adInfo = adInfo;
    return this;
  }

  public DownloadParams setName(String name) {

    this.name = name;
    return this;
  }

  public DownloadParams setDetail(String detail) {

    this.detail = detail;
    return this;
  }

  public DownloadParams setPayload(JSONObject payload) {

    this.payload = payload;
    return this;
  }
  
  public JSONObject toJson() {

    JSONObject json = new JSONObject();

    try {
      json.put(StringFog.decrypt(""), name);
      json.put(StringFog.decrypt(""), detail);
      if (payload != null) {
        json.put(StringFog.decrypt(""), payload);
      }
      if(adInfo != null) {
        json.put(StringFog.decrypt(""), adInfo.toJson());
      }
    } catch (Exception ex) {
    }
    return json;
  }
}
