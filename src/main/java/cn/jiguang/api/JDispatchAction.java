package cn.jiguang.api;

import android.content.Context;
import android.os.Bundle;

import java.nio.ByteBuffer;

/**
 * An SDK that rides on the push connection (the push features are one): the core's ActionDispatcher asks it for
 * its login flags and version, hands it the packets of its commands, their timeouts and its actions.
 */
public abstract class JDispatchAction {

    /** A byte to send with the login, or null. */
    public Object beforLogin(Context context, String key, int cmd, String reason) {
        return null;
    }

    public abstract String getSdkVersion(String key);

    public boolean isSupportedCMD(String key, int cmd) {
        return false;
    }

    public void dispatchMessage(Context context, String key, int cmd, int ver, long serial, long msgId, ByteBuffer body) {
    }

    public void dispatchTimeOutMessage(Context context, String key, long serial, int errorCode) {
    }

    public void onActionRun(Context context, String key, String action, Bundle bundle) {
    }

    public void onEvent(Context context, String key, int eventGroup, int errorCode, String message) {
    }

    /** Whether this SDK's version is at least {@code minVersion}. */
    public boolean checkAction(String key, int minVersion) {
        return true;
    }

    public short getRegPriority(String key) {
        return 0;
    }

    public short getLogPriority(String key) {
        return 0;
    }

    public short getRegFlag(String key) {
        return 0;
    }

    public short getLoginFlag(String key) {
        return 0;
    }
}
