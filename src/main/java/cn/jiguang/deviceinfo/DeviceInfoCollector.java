package cn.jiguang.deviceinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class DeviceInfoCollector {
    public static JSONObject buildDeviceJson(Context context) {
        try {
            JSONObject result = new JSONObject();

            String deviceId = "";
            if (isMainThread()) {
                cn.jiguang.log.Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""));
            } else if (hasTargetClass()) {
                deviceId = fetchIdFromTask(context);
                if (TextUtils.isEmpty(deviceId)) {
                    cn.jiguang.log.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                    deviceId = "";
                }
            }
            cn.jiguang.log.Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + deviceId);

            if (!TextUtils.isEmpty(deviceId)) {
                result = new JSONObject(deviceId);
            } else {
                String brand = Build.MANUFACTURER;
                if (!TextUtils.isEmpty(brand)) {
                    brand = brand.toLowerCase();
                    String manufacturerId = "";

                    if (brand.equals(StringFog.decrypt(""))) {
                        manufacturerId = cn.jiguang.v.a.a(context);
                        if (!TextUtils.isEmpty(manufacturerId)) {
                            result = new JSONObject(manufacturerId);
                        }
                    } else {
                        manufacturerId = fetchIdWithTimeout(context);
                        result.put(StringFog.decrypt(""), TextUtils.isEmpty(manufacturerId) ? "" : manufacturerId);
                    }
                }
            }

            String serviceId = fetchSecondaryId(context);
            result.put(StringFog.decrypt(""), TextUtils.isEmpty(serviceId) ? "" : serviceId);

            return result;

        } catch (Throwable e) {
            cn.jiguang.log.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
            return null;
        }
    }

    private static boolean hasTargetClass() {
        try {
            Class<?> cls = Class.forName(StringFog.decrypt(""));
            cn.jiguang.log.Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + cls.getName());
            return true;
        } catch (Throwable e) {
            cn.jiguang.log.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e);
            return false;
        }
    }

    private static boolean isMainThread() {
        try {
            return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
        } catch (Throwable e) {
            cn.jiguang.log.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
            return true;
        }
    }

    private static String fetchIdFromTask(Context context) {
        try {
            Class.forName(StringFog.decrypt(""));
            FutureTask<?> task = new FutureTask<>(new cn.jiguang.primaryid.ReflectiveIdCallable(context));
            new Thread(task).start();
            return (String) task.get(2, TimeUnit.SECONDS);

        } catch (Throwable e) {
            cn.jiguang.log.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e);
            try {
                Class.forName(StringFog.decrypt(""));
                FutureTask<?> task = new FutureTask<>(new cn.jiguang.primaryid.ReflectiveIdCallable(context));
                new Thread(task).start();
                return (String) task.get(2, TimeUnit.SECONDS);
            } catch (Throwable ex) {
                cn.jiguang.log.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + ex);
            }
        }
        return "";
    }

    private static String fetchIdWithTimeout(Context context) {
        try {
            // 安全检查：确保不在主线程执行
            if (DeviceInfoCollector.isMainThread()) {
                cn.jiguang.log.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                return "";
            }

            FutureTask<?> task = new FutureTask<>(new ManufacturerIdTask(context));
            Thread thread = new Thread(task);
            thread.start();
            return (String) task.get(1, TimeUnit.SECONDS);

        } catch (Throwable e) {
            cn.jiguang.log.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }
        return "";
    }

    private static String fetchSecondaryId(Context context) {
        try {
            // 安全检查：确保不在主线程执行
            if (DeviceInfoCollector.isMainThread()) {
                cn.jiguang.log.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                return "";
            }

            FutureTask<?> task = new FutureTask<>(new ServiceIdentifierTask(context));
            Thread thread = new Thread(task);
            thread.start();
            return (String) task.get(1, TimeUnit.SECONDS);

        } catch (Throwable e) {
            cn.jiguang.log.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }
        return "";
    }

    static String readServiceId(Context context) {
        // 安全检查：确保不在主线程执行
        if (DeviceInfoCollector.isMainThread()) {
            cn.jiguang.log.Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""));
            return "";
        }

        try {
            context.getPackageManager().getPackageInfo(StringFog.decrypt(""), 0);
        } catch (Throwable e) {
            cn.jiguang.log.Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            return "";
        }

        String serviceId = "";

        try {
            Intent intent = new Intent(StringFog.decrypt(""));
            intent.setPackage(StringFog.decrypt(""));

            cn.jiguang.r.ServiceBinder sb = new cn.jiguang.r.ServiceBinder();

            Context bindContext = context;

            if (bindContext.bindService(intent, sb, Context.BIND_AUTO_CREATE)) {
                try {
                    if (sb.disconnected) {
                        cn.jiguang.log.Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""));
                    } else {
                        cn.jiguang.r.a response = new cn.jiguang.r.a(sb.binderQueue.take());
                        cn.jiguang.log.Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + response.a());
                        serviceId = response.a();
                    }
                } catch (Throwable e) {
                } finally {
                    context.unbindService(sb);
                }
            } else {
                cn.jiguang.log.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
            }

        } catch (Throwable e) {
            cn.jiguang.log.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e.toString());
            return "";
        }

        return serviceId;
    }

    static String readAltServiceId(Context context) {
        try {
            context.getPackageManager().getPackageInfo(StringFog.decrypt(""), 0);
        } catch (Throwable e) {
            return "";
        }

        String altId = "";

        try {
            Intent intent = new Intent(StringFog.decrypt(""));
            intent.setPackage(StringFog.decrypt(""));

            cn.jiguang.r.ServiceBinder sb = new cn.jiguang.r.ServiceBinder();

            Context bindContext = context;

            if (bindContext.bindService(intent, sb, Context.BIND_AUTO_CREATE)) {
                try {
                    if (sb.disconnected) {
                        cn.jiguang.log.Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""));
                    } else {
                        cn.jiguang.s.a response = new cn.jiguang.s.a(sb.binderQueue.take());
                        cn.jiguang.log.Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + response.a());
                        altId = response.a();
                    }
                } catch (Throwable e) {
                } finally {
                    context.unbindService(sb);
                }
            } else {
                cn.jiguang.log.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
            }

        } catch (Throwable e) {
            cn.jiguang.log.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e.toString());
            return "";
        }

        return altId;
    }
}
