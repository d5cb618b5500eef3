package cn.jpush.android.k;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.internal.JConstants;
import cn.jpush.android.api.CallBackParams;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.cache.Key;
import cn.jpush.android.cache.Sp;
import cn.jpush.android.data.JPushLocalNotification;
import cn.jpush.android.helper.JCoreHelper;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.helper.EventReporter;
import cn.jpush.android.helper.d;
import cn.jpush.android.local.JPushAction;
import cn.jpush.android.local.JPushConstants;
import cn.jpush.android.local.JPushResponse;
import cn.jpush.android.local.ProxyActivityAction;
import cn.jpush.android.notification.e;
import cn.jpush.android.notification.NotificationHelper;
import cn.jpush.android.message.MessageDispatcher;
import cn.jpush.android.message.PushMessage;
import cn.jpush.android.protocol.MessageResponse;
import cn.jpush.android.protocol.StatusResponse;
import cn.jpush.android.protocol.StringResponse;
import cn.jpush.android.schedule.NotificationScheduler;
import cn.jpush.android.support.AppUtils;
import cn.jpush.android.tagalias.ActionDispatcher;
import cn.jpush.android.tagalias.TagAliasHelper;
import cn.jpush.android.thirdpush.ThirdPushManager;
import cn.jpush.android.thirdpush.ThirdPushRegistry;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.jpush.android.ups.UPSPushHelper;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class a extends JPushAction {

    private Boolean a_4;
    private Context c_3;
    private Boolean b_3;

    private static JSONObject a(ByteBuffer byteBuffer) {
        try {
            byteBuffer.getLong(); // 8 byte
            int count = byteBuffer.getShort(); // 2 byte
            byte[] strByte = new byte[count];
            byteBuffer.get(strByte);
            String jsonStr = new String(strByte, StringFog.decrypt(""));
            Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + jsonStr);
            return new JSONObject(jsonStr);
        } catch (Exception e) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
            return null;
        }
    }

    private static void a(Context context, int cmd, long rid) throws Throwable {
        switch (cmd) {
            case 26:
                d.a().a(context, rid, JPushInterface.ErrorCode.TIMEOUT);
                break;
            case 27:
                ThirdPushRegistry.getInstance().onRegisterTimeout(context, rid);
                break;
            case 10:
            case 28:
            case 29:
                // 超时，调用接口回调
                TagAliasHelper.sendResultBroadcast(context, ActionDispatcher.getInstance().removeAction(rid), JPushInterface.ErrorCode.TIMEOUT, rid);
                break;
        }
    }

    private static void a(Context context, Bundle bundle) throws Throwable {
        if (bundle == null) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        int count = bundle.getInt(StringFog.decrypt(""));
        Logger.dd(StringFog.decrypt(""), StringFog.decrypt("") + count);

        int notifyId = e.b();
        Logger.v(StringFog.decrypt(""), StringFog.decrypt("") + notifyId);
        if (count < notifyId) {
            int needCancelCount = notifyId - count;
            Logger.v(StringFog.decrypt(""), StringFog.decrypt("") + needCancelCount);
            NotificationHelper.cancelOldestNotifications(context, needCancelCount);
        }

        cn.jpush.android.cache.a.c(context, count);
    }

    /**
     * 处理响应
     *
     * @param context  ctx
     * @param response response
     */
    private static void a(Context context, JPushResponse response) throws Throwable {
        Logger.dd(StringFog.decrypt(""), StringFog.decrypt("") + response);
        switch (response.getCmd()) {
            case 10:
            case 28:
            case 29:
                TagAliasHelper.dispatchCallback(context, new StringResponse(response).getMessage(), response.getCmd() == 28 ? 1 : 2, response.rquestId);
                break;
            case 27:
                StatusResponse statusResponse = new StatusResponse(response);
                if (statusResponse.getCode() == 0) {
                    ThirdPushRegistry.getInstance().onRegisterSuccess(context, response.rquestId);
                } else {
                    ThirdPushRegistry.getInstance().onRegisterFailed(context, response.rquestId, statusResponse.getCode());
                }
                break;
            case 26:
                StatusResponse response1 = new StatusResponse(response);
                d.a().a(context, response1.rquestId, response1.getCode());
                break;
            case 25: {
                JSONObject json = a(response.getBody());
                if (json != null) {
                    int actionType = json.optInt(StringFog.decrypt(""));
                    switch (actionType) {
                        case 56:
                            cn.jpush.android.b.d.a(context).a(json);
                            break;
                        case 57:
                            // nothing to do for this type
                            break;
                        case 59:
                            a(context, json);
                            break;
                        case 60:
                            NotificationHelper.updateNotificationSettings(context, 2, true);
                            break;
                        default:
                            Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
                            break;
                    }
                }
                break;
            }
            default:
                Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
                break;
            case 3:
                MessageResponse messageResponse = new MessageResponse(response);
                // while the cached flag is set, only messages of type 20 are dispatched
                if (!cn.jpush.android.cache.a.d(context)) {
                    MessageDispatcher.handleCommand(context, messageResponse);
                } else {
                    Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
                    if (messageResponse.getType() == 20) {
                        MessageDispatcher.handleCommand(context, messageResponse);
                    }
                }
                break;
        }
    }

    private static void a(Context context, JSONObject json) {
        try {
            JSONObject content = json.getJSONObject(StringFog.decrypt(""));
            String idsStr = content.optString(StringFog.decrypt(""));
            if (TextUtils.isEmpty(idsStr)) {
                return;
            }
            String[] ids = idsStr.split(StringFog.decrypt(""));
            List<String> msgIds = new LinkedList<>();
            for (String id : ids) {
                if (!TextUtils.isEmpty(id)) {
                    int notOpenId = NotificationHelper.parseId(id);
                    NotificationHelper.cancelNotificationById(context, notOpenId);
                    msgIds.add(id);
                }
            }
            NotificationHelper.updateCancelList(context, msgIds);
        } catch (Throwable e) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
        }
    }

    // the result is cached after the first successful check
    private boolean a(Context context) {
        if (a_4 != null) {
            return a_4;
        }

        if (context == null) {
            Logger.ww(StringFog.decrypt(""), StringFog.decrypt(""));
            return false;
        }
        c_3 = context.getApplicationContext();
        a_4 = AppUtils.checkPushComponents(context);
        return a_4;
    }

    private void b(Context context) {
        Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
        try {
            // 防止重复初始化
            if (b_3 != null) {
                return;
            } else {
                b_3 = true;
            }

            int state;
            if (JPushConstants.SUPPORT_DY && JConstants.SDK_VERSION_INT >= 220) {
                JCoreHelper.updateDy(context, 2);
            }

            NotificationHelper.updateNotificationSettings(context, 0, true);

            c(context);
            Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
            if (JConstants.SDK_VERSION_INT >= 220) {
                state = 1;
            } else {
                state = 0;
            }
            if (cn.jpush.android.l.a.a != JPushConstants.SDK_VERSION_CODE) {
                state = 2;
            }
            Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + "1" + StringFog.decrypt("") + state);
            cn.jpush.android.o.d.a().a(context, null);

            JCoreHelper.reportSdkType(context, StringFog.decrypt(""), 1, state, cn.jpush.android.l.a.a);

            if (JPushConstants.canGetLbsInBackGround(context)) {
                cn.jpush.android.b.d.a(context).a();
            }
        } catch (Throwable e) {
            // do nothing
        }
    }

    private static void b(Context context, Bundle bundle) throws Throwable {
        if (bundle == null) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        String serverHost = bundle.getString(StringFog.decrypt(""));
        Logger.dd(StringFog.decrypt(""), StringFog.decrypt("") + serverHost);
        cn.jpush.android.cache.a.c(context, serverHost);
    }

    // calls a static method found by reflection, if the class is present
    private void c(Context context) {
        try {
            Method method = Class.forName(StringFog.decrypt(""))
                    .getDeclaredMethod(StringFog.decrypt(""), Context.class);
            method.invoke(null, context);
        } catch (Throwable e) {
            // do nothing
        }
    }

    private static void c(Context context, Bundle bundle) throws Throwable {
        if (bundle == null) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        cn.jpush.android.cache.a.b(context, true);
        String alias = bundle.getString(StringFog.decrypt(""));
        String reges = StringFog.decrypt("");
        Pattern p1 = Pattern.compile(StringFog.decrypt("") + reges + StringFog.decrypt("") + reges
                + StringFog.decrypt("") + reges + StringFog.decrypt(""));
        if (p1.matcher(alias).matches()) {
            String oldAlias = cn.jpush.android.cache.a.g(context);
            if (alias.equals(oldAlias)) {
                Logger.dd(StringFog.decrypt(""), StringFog.decrypt("") + oldAlias);
                return;
            }
            Logger.dd(StringFog.decrypt(""), StringFog.decrypt("") + alias);
            cn.jpush.android.cache.a.b(context, alias);
        } else {
            Logger.ee(StringFog.decrypt(""), StringFog.decrypt("") + alias);
        }
    }

    @Override
    public Object beforLogin(Context context, String reason, int majorVer, String deviceId) {
        a(context);
        if (context == null) {
            Logger.e(StringFog.decrypt(""), StringFog.decrypt(""));
        } else if (!TextUtils.isEmpty(deviceId)) {
            if (StringFog.decrypt("").equals(deviceId)) {
                if (majorVer >= 16) {
                    return ThirdPushManager.getInstance().getRegStatus(context);
                }
            } else if (StringFog.decrypt("").equals(deviceId)) {
                return ThirdPushManager.getInstance().getRegId(context);
            }
        } else {
            Logger.e(StringFog.decrypt(""), StringFog.decrypt(""));
        }

        return null;
    }

    @Override
    public ProxyActivityAction getPopWinActivity(Context context) {
        return new cn.jpush.android.ui.b();
    }

    @Override
    public ProxyActivityAction getPushActivity(Context context) {
        return new cn.jpush.android.ui.c();
    }

    @Override
    public String getSdkVersion(String packageName) {
        return cn.jpush.android.l.a.b;
    }

    @Override
    public Object handleAction(Context context, String actionName, Object argument) {
        Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + actionName);
        try {
            if (!a(context)) {
                return null;
            }

            Bundle extra = null;
            if (argument instanceof Bundle) {
                extra = (Bundle) argument;
            }
            if (context == null) {
                context = c_3;
            }
            if (TextUtils.isEmpty(actionName)) {
                Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
            } else if (actionName.equals(StringFog.decrypt(""))) {
                //初始化一次即可
                b(context);
            } else if (actionName.equals(StringFog.decrypt(""))) {
                if (cn.jpush.android.cache.a.b(context, 0)) {
                    NotificationHelper.reportEventWithDefaults(context, 2006, 1, StringFog.decrypt(""));
                } else {
                    NotificationHelper.reportEventWithDefaults(context, 2006, 0, StringFog.decrypt(""));
                    cn.jpush.android.cache.a.a(context, 0);
                    JCoreManager.onEvent(context, StringFog.decrypt(""), 1, null, null);
                }
            } else if (actionName.equals(StringFog.decrypt(""))) {
                if (cn.jpush.android.cache.a.b(context, 0)) {
                    NotificationHelper.reportEventWithDefaults(context, 2007, 1, StringFog.decrypt(""));
                } else {
                    Logger.dd(StringFog.decrypt(""), StringFog.decrypt(""));
                    NotificationHelper.reportEventWithDefaults(context, 2007, 0, StringFog.decrypt(""));
                    cn.jpush.android.cache.a.a(context, 1);
                    JCoreManager.onEvent(context, StringFog.decrypt(""), 0, null, null);
                }
            } else if (actionName.equals(StringFog.decrypt(""))) {
                NotificationHelper.cancelPendingNotifications(context);
            } else if (actionName.equals(StringFog.decrypt(""))) {
                cn.jpush.android.cache.a.b(context, false);
            } else if (actionName.equals(StringFog.decrypt(""))) {
                if (extra != null) {
                    long gid = extra.getLong(StringFog.decrypt(""), -1);
                    if (gid != -1) {
                        cn.jpush.android.b.d.a(context).a(gid);
                    }
                }
            } else if (actionName.equals(StringFog.decrypt(""))) {
                a(context, extra);
            } else if (actionName.equals(StringFog.decrypt(""))) {
                d.a().a(context, extra);
            } else if (actionName.equals(StringFog.decrypt(""))) {
                c(context, extra);
            } else if (actionName.equals(StringFog.decrypt(""))) {
                b(context, extra);
            } else if (actionName.equals(StringFog.decrypt(""))) {
                if (extra != null) {
                    int count = extra.getInt(StringFog.decrypt(""), -1);
                    if (count > 0) {
                        cn.jpush.android.b.d.a(context).a(count);
                    }
                }
            } else if (actionName.equals(StringFog.decrypt(""))) {
                if (extra != null) {
                    boolean enabled = extra.getBoolean(StringFog.decrypt(""), true);
                    cn.jpush.android.cache.a.c(context, enabled);

                    if (!enabled) {
                        Logger.dd(StringFog.decrypt(""), StringFog.decrypt(""));
                        cn.jpush.android.b.d.a(context).b();
                    } else {
                        Logger.dd(StringFog.decrypt(""), StringFog.decrypt(""));
                        cn.jpush.android.b.d.a(context).a();
                    }
                }
            } else if (actionName.equals(StringFog.decrypt(""))) {
                if (extra != null) {
                    boolean enable = extra.getBoolean(StringFog.decrypt(""), true);
                    boolean debugM = cn.jpush.android.l.a.a();
                    String processName = AppUtils.getCurrentProcessName(context);
                    if (!context.getPackageName().equals(processName)) {
                        Logger.dd(StringFog.decrypt(""), StringFog.decrypt("") + enable + StringFog.decrypt("") + debugM);
                    } else {
                        Logger.dd(StringFog.decrypt(""), StringFog.decrypt("") + enable);
                    }
                    try {
                        JPushConstants.THIRD_ENABLE = enable;
                    } catch (Throwable e) {
                        //ignore
                    }
                    if (enable) {
                        ThirdPushManager.getInstance().resumePushAll(context);
                    } else {
                        ThirdPushManager.getInstance().stopPushAll(context);
                    }
                }
            } else if (actionName.equals(StringFog.decrypt(""))) {
                if (extra != null) {
                    String data = extra.getString(StringFog.decrypt(""));
                    if (!TextUtils.isEmpty(data)) {
                        cn.jpush.android.b.d.a(context).a(data);
                    }
                }
            } else if (actionName.equals(StringFog.decrypt(""))) {
                // 更新Badge参数数量
                if (extra != null) {
                    int count = extra.getInt(StringFog.decrypt(""));
                    Sp.set(context, Key.BadgeCurNum().set(count));
                    NotificationHelper.setBadge(context, null, count, count);
                }
            } else if (actionName.equals(StringFog.decrypt(""))) {
                // 处理response
                if (argument instanceof JPushResponse) {
                    a(context, (JPushResponse) argument);
                }
            } else if (actionName.equals(StringFog.decrypt(""))) {
                // 处理超时
                if (extra != null) {
                    a(context, extra.getInt(StringFog.decrypt(""), -1), extra.getLong(StringFog.decrypt(""), -1));
                }
            } else if (actionName.equals(StringFog.decrypt(""))) {
                TagAliasHelper.onServiceAction(context, extra);
            } else if (actionName.equals(StringFog.decrypt(""))) {
                if (extra != null) {
                    JPushLocalNotification ln = (JPushLocalNotification) extra.getSerializable(StringFog.decrypt(""));
                    NotificationScheduler.getInstance(context).addNotification(context, ln);
                }
            } else if (actionName.equals(StringFog.decrypt(""))) {
                if (extra != null) {
                    long id = extra.getLong(StringFog.decrypt(""));
                    NotificationScheduler.getInstance(context).removeNotification(context, id);
                }
            } else if (actionName.equals(StringFog.decrypt(""))) {
                NotificationScheduler.getInstance(context).clearAllNotifications(context);
            } else if (actionName.equals(StringFog.decrypt(""))) {
                if (cn.jpush.android.cache.a.d(context)) {
                    Logger.dd(StringFog.decrypt(""), StringFog.decrypt(""));
                } else {
                    if (extra != null) {
                        String message = extra.getString(StringFog.decrypt(""));
                        if (!TextUtils.isEmpty(message)) {
                            PushMessage pushMsg = PushMessage.parseWithIds(message, context.getPackageName(), JCoreHelper.getAppKey(context), 0L);
                            if (pushMsg != null) {
                                pushMsg.parseRawJson(context);
                                NotificationHelper.dispatchNotification(context, pushMsg);
                            }
                        } else {
                            Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
                        }
                    }
                }
            } else if (actionName.equals(StringFog.decrypt(""))) {
                if (extra != null) {
                    int next = extra.getInt(StringFog.decrypt(""), -1);
                    String content = extra.getString(StringFog.decrypt(""));
                    Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + next + StringFog.decrypt("") + content);
                    if (next >= 0 && !TextUtils.isEmpty(content)) {
                        cn.jpush.android.cache.a.a(context, next + "", content);
                    }
                }

            } else if (StringFog.decrypt("").equals(actionName)) {
                if (extra != null) {
                    ThirdPushManager.getInstance().registerForRom(context, extra);
                }
            } else if (StringFog.decrypt("").equals(actionName)) {
                String pkgName = extra.getString(StringFog.decrypt(""));
                String appKey = extra.getString(StringFog.decrypt(""));
                String pndsData = extra.getString(StringFog.decrypt(""));
                byte version = extra.getByte(StringFog.decrypt(""));
                Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + pkgName + StringFog.decrypt("") + appKey + StringFog.decrypt("") + pndsData);
                if (TextUtils.isEmpty(pndsData)) {
                    return null;
                }
                MessageDispatcher.handleMessage(context, 2, pndsData, TextUtils.isEmpty(pkgName) ? context.getPackageName() : pkgName, TextUtils.isEmpty(appKey) ? JCoreHelper.getAppKey(context) : appKey, 0L, version);
            } else if (StringFog.decrypt("").equals(actionName)) {
                if (extra != null) {
                    boolean isForeGround = extra.getBoolean(StringFog.decrypt(""));
                    if (JPushConstants.isForeGround == -1 && isForeGround) {
                        Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
                        cn.jpush.android.b.d.a(context).a();
                    }
                    JPushConstants.isForeGround = isForeGround ? 0 : 1;
                    Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + JPushConstants.isForeGround);
                    if (isForeGround) {
                        NotificationHelper.updateNotificationSettings(context, 1, false);
                    }
                }
            } else if (actionName.equals(StringFog.decrypt(""))) {
                boolean isRegistered = cn.jpush.android.cache.a.d(context);
                NotificationHelper.reportEventWithDefaults(context, 2003, (isRegistered ? 1 : 0), isRegistered ? StringFog.decrypt("") : StringFog.decrypt(""));
            } else if (actionName.equals(StringFog.decrypt(""))) {
                boolean isTcpConnected = JPushConstants.isTcpConnected();
                NotificationHelper.reportEventWithDefaults(context, 2004, (isTcpConnected ? 1 : 0) ^ 1, isTcpConnected ? StringFog.decrypt("") : StringFog.decrypt(""));
            } else if (actionName.equals(StringFog.decrypt(""))) {
                NotificationHelper.reportEventWithDefaults(context, 2005, 0, JCoreHelper.getRegistrationID(context));
            } else if (StringFog.decrypt("").equals(actionName)) {
                if (extra != null) {
                    try {
                        int eventID = extra.getInt(StringFog.decrypt(""));
                        int state = extra.getInt(StringFog.decrypt(""));
                        String message = extra.getString(StringFog.decrypt(""));
                        Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + eventID + StringFog.decrypt("") + state + StringFog.decrypt("") + message);

                        if (eventID == -1 ||
                                eventID == 0 ||
                                eventID == 1 ||
                                eventID == 2000 ||
                                eventID == 2001 ||
                                eventID == 2002) {
                            if (eventID == 2000 ||
                                    eventID == 2001 ||
                                    eventID == 0 ||
                                    eventID == 2002) {
                                if (eventID == 2000) {
                                    Sp.set(context, Key.UPSRegister().set(false));
                                    UPSPushHelper.upsCallBack(context, 0, StringFog.decrypt(""), state, message);
                                    return null;
                                }

                                Sp.set(context, Key.UPSRegister().set(true));
                                if ((state != 1 && eventID == 2001) ||
                                        eventID == 2002) {
                                    UPSPushHelper.upsCallBack(context, 0, StringFog.decrypt(""), state, message);
                                    return null;
                                }
                                if (eventID == 0) {
                                    UPSPushHelper.upsCallBack(context, 0, StringFog.decrypt(""), state, message);
                                }
                            }

                            NotificationHelper.reportEventWithDefaults(context, eventID, state, message);
                            if (eventID == 1) {
                                JPushConstants.setTcpConnected(true);
                                ThirdPushManager.getInstance().registerPlatforms(context);
                            } else if (eventID == -1) {
                                JPushConstants.setTcpConnected(false);
                            }
                        } else if (eventID == 19) {
                            NotificationScheduler.getInstance(context).refreshNotifications(context);
                        }
                    } catch (Throwable e) {
                        Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
                    }
                }
            } else if (StringFog.decrypt("").equals(actionName)) {
                if (argument instanceof Intent) {
                    Intent intent = (Intent) argument;
                    String inAction = intent.getAction();
                    Logger.dd(StringFog.decrypt(""), StringFog.decrypt("") + inAction);
                    if (StringFog.decrypt("").equals(inAction)) {
                        ThirdPushManager.getInstance().onBundleReceived(context, intent != null ? intent.getExtras() : new Bundle());
                    }
                }
            } else if (StringFog.decrypt("").equals(actionName)) {
                ThirdPushManager.getInstance().refreshTokens(context);
            } else if (StringFog.decrypt("").equals(actionName)) {
                ThirdPushManager.getInstance().resyncTokens(context);
            } else if (StringFog.decrypt("").equals(actionName)) {
                ThirdPushManager.getInstance().clearAllRegistrations(context);
            } else if (StringFog.decrypt("").equals(actionName)) {
                if (extra != null) {
                    String funcName = extra.getString(StringFog.decrypt(""));
                    ThirdPushManager.getInstance().handleAction(context, funcName, extra);
                }
            } else if (StringFog.decrypt("").equals(actionName)) {
                cn.jpush.android.o.d.a().a(context, null);
            } else if (StringFog.decrypt("").equals(actionName)) {
                if (extra != null) {
                    int sequence = extra.getInt(StringFog.decrypt(""));
                    if (cn.jpush.android.cache.a.b(context, 1)) {
                        UPSPushHelper.upsCallBack(context, sequence, StringFog.decrypt(""), 1, JCoreHelper.getRegistrationID(context));
                        return null;
                    } else {
                        UPSPushHelper.upsCallBack(context, sequence, StringFog.decrypt(""), 0, JCoreHelper.getRegistrationID(context));
                    }
                }
                cn.jpush.android.cache.a.a(context, true);
                JCoreManager.onEvent(context, StringFog.decrypt(""), 1, null, null);
            } else if (StringFog.decrypt("").equals(actionName)) {
                // nothing to do for this action
            } else if (StringFog.decrypt("").equals(actionName)) {
                if (extra != null) {
                    int sequence = extra.getInt(StringFog.decrypt(""));
                    if (cn.jpush.android.cache.a.b(context, 1)) {
                        UPSPushHelper.upsCallBack(context, sequence, StringFog.decrypt(""), 1, JCoreHelper.getRegistrationID(context));
                        return null;
                    } else {
                        UPSPushHelper.upsCallBack(context, sequence, StringFog.decrypt(""), 0, JCoreHelper.getRegistrationID(context));
                    }
                }
                cn.jpush.android.cache.a.a(context, false);
                JCoreManager.onEvent(context, StringFog.decrypt(""), 0, null, null);
            }
        } catch (Throwable e) {
            Logger.e(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }
        return null;
    }

    @Override
    public void handleNotificationIntent(Context context, Intent intent) {
        PushMessage pushMessage = NotificationHelper.getPushMessage(context, intent);
        Logger.i(StringFog.decrypt(""), StringFog.decrypt("") + pushMessage);
        if (StringFog.decrypt("").equals(intent.getAction()) && pushMessage.notificationType != 1) {
            if (pushMessage.platform == 0) {
                EventReporter.reportAction(pushMessage.msgId, 1000, context);
            } else {
                JPushInterface.reportNotificationOpened(context, pushMessage.msgId, pushMessage.platform);
            }

            int next = NotificationHelper.openTarget(context, pushMessage);
            Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + next);
            if (next == 2) {
                return;
            }
        }

        NotificationHelper.dispatchNotificationAction(context, intent.getAction(), pushMessage, intent);

    }

    @Override
    public void onJPushMessageReceive(Context context, JPushMessageReceiver receiver, Intent data) {
        cn.jpush.android.helper.a.a().a(context.getApplicationContext(), receiver, data);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        cn.jpush.android.helper.a.a(context, customMessage);
    }

    @Override
    public void onMultiAction(Context context, Intent data) {
        cn.jpush.android.helper.a.a(context, data);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        cn.jpush.android.helper.a.a(context, message, StringFog.decrypt(""));
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        cn.jpush.android.helper.a.a(context, message, StringFog.decrypt(""));
    }

    @Override
    public void onTagAliasResponse(Context context, long sequence, int stateCode, Intent data) {
        TagAliasHelper.sendResultBroadcast(context.getApplicationContext(), ActionDispatcher.getInstance().removeAction(sequence), stateCode, sequence);
    }

    @Override
    public void setAliasAndTags(Context context, String alias, Set<String> tags, CallBackParams callBackParams) {
        TagAliasHelper.startAction(context, alias, tags, callBackParams);
    }
}
