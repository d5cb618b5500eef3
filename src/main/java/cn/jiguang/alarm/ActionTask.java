package cn.jiguang.alarm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

final class ActionTask implements Runnable {

    final Controller a_4;

    private String c_3;

    private Bundle d_3;

    private Context b_3;

    ActionTask(Controller controller, Context context, String action, Bundle extras) {
        this.a_4 = controller;
        this.b_3 = context;
        this.c_3 = action;
        this.d_3 = extras;
    }


    @Override
    public final void run() {
        try {
            if (c_3.equals(StringFog.decrypt(""))) {
                if (a_4.channelWorker != null) {
                    return;
                }
                a_4.connect();
            } else if (c_3.equals(StringFog.decrypt("")) || c_3.equals(StringFog.decrypt("")) || c_3.equals(StringFog.decrypt(""))) {
                if (a_4.channelWorker != null) {
                    if (a_4.channelWorker.getConnection() != null) {
                        byte[] data = d_3.getByteArray(StringFog.decrypt(""));
                        int cmd = d_3.getInt(StringFog.decrypt(""), -1);
                        int resultCode = d_3.getInt(StringFog.decrypt(""), -1);
                        long taskId = d_3.getLong(StringFog.decrypt(""), -1);
                        String tag = d_3.getString(StringFog.decrypt(""));
                        cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(cmd).append(StringFog.decrypt("")).append(resultCode).append(StringFog.decrypt("")).append(taskId).append(StringFog.decrypt("")).append(data.length).toString());
                        if (cmd < 0 || resultCode < 0 || taskId < 0) {
                            return;
                        }
                        if (c_3.equals(StringFog.decrypt(""))) {
                            RequestQueue.getInstance().a(b_3, taskId, cmd, resultCode, data, tag);
                        } else {
                            long extraId = 0;
                            if (c_3.equals(StringFog.decrypt(""))) {
                                extraId = d_3.getLong(StringFog.decrypt(""), 0L);
                                if (extraId == 0) {
                                    cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                                    return;
                                }
                            }
                            byte[] packet = cn.jiguang.packet.PacketBuilder.buildSendPacket(b_3, cmd, resultCode, taskId, data, extraId);
                            Controller.getInstance().getChannelWorker().getConnection().a(packet);
                        }
                    }
                    return;
                }
                cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                a_4.connect();
            } else if (c_3.equals(StringFog.decrypt(""))) {
                if (d_3 != null) {
                    byte[] data = d_3.getByteArray(StringFog.decrypt(""));
                    int cmd = d_3.getInt(StringFog.decrypt(""), -1);
                    int resultCode = d_3.getInt(StringFog.decrypt(""), -1);
                    long taskId = d_3.getLong(StringFog.decrypt(""), -1);
                    String tag = d_3.getString(StringFog.decrypt(""));
                    long timeout = d_3.getLong(StringFog.decrypt(""));
                    cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(cmd).append(StringFog.decrypt("")).append(resultCode).append(StringFog.decrypt("")).append(taskId).append(StringFog.decrypt("")).append(data.length).toString());
                    if (cmd >= 0 && resultCode >= 0 && taskId >= 0 && !TextUtils.isEmpty(tag)) {
                        RequestQueue.getInstance().a(b_3, taskId, cmd, resultCode, data, tag, timeout);
                    }
                }
            } else if (c_3.equals(StringFog.decrypt(""))) {
                a_4.onLoginSuccess();
            } else if (c_3.equals(StringFog.decrypt(""))) {
                cn.jiguang.logging.Logger2.info(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(cn.jiguang.common.JsonUtils.getOptionE(b_3)).toString());
                cn.jiguang.f.a.g(b_3);
                ActionDispatcher.getInstance().dispatchEvent(b_3, 0, 0, cn.jiguang.common.JsonUtils.getOptionE(b_3));
                e.a(b_3, StringFog.decrypt(""), null);
            } else if (c_3.equals(StringFog.decrypt(""))) {
                a_4.onDisconnected();
            } else if (c_3.equals(StringFog.decrypt(""))) {
                a_4.enableConnection(b_3);
            } else if (c_3.equals(StringFog.decrypt(""))) {
                a_4.disableConnection(b_3);
            } else if (c_3.equals(StringFog.decrypt(""))) {
                AlarmScheduler.scheduleRepeatingAlarm(b_3);
                a_4.doLogin(d_3);
            } else if (c_3.equals(StringFog.decrypt(""))) {
                cn.jiguang.logging.Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""));
                if (d_3 != null) {
                    int code = d_3.getInt(StringFog.decrypt(""), 0);
                    a_4.pendingCode = code;
                    Context ctx = b_3;
                    String message = cn.jiguang.device.ErrorMessages.getMessage(code);
                    cn.jiguang.logging.Logger2.error(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(code).toString());
                    if (!TextUtils.isEmpty(message)) {
                        cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(message).toString());
                    }
                    ActionDispatcher.getInstance().dispatchEvent(ctx, 0, code, message);

                    String notifyTitle = null;
                    String appKey = cn.jiguang.ae.a.a(ctx);
                    switch (code) {
                        case 1006:
                            notifyTitle = new StringBuilder(StringFog.decrypt("")).append(ctx.getPackageName()).append(StringFog.decrypt("")).toString();
                            break;
                        case 1007:
                            cn.jiguang.logging.Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""));
                            return;
                        case 1008:
                            notifyTitle = new StringBuilder(StringFog.decrypt("")).append(appKey).append(StringFog.decrypt("")).toString();
                            break;
                        case 1009:
                            notifyTitle = new StringBuilder(StringFog.decrypt("")).append(appKey).append(StringFog.decrypt("")).toString();
                            break;
                        case 11:
                            return;
                        case 1012:
                            cn.jiguang.connect.Session2.saveDeviceInfo(ctx);
                            return;
                        case 10001:
                            notifyTitle = StringFog.decrypt("");
                            break;

                        case 1005:
                            notifyTitle = new StringBuilder(StringFog.decrypt("")).append(ctx.getPackageName()).append(StringFog.decrypt("")).append(appKey).append(StringFog.decrypt("")).toString();
                            break;
                        default:
                            cn.jiguang.logging.Logger2.info(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(code).toString());
                            return;

                    }
                    cn.jiguang.util.AppUtils.showPushNotification(ctx, notifyTitle, -1);
                }
            } else if (c_3.equals(StringFog.decrypt(""))) {
                cn.jiguang.logging.Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""));
                if (d_3 != null) {
                    int code = d_3.getInt(StringFog.decrypt(""), 0);
                    a_4.onLoginError(code);
                }
            } else if (c_3.equals(StringFog.decrypt(""))) {
                a_4.connect();
            } else if (c_3.equals(StringFog.decrypt(""))) {
                a_4.reschedule(d_3);
            } else if (c_3.equals(StringFog.decrypt(""))) {
                a_4.onRetryRequest(d_3);
            } else if (c_3.equals(StringFog.decrypt(""))) {
                a_4.onHeartbeatTimeout();
            } else if (c_3.equals(StringFog.decrypt(""))) {
                a_4.onHeartbeatSuccess();
            } else if (c_3.equals(StringFog.decrypt(""))) {
                if (d_3 != null) {
                    long taskId = d_3.getLong(StringFog.decrypt(""), -1);
                    if (taskId > 0) {
                        RequestQueue.getInstance().a(b_3, taskId);
                    }
                }
            } else if (c_3.equals(StringFog.decrypt(""))) {
                if (d_3 != null) {
                    long taskId = d_3.getLong(StringFog.decrypt(""), -1);
                    if (taskId > 0) {
                        RequestQueue.getInstance().a(taskId);
                    }
                }
            } else if (c_3.equals(StringFog.decrypt(""))) {
                a_4.scheduleReconnect();
            } else if (c_3.equals(StringFog.decrypt(""))) {
                a_4.checkAvailable();
            } else if (c_3.equals(StringFog.decrypt(""))) {
                a_4.stopPush(b_3);
            } else if (c_3.equals(StringFog.decrypt(""))) {
                a_4.disconnect();
                a_4.pendingCode = 0;
                a_4.errorCode = 0;
                a_4.connect();
            }
        } catch (Throwable e) {
            cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(e.getMessage()).toString());
        }
    }
}
