package cn.jpush.android.asus;

import android.content.Context;

import cn.jpush.android.api.JThirdPlatFormInterface;
import cn.jpush.android.core.PushCore;

/**
 * The ASUS vendor push channel over the ASUS push service bridge (PushCore): supported where the device has the
 * service; registering and switching push on or off are commands sent to it.
 */
public class AsusPushPlatform implements JThirdPlatFormInterface {
    static final String CMD_REGISTER = "register";
    static final String CMD_RESUME = "resume";
    static final String CMD_STOP = "stop";

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isSupport(Context context) {
        return PushCore.hasService(context);
    }

    @Override
    public byte getRomType(Context context) {
        return 6;
    }

    @Override
    public String getToken(Context context) {
        return null;
    }

    @Override
    public boolean isNeedClearToken(Context context) {
        return false;
    }

    @Override
    public void register(Context context) {
        PushCore.send(context, CMD_REGISTER, 0L, null);
    }

    @Override
    public void resumePush(Context context) {
        PushCore.send(context, CMD_RESUME, 0L, null);
    }

    @Override
    public void stopPush(Context context) {
        PushCore.send(context, CMD_STOP, 0L, null);
    }
}
