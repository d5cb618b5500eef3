package cn.jiguang.action;

import cn.jiguang.api.JDispatchAction;
import cn.jiguang.internal.JConstants;

/** The core's own entry in the ActionDispatcher: it reports the core's version and takes no commands. */
public final class DefaultDispatchAction extends JDispatchAction {

    @Override
    public String getSdkVersion(String key) {
        return String.valueOf(JConstants.SDK_VERSION_INT);
    }

    @Override
    public short getRegPriority(String key) {
        return (short) 1;
    }

    @Override
    public short getLogPriority(String key) {
        return (short) 1;
    }
}
