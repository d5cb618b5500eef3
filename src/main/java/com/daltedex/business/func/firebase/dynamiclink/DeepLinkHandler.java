package com.daltedex.business.func.firebase.dynamiclink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.daltedex.business.bbase;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeepLinkHandler {

    public static final String TAG = DeepLinkHandler.class.getSimpleName();

    public void handleDeepLink(Context context, Uri uri) {
        String nickName = uri.getPath();

        if (nickName == null) {
            launchMain(context);
            return;
        }
        nickName = nickName.substring(1, nickName.length());

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Map<String, String> extrasMap = new HashMap<>();

        for (String key : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(key);
            extrasMap.put(key, value);
            intent.putExtra(key, value);
        }

        if (DynamicLinkManagerImpl.sInstance.getOnLinkReceiveListener() != null) {
            DynamicLinkManagerImpl.sInstance.getOnLinkReceiveListener().onLinkReceived(nickName, extrasMap);
        }

        List<LinkData> linkDatas = DynamicLinkManagerImpl.sInstance.getLinkDataList();
        if (linkDatas != null) {
            for (LinkData linkData : linkDatas) {
                if (nickName.equals(linkData.getNickName())) {
                    intent.setClass(context, linkData.getTargetClass());
                    if (bbase.isDebug()) {
                        bbase.log(TAG, StringFog.decrypt("") + linkData.getTargetClass());
                    }
                    try {
                        context.startActivity(intent);
                        bbase.usage().record(StringFog.decrypt(""), getUsageMap(StringFog.decrypt(""), nickName));
                        return;
                    } catch (Exception e) {
                        bbase.usage().record(StringFog.decrypt(""), getUsageMap(StringFog.decrypt(""), StringFog.decrypt("")));
                        e.printStackTrace();
                    }
                }
            }
        }
        launchMain(context);
    }

    private void launchMain(Context context) {
        try {
            Intent startIntent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            bbase.usage().record(StringFog.decrypt(""), getUsageMap(StringFog.decrypt(""), StringFog.decrypt("")));
            context.startActivity(startIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Map<String, Object> getUsageMap(String key, Object value) {
        Map<String, Object> usageMap = new HashMap<>();
        usageMap.put(key, value);
        return usageMap;
    }

}
