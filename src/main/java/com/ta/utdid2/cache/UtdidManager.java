package com.ta.utdid2.cache;

import android.content.Context;
import android.util.Log;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ta.utdid2.b.a.NetworkUtils;
import com.ta.utdid2.b.a.StringUtils2;
import com.ta.utdid2.b.a.TimeUtils;
import com.ut.device.UtdidCallback;

public class UtdidManager {

    private static final String TAG = UtdidManager.class.getName();

    private Context mContext;

    private static UtdidManager instance;

    public static synchronized UtdidManager getInstance(Context context) {
        if (instance == null) {
            instance = new UtdidManager(context);
        }
        return instance;
    }

    private UtdidManager(Context context) {
        mContext = context;
    }

    /**
     * 异步获取UTDID
     */
    public void requestAsync(String namespace, String accesser, String appName, UtdidCallback callback) {
        if (callback == null) {
            Log.e(TAG, StringFog.decrypt(""));
            return;
        }
        if (mContext == null || StringUtils2.isEmpty(namespace) || StringUtils2.isEmpty(accesser)) {
            Log.e(TAG, StringFog.decrypt("") + mContext + StringFog.decrypt("") + callback
                    + StringFog.decrypt("") + !StringUtils2.isEmpty(namespace)
                    + StringFog.decrypt("") + !StringUtils2.isEmpty(accesser));
            callback.onResult(1002, "");
            return;
        }

		String cachedUtdid = UtdidCache.getFromCache(mContext, namespace, accesser);
		if (StringUtils2.isEmpty(cachedUtdid)
				|| !TimeUtils.isWithinDays(UtdidCache.getTimestamp(mContext, namespace, accesser), 1)) {
	        if (NetworkUtils.isNetworkConnected(mContext)) {
	            UtdidHttpFetcher.getInstance(mContext).requestAsync(namespace, accesser, appName, cachedUtdid, callback);
	        } else {
	        	callback.onResult(1003, cachedUtdid);
	        }
		} else {
			callback.onResult(1001, cachedUtdid);
		}
    }


    /**
     * 同步获取UTDID
     */
    public String getUtdid(String namespace, String accesser, String appName) {
        if (mContext == null || StringUtils2.isEmpty(namespace) || StringUtils2.isEmpty(accesser)) {
            Log.e(TAG, StringFog.decrypt("") + mContext
                    + StringFog.decrypt("") + !StringUtils2.isEmpty(namespace)
                    + StringFog.decrypt("") + !StringUtils2.isEmpty(accesser));
            return "";
        }

		String cachedUtdid = UtdidCache.getFromCache(mContext, namespace, accesser);
		if (StringUtils2.isEmpty(cachedUtdid)
				|| !TimeUtils.isWithinDays(UtdidCache.getTimestamp(mContext, namespace, accesser), 1)) {
	        if (NetworkUtils.isNetworkConnected(mContext)) {
	            return fetchFromServer(namespace, accesser, appName);
	        }
		}
        return cachedUtdid;
    }

    /**
     * 从服务器获取UTDID
     */
    private synchronized String fetchFromServer(String namespace, String accesser, String appName) {
        if (mContext == null) {
            Log.e(TAG, StringFog.decrypt(""));
            return "";
        }
        String utdid = "";
        if (NetworkUtils.isNetworkConnected(mContext)) {
            String cachedUtdid = UtdidCache.getFromCache(mContext, namespace, accesser);
            utdid = UtdidHttpFetcher.getInstance(mContext).fetchSync(namespace, accesser, appName, cachedUtdid);
        }
        UtdidCache.saveToCache(mContext, namespace, utdid, accesser);
        return utdid;
    }

}
