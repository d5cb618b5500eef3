package com.daltedex.lamech.push.upload;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.push.PushAnalyzeInfo;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Map;

public class UploadHelper {
    private static final String TAG = UploadHelper.class.getSimpleName();

    public static void recordReceive(RecStatus recStatus, RecStatus.Info recInfo, PushAnalyzeInfo pushAnalyzeInfo) {
        if (!Lamech.isInitialized()) {
            return;
        }
        PushStatusUsageRequest data = new PushStatusUsageRequest(PushStage.REC, recStatus.getContent(), recInfo == null ? null : recInfo.getContent(), pushAnalyzeInfo);
        PendingUsageManager.getInstance().plan(data);
        recordPushUsage(data.toUsageMap());
    }

    /**
     * Records a push usage event
     *
     * @param usageMap format: key value, value type must be String or number
     */
    public static void recordPushUsage(Map<String, Object> usageMap) {
        try {
            TLog.d(TAG, StringFog.decrypt("") + usageMap);
            Lamech.getPlatform().recordUsage(StringFog.decrypt(""), StringFog.decrypt(""), usageMap);
        } catch (Exception e) {
            TLog.e(TAG, StringFog.decrypt("") + e.toString());
        }
    }
}
