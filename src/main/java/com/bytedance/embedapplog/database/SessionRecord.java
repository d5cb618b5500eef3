package com.bytedance.embedapplog.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionRecord extends BaseEvent {

    public String sessionId2;
    public String eventName;
    public long duration;
    public int type;

    @Override
    protected String[] getColumns() {
        return new String[]{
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
        sessionId2 = cursor.getString(4);
        eventName = cursor.getString(5);
        duration = cursor.getLong(6);
        type = cursor.getInt(7);
        return this;
    }

    @Override
    protected void fillContentValues(ContentValues values) {
        values.put(StringFog.decrypt(""), createTime);
        values.put(StringFog.decrypt(""), localId);
        values.put(StringFog.decrypt(""), sessionId);
        values.put(StringFog.decrypt(""), userId);
        values.put(StringFog.decrypt(""), sessionId2);
        values.put(StringFog.decrypt(""), eventName);
        values.put(StringFog.decrypt(""), duration);
        values.put(StringFog.decrypt(""), type);
    }

    @Override
    protected void fillJson(JSONObject object) throws JSONException {
        object.put(StringFog.decrypt(""), sessionId2);
        object.put(StringFog.decrypt(""), eventName);
        object.put(StringFog.decrypt(""), duration);
        object.put(StringFog.decrypt(""), createTime);
        object.put(StringFog.decrypt(""), sessionId);
        object.put(StringFog.decrypt(""), localId);
        object.put(StringFog.decrypt(""), type);
    }

    @Override
    protected BaseEvent fromJsonObject(JSONObject object) {
        createTime = object.optLong(StringFog.decrypt(""), 0);
        localId = object.optLong(StringFog.decrypt(""), 0);
        sessionId = object.optString(StringFog.decrypt(""), null);
        sessionId2 = object.optString(StringFog.decrypt(""), null);
        eventName = object.optString(StringFog.decrypt(""), null);
        duration = object.optLong(StringFog.decrypt(""), 0);
        type = object.optInt(StringFog.decrypt(""), 0);
        return this;
    }

    @Override
    protected JSONObject toJsonObject() throws JSONException {
        JSONObject object = new JSONObject();
        object.put(StringFog.decrypt(""), createTime);
        object.put(StringFog.decrypt(""), localId);
        object.put(StringFog.decrypt(""), sessionId);
        if (!TextUtils.isEmpty(userId)) {
            object.put(StringFog.decrypt(""), userId);
        }
        object.put(StringFog.decrypt(""), StringFog.decrypt(""));
        object.put(StringFog.decrypt(""), 1);
        object.put(StringFog.decrypt(""), buildExtraJson());
        object.put(StringFog.decrypt(""), dateStr);
        return object;
    }

    private JSONObject buildExtraJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put(StringFog.decrypt(""), sessionId2);
        object.put(StringFog.decrypt(""), eventName);
        object.put(StringFog.decrypt(""), type);
        return object;
    }

    @Override
    String getEventName() {
        return StringFog.decrypt("");
    }

    public boolean isUnset() {
        return duration == -1;
    }

    public boolean containsSeparator() {
        return sessionId2.contains(StringFog.decrypt(""));
    }

    @Override
    protected String getDetails() {
        return super.getDetails() + StringFog.decrypt("") + sessionId2
                + StringFog.decrypt("") + duration;
    }
}
