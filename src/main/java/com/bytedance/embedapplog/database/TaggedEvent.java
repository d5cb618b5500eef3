package com.bytedance.embedapplog.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public class TaggedEvent extends BaseEvent {

    private String tag;
    private String category;
    private String label;
    private long duration;
    private long count;
    private String extras;

    public TaggedEvent(String tag, String category, String label, long duration, long count, String extras) {
        this.tag = tag;
        this.category = category;
        this.label = label;
        this.duration = duration;
        this.count = count;
        this.extras = extras;
    }

    TaggedEvent() {
    }

    @Override
    String getEventName() {
        return StringFog.decrypt("");
    }

    @Override
    protected String[] getColumns() {
        return new String[]{
            StringFog.decrypt(""), StringFog.decrypt(""),
            StringFog.decrypt(""), StringFog.decrypt(""),
            StringFog.decrypt(""), StringFog.decrypt(""),
            StringFog.decrypt(""), StringFog.decrypt(""),
            StringFog.decrypt(""), StringFog.decrypt(""),
            StringFog.decrypt(""), StringFog.decrypt(""),
            StringFog.decrypt(""), StringFog.decrypt(""),
            StringFog.decrypt(""), StringFog.decrypt(""),
            StringFog.decrypt(""), StringFog.decrypt(""),
            StringFog.decrypt(""), StringFog.decrypt(""),
            StringFog.decrypt(""), StringFog.decrypt(""),
            StringFog.decrypt(""), StringFog.decrypt("")
        };
    }

    @Override
    public BaseEvent fromCursor(Cursor cursor) {
        createTime = cursor.getLong(0);
        localId = cursor.getLong(1);
        sessionId = cursor.getString(2);
        userId = cursor.getString(3);
        tag = cursor.getString(4);
        category = cursor.getString(5);
        duration = cursor.getInt(6);
        count = cursor.getInt(7);
        extras = cursor.getString(8);
        label = cursor.getString(9);
        extra = cursor.getString(10);
        extraJson = cursor.getString(11);
        return this;
    }

    @Override
    protected void fillContentValues(ContentValues values) {
        values.put(StringFog.decrypt(""), createTime);
        values.put(StringFog.decrypt(""), localId);
        values.put(StringFog.decrypt(""), sessionId);
        values.put(StringFog.decrypt(""), userId);
        values.put(StringFog.decrypt(""), tag);
        values.put(StringFog.decrypt(""), category);
        values.put(StringFog.decrypt(""), duration);
        values.put(StringFog.decrypt(""), count);
        values.put(StringFog.decrypt(""), extras);
        values.put(StringFog.decrypt(""), label);
        values.put(StringFog.decrypt(""), extra);
        values.put(StringFog.decrypt(""), extraJson);
    }

    @Override
    protected void fillJson(JSONObject json) throws JSONException {
        json.put(StringFog.decrypt(""), createTime);
        json.put(StringFog.decrypt(""), localId);
        json.put(StringFog.decrypt(""), sessionId);
        json.put(StringFog.decrypt(""), userId);
        json.put(StringFog.decrypt(""), tag);
        json.put(StringFog.decrypt(""), category);
        json.put(StringFog.decrypt(""), duration);
        json.put(StringFog.decrypt(""), count);
        json.put(StringFog.decrypt(""), extras);
        json.put(StringFog.decrypt(""), label);
        json.put(StringFog.decrypt(""), extra);
        json.put(StringFog.decrypt(""), extraJson);
    }

    @Override
    protected String getDetails() {
        return category + StringFog.decrypt("") + label;
    }

    @Override
    protected JSONObject toJsonObject() throws JSONException {
        JSONObject object = null;
        if (!TextUtils.isEmpty(extras)) object = new JSONObject(extras);
        if (object == null) object = new JSONObject();

        object.put(StringFog.decrypt(""), createTime);
        object.put(StringFog.decrypt(""), localId);
        object.put(StringFog.decrypt(""), sessionId);
        if (!TextUtils.isEmpty(userId)) object.put(StringFog.decrypt(""), userId);
        object.put(StringFog.decrypt(""), tag);
        object.put(StringFog.decrypt(""), category);
        object.put(StringFog.decrypt(""), duration);
        object.put(StringFog.decrypt(""), count);
        object.put(StringFog.decrypt(""), label);
        object.put(StringFog.decrypt(""), dateStr);
        if (!TextUtils.isEmpty(extra)) object.put(StringFog.decrypt(""), extra);
        if (!TextUtils.isEmpty(extraJson)) object.put(StringFog.decrypt(""), extraJson);
        return object;
    }

    @Override
    protected BaseEvent fromJsonObject(JSONObject object) {
        createTime = object.optLong(StringFog.decrypt(""), 0);
        localId = object.optLong(StringFog.decrypt(""), 0);
        sessionId = object.optString(StringFog.decrypt(""), null);
        userId = object.optString(StringFog.decrypt(""), null);
        tag = object.optString(StringFog.decrypt(""), null);
        category = object.optString(StringFog.decrypt(""), null);
        duration = object.optLong(StringFog.decrypt(""), 0);
        count = object.optLong(StringFog.decrypt(""), 0);
        extras = object.optString(StringFog.decrypt(""), null);
        label = object.optString(StringFog.decrypt(""), null);
        extra = object.optString(StringFog.decrypt(""), null);
        extraJson = object.optString(StringFog.decrypt(""), null);
        return this;
    }

    public String getCategory() {
        return category;
    }

    public String getLabel() {
        return label;
    }

}
