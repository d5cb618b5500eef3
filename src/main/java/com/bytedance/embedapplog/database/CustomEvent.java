package com.bytedance.embedapplog.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomEvent extends BaseEvent {
  private String name;
  private String payload;

  public CustomEvent(String name, final JSONObject params) {
    this.name = name;
    payload = params.toString();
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
            StringFog.decrypt("")
    };
  }

  @Override
  public BaseEvent fromCursor(Cursor cursor) {
    createTime = cursor.getLong(0);
    localId = cursor.getLong(1);
    sessionId = cursor.getString(2);
    userId = cursor.getString(3);
    payload = cursor.getString(4);
    name = cursor.getString(5);
    return this;
  }

  @Override
  protected void fillContentValues(ContentValues v) {
    v.put(StringFog.decrypt(""), createTime);
    v.put(StringFog.decrypt(""), localId);
    v.put(StringFog.decrypt(""), sessionId);
    v.put(StringFog.decrypt(""), userId);
    v.put(StringFog.decrypt(""), payload);
    v.put(StringFog.decrypt(""), name);
  }

  @Override
  protected void fillJson(JSONObject json) throws JSONException {
    json.put(StringFog.decrypt(""), createTime);
    json.put(StringFog.decrypt(""), localId);
    json.put(StringFog.decrypt(""), sessionId);
    json.put(StringFog.decrypt(""), userId);
    json.put(StringFog.decrypt(""), payload);
    json.put(StringFog.decrypt(""), name);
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
    json.put(StringFog.decrypt(""), name);
    try {
      // Merges the payload keys into the top-level object, overwriting existing keys
      JSONObject eventParams = new JSONObject(payload);
      Iterator<String> iterator = eventParams.keys();
      while (iterator.hasNext()) {
        String key = iterator.next();
        Object value = eventParams.get(key);
        if (json.opt(key) != null) {
          Logger2.warn(StringFog.decrypt(""), null);
        }
        json.put(key, value);
      }
    } catch (Exception e) {
      Logger2.error(StringFog.decrypt(""), e);
    }
    return json;
  }

  @Override
  protected BaseEvent fromJsonObject(JSONObject obj) {
    createTime = obj.optLong(StringFog.decrypt(""), 0);
    localId = obj.optLong(StringFog.decrypt(""), 0);
    sessionId = obj.optString(StringFog.decrypt(""), null);
    userId = obj.optString(StringFog.decrypt(""), null);
    payload = obj.optString(StringFog.decrypt(""), null);
    name = obj.optString(StringFog.decrypt(""), null);
    return this;
  }

  @Override
  String getEventName() {
    return StringFog.decrypt("");
  }

  @Override
  protected String getDetails() {
    return StringFog.decrypt("") + payload + StringFog.decrypt("")+ name;
  }
}
