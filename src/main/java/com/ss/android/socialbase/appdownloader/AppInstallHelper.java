package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.appdownloader.intent.IntentHandler;
import com.ss.android.socialbase.appdownloader.intent.IntentHandlerFactory;
import com.ss.android.socialbase.appdownloader.intent.PackageUriIntentHandler;
import com.ss.android.socialbase.appdownloader.intent.PlainActionIntentHandler;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.task.MessageHandler;
import com.ss.android.socialbase.downloader.util.AppInfoUtils;
import com.ss.android.socialbase.downloader.util.RomUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppInstallHelper {

    private static InstallResultListener listener;
    private static GuardTask pendingTask;

    protected static boolean installFromConfigs(Context context, DownloadInfo downloadInfo, Intent serviceIntent, boolean b) {
        JSONArray configArray = ConfigManager.getInstance(downloadInfo.getDownloadId()).getJsonArray(StringFog.decrypt(""));
        boolean launch = false;
        if (configArray != null) {
            int length = configArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject config = configArray.optJSONObject(i);
                if (config != null) {
                    if (!isBrandMatched(config)) continue;
                    if (installFromConfig(context, downloadInfo, serviceIntent, config, b)) {
                        launch = true;
                        break;
                    }
                }
            }
        }
        return launch;
    }

    private static boolean installFromConfig(Context context, DownloadInfo downloadInfo, Intent serviceIntent, JSONObject config, boolean b) {
        if (config == null || downloadInfo == null) {
            return false;
        }

        boolean success = false;
        InstallResult result = new InstallResult();
        String type = config.optString(StringFog.decrypt(""));
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + type);
        if (TextUtils.isEmpty(type)) {
            return false;
        }

        result.packageName = type;
        if (StringFog.decrypt("").equals(type)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    || RomUtils.isRomTwo()) {
                boolean auto = (1 == config.optInt(StringFog.decrypt(""), 0));
                if (auto || b) {
                    success = launchUnknownSourceGuide(context, serviceIntent, config, result);
                }
            }
        } else if (StringFog.decrypt("").equals(type)) {
            InstallResult parsed = parseConfig(config);
            if (parsed.status == 0) {
                if (!downloadInfo.isExtraFlag()) {
                    Logger2.debug(StringFog.decrypt(""),
                            StringFog.decrypt(""));
                    result.status = downloadInfo.getExtraIntOrDefault(-1);
                } else {
                    Logger2.debug(StringFog.decrypt(""),
                            StringFog.decrypt(""));
                    success = installWithIntents(context, downloadInfo, config, result);
                }
            } else {
                Logger2.debug(StringFog.decrypt(""),
                        StringFog.decrypt("") + parsed.status);
                result = parsed;
            }
        } else if (StringFog.decrypt("").equals(type)) {
            InstallResult parsed = parseConfig(config);
            if (parsed.status == 0) {
                if (!downloadInfo.isExtraFlag()) {
                    result.status = downloadInfo.getExtraIntOrDefault(-1);
                } else {
                    success = tryUnknownSourceInstall(context, downloadInfo, config, result);
                }
            } else {
                result = parsed;
            }
        }

        if (success) {
            downloadInfo.getTempCacheData().putString(StringFog.decrypt(""), result.toJsonString());
        }
        if (null != listener) {
            listener.onInstallResult(downloadInfo, result);
        }
        return success;

    }

    private static boolean isBrandMatched(JSONObject config) {
        if (null == config) {
            return true;
        }
        String brandStr = config.optString(StringFog.decrypt(""));
        if (TextUtils.isEmpty(brandStr)) {
            return true;
        }

        String cur = RomUtils.getRomName();
        if (TextUtils.isEmpty(cur)) return false;
        else if (brandStr.toLowerCase().contains(cur.toLowerCase())) return true;

        return false;
    }

    private static boolean installWithIntents(Context context, DownloadInfo downloadInfo, JSONObject config, InstallResult result) {
        if (context == null || config == null) {
            return false;
        }
        String url = config.optString(StringFog.decrypt(""));
        result.url = url;
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + url);
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String[] intentStrs = url.split(StringFog.decrypt(""));

        boolean success = false;
        String launch = null;
        String dirPath = downloadInfo.getDirPath();
        if (TextUtils.isEmpty(dirPath)) return false;
        File optDir = new File(dirPath);
        StringBuilder builder = new StringBuilder();
        for (String intentStr : intentStrs) {
            IntentHandler handler = IntentHandlerFactory.createHandler(context, intentStr, config, downloadInfo);
            launch = intentStr;
            if (null != handler) {
                Intent intent = handler.createIntent();
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + launch);
                if (intent != null) {
                    if (createMarkerFile(optDir, downloadInfo, config)) {
                        try {
                            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + launch);
                            startActivity(context, intent, false);
                            success = true;
                            break;
                        } catch (Throwable t) {
                            Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""), t);
                            builder.append(launch).append(StringFog.decrypt("")).append(getErrorMessage(t));
                            appendErrorCode(result, 1);
                        }
                    } else {
                        appendErrorCode(result, 6);
                        builder.append(launch).append(StringFog.decrypt(""));
                    }

                } else {
                    appendErrorCode(result, 3);
                    builder.append(launch).append(StringFog.decrypt(""));
                }
            }
            builder.append("  ");
        }
        if (!success) {
            result.filePath = builder.toString();
        } else {
            result.fileName = launch;
            result.status = 0;
        }
        return success;
    }


    private static boolean tryUnknownSourceInstall(Context context, DownloadInfo downloadInfo, JSONObject config, InstallResult result) {
        if (context != null && config != null) {
            String dirPath = downloadInfo.getDirPath();
            if (TextUtils.isEmpty(dirPath)) return false;
            String launch = StringFog.decrypt("");
            result.fileName = launch;

            IntentHandler handler = IntentHandlerFactory.createHandler(context, launch, config, downloadInfo);
            if (handler != null && handler.canResolveIntent()) {
                Intent intent = handler.createIntent();
                if (intent == null) return false;
                File optDir = new File(dirPath);
                if (createMarkerFile(optDir, downloadInfo, config)) {
                    if (startActivityOrFail(context, intent)) {
                        result.status = 0;
                        return true;
                    } else {
                        result.status = 1;
                    }
                } else {
                    result.status = 6;
                }

            } else {
                result.status = 3;
            }
        }
        return false;
    }


    public static int getInstallResult(ConfigManager configManager) {
        JSONObject jsonObject = configManager.getJsonObject(StringFog.decrypt(""));
        boolean noTemplate;
        if (null != jsonObject) {
            noTemplate = TextUtils.isEmpty(jsonObject.optString(StringFog.decrypt("")));
        } else {
            noTemplate = true;
        }

        if (noTemplate) {
            return 5;
        }

        if (!ConfigManager.getGlobalInstance().contains(StringFog.decrypt(""))) {
            boolean hasLaunchedUnknownSourceKey = configManager.contains(StringFog.decrypt(""));
            if (hasLaunchedUnknownSourceKey) {
                ConfigManager.putBoolean(StringFog.decrypt(""), true);
            } else {
                return 4;
            }
        }

        JSONArray configArray = configManager.getJsonArray(StringFog.decrypt(""));
        int status = -1;
        if (configArray != null) {
            int length = configArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject config = configArray.optJSONObject(i);
                if (config != null) {
                    if (!isBrandMatched(config)) continue;
                    String type = config.optString(StringFog.decrypt(""));
                    if (StringFog.decrypt("").equals(type)
                            || StringFog.decrypt("").equals(type)) {
                        InstallResult result = parseConfig(config);
                        status = result.status;
                        if (result.status == 0) {
                            return 0;
                        }
                    }
                }

            }
        }
        return status;
    }

    private static InstallResult parseConfig(JSONObject config) {
        InstallResult result = new InstallResult();
        if (null == config) return result;
        String type = config.optString(StringFog.decrypt(""));
        result.packageName = type;
        JSONArray rulesArray = config.optJSONArray(StringFog.decrypt(""));
        boolean match = false;
        try {
            match = matchesAllRules(rulesArray);
        } catch (Throwable throwable) {
            result.filePath = StringFog.decrypt("") + getErrorMessage(throwable);
            appendErrorCode(result, 4);
            return result;
        }
        if (!match) {
            appendErrorCode(result, 2);
        } else {
            if (StringFog.decrypt("").equals(type)) {
                String method = StringFog.decrypt("");
                result.url = method;
                if (IntentHandlerFactory.tryLaunch(DownloadEnvironment.getAppContext(), method, config)) {
                    result.status = 0;
                } else {
                    appendErrorCode(result, 3);
                }


            } else {
                String methods = config.optString(StringFog.decrypt(""));
                result.url = methods;
                if (!TextUtils.isEmpty(methods)) {
                    String[] intentStrs = methods.split(StringFog.decrypt(""));
                    for (String intentStr : intentStrs) {
                        if (IntentHandlerFactory.tryLaunch(DownloadEnvironment.getAppContext(), intentStr, config)) {
                            result.status = 0;
                            break;
                        } else {
                            appendErrorCode(result, 3);
                        }
                    }

                }
            }
        }
        return result;
    }

    private static void appendErrorCode(InstallResult result, int code) {
        if (result.status != -1) {
            result.status = result.status * 10 + code;
        } else {
            result.status = code;
        }
    }

    private static final HashMap<String, AppInfoUtils.AppInfo> matcherCache = new HashMap<>();

    public static boolean matchesAllRules(JSONArray rulesArray) {
        if (rulesArray == null) {//not set rules
            return true;
        }
        int length = rulesArray.length();
        if (length == 0) {
            return true;//not set rules
        }
        boolean match = false;
        for (int i = 0; i < length; i++) {
            JSONObject ruleObj = rulesArray.optJSONObject(i);
            if (ruleObj == null) {
                continue;
            }
            String targetPkgName = ruleObj.optString(StringFog.decrypt(""));
            JSONArray whiteList = ruleObj.optJSONArray(StringFog.decrypt(""));
            JSONArray blackList = ruleObj.optJSONArray(StringFog.decrypt(""));
            if (TextUtils.isEmpty(targetPkgName)
                    || (whiteList == null && blackList == null)) {
                match = false;
                break;
            }
            String[] targetPkgs = targetPkgName.split(StringFog.decrypt(""));
            if (targetPkgs == null) continue;
            for (String targetPkg : targetPkgs) {
                AppInfoUtils.AppInfo matcher = getCachedMatcher(targetPkg);
                if (matcher == null) {
                    continue;
                }
                match = matchRule(whiteList, blackList, matcher);
                if (!match) return false;
            }
        }

        return match;
    }

    private static AppInfoUtils.AppInfo getCachedMatcher(String targetPkg) {
        if (matcherCache.containsKey(targetPkg)) {
            AppInfoUtils.AppInfo matcher = matcherCache.get(targetPkg);
            if (matcher != null) {
                return matcher;
            }
        } else {
            AppInfoUtils.AppInfo matcher = AppInfoUtils.getAppInfo(targetPkg);
            matcherCache.put(targetPkg, matcher);
            if (matcher != null) {
                return matcher;
            }
        }
        return null;
    }

    public static AppInfoUtils.AppInfo findFirstMatcher(String targetPkgName) {
        if (TextUtils.isEmpty(targetPkgName)) {
            return null;
        }
        try {
            String[] targetPkgs = targetPkgName.split(StringFog.decrypt(""));
            if (targetPkgs != null) {
                for (String targetPkg : targetPkgs) {
                    if (TextUtils.isEmpty(targetPkg)) continue;
                    AppInfoUtils.AppInfo matcher = getCachedMatcher(targetPkg);
                    if (matcher != null) {
                        return matcher;
                    }
                }
            }
        } catch (Throwable throwable) {
            //ignore
        }

        return null;
    }

    private static boolean matchRule(JSONArray whiteList, JSONArray blackList, AppInfoUtils.AppInfo matcher) {
        boolean match;
        String versionName = matcher.getVersionName();
        String versionFlag = matcher.getVersionCode() + StringFog.decrypt("") + versionName;
        if (whiteList != null && whiteList.length() > 0) {
            match = containsValue(whiteList, versionFlag);
        } else if (blackList != null && blackList.length() > 0) {
            match = !containsValue(blackList, versionFlag);
        } else {
            match = false;
        }
        return match;
    }

    private static boolean containsValue(JSONArray whiteList, String versionFlag) {
        if (null != whiteList && versionFlag != null) {
            int length = whiteList.length();
            for (int i = 0; i < length; i++) {
                String cur = whiteList.optString(i).trim();
                if (versionFlag.equalsIgnoreCase(cur)) {
                    return true;
                }
            }
        }
        return false;
    }


    private static boolean createMarkerFile(File optDir, DownloadInfo downloadInfo, JSONObject config) {
        if (optDir == null) return false;
        String optionalDir = optDir.getPath();
        JSONObject options = ConfigManager.getInstance(downloadInfo.getDownloadId()).getJsonObject(StringFog.decrypt(""));

        String fileName = null;
        if (options != null) {
            fileName = options.optString(StringFog.decrypt(""));
        }
        File marker = null;
        if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(fileName)) {
            marker = new File(optionalDir + File.separator + fileName);
        }

        try {
            if (marker != null && marker.createNewFile()) {
                marker.deleteOnExit();
            }
            return true;
        } catch (IOException exception) {
        }
        return false;
    }

    public static boolean launchUnknownSourceGuide(Context context, Intent serviceIntent, JSONObject config, InstallResult result) {
        if (context == null || config == null) {
            return false;
        }
        int guide = config.optInt(StringFog.decrypt(""), 0);
        if (guide <= 0) {
            return false;
        }

        SharedPreferences prefs = context.getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE);
        int count = prefs.getInt(StringFog.decrypt(""), 0);
        if (count >= guide) return false;

        if (!canInstallUnknownApps(context)) {
            prefs.edit().putInt(StringFog.decrypt(""), count + 1).apply();
            Intent intent = new Intent(context, JumpUnknownSourceActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringFog.decrypt(""), serviceIntent);
            intent.putExtra(StringFog.decrypt(""), config.toString());
            try {
                startActivity(context,intent,false);
                if (null != result) {
                    result.status = 0;
                }
                return true;
            } catch (Throwable throwable) {
                if (null != result) {
                    result.status = 1;
                    result.filePath = StringFog.decrypt("") + getErrorMessage(throwable);
                }
            }
        }
        return false;
    }

    public static boolean tryInstallWithGuide(Context context, Intent serviceIntent, JSONObject config) {
        try {
            if (RomUtils.isRomTwo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (!isUnknownSourcesAllowed(context)) {
                    PlainActionIntentHandler handler = new PlainActionIntentHandler(context);
                    if (handler.canResolveIntent()) {
                        scheduleGuardTask(context, serviceIntent, config, new InstallAllowedCheck() {
                            @Override
                            public boolean isInstallAllowed(Context context) {
                                return isUnknownSourcesAllowed(context);
                            }
                        });
                        return startActivityOrFail(context, handler.createIntent());
                    } else {
                        return true;
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
                if (!canRequestInstalls(context)) {
                    PackageUriIntentHandler handler = new PackageUriIntentHandler(context);
                    if (handler.canResolveIntent()) {
                        scheduleGuardTask(context, serviceIntent, config, new InstallAllowedCheck() {
                            @Override
                            public boolean isInstallAllowed(Context context) {
                                return canRequestInstalls(context);
                            }
                        });
                        return startActivityOrFail(context, handler.createIntent());
                    }
                }
            }
        } catch (Throwable throwable) {
            //ignore
        }
        return false;
    }

    public static boolean canInstallUnknownApps(Context context) {
        if (context == null) {
            return true;
        }
        try {
            if (RomUtils.isRomTwo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return isUnknownSourcesAllowed(context);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
                return canRequestInstalls(context);
            }
        } catch (Throwable t) {
            //skip
        }
        return true;
    }

    private static boolean isUnknownSourcesAllowed(Context context) {
        if (context == null) return true;

        try {
            int result = Settings.Secure.getInt(context.getContentResolver(), StringFog.decrypt(""), 1);
            return result > 0 ? true : false;
        } catch (Throwable throwable) {
            //ignore
        }
        return true;
    }

    private static boolean canRequestInstalls(Context context) {
        if (context == null) {
            return true;
        }
        try {
            return context.getPackageManager().canRequestPackageInstalls();
        } catch (Throwable throwable) {
            //skip
        }
        return true;
    }

    private static void scheduleGuardTask(Context context, Intent serviceIntent, JSONObject config, InstallAllowedCheck callback) {
        if (pendingTask != null) {
            ForegroundMonitor.getInstance().removeListener(pendingTask);
            pendingTask = null;
        }
        pendingTask = new GuardTask(context, serviceIntent, config, callback);
        ForegroundMonitor.getInstance().addListener(pendingTask);
    }

    interface InstallAllowedCheck {
        boolean isInstallAllowed(Context context);
    }

    private static class GuardTask implements ForegroundMonitor.ForegroundListener {
        private final int timeoutMs;
        private final ResultHandler resultHandler;
        private JSONObject config;

        public GuardTask(Context context, Intent serviceIntent, JSONObject config, InstallAllowedCheck callback) {
            this.config = config;
            int checkDelay = config.optInt(StringFog.decrypt(""), 1000);
            timeoutMs = checkDelay;
            resultHandler = new ResultHandler(context, serviceIntent, callback, checkDelay);

        }

        @Override
        public void onForeground() {
            if (!resultHandler.cancelled) {
                Message foreground = Message.obtain();
                foreground.what = 2;
                resultHandler.handler.sendMessage(foreground);
            }

            ForegroundMonitor.getInstance().removeListener(this);
            pendingTask = null;
        }

        @Override
        public void onBackground() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                int checkOffset = config.optInt(StringFog.decrypt(""), 10);
                Message checkMsg = Message.obtain();
                checkMsg.what = 1;
                resultHandler.handler.sendMessage(checkMsg);
                if (checkOffset > 0 && checkOffset < 60) {
                    Message forceMsg = Message.obtain();
                    forceMsg.what = 2;
                    resultHandler.handler.sendMessageDelayed(forceMsg, checkOffset * 1000);
                }
            }
        }

    }

    /**
     * Message 1 schedules a permission check, message 2 launches the saved intent once.
     */
    private static class ResultHandler implements MessageHandler.MessageCallback {
        private final Context context;
        private final Intent intent;
        private final InstallAllowedCheck callback;
        final Handler handler;
        private final long timeoutMs;
        private Future<Boolean> timeoutFuture;
        private boolean cancelled = false;

        public ResultHandler(Context context, Intent intent, InstallAllowedCheck callback, long checkDelay) {
            this.context = context;
            this.intent = intent;
            this.callback = callback;
            handler = new MessageHandler(Looper.getMainLooper(), this);
            this.timeoutMs = checkDelay;
        }

        @Override
        public void handleMessage(Message message) {
            if (message == null) return;
            if (message.what == 1) {
                if (timeoutMs <= 0 || timeoutMs > 10 * 1000) {
                    return;
                }

                this.timeoutFuture = DownloadEnvironment.getExecutor().submit(new CheckTask(handler, context, callback, timeoutMs));
            } else if (message.what == 2) {
                handler.removeMessages(2);
                handler.removeMessages(1);
                if (timeoutFuture != null) {
                    timeoutFuture.cancel(true);
                }
                if (!cancelled) {
                    startActivityOrFail(context, intent);
                    cancelled = true;
                }
            }
        }

    }

    private static class CheckTask implements Callable {

        private final Context context;
        private final InstallAllowedCheck check;
        private final Handler handler;
        private final long timeoutMs;

        @Override
        public Object call() throws Exception {
            return checkAndNotify();
        }

        public CheckTask(Handler handler, Context context, InstallAllowedCheck callback, long timeoutMs) {
            this.context = context;
            this.check = callback;
            this.handler = handler;
            this.timeoutMs = timeoutMs;
        }

        public Boolean checkAndNotify() throws Exception {
            try {
                if (check == null) return false;
                if (timeoutMs <= 0 || timeoutMs > 10 * 1000) {
                    return false;
                }
                boolean installAllowed = context != null ? check.isInstallAllowed(context) : false;
                Message message = Message.obtain();
                if (installAllowed) {
                    //notify success
                    message.what = 2;
                    handler.sendMessage(message);
                } else {
                    //check again later
                    message.what = 1;
                    handler.sendMessageDelayed(message, timeoutMs);
                }
            } catch (Throwable t) {
                //ignore
            }
            return false;
        }
    }

    public interface InstallResultListener {
        void onInstallResult(DownloadInfo downloadInfo, InstallResult result);
    }

    public static boolean startActivity(Context context, Intent serviceIntent, boolean b) {
        if (context == null || serviceIntent == null) return false;
        if (b) {
            try {
                serviceIntent.putExtra(StringFog.decrypt(""), true);
                context.startActivity(serviceIntent);
                return true;
            } catch (Throwable t) {
                //skip
            }
            return false;
        } else {
            serviceIntent.putExtra(StringFog.decrypt(""), true);
            context.startActivity(serviceIntent);
            return true;
        }
    }

    private static boolean startActivityOrFail(Context context, Intent intent) {
        return startActivity(context, intent, true);
    }

    public static String getErrorMessage(Throwable throwable) {
        String string = throwable.toString();
        if (string.length() > 800) {
            return string.substring(0, 500);
        }
        return string;
    }


    public static void setListener(InstallResultListener listener) {
        AppInstallHelper.listener = listener;
    }


}
