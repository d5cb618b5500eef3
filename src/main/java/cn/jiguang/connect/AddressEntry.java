package cn.jiguang.connect;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddressEntry {
    final HostAddress address;

    int retryCount;

    long firstTime;

    long lastTime;

    int state;

    public AddressEntry(HostAddress address) {
        this.address = address;
    }

    public static AddressEntry fromJson(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(str);

            HostAddress address = new HostAddress(json.getString(StringFog.decrypt("")), json.getInt(StringFog.decrypt("")));
            AddressEntry entry = new AddressEntry(address);
            entry.retryCount = json.optInt(StringFog.decrypt(""));
            entry.firstTime = json.optLong(StringFog.decrypt(""));
            entry.lastTime = json.optLong(StringFog.decrypt(""));
            entry.state = json.optInt(StringFog.decrypt(""));
            return entry;
        } catch (JSONException e) {
            return null;
        }
    }

    public final String toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put(StringFog.decrypt(""), address.host);
            json.put(StringFog.decrypt(""), address.port);
            json.put(StringFog.decrypt(""), retryCount);
            json.put(StringFog.decrypt(""), firstTime);
            json.put(StringFog.decrypt(""), lastTime);
            json.put(StringFog.decrypt(""), state);
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddressEntry)) {
            return false;
        }
        AddressEntry other = (AddressEntry) obj;
        if (retryCount != other.retryCount) {
            return false;
        }
        if (firstTime != other.firstTime) {
            return false;
        }
        if (lastTime != other.lastTime) {
            return false;
        }
        if (state != other.state) {
            return false;
        }

        return address != null ? address.equals(other.address) : other.address == null;
    }

    @Override
    public final int hashCode() {
        int result = address != null ? address.hashCode() : 0;
        result = 31 * result + retryCount;
        result = 31 * result + (int) (firstTime ^ (firstTime >>> 32));
        result = 31 * result + (int) (lastTime ^ (lastTime >>> 32));
        result = 31 * result + state;
        return result;
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("") +
            address +
            StringFog.decrypt("") +
            retryCount +
            StringFog.decrypt("") +
            firstTime +
            StringFog.decrypt("") +
            lastTime +
            StringFog.decrypt("") +
            state +
            '}';
    }
}
