package cn.jpush.android.message;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PushRecord implements Serializable {

    private static final long serialVersionUID = -942487107643335186L;

    public PushRecord() {
    }

    public PushRecord(PushMessage message) {
        this.key = message.msgId;
        this.value = message.appId;
    }

    public PushRecord(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key;
    public String value;

    public static PushRecord fromJson(JSONObject record){
        String key = record.optString(StringFog.decrypt(""));
        String value = record.optString(StringFog.decrypt(""));
        return new PushRecord(key, value);
    }

    public JSONObject toJson(){
        JSONObject record = new JSONObject();
        try {
            record.put(StringFog.decrypt(""), key);
            record.put(StringFog.decrypt(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return record;
    }

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof PushRecord)) return false;
        PushRecord e = (PushRecord) o;
        if(TextUtils.isEmpty(key) || TextUtils.isEmpty(e.key))return false;
        if(!TextUtils.equals(key, e.key)) return false;
        if(TextUtils.isEmpty(value) && TextUtils.isEmpty(e.value)) return true;
        if(TextUtils.isEmpty(value) || TextUtils.isEmpty(e.value)) return false;
        return TextUtils.equals(value, e.value);
    }

    @Override
    public String toString() {
        return StringFog.decrypt("") + key + StringFog.decrypt("") + value;
    }
}
