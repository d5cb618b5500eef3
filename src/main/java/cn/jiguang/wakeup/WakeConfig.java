package cn.jiguang.wakeup;

import com.valdevan.games.free.merge.building.android.StringFog;

final class WakeConfig {

    int id;

    String name;

    long time;

    String tag;

    String path;

    int count;

    long timestamp;

    final WakeupManager manager;

    WakeConfig(WakeupManager manager) {
        this.manager = manager;
        this.id = -1;
    }

    @Override
    public final String toString() {
        return new StringBuilder(StringFog.decrypt(""))
                .append(id)
                .append(StringFog.decrypt(""))
                .append(name)
                .append('\'')
                .append(StringFog.decrypt("")).append(time)
                .append(StringFog.decrypt("")).append(tag).append('\'')
                .append(StringFog.decrypt("")).append(path).append('\'')
                .append(StringFog.decrypt("")).append(count)
                .append(StringFog.decrypt("")).append(timestamp)
                .append('}')
                .toString();
    }
}
