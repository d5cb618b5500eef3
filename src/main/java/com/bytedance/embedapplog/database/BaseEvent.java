package com.bytedance.embedapplog.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEvent implements Cloneable {

    public long createTime = System.currentTimeMillis();
    public long localId;
    public String sessionId;
    public String userId;
    String dateStr;
    public String extra;
    public String extraJson;

    private final static SimpleDateFormat dateFormat = new SimpleDateFormat(StringFog.decrypt(""), Locale.US);

    @Override
    public Object clone() {
        return copy();
    }

    abstract String getEventName();

    protected abstract String[] getColumns();

    public static String formatTime(long time) {
        return dateFormat.format(new Date(time));
    }

    final ContentValues fillValues(ContentValues values) {
        if (values == null) {
            values = new ContentValues();
        } else {
            values.clear();
        }
        fillContentValues(values);
        return values;
    }

    protected abstract void fillContentValues(ContentValues values);

    final String describeColumns() {
        String[] eventColumns = getColumns();
        if (eventColumns != null) {
            StringBuilder sb = new StringBuilder(128);
            sb.append(StringFog.decrypt(""));
            sb.append(getEventName());
            sb.append(StringFog.decrypt(""));
            for (int i = 0; i < eventColumns.length; i += 2) {
                sb.append(eventColumns[i]);
                sb.append(" ");
                sb.append(eventColumns[i + 1]);
                sb.append(StringFog.decrypt(""));
            }
            // drop the trailing separator
            sb.delete(sb.length() - 1, sb.length());
            sb.append(StringFog.decrypt(""));
            return sb.toString();
        }
        return null;
    }

    protected abstract void fillJson(JSONObject json) throws JSONException;

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringFog.decrypt(""), getEventName());
            fillJson(json);
        } catch (JSONException e) {
            Logger2.error(e);
        }
        return json;
    }

    protected abstract JSONObject toJsonObject() throws JSONException;

    final JSONObject toUploadJson() {
        JSONObject json = null;
        try {
            dateStr = formatTime(createTime);
            json = toJsonObject();
        } catch (JSONException e) {
            Logger2.error(e);
        }
        return json;
    }

    public abstract BaseEvent fromCursor(Cursor cursor);

    protected abstract BaseEvent fromJsonObject(JSONObject object);

    public static BaseEvent fromJson(String json) {
        try {
            JSONObject j2 = new JSONObject(json);
            String eventName = j2.optString(StringFog.decrypt(""), "");
            BaseEvent event = EventDatabase.handlers.get(eventName);
            BaseEvent copy = event.copy();
            return copy.fromJsonObject(j2);
        } catch (Throwable e) {
            Logger2.error(e);
        }
        return null;
    }

    public BaseEvent copy() {
        try {
            return (BaseEvent) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger2.error(e);
        }
        return null;
    }

    protected String getDetails() {
        return StringFog.decrypt("") + sessionId;
    }

    @Override
    public String toString() {
        if (Logger2.sEnable) {
            String eventName = getEventName();
            if (!getClass().getSimpleName().equalsIgnoreCase(eventName)) {
                eventName += StringFog.decrypt("") + getClass().getSimpleName();
            }
            String id = sessionId;
            if (id != null) {
                int index = id.indexOf(StringFog.decrypt(""));
                if (index >= 0) {
                    id = id.substring(0, index);
                }
            } else {
                id = StringFog.decrypt("");
            }
            return StringFog.decrypt("") + eventName + StringFog.decrypt("") + getDetails() + StringFog.decrypt("") + id + StringFog.decrypt("") + createTime + StringFog.decrypt("");
        }
        return super.toString();
    }
}
