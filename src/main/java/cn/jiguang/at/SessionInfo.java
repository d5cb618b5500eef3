package cn.jiguang.at;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.jiguang.logging.Logger2;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;
import cn.jiguang.util.AppUtils;
import cn.jiguang.util.FileUtils;
import cn.jiguang.util.NetUtils2;
import cn.jiguang.internal.JConstants;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.util.UUID;

public final class SessionInfo {

    public static int idSource = 1;

    public static String getSessionId(Context context) {
        String id = SpHelper.get(context, Option.persistentGlobalEmptyKeyA());
        if (NetUtils2.isValid(id)) {
            idSource = 3;
            return id;
        }
        if (NetUtils2.isValid(id)) {
            idSource = 1;

            persistToFile(context, id);

            SpHelper.set(context, new Option[]{Option.persistentGlobalEmptyKeyA().setValue(id)});
            return id;
        }
        String diskUuid = null;
        if (!JConstants.isAndroidQ(context, true, StringFog.decrypt(""))
                && AppUtils.hasPermission(context,StringFog.decrypt(""))) {
            String storagePath = AppUtils.getExternalStoragePath();
            if (!TextUtils.isEmpty(storagePath)) {
                String content = FileUtils.readString(new File(storagePath + StringFog.decrypt("")));
                if (content != null) {
                    int idx = content.indexOf("\n");
                    if (idx >= 0) {
                        content = content.substring(0, idx);
                    }
                    diskUuid = content.trim();
                }
            } else {
                Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""));
            }
        }
        if (NetUtils2.isValid(diskUuid)) {
            idSource = 2;
            SpHelper.set(context, new Option[]{Option.persistentGlobalEmptyKeyA().setValue(diskUuid)});
            return diskUuid;
        }
        String androidId = "";
        if (Build.VERSION.SDK_INT < 23) {
            androidId = AppUtils.checkedString(diskUuid);
        }
        String systemBuildInfo = AppUtils.emptyString();
        String localData = AppUtils.passThroughString("");
        String uuidv4 = UUID.randomUUID().toString();
        id = NetUtils2.digest(androidId + systemBuildInfo + localData + uuidv4);
        id = TextUtils.isEmpty(id) ? uuidv4 : id;
        SpHelper.set(context, new Option[]{Option.persistentGlobalEmptyKeyA().setValue(id)});
        idSource = 0;
        persistToFile(context, id);
        return id;
    }

    public static void setSessionId(Context context, String id) {
        if (!TextUtils.isEmpty(id)) {
            persistToFile(context, id);
            SpHelper.set(context, new Option[]{Option.persistentGlobalEmptyKeyA().setValue(id)});
        }
    }

    private static String persistToFile(Context context, String id){
        if (JConstants.isAndroidQ(context, true, StringFog.decrypt(""))) {
            return id;
        }
        if (AppUtils.hasPermission(context,StringFog.decrypt(""))) {
            try {
                String storagePath = AppUtils.getExternalStoragePath();
                if (!TextUtils.isEmpty(storagePath)) {
                    FileUtils.writeString(new File(storagePath + StringFog.decrypt("")), id);
                    return id;
                }else{
                    Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""));
                }
            } catch (Throwable e) {
            }
        }
        return null;
    }
}
