package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.appdownloader.AppDownloadUtils;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

import java.io.File;

import org.json.JSONObject;

/**
 * Intent处理器工厂
 * 根据类型创建对应的Intent处理器
 */
public class IntentHandlerFactory {
    
    /**
     * 根据配置创建IntentHandler
     * 
     * @param context 上下文
     * @param type 类型
     * @param config JSON配置
     * @param downloadInfo 下载信息
     * @return IntentHandler或null
     */
    public static IntentHandler createHandler(Context context, String type, JSONObject config, DownloadInfo downloadInfo) {
        if (downloadInfo == null || context == null || config == null) {
            return null;
        }
        
        String path = downloadInfo.getDirPath();
        
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        
        File file = new File(path);
        
        if (type.equals(StringFog.decrypt(""))) {
            return new PathBooleanExtrasIntentHandler(context, downloadInfo.getTempFilePath());
        } else if (type.equals(StringFog.decrypt(""))) {
            return new ActionKeyPathIntentHandler(context, file.getAbsolutePath());
        } else if (type.equals(StringFog.decrypt(""))) {
            return new PathExtraIntentHandler(context, file.getAbsolutePath());
        } else if (type.equals(StringFog.decrypt(""))) {
            return new PathExtraWithOptionsIntentHandler(context, file.getAbsolutePath());
        } else if (type.equals(StringFog.decrypt(""))) {
            return new JsonIntentHandler(context, file.getAbsolutePath(), config);
        }
        
        return null;
    }
    
    /**
     * 按类型创建处理器，并检查是否有Activity能处理其Intent
     * 
     * @param context 上下文
     * @param type 类型
     * @param config JSON配置
     * @return 是否有Activity能处理该Intent
     */
    public static boolean tryLaunch(Context context, String type, JSONObject config) {
        if (context == null || type == null) {
            return false;
        }
        
        IntentHandler handler = null;
        String dirPath = AppDownloadUtils.getDownloadDir(context);
        
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        
        if (type.equals(StringFog.decrypt(""))) {
            handler = new PathBooleanExtrasIntentHandler(context, dirPath);
        } else if (type.equals(StringFog.decrypt(""))) {
            handler = new ActionKeyPathIntentHandler(context, dirPath);
        } else if (type.equals(StringFog.decrypt(""))) {
            handler = new PathExtraIntentHandler(context, dirPath);
        } else if (type.equals(StringFog.decrypt(""))) {
            handler = new PathExtraWithOptionsIntentHandler(context, dirPath);
        } else if (type.equals(StringFog.decrypt(""))) {
            handler = new JsonIntentHandler(context, dirPath, config);
        }
        
        if (handler != null && handler.canResolveIntent()) {
            return true;
        }
        
        return false;
    }
}
