package com.ss.android.socialbase.appdownloader.intent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.logging.Logger2;

/**
 * Intent处理基类
 */
public abstract class IntentHandler implements IntentProvider {
    
    protected final Context context;
    protected final String filePath;
    
    public IntentHandler(Context context, String filePath) {
        this.context = context;
        this.filePath = filePath;
    }
    
    public boolean canResolveIntent() {
        if (context == null) {
            return false;
        }
        
        Intent intent = createIntent();
        
        try {
            ComponentName info = intent.resolveActivity(context.getPackageManager());
            
            if (info != null) {
                return true;
            }
        } catch (Throwable throwable) {
            if (Logger2.isDebugEnabled()) {
                Log.e(StringFog.decrypt(""), StringFog.decrypt(""), throwable);
            }
        }
        
        return false;
    }
}
