package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * JSON配置Intent处理
 * 支持完全自定义的Intent配置
 */
public class JsonIntentHandler extends IntentHandler {
    
    private final JSONObject config;
    
    public JsonIntentHandler(Context context, String filePath, JSONObject config) {
        super(context, filePath);
        this.config = config;
    }
    
    @Override
    public Intent createIntent() {
        String action = config.optString(StringFog.decrypt(""));
        String category = config.optString(StringFog.decrypt(""));
        int flags = config.optInt(StringFog.decrypt(""), Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        String dataKey = config.optString(StringFog.decrypt(""));
        String dataTemplate = config.optString(StringFog.decrypt(""));
        JSONObject extras = config.optJSONObject(StringFog.decrypt(""));
        JSONObject extrasType = config.optJSONObject(StringFog.decrypt(""));
        
        if (TextUtils.isEmpty(action)) {
            return null;
        }
        
        Intent intent = new Intent(action);
        
        if (!TextUtils.isEmpty(category)) {
            intent.addCategory(category);
        }
        
        if (!TextUtils.isEmpty(dataTemplate)) {
            try {
                Uri uri = Uri.parse(String.format(dataTemplate, filePath));
                intent.setData(uri);
            } catch (Throwable ignore) {
            }
        }
        
        intent.setFlags(flags);
        
        if (!TextUtils.isEmpty(dataKey)) {
            intent.putExtra(dataKey, filePath);
        }
        
        copyExtras(intent, extras, extrasType);
        
        return intent;
    }
    
    private static void copyExtras(Intent intent, JSONObject extras, JSONObject extrasType) {
        if (extras != null && extrasType != null && extras.length() == extrasType.length()) {
            if (intent != null) {
                Iterator<String> keys = extras.keys();
                
                if (keys != null) {
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String typeString = extrasType.optString(key);
                        
                        if (typeString != null) {
                            putTypedExtra(extras, key, typeString, intent);
                        }
                    }
                }
            }
        }
    }
    
    private static void putTypedExtra(JSONObject extras, String key, String typeString, Intent intent) {
        if (typeString.equals(StringFog.decrypt(""))) {
            intent.putExtra(key, extras.optInt(key));
        } else if (typeString.equals(StringFog.decrypt(""))) {
            intent.putExtra(key, extras.optBoolean(key));
        } else if (typeString.equals(StringFog.decrypt(""))) {
            intent.putExtra(key, extras.optLong(key));
        } else if (typeString.equals(StringFog.decrypt(""))) {
            intent.putExtra(key, extras.optDouble(key));
        } else if (typeString.equals(StringFog.decrypt(""))) {
            intent.putExtra(key, extras.optString(key));
        }
    }
}
