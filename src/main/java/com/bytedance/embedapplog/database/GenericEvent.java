package com.bytedance.embedapplog.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public class GenericEvent extends BaseEvent {

  boolean pending;
  volatile boolean closed;

  public String label;
  public int count;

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
            StringFog.decrypt("")
    };
  }

  @Override
  public BaseEvent fromCursor(Cursor cursor) {
    createTime = cursor.getLong(0);
    localId = cursor.getLong(1);
    sessionId = cursor.getString(2);
    label = cursor.getString(3);
    count = cursor.getInt(4);
    extra = cursor.getString(5);
    extraJson = cursor.getString(6);
    return this;
  }

  @Override
  protected void fillContentValues(ContentValues v) {
    v.put(StringFog.decrypt(""), createTime);
    v.put(StringFog.decrypt(""), localId);
    v.put(StringFog.decrypt(""), sessionId);
    v.put(StringFog.decrypt(""), label);
    v.put(StringFog.decrypt(""), count);
    v.put(StringFog.decrypt(""), extra);
    v.put(StringFog.decrypt(""), extraJson);
  }

  @Override
  protected void fillJson(JSONObject json) throws JSONException {
    json.put(StringFog.decrypt(""), createTime);
    json.put(StringFog.decrypt(""), localId);
    json.put(StringFog.decrypt(""), sessionId);
    json.put(StringFog.decrypt(""), extra);
    json.put(StringFog.decrypt(""), extraJson);
  }

  @Override
  protected JSONObject toJsonObject() throws JSONException {
    JSONObject json = new JSONObject();
    json.put(StringFog.decrypt(""), createTime);
    json.put(StringFog.decrypt(""), localId);
    json.put(StringFog.decrypt(""), sessionId);
    if (pending) {
      json.put(StringFog.decrypt(""), pending);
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
    extra = obj.optString(StringFog.decrypt(""), null);
    extraJson = obj.optString(StringFog.decrypt(""), null);
    return this;
  }

  @Override
  String getEventName() {
    return StringFog.decrypt("");
  }
}
