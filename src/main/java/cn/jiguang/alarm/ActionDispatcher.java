package cn.jiguang.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.api.JDispatchAction;
import cn.jiguang.internal.ActionManager;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import cn.jiguang.action.DefaultDispatchAction;
import cn.jiguang.logging.Logger2;
import cn.jiguang.packet.PacketHeader;
import cn.jiguang.util.AppUtils;
import cn.jiguang.wakeup.WakeupManager;

public final class ActionDispatcher {
    public static HashMap<String, JDispatchAction> actions = new HashMap<String, JDispatchAction>();
    private static final Object lock = new Object();
    private static volatile ActionDispatcher instance;

    private ActionDispatcher() {
        HashMap<String, String> actionMap = ActionManager.getActionMap();
        if (actionMap instanceof HashMap) {
            Logger2.debug(
                    StringFog.decrypt(""),
                    StringFog.decrypt("") + actionMap.size()
            );

            registerActions(actionMap);

            registerAction(
                    StringFog.decrypt(""),
                    DefaultDispatchAction.class.getCanonicalName()
            );
        }
    }

    public static byte getBeforeLoginByte(Context context) {
        for (Map.Entry<String, JDispatchAction> entry : actions.entrySet()) {
            JDispatchAction action = entry.getValue();
            if (action != null) {
                Object result = action.beforLogin(
                        context,
                        entry.getKey(),
                        23,
                        StringFog.decrypt("")
                );

                if (result instanceof Byte) {
                    return ((Byte) result);
                }
            }
        }
        return (byte) 0;
    }

    private static int parseVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return 0;
        }

        String[] grade_arr = version.split(StringFog.decrypt(""));
        return (Integer.parseInt(grade_arr[0]) << 16)
                + (Integer.parseInt(grade_arr[1]) << 8)
                + Integer.parseInt(grade_arr[2]);
    }

    public static ActionDispatcher getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ActionDispatcher();
                }
            }
        }
        return instance;
    }

    public static String resolveSdkVersion(String action, String defaultVersion) {
        JDispatchAction dispatchAction = actions.get(action);

        if (dispatchAction != null) {
            String version = dispatchAction.getSdkVersion(action);

            if (!TextUtils.isEmpty(version)) {
                return version;
            } else {
                Logger2.verbose(
                        StringFog.decrypt(""),
                        action + StringFog.decrypt("") + version
                );
            }
        } else {
            Logger2.verbose(
                    StringFog.decrypt(""),
                    action + StringFog.decrypt("")
            );
        }

        return defaultVersion;
    }

    public static void dispatchMessage(Context context, PacketHeader packetHeader, ByteBuffer buffer) {
        if (packetHeader == null) {
            Logger2.warn(
                    StringFog.decrypt(""),
                    StringFog.decrypt("")
            );
            return;
        }

        ActionMessage actionMessage = RequestQueue.getInstance().get(packetHeader.serial);

        if (actionMessage != null) {
            Logger2.debug(
                    StringFog.decrypt(""),
                    StringFog.decrypt("") + actionMessage
            );

            JDispatchAction action = actions.get(actionMessage.action);
            if (action != null) {
                action.dispatchMessage(
                        context,
                        actionMessage.action,
                        packetHeader.subtype,
                        packetHeader.type,
                        packetHeader.serial,
                        actionMessage.msgId,
                        buffer
                );
            }

            Bundle bundle = new Bundle();
            bundle.putLong(StringFog.decrypt(""), packetHeader.serial);

            Controller.getInstance().handleAction(
                    context,
                    StringFog.decrypt(""),
                    bundle
            );
        } else {
            for (Map.Entry<String, JDispatchAction> entry : actions.entrySet()) {
                JDispatchAction action = entry.getValue();
                if (action != null && action.isSupportedCMD(entry.getKey(), packetHeader.subtype)) {
                    action.dispatchMessage(
                            context,
                            entry.getKey(),
                            packetHeader.subtype,
                            packetHeader.type,
                            packetHeader.serial,
                            -1,
                            buffer
                    );
                }
            }
        }
    }

    public static void dispatchTimeout(Context context, String action, long serial, int errorCode) {
        if (!TextUtils.isEmpty(action) && action.equals(StringFog.decrypt(""))) {
            switch (errorCode) {
                case 30:
                case 32:
                    WakeupManager.getInstance().onRetry(context, errorCode);
                    break;
                case 26:
                    RequestQueue.getInstance().a(serial);
                    break;
                default:
                    break;
            }
            return;
        }

        JDispatchAction dispatchAction = actions.get(action);
        if (dispatchAction != null) {
            dispatchAction.dispatchTimeOutMessage(context, action, serial, errorCode);
        } else {
            Logger2.warn(
                    StringFog.decrypt(""),
                    StringFog.decrypt("") + action
            );
        }
    }

    public static void runAction(Context context, String actionName, Bundle params) {
        if (params == null) {
            Logger2.warnExternal(
                    StringFog.decrypt(""),
                    StringFog.decrypt("")
            );
            return;
        } else if (TextUtils.isEmpty(actionName)) {
            Logger2.warnExternal(
                    StringFog.decrypt(""),
                    StringFog.decrypt("")
            );
            return;
        } else if (StringFog.decrypt("").contains(actionName)) {
            actionName = StringFog.decrypt("");
        }

        JDispatchAction action = actions.get(actionName);

        if (action == null) {
            Logger2.warnExternal(
                    StringFog.decrypt(""),
                    StringFog.decrypt("") + actionName
            );
            return;
        }

        String action2 = params.getString(StringFog.decrypt(""));
        action.onActionRun(context, actionName, action2, params);
    }

    private void registerActions(HashMap<String, String> actionMap) {
        if (actionMap == null || actionMap.isEmpty()) {
            Logger2.warn(
                    StringFog.decrypt(""),
                    StringFog.decrypt("")
            );
            return;
        }

        Set<Map.Entry<String, String>> entries = actionMap.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            registerAction(entry.getKey(), entry.getValue());
        }
    }

    public static boolean checkActions(int minVersionCode) {
        for (Map.Entry<String, JDispatchAction> entry : actions.entrySet()) {
            JDispatchAction action = entry.getValue();
            if (action != null) {
                try {
                    Logger2.debugExternal(
                            StringFog.decrypt(""),
                            StringFog.decrypt("")
                                    + 0
                                    + StringFog.decrypt("")
                                    + entry.getKey()
                                    + StringFog.decrypt("")
                                    + action.checkAction(entry.getKey(), 0)
                    );
                    if (!action.checkAction(entry.getKey(), 0)) {
                        return false;
                    }
                } catch (Throwable t) {
                    Logger2.warn(
                            StringFog.decrypt(""),
                            StringFog.decrypt("") + t.getMessage()
                    );
                }
            }
        }
        return true;
    }

    public static String getSdkVersionByPriority(int priority) {
        for (Map.Entry<String, JDispatchAction> entry : actions.entrySet()) {
            JDispatchAction action = entry.getValue();
            if (action != null && action.getRegPriority(entry.getKey()) == priority) {
                return action.getSdkVersion(entry.getKey());
            }
        }
        return "";
    }

    public static String getBeforeLoginString(Context context) {
        for (Map.Entry<String, JDispatchAction> entry : actions.entrySet()) {
            JDispatchAction action = entry.getValue();
            if (action != null) {
                Object result = action.beforLogin(
                        context,
                        entry.getKey(),
                        23,
                        StringFog.decrypt("")
                );

                if (result instanceof String) {
                    return ((String) result);
                }
            }
        }
        return "";
    }

    public static short getRegFlags() {
        short flags = 0;
        for (Map.Entry<String, JDispatchAction> entry : actions.entrySet()) {
            JDispatchAction action = entry.getValue();
            if (action != null) {
                short action_flag = action.getRegFlag(entry.getKey());

                if (action_flag != 0) {
                    flags |= action_flag;
                }
            }
        }
        return flags;
    }

    private static void registerAction(String actionName, String className) {
        Logger2.debug(
                StringFog.decrypt(""),
                StringFog.decrypt("") + actionName + StringFog.decrypt("") + className
        );

        if (TextUtils.isEmpty(className)) {
            return;
        }

        if (!actions.containsKey(actionName)) {
            try {
                Object object = Class.forName(className).newInstance();

                if (!(object instanceof JDispatchAction)) {
                    Logger2.warn(
                            StringFog.decrypt(""),
                            StringFog.decrypt("")
                    );
                    return;
                }

                actions.put(actionName, ((JDispatchAction) object));
                Logger2.debug(
                        StringFog.decrypt(""),
                        StringFog.decrypt("")
                                + object.getClass().getName()
                );
            } catch (Throwable t) {
                Logger2.warnExternal(
                        StringFog.decrypt(""),
                        StringFog.decrypt("") + className + StringFog.decrypt("") + t
                );
            }
        } else {
            Logger2.debug(
                    StringFog.decrypt(""),
                    StringFog.decrypt("")
            );
        }
    }

    public static short getLoginFlags() {
        short flags = 0;
        for (Map.Entry<String, JDispatchAction> entry : actions.entrySet()) {
            JDispatchAction action = entry.getValue();
            if (action != null) {
                short action_flag = action.getLoginFlag(entry.getKey());
                if (action_flag != 0) {
                    flags |= action_flag;
                }
            }
        }
        return flags;
    }

    public static String buildRegVersionString() {
        String grade = "";
        short max = 3;
        for (Map.Entry<String, JDispatchAction> entry : actions.entrySet()) {
            short action_reg_grade = entry.getValue().getRegPriority(entry.getKey());
            if (max < action_reg_grade) {
                max = action_reg_grade;
            }
        }

        Logger2.debug(
                StringFog.decrypt(""),
                StringFog.decrypt("") + max
        );

        for (int i = 0; i <= max; i++) {
            // slot 3 always holds the core SDK version
            if (i == 3) {
                grade = grade + cn.jiguang.a.a.b_3;
            } else {
                for (Map.Entry<String, JDispatchAction> entry2 : actions.entrySet()) {
                    JDispatchAction action = entry2.getValue();

                    if (i == action.getRegPriority(entry2.getKey())) {
                        grade = grade + action.getSdkVersion(entry2.getKey());
                        break;
                    }
                }
            }

            grade = grade + StringFog.decrypt("");
        }

        return grade.substring(0, grade.length() - 1);
    }

    public static String buildLogVersionString() {
        String version = parseVersion(cn.jiguang.a.a.b_3) + StringFog.decrypt("");
        short max = 0;
        for (Map.Entry<String, JDispatchAction> entry : actions.entrySet()) {
            short action_log_grade = entry.getValue().getLogPriority(entry.getKey());
            if (max < action_log_grade) {
                max = action_log_grade;
            }
        }

        Logger2.debug(
                StringFog.decrypt(""),
                StringFog.decrypt("") + max
        );

        for (int i = 1; i <= max; i++) {
            for (Map.Entry<String, JDispatchAction> entry2 : actions.entrySet()) {
                JDispatchAction action = entry2.getValue();

                if (i == action.getLogPriority(entry2.getKey())) {
                    version = version + parseVersion(action.getSdkVersion(entry2.getKey()));
                    break;
                }
            }

            version = version + StringFog.decrypt("");
        }

        return version.substring(0, version.length() - 1);
    }

    public final void dispatchEvent(Context context, int eventGroup, int errorCode, String message) {
        for (Map.Entry<String, JDispatchAction> entry : actions.entrySet()) {
            JDispatchAction action = entry.getValue();
            if (action != null) {
                action.onEvent(context, entry.getKey(), eventGroup, errorCode, message);
            }
        }

        try {
            String regAction = StringFog.decrypt("");
            String dataAction = StringFog.decrypt("");
            Intent intent = null;

            if (eventGroup == 0 && errorCode == 0) {
                intent = new Intent(dataAction);
                intent.putExtra(StringFog.decrypt(""), message);
            } else if (eventGroup == -1 || eventGroup == 1) {
                intent = new Intent(regAction);
                if (eventGroup == -1) {
                    intent.putExtra(StringFog.decrypt(""), false);
                } else {
                    intent.putExtra(StringFog.decrypt(""), true);
                }
            }

            if (intent != null) {
                String pkg = context.getPackageName();
                intent.addCategory(pkg);
                intent.setPackage(pkg);
                AppUtils.sendBroadcastSafely(context, intent);
            }
        } catch (Throwable t) {
            Logger2.warn(
                    StringFog.decrypt(""),
                    StringFog.decrypt("") + t.getMessage()
            );
        }
    }
}
