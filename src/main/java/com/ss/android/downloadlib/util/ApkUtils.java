package com.ss.android.downloadlib.util;

import static com.valdevan.games.free.merge.building.android.StringFog.decrypt;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.android.socialbase.downloader.util.RomUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;

public class ApkUtils {

    public static String getFileMd5(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        File file = new File(path);
        if (!file.exists()) {
            return null;
        }

        if (file.length() > 70 * 1000 * 1000) {
            return null;
        }
        return AppUtils.computeFileDigest(file);
    }

    public static String getPackageMd5(String pkg) {
        return getFileMd5(getApkSourcePath(pkg));
    }

    public static String getApkSourcePath(String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return null;
        }

        try {
            ApplicationInfo info = AdDownloadConfig.getAppContext().getPackageManager()
                    .getApplicationInfo(pkg, 0);
            if (info != null) {
                return info.sourceDir;
            }
        } catch (Exception e) {

        }
        return null;
    }

    public static void installIntentHook() {
        try {
            Class implClass;
            Field mHookField;
            if (Build.VERSION.SDK_INT < 26) {
                implClass = Class.forName(decrypt(""));
                mHookField = implClass.getDeclaredField(
                        decrypt(""));
            } else {
                implClass = Class.forName(decrypt(""));
                mHookField = implClass.getDeclaredField(decrypt(""));
            }
            mHookField.setAccessible(true);
            Object mHookInstance = mHookField.get(null);
            Class singletonClass = Class.forName(decrypt(""));
            Field mInstanceField = singletonClass.getDeclaredField(decrypt(""));
            mInstanceField.setAccessible(true);
            Object oldValue = mInstanceField.get(mHookInstance);
            if (oldValue == null) {
                return;
            }
            Class mInterface = Class.forName(decrypt(""));
            if (mInterface == null) {
                return;
            }
            IntentHookHandler intentHookHandler = new IntentHookHandler(oldValue);
            Object proxy = Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(),
                    new Class[]{mInterface}, intentHookHandler);
            mInstanceField.set(mHookInstance, proxy);
        } catch (Throwable e) {
            //ignore
        }
    }

    private static class IntentHookHandler implements InvocationHandler {

        private Object target;

        private IntentHookHandler(Object target) {
            this.target = target;
        }


        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                if (decrypt("").contains(method.getName())) {
                    if (args[1] instanceof String && args[2] instanceof Intent) {
                        Intent intent = (Intent) args[2];
                        if (decrypt("").equals(intent.getAction()) && decrypt("").equals(intent.getType())) {
                            if (RomUtils.isRomOne()) {
                                String pkgName = AdDownloadConfig.getSettings()
                                        .optString(decrypt(""), decrypt(""));
                                if (!decrypt("").equals(pkgName)) {
                                    args[1] = pkgName;
                                }
                            } else if (RomUtils.isRomTwo()) {
                                String pkgName = AdDownloadConfig.getSettings()
                                        .optString(decrypt(""), decrypt(""));
                                if (!decrypt("").equals(pkgName)) {
                                    args[1] = pkgName;
                                }
                                String clsName = AdDownloadConfig.getSettings()
                                        .optString(decrypt(""), decrypt(""));
                                String action = AdDownloadConfig.getSettings()
                                        .optString(decrypt(""), decrypt(""));
                                intent.putExtra(decrypt(""), clsName);
                                intent.putExtra(decrypt(""), action);

                                boolean ignoreBackup = AdDownloadConfig.getSettings().optInt(decrypt(""), 0) == 1;
                                if (ignoreBackup) {
                                    Intent backupIntent = new Intent();
                                    backupIntent.putExtra(decrypt(""), clsName);
                                    backupIntent.putExtra(decrypt(""), action);
                                    intent.putExtra(decrypt(""), backupIntent);
                                }
                            } else if (RomUtils.isRomThree()) {
                                String pkgName = AdDownloadConfig.getSettings()
                                        .optString(decrypt(""), decrypt(""));
                                if (!decrypt("").equals(pkgName)) {
                                    args[1] = pkgName;
                                }
                                String clsName = AdDownloadConfig.getSettings()
                                        .optString(decrypt(""), decrypt(""));
                                intent.putExtra(decrypt(""), clsName);
                            }
                        }
                    }
                }

            } catch (Throwable e) {
                //ignore
            }
            try {
                return method.invoke(target, args);
            } catch (Throwable e) {
                throw unwrapThrowable(e);
            }
        }

        private Throwable unwrapThrowable(Throwable e) {
            try {
                //重新构造exception
                StackTraceElement[] stack = e.getStackTrace();
                if (e instanceof InvocationTargetException) {
                    InvocationTargetException invocationException = (InvocationTargetException) e;
                    if (invocationException.getTargetException() != null) {
                        e = invocationException.getTargetException();
                        stack = e.getStackTrace();
                    } else {
                        e = new RuntimeException();
                    }
                } else if (e instanceof UndeclaredThrowableException) {
                    UndeclaredThrowableException undeclaredException = (UndeclaredThrowableException) e;
                    if (undeclaredException.getUndeclaredThrowable() != null) {
                        e = undeclaredException.getUndeclaredThrowable();
                        stack = e.getStackTrace();
                    } else {
                        e = new RuntimeException();
                    }
                }
                //移除所有代理相关的堆栈信息
                ArrayList<StackTraceElement> list = new ArrayList<>();

                for (int i = 0; i < stack.length; i++) {
                    if (stack[i] == null) {
                        continue;
                    }
                    String className = stack[i].getClassName();

                    if (!TextUtils.isEmpty(className)) {
                        if (className.contains(decrypt("")) || className.equals(Proxy.class.getName())
                                || className.equals(Method.class.getName())) {
                            continue;
                        }
                    }
                    list.add(stack[i]);
                }

                if (list.isEmpty()) {
                    return e;
                }

                StackTraceElement[] placeholder = new StackTraceElement[list.size()];

                StackTraceElement[] result = list.toArray(placeholder);
                e.setStackTrace(result);

            } catch (Throwable t) {
                //ignore
            }
            return e;
        }

    }

}
