package com.umeng.commonsdk.stateless;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.umeng.commonsdk.framework.UMEnvelopeBuild;
import com.umeng.commonsdk.internal.crash.UMCrashManager;
import com.umeng.commonsdk.proguard.DeviceInfoProvider;
import com.umeng.commonsdk.proguard.ProtoSerializer;
import com.umeng.commonsdk.statistics.SdkVersion;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.commonsdk.statistics.common.ULog;
import com.umeng.commonsdk.statistics.idtracking.IdTracker;
import com.umeng.commonsdk.statistics.proto.IdSnapshot;
import com.umeng.commonsdk.utils.UMUtils;

import java.lang.reflect.Method;
import java.util.Iterator;

import org.json.JSONObject;

public class UMSLEnvelopeBuild {
    private static final String TAG = StringFog.decrypt("");

    public static Context mContext;
    public static String module = null;

    private static boolean isEncryptEnabled;
    private static String cacheSystemheader = null;

    public synchronized JSONObject buildSLBaseHeader(Context context) {
        JSONObject baseHeader = null;
        ULog.i(StringFog.decrypt(""), StringFog.decrypt("") + Thread.currentThread());
        if (context == null) {
            return null;
        }

        Context applicationContext = context.getApplicationContext();
        try {
            if (TextUtils.isEmpty(cacheSystemheader)) {
                baseHeader = new JSONObject();
                // MD5签名
                baseHeader.put(StringFog.decrypt(""), DeviceConfig
                        .getAppMD5Signature(applicationContext));
                // SHA1
                baseHeader.put(StringFog.decrypt(""), DeviceConfig.getAppSHA1Key(applicationContext));
                // 获取HashKey
                baseHeader.put(StringFog.decrypt(""), DeviceConfig.getAppHashKey(applicationContext));
                // 版本名字
                baseHeader.put(StringFog.decrypt(""), DeviceConfig.getAppVersionName(applicationContext));
                // 版本号
                baseHeader.put(StringFog.decrypt(""), Integer.parseInt(DeviceConfig.getAppVersionCode(applicationContext)));

                baseHeader.put(StringFog.decrypt(""), DeviceConfig.getDeviceIdUmengMD5(applicationContext));
                baseHeader.put(StringFog.decrypt(""), DeviceConfig.getCPU());
                // MCCMNC
                String mccmnc = DeviceConfig.getMCCMNC(applicationContext);
                if (!TextUtils.isEmpty(mccmnc)) {
                    baseHeader.put(StringFog.decrypt(""), mccmnc);
                } else {
                    baseHeader.put(StringFog.decrypt(""), "");
                }
                String sub_os_name = DeviceConfig.getSubOSName(applicationContext);
                if (!TextUtils.isEmpty(sub_os_name)) {
                    baseHeader.put(StringFog.decrypt(""), sub_os_name);
                }
                String sub_os_version = DeviceConfig.getSubOSVersion(applicationContext);
                if (!TextUtils.isEmpty(sub_os_version)) {
                    baseHeader.put(StringFog.decrypt(""), sub_os_version);
                }
                String device_type = DeviceConfig.getDeviceType(applicationContext);
                if (!TextUtils.isEmpty(device_type)) {
                    baseHeader.put(StringFog.decrypt(""), device_type);
                }
                // 包名
                String pn = DeviceConfig.getPackageName(applicationContext);
                baseHeader.put(StringFog.decrypt(""), pn);
                baseHeader.put(StringFog.decrypt(""), StringFog.decrypt(""));
                baseHeader.put(StringFog.decrypt(""), DeviceConfig.getDeviceId(applicationContext));
                // Build.MODEL
                baseHeader.put(StringFog.decrypt(""), Build.MODEL);
                // Build.BOARD
                baseHeader.put(StringFog.decrypt(""), Build.BOARD);
                // Build.BRAND
                baseHeader.put(StringFog.decrypt(""), Build.BRAND);
                // Build.TIME
                baseHeader.put(StringFog.decrypt(""), Build.TIME);
                // Build.MANUFACTURER
                baseHeader.put(StringFog.decrypt(""), Build.MANUFACTURER);
                // Build.ID
                baseHeader.put(StringFog.decrypt(""), Build.ID);
                // Build.DEVICE
                baseHeader.put(StringFog.decrypt(""), Build.DEVICE);
                baseHeader.put(StringFog.decrypt(""), StringFog.decrypt(""));
                // Build.VERSION.RELEASE
                baseHeader.put(StringFog.decrypt(""), Build.VERSION.RELEASE);
                // resolution
                int[] resolutions = DeviceConfig.getResolutionArray(applicationContext);
                if (resolutions != null) {
                    baseHeader.put(StringFog.decrypt(""), resolutions[1] + StringFog.decrypt("") + resolutions[0]);
                }
                // MAC地址
                baseHeader.put(StringFog.decrypt(""), DeviceConfig.getMac(applicationContext));
                // 时区
                baseHeader.put(StringFog.decrypt(""), DeviceConfig.getTimeZone(applicationContext));
                // 语言和地区信息
                String[] localeInfo = DeviceConfig.getLocaleInfo(applicationContext);
                baseHeader.put(StringFog.decrypt(""), localeInfo[0]);
                baseHeader.put(StringFog.decrypt(""), localeInfo[1]);
                // 运营商
                baseHeader.put(StringFog.decrypt(""), DeviceConfig.getNetworkOperatorName(applicationContext));
                // App Name
                baseHeader.put(StringFog.decrypt(""), DeviceConfig.getAppName(applicationContext));
                // 网络连接设置
                String[] netWorkAccessMode = DeviceConfig.getNetworkAccessMode(applicationContext);
                if (StringFog.decrypt("").equals(netWorkAccessMode[0])) {
                    baseHeader.put(StringFog.decrypt(""), StringFog.decrypt(""));
                } else if (StringFog.decrypt("").equals(netWorkAccessMode[0])) {
                    baseHeader.put(StringFog.decrypt(""), StringFog.decrypt(""));
                } else {
                    baseHeader.put(StringFog.decrypt(""), StringFog.decrypt(""));
                }
                if (!"".equals(netWorkAccessMode[1])) {
                    baseHeader.put(StringFog.decrypt(""), netWorkAccessMode[1]);
                }

                baseHeader.put(StringFog.decrypt(""), StringFog.decrypt(""));
                baseHeader.put(StringFog.decrypt(""), SdkVersion.SDK_TYPE);

                if (!TextUtils.isEmpty(module)) {
                    baseHeader.put(StringFog.decrypt(""), module);
                }
                cacheSystemheader = baseHeader.toString();
            } else {
                try {
                    baseHeader = new JSONObject(cacheSystemheader);
                } catch (Exception e) {
                }

            }
            if (baseHeader == null) {
                return null;
            }
            // 渠道名
            baseHeader.put(StringFog.decrypt(""), UMUtils.getChannel(applicationContext));
            baseHeader.put(StringFog.decrypt(""), UMUtils.getAppkey(applicationContext));
            if (SdkVersion.SDK_TYPE != 1) {
                try {
                    String value = null;
                    String className = StringFog.decrypt("");
                    Class cls = Class.forName(className);
                    if (cls != null) {
                        Method method = cls.getMethod(StringFog.decrypt(""), Context.class);
                        value = (String) method.invoke(cls,
                                applicationContext);
                    }
                    if (!TextUtils.isEmpty(value)) {
                        baseHeader.put(StringFog.decrypt(""), value);
                    }
                } catch (Throwable e) {
                }
            }
            try {
                String imprint = UMEnvelopeBuild.imprintProperty(applicationContext, StringFog.decrypt(""), null);
                if (!TextUtils.isEmpty(imprint)) {
                    baseHeader.put(StringFog.decrypt(""), imprint);
                }
            } catch (Exception e) {
            }

            try {
                if (SdkVersion.SDK_TYPE != 1) {
                    if (DeviceInfoProvider.getInfo(applicationContext) != null) {
                        baseHeader.put(StringFog.decrypt(""), DeviceInfoProvider.getInfo(
                                applicationContext));
                    }
                }
            } catch (Exception e) {
            }

            try {
                baseHeader.put(StringFog.decrypt(""), SdkConstants.primaryHeaderValue);
                baseHeader.put(StringFog.decrypt(""), SdkConstants.secondaryHeaderValue);
            } catch (Exception e) {
            }

            if (baseHeader != null && baseHeader.length() > 0) {
                JSONObject allData = new JSONObject();
                ULog.i(StringFog.decrypt(""), StringFog.decrypt("") + baseHeader.toString() + StringFog.decrypt("")
                        + Thread.currentThread());
                return allData.put(StringFog.decrypt(""), baseHeader);
            }

            ULog.i(StringFog.decrypt(""), StringFog.decrypt("")
                    + Thread.currentThread());
            return null;
        } catch (Throwable e) {
            UMCrashManager.reportCrash(applicationContext, e);
        }

        ULog.i(StringFog.decrypt(""), StringFog.decrypt("")
                + Thread.currentThread());
        return null;
    }

    /**
     * 返回错误码
     *
     * @param errorCode 返回错误码
     * @param responHeader    响应Header
     * @return 写入错误码的结果
     */
    private synchronized JSONObject makeErrorResult(int errorCode, JSONObject responHeader) {

        JSONObject job = new JSONObject();
        if (responHeader != null) {
            job = responHeader;
        }

        try {
            job.put(StringFog.decrypt(""), errorCode);
        } catch (Exception e) {
        }

        return job;
    }

    /**
     *组包发送网络
     *
     * @param context 上下文
     * @param baseHeader baseHeader
     * @param body body
     * @param address 目标标识
     * @return 成功则返回组包数据，否则返回带错误码的结果
     */
    public synchronized JSONObject buildSLEnvelope(Context context, JSONObject baseHeader, JSONObject body, String address) {
        ULog.i(StringFog.decrypt(""), StringFog.decrypt("") + baseHeader);
        ULog.i(StringFog.decrypt(""), StringFog.decrypt("") + body);
        ULog.i(StringFog.decrypt(""), StringFog.decrypt("") + Thread.currentThread());
        if (context == null || baseHeader == null || body == null || address == null) {
            ULog.i(StringFog.decrypt(""), StringFog.decrypt(""));
            return makeErrorResult(110, null);//参数错误
        }

        Envelope env = null;
        try {
            context = context.getApplicationContext();

            // 把body的内容拷到baseHeader中
            JSONObject systemHeader = baseHeader;
            if (systemHeader != null && body != null) {
                Iterator<String> paramsIterator = body.keys();
                while (paramsIterator.hasNext()) {
                    Object fieldObj = paramsIterator.next();
                    if (fieldObj == null) {
                        continue;
                    }
                    if (fieldObj instanceof String) {
                        String keyNameString = (String) fieldObj;

                        if (keyNameString != null && body.opt(keyNameString) != null) {
                            try {
                                systemHeader.put(keyNameString, body.opt(keyNameString));
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }

            if (systemHeader != null) {
                try {
                    IdTracker tracker = IdTracker.getInstance(context);
                    if (tracker != null) {
                        tracker.update();
                        IdSnapshot idSnapshot = tracker.getIdSnapshot();
                        ProtoSerializer protoSerializer = new ProtoSerializer();
                        byte[] bytes = protoSerializer.serialize(idSnapshot);
                        String idTrackByte = Base64.encodeToString(bytes, Base64.DEFAULT);
                        if (!TextUtils.isEmpty(idTrackByte)) {
                            JSONObject bodyJobject = systemHeader.getJSONObject(StringFog.decrypt(""));
                            bodyJobject.put(StringFog.decrypt(""), idTrackByte);
                            systemHeader.put(StringFog.decrypt(""), bodyJobject);
                        }
                    }
                } catch (Exception e) {
                }
            }

            if (systemHeader != null && EnvelopeSender.isWithinLimit(systemHeader.toString().getBytes().length, SdkConstants.MAX_HEADER_LENGTH)) {
                ULog.i(StringFog.decrypt(""), StringFog.decrypt("")
                        + systemHeader.toString().getBytes().length);
                return makeErrorResult(113, systemHeader);
            }

            ULog.i(StringFog.decrypt(""), StringFog.decrypt("") + systemHeader.toString().getBytes().length);
            if (systemHeader != null) {
                env = constructEnvelope(context, systemHeader.toString().getBytes());
                if (env == null) {
                    ULog.i(StringFog.decrypt(""), StringFog.decrypt(""));
                    return makeErrorResult(111, systemHeader);
                }
            }

            if (env != null && EnvelopeSender.isWithinLimit(env.toBinary().length, SdkConstants.MAX_ENVELOPE_LENGTH)) {
                ULog.i(StringFog.decrypt(""), StringFog.decrypt("")
                        + env.toBinary().length);
                return makeErrorResult(114, systemHeader);
            }
            // 发送上传请求
            if (!EnvelopeSender.send(context, Base64.encodeToString(address.getBytes(), 0), Base64.encodeToString((address + StringFog.decrypt("") + System.currentTimeMillis()).getBytes(), 0),
                    env.toBinary())) {
                ULog.i(StringFog.decrypt(""), StringFog.decrypt(""));
                return makeErrorResult(101, systemHeader);
            }
            ULog.i(StringFog.decrypt(""), StringFog.decrypt(""));
            ULog.i(StringFog.decrypt(""), StringFog.decrypt("")
                    + systemHeader.toString().getBytes().length);
            new StatsReporter(context);
            StatsReporter.sendMessage(273);
            ULog.i(StringFog.decrypt(""), StringFog.decrypt("")
                    + Thread.currentThread());
            return systemHeader;

        } catch (Throwable e) {
            UMCrashManager.reportCrash(context, e);
        }

        ULog.i(StringFog.decrypt(""), StringFog.decrypt("")
                + Thread.currentThread());
        return makeErrorResult(110, null);
    }

    /**
     * 根据Imprint配置和加密开关构建Envelope包
     *
     * @param context 上下文
     * @param rawData rawData
     */
    private synchronized Envelope constructEnvelope(Context context, byte[] rawData) {
        Envelope env = null;

        // 读取Imprint配置
        String st = UMEnvelopeBuild.imprintProperty(context, StringFog.decrypt(""), null);
        ULog.i(StringFog.decrypt(""), StringFog.decrypt("") + st);

        int sdkType = -1;
        try {
            if (!TextUtils.isEmpty(st)) {
                sdkType = Integer.valueOf(st);
            }
        } catch (NumberFormatException e) {
            UMCrashManager.reportCrash(context, e);
        }

        if (sdkType == 0) {
            ULog.i(StringFog.decrypt(""), StringFog.decrypt(""));
            env = Envelope.build(context, UMUtils.getAppkey(context), rawData);
        } else if (sdkType == 1) {
            ULog.i(StringFog.decrypt(""), StringFog.decrypt(""));
            env = Envelope.buildEncrypted(context, UMUtils.getAppkey(context), rawData);
        } else if (isEncryptEnabled) {
            // 未配置时按加密开关决定
            ULog.i(StringFog.decrypt(""), StringFog.decrypt(""));
            env = Envelope.buildEncrypted(context, UMUtils.getAppkey(context), rawData);
        } else {
            ULog.i(StringFog.decrypt(""), StringFog.decrypt(""));
            env = Envelope.build(context, UMUtils.getAppkey(context), rawData);
        }

        return env;
    }

    /**
     * 设置是否加密发送
     */
    public static void setEncryptEnabled(boolean encryptEnabled) {
        UMSLEnvelopeBuild.isEncryptEnabled = encryptEnabled;
    }
}
