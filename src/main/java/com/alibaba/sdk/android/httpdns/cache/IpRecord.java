package com.alibaba.sdk.android.httpdns.cache;

import com.valdevan.games.free.merge.building.android.StringFog;

public class IpRecord {
    /**
     * An unique id to identify this IpRecord
     */
    public long id;

    /**
     * Related to id in the host table.
     */
    public long hostId;

    public String ip;

    public String value;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append(StringFog.decrypt("")).append(StringFog.decrypt("")).append(id);
        sb.append(StringFog.decrypt("")).append(StringFog.decrypt("")).append(hostId);
        sb.append(StringFog.decrypt("")).append(StringFog.decrypt("")).append(ip);
        sb.append(StringFog.decrypt("")).append(StringFog.decrypt("")).append(value);
        sb.append(StringFog.decrypt(""));
        return sb.toString();
    }
}
