package cn.jiguang.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import cn.jiguang.logging.Logger2;
import cn.jiguang.util.FileUtils;
import cn.jiguang.common.NetworkUtils2;
import cn.jiguang.internal.JConstants;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;
import cn.jiguang.util.AppUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.Thread.UncaughtExceptionHandler;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CrashHandler implements UncaughtExceptionHandler {
    private static CrashHandler INSTANCE = new CrashHandler();
    private static int MAX_LOG_SIZE = 0x100000;
    public boolean enabled;
    private UncaughtExceptionHandler defaultHandler = null;

    private CrashHandler() {
        enabled = true;
        enabled = SpHelper.getValue(JConstants.getAppContext(null), Option.defaultTrueFlag()).booleanValue();
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Simplify a throwable for logging/reporting.
     *
     * @return Simplified throwable string.
     */
    private static String simplifyThrowable(Throwable throwable) {
        String result = throwable.toString();
        try {
            String[] splits = result.split(StringFog.decrypt(""));
            if (splits.length > 1) {
                for (int i = splits.length - 1; i >= 0; i--) {
                    if (splits[i].endsWith(StringFog.decrypt("")) || splits[i].endsWith(StringFog.decrypt(""))) {
                        return splits[i];
                    }
                }
            }
        } catch (NullPointerException | PatternSyntaxException e) {
        }
        return result;
    }

    public static JSONArray readCrashRecords(Context context) {
        String crashInfo = FileUtils.readString(FileUtils.filesFile(context, StringFog.decrypt("")));
        if (TextUtils.isEmpty(crashInfo)) {
            return null;
        }
        try {
            return new JSONArray(crashInfo);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Loads the stored crash records and adds the given throwable to them.
     * If the stored data cannot be parsed, a new list is started.
     */
    private JSONArray buildCrashRecords(Context context, Throwable throwable) {
        String crashInfo = FileUtils.readString(FileUtils.filesFile(context, StringFog.decrypt("")));
        JSONArray records = null;
        int curSize = 0;
        if (!TextUtils.isEmpty(crashInfo)) {
            try {
                records = new JSONArray(crashInfo);
                curSize = crashInfo.length();
            } catch (JSONException e2) {
                return appendCrashRecord(context, records, curSize, throwable);
            }
        }
        return appendCrashRecord(context, records, curSize, throwable);
    }

    // Counts a repeated stack trace again; otherwise adds a new record, replacing
    // the oldest one when the stored data would grow past the size limit.
    private JSONArray appendCrashRecord(Context context, JSONArray array, int curSize, Throwable throwable) {
        long now = System.currentTimeMillis() + NetworkUtils2.getTimeOffset(context);
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        String key = sw.toString();
        if (array == null) {
            array = new JSONArray();
        }
        try {
            long oldestTime = -1;
            JSONObject item = null;
            for (int index = 0; index < array.length(); index++) {
                item = array.optJSONObject(index);
                if (item != null && key.equals(item.getString(StringFog.decrypt("")))) {
                    int count = item.getInt(StringFog.decrypt("")) + 1;
                    item.put(StringFog.decrypt(""), count);
                    item.put(StringFog.decrypt(""), now);
                    break;
                }
                item = null;
            }
            if (item == null) {
                item = new JSONObject();
                item.put(StringFog.decrypt(""), now);
                item.put(StringFog.decrypt(""), key);
                item.put(StringFog.decrypt(""), simplifyThrowable(throwable));
                item.put(StringFog.decrypt(""), 1);
                item.put(StringFog.decrypt(""), AppUtils.getNetworkTypeName(context));
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 1);
                if (info != null) {
                    String versionName = info.versionName == null ? StringFog.decrypt("") : info.versionName;
                    String versionCode = info.versionCode + "";
                    item.put(StringFog.decrypt(""), versionName);
                    item.put(StringFog.decrypt(""), versionCode);
                }
                if (item.toString().length() + curSize < MAX_LOG_SIZE) {
                    array.put(item);
                } else {
                    int oldestIndex = 0;
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jo = array.optJSONObject(i);
                        if (jo != null) {
                            long t = jo.optLong(StringFog.decrypt(""));
                            if (oldestTime == -1 || t < oldestTime) {
                                oldestIndex = i;
                                oldestTime = t;
                            }
                        }
                    }
                    array.put(oldestIndex, item);
                }
            }
            return array;
        } catch (Throwable th2) {
            return array;
        }
    }

    public static void clearCrashRecords(Context context) {
        if (context == null) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        FileUtils.deleteFile(FileUtils.filesFile(context, StringFog.decrypt("")));
    }

    /**
     * 判断是否可以发起crash上报
     */
    public static void startReport(Context context) {
        if (context == null) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        } else if (AppUtils.isNetworkConnected(context)) {
            try {
                new ReportThread().start();
                return;
            } catch (Throwable e) {
                Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + e);
                return;
            }
        } else {
            return;
        }
    }

    public final void register() {
        if (this.defaultHandler == null) {
            this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        if (enabled) {
            Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt(""));
            if (enabled) {
                Context app = JConstants.getAppContext(null);
                if (app != null) {
                    JSONArray array = buildCrashRecords(app, throwable);
                    clearCrashRecords(app);
                    String content = array != null ? array.toString() : null;
                    if (!TextUtils.isEmpty(content)) {
                        File file = FileUtils.filesFile(app, StringFog.decrypt(""));
                        if (file != null) {
                            FileUtils.writeString(file, content);
                        }
                    }
                } else {
                    Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""));
                }
            }
            try {
                ReportThread reportThread = new ReportThread();
                reportThread.start();
                reportThread.join(2000);
            } catch (InterruptedException e) {
            } catch (Throwable th) {
                Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + th);
            }
        } else {
            Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt(""));
        }
        if (this.defaultHandler != this && this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
