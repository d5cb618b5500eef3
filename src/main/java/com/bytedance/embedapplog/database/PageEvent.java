package com.bytedance.embedapplog.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public class PageEvent extends BaseEvent {

  protected String payload;
  private String sessionKey;
  private boolean flag;

  public PageEvent(String sessionKey, boolean flag, String payload) {
    this.sessionKey = sessionKey;
    this.flag = flag;
    this.payload = payload;
  }

  @Override
  protected String[] getColumns() {
    return new String[] {
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt("")
    };
  }

  @Override
  public BaseEvent fromCursor(Cursor cursor) {
    createTime = cursor.getLong(0);
    localId = cursor.getLong(1);
    sessionId = cursor.getString(2);
    userId = cursor.getString(3);
    sessionKey = cursor.getString(4);
    payload = cursor.getString(5);
    flag = cursor.getInt(6) == 1;
    extra = cursor.getString(7);
    extraJson = cursor.getString(8);
    return this;
  }

  @Override
  protected void fillContentValues(ContentValues v) {
    v.put(StringFog.decrypt(""), createTime);
    v.put(StringFog.decrypt(""), localId);
    v.put(StringFog.decrypt(""), sessionId);
    v.put(StringFog.decrypt(""), userId);
    v.put(StringFog.decrypt(""), sessionKey);
    if (flag && payload == null) {
      try {
        ensurePayload();
      } catch (JSONException e) {
        Logger2.logThrowable(e);
      }
    }
    v.put(StringFog.decrypt(""), payload);
    v.put(StringFog.decrypt(""), flag ? 1 : 0);
    v.put(StringFog.decrypt(""), extra);
    v.put(StringFog.decrypt(""), extraJson);
  }

  @Override
  protected void fillJson(JSONObject json) throws JSONException {
    json.put(StringFog.decrypt(""), createTime);
    json.put(StringFog.decrypt(""), localId);
    json.put(StringFog.decrypt(""), sessionId);
    json.put(StringFog.decrypt(""), userId);
    json.put(StringFog.decrypt(""), sessionKey);
    if (flag && payload == null) {
      ensurePayload();
    }
    json.put(StringFog.decrypt(""), payload);
    json.put(StringFog.decrypt(""), flag);
    json.put(StringFog.decrypt(""), extra);
    json.put(StringFog.decrypt(""), extraJson);
  }

  @Override
  protected JSONObject toJsonObject() throws JSONException {
    JSONObject json = new JSONObject();
    json.put(StringFog.decrypt(""), createTime);
    json.put(StringFog.decrypt(""), localId);
    json.put(StringFog.decrypt(""), sessionId);
    if (!TextUtils.isEmpty(userId)) {
      json.put(StringFog.decrypt(""), userId);
    }
    json.put(StringFog.decrypt(""), sessionKey);
    if (flag) {
      json.put(StringFog.decrypt(""), 1);
    }
    if (!TextUtils.isEmpty(payload)) {
      json.put(StringFog.decrypt(""), new JSONObject(payload));
    }
    json.put(StringFog.decrypt(""), dateStr);
    if (!TextUtils.isEmpty(extra)) {
      json.put(StringFog.decrypt(""), extra);
    }
    if (!TextUtils.isEmpty(extraJson)) {
      json.put(StringFog.decrypt(""), extraJson);
    }
    return json;
  }

  @Override
  protected BaseEvent fromJsonObject(JSONObject obj) {
    createTime = obj.optLong(StringFog.decrypt(""), 0);
    localId = obj.optLong(StringFog.decrypt(""), 0);
    sessionId = obj.optString(StringFog.decrypt(""), null);
    userId = obj.optString(StringFog.decrypt(""), null);
    sessionKey = obj.optString(StringFog.decrypt(""), null);
    payload = obj.optString(StringFog.decrypt(""), null);
    flag = obj.optBoolean(StringFog.decrypt(""), false);
    extra = obj.optString(StringFog.decrypt(""), null);
    extraJson = obj.optString(StringFog.decrypt(""), null);
    return this;
  }

  @Override
  String getEventName() {
    return StringFog.decrypt("");
  }

  @Override
  protected String getDetails() {
    return sessionKey;
  }

  public String getSessionKey() {
    return sessionKey;
  }

  // Hook for subclasses to build the payload lazily
  protected void ensurePayload() throws JSONException {}
}
