package com.bytedance.embedapplog.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.bytedance.embedapplog.AppLog;
import com.bytedance.embedapplog.util.Assertions;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord extends BaseEvent {
    static String tableName = StringFog.decrypt("");

    EventRecord(){}

    public EventRecord(String session_id, String extra, int version) {
        this.eventType = 1;
        this.successRate = AppLog.getSuccRate();
        this.sessionId3 = session_id;
        this.extra2 = extra;
        this.version = version;
        this.timestamp = Assertions.now();
    }


    private int eventType;
    private String sessionId3;
    private String extra2;
    private int version;

    private long timestamp;
    
    public int successRate;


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
        sessionId3 = cursor.getString(4);
        eventType = cursor.getInt(5);
        successRate = cursor.getInt(6);
        extra2 = cursor.getString(7);
        version = cursor.getInt(8);
        timestamp = cursor.getLong(9);
        return this;
    }

    @Override
    protected void fillContentValues(ContentValues values) {
        values.put(StringFog.decrypt(""), createTime);
        values.put(StringFog.decrypt(""), localId);
        values.put(StringFog.decrypt(""), sessionId);
        values.put(StringFog.decrypt(""), userId);
        values.put(StringFog.decrypt(""), sessionId3);
        values.put(StringFog.decrypt(""), eventType);
        values.put(StringFog.decrypt(""), successRate);
        values.put(StringFog.decrypt(""), extra2);
        values.put(StringFog.decrypt(""), version);
        values.put(StringFog.decrypt(""), timestamp);
    }

    @Override
    protected void fillJson(JSONObject object) throws JSONException {
        object.put(StringFog.decrypt(""), createTime);
        object.put(StringFog.decrypt(""), localId);
        object.put(StringFog.decrypt(""), sessionId);
        object.put(StringFog.decrypt(""), userId);
        object.put(StringFog.decrypt(""), sessionId3);
        object.put(StringFog.decrypt(""), eventType);
        object.put(StringFog.decrypt(""), successRate);
        object.put(StringFog.decrypt(""), extra2);
        object.put(StringFog.decrypt(""), version);
        object.put(StringFog.decrypt(""), timestamp);

    }

    @Override
    protected JSONObject toJsonObject() throws JSONException {
        JSONObject object = new JSONObject();
        object.put(StringFog.decrypt(""), sessionId3);
        object.put(StringFog.decrypt(""), eventType);
        object.put(StringFog.decrypt(""), successRate);
        object.put(StringFog.decrypt(""), extra2);
        object.put(StringFog.decrypt(""), version);
        return object;
    }

    @Override
    protected BaseEvent fromJsonObject(JSONObject object) {
        createTime = object.optLong(StringFog.decrypt(""), 0);
        localId = object.optLong(StringFog.decrypt(""), 0);
        sessionId = object.optString(StringFog.decrypt(""), null);
        userId = object.optString(StringFog.decrypt(""), null);
        sessionId3 = object.optString(StringFog.decrypt(""), null);
        eventType = object.optInt(StringFog.decrypt(""), 0);
        successRate = object.optInt(StringFog.decrypt(""), 0);
        extra2 = object.optString(StringFog.decrypt(""), null);
        version = object.optInt(StringFog.decrypt(""), 0);
        timestamp = object.optLong(StringFog.decrypt(""), 0);
        return this;
    }

    @Override
    String getEventName() {
        return tableName;
    }
}
