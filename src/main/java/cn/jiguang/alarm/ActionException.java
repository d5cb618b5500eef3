package cn.jiguang.alarm;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class ActionException extends Exception {
    public final int code;

    public ActionException(int code, String message) {
        super(message);
        this.code = code;
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("") + this.code + StringFog.decrypt("") + this.getLocalizedMessage();
    }
}
