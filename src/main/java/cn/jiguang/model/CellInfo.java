package cn.jiguang.model;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class CellInfo {

    public long timestamp;
    public int mcc;
    public int mnc;
    public int cid;
    public int lac;
    public int networkType;
    public String radioType;
    public String latitude;
    public String longitude;

    @Override
    public final String toString() {
        return new StringBuilder(StringFog.decrypt("")).append(timestamp)
                .append(StringFog.decrypt("")).append(mcc).append(StringFog.decrypt("")).append(mnc)
                .append(StringFog.decrypt("")).append(cid).append(StringFog.decrypt("")).append(lac)
                .append(StringFog.decrypt("")).append(networkType)
                .append(StringFog.decrypt(""))
                .append(radioType).append('\'').append(StringFog.decrypt(""))
                .append(latitude).append('\'')
                .append(StringFog.decrypt("")).append(longitude).append('\'').append('}')
                .toString();
    }
}
