package cn.jiguang.model;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class WifiApInfo {

    public long timestamp;
    public String ssid;
    public String tag;
    public int rssi;
    public String bssid;

    @Override
    public final String toString() {
        return new StringBuilder(StringFog.decrypt("")).append(timestamp)
                .append(StringFog.decrypt("")).append(ssid).append('\'')
                .append(StringFog.decrypt(""))
                .append(tag).append('\'').append(StringFog.decrypt("")).append(rssi)
                .append(StringFog.decrypt("")).append(bssid).append('\'').append('}')
                .toString();
    }
}
