package cn.jiguang.al;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

final class k implements Runnable {

    final i a_4;

    private String c_3;

    private Bundle d_3;

    private Context b_3;

    public k(i controller, Context context, String action, Bundle extras) {
        this.a_4 = controller;
        this.b_3 = context;
        this.c_3 = action;
        this.d_3 = extras;
    }


    @Override
    public final void run() {
        try {
            if (c_3.equals(StringFog.decrypt(""))) {
                if (a_4.a_4 != null) {
                    return;
                }
                a_4.h();
            } else if (c_3.equals(StringFog.decrypt("")) || c_3.equals(StringFog.decrypt("")) || c_3.equals(StringFog.decrypt(""))) {
                if (a_4.a_4 != null) {
                    if (a_4.a_4.c() != null) {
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
                            o.a().a(b_3, taskId, cmd, resultCode, data, tag);
                        } else {
                            long extraId = 0;
                            if (c_3.equals(StringFog.decrypt(""))) {
                                extraId = d_3.getLong(StringFog.decrypt(""), 0L);
                                if (extraId == 0) {
                                    cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                                    return;
                                }
                            }
                            byte[] packet = cn.jiguang.an.b.a(b_3, cmd, resultCode, taskId, data, extraId);
                            i.a().c().c().a(packet);
                        }
                    }
                    return;
                }
                cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                a_4.h();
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
                        o.a().a(b_3, taskId, cmd, resultCode, data, tag, timeout);
                    }
                }
            } else if (c_3.equals(StringFog.decrypt(""))) {
                i.access$30400(a_4);
            } else if (c_3.equals(StringFog.decrypt(""))) {
                cn.jiguang.logging.Logger2.info(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(cn.jiguang.d.a.b(b_3)).toString());
                cn.jiguang.f.a.g(b_3);
                b.a().a(b_3, 0, 0, cn.jiguang.d.a.b(b_3));
                e.a(b_3, StringFog.decrypt(""), null);
            } else if (c_3.equals(StringFog.decrypt(""))) {
                i.access$30500(a_4);
            } else if (c_3.equals(StringFog.decrypt(""))) {
                i.access$15700(a_4, b_3);
            } else if (c_3.equals(StringFog.decrypt(""))) {
                i.access$25700(a_4, b_3);
            } else if (c_3.equals(StringFog.decrypt(""))) {
                g.a().a(b_3, false);
                a_4.a(d_3);
            } else if (c_3.equals(StringFog.decrypt(""))) {
                cn.jiguang.logging.Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""));
                if (d_3 != null) {
                    int code = d_3.getInt(StringFog.decrypt(""), 0);
                    a_4.c_3 = code;
                    Context ctx = b_3;
                    String message = cn.jiguang.aq.c.a(code);
                    cn.jiguang.logging.Logger2.error(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(code).toString());
                    if (!TextUtils.isEmpty(message)) {
                        cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(message).toString());
                    }
                    b.a().a(ctx, 0, code, message);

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
                            cn.jiguang.aj.c.a(ctx);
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
                    cn.jiguang.f.a.a(ctx, notifyTitle, -1);
                }
            } else if (c_3.equals(StringFog.decrypt(""))) {
                cn.jiguang.logging.Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""));
                if (d_3 != null) {
                    int code = d_3.getInt(StringFog.decrypt(""), 0);
                    i.access$19100(a_4, code);
                }
            } else if (c_3.equals(StringFog.decrypt(""))) {
                a_4.h();
            } else if (c_3.equals(StringFog.decrypt(""))) {
                a_4.b(d_3);
            } else if (c_3.equals(StringFog.decrypt(""))) {
                a_4.c(d_3);
            } else if (c_3.equals(StringFog.decrypt(""))) {
                i.access$30600(a_4);
            } else if (c_3.equals(StringFog.decrypt(""))) {
                i.access$30700(a_4);
            } else if (c_3.equals(StringFog.decrypt(""))) {
                if (d_3 != null) {
                    long taskId = d_3.getLong(StringFog.decrypt(""), -1);
                    if (taskId > 0) {
                        o.a().a(b_3, taskId);
                    }
                }
            } else if (c_3.equals(StringFog.decrypt(""))) {
                if (d_3 != null) {
                    long taskId = d_3.getLong(StringFog.decrypt(""), -1);
                    if (taskId > 0) {
                        o.a().a(taskId);
                    }
                }
            } else if (c_3.equals(StringFog.decrypt(""))) {
                a_4.e();
            } else if (c_3.equals(StringFog.decrypt(""))) {
                a_4.b();
            } else if (c_3.equals(StringFog.decrypt(""))) {
                i.access$30300(a_4, b_3);
            } else if (c_3.equals(StringFog.decrypt(""))) {
                a_4.f();
                a_4.c_3 = 0;
                i.access$26700(a_4, 0);
                a_4.h();
            }
        } catch (Throwable e) {
            cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(e.getMessage()).toString());
        }
    }
}
