package com.bytedance.embedapplog.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminateRecord extends BaseEvent{
    long processId;

    public long duration;

    @Override
    protected String[] getColumns() {
        return null;
    }

    @Override
    public BaseEvent fromCursor(Cursor cursor) {
        Logger2.error(null);
        return this;
    }

    @Override
    protected void fillContentValues(ContentValues values) {
        Logger2.error(null);

    }

    @Override
    protected void fillJson(JSONObject object) {
        Logger2.error(null);

    }

    @Override
    protected JSONObject toJsonObject() throws JSONException {
        JSONObject object = new JSONObject();
        object.put(StringFog.decrypt(""), createTime);
        object.put(StringFog.decrypt(""), localId);
        object.put(StringFog.decrypt(""), sessionId);
        object.put(StringFog.decrypt(""), processId);
        object.put(StringFog.decrypt(""), duration / 1000);
        object.put(StringFog.decrypt(""), dateStr);

        if (!TextUtils.isEmpty(extra)) {
            object.put(StringFog.decrypt(""), extra);
        }
        if (!TextUtils.isEmpty(extraJson)) {
            object.put(StringFog.decrypt(""), extraJson);
        }
        return object;
    }

    @Override
    protected BaseEvent fromJsonObject(JSONObject object) {
        Logger2.error(null);
        return this;
    }

    @Override
    String getEventName() {
        return StringFog.decrypt("");
    }

    @Override
    protected String getDetails() {
        return super.getDetails() + StringFog.decrypt("") + duration;
    }
}
