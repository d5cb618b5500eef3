package cn.jiguang.model;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class LocationInfo {

    public long timestamp;
    public String provider;
    public double latitude;
    public double longitude;
    public double altitude;
    public double accuracy;
    public double bearing;

    @Override
    public final String toString() {
        return new StringBuilder(StringFog.decrypt("")).append(timestamp)
                .append(StringFog.decrypt(""))
                .append(provider).append('\'').append(StringFog.decrypt("")).append(latitude)
                .append(StringFog.decrypt(""))
                .append(longitude).append(StringFog.decrypt("")).append(altitude)
                .append(StringFog.decrypt(""))
                .append(accuracy).append(StringFog.decrypt("")).append(bearing).append('}')
                .toString();
    }
}
