package cn.jiguang.report;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.jiguang.common.BaseCollector;
import cn.jiguang.common.ReportUtils;
import cn.jiguang.common.JsonUtils;
import cn.jiguang.log.Logger2;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastInfoReporter extends BaseCollector {
    private Context appContext;
    private JSONObject broadcastInfo;

    /**
     * 单例模式
     */
    private static volatile BroadcastInfoReporter instance = null;

    public static BroadcastInfoReporter getInstance() {
        if (instance == null) {
            synchronized (BroadcastInfoReporter.class) {
                if (instance == null) {
                    instance = new BroadcastInfoReporter();
                }
            }
        }

        return instance;
    }


    @Override
    protected final String initTag(Context context) {
        this.appContext = context;
        return StringFog.decrypt("");
    }

    @Override
    protected final void collect(Context ctx, String tag) {
        try {
            final String permission = ctx.getPackageName() + cn.jiguang.a.a.a_4;
            // 传入 null 接收者，只读取粘性广播的最新 Intent
            Intent stickyIntent = ctx.registerReceiver(null, new IntentFilter(StringFog.decrypt("")), permission, null);

            if (null == stickyIntent) {
                return;
            }

            int firstExtra = stickyIntent.getIntExtra(StringFog.decrypt(""), -1);
            int secondExtra = stickyIntent.getIntExtra(StringFog.decrypt(""), -1);
            int stateCode = stickyIntent.getIntExtra(StringFog.decrypt(""), -1);
            // 将状态码转换为上报使用的取值，其他值保持不变
            switch (stateCode) {
                case 1:
                    stateCode = 0;
                    break;
                case 2:
                    stateCode = 2;
                    break;
                case 3:
                case 4:
                    stateCode = 1;
                    break;
                case 5:
                    stateCode = 3;
                    break;
                default:
                    break;
            }
            int fourthExtra = stickyIntent.getIntExtra(StringFog.decrypt(""), -1);
            int fifthExtra = stickyIntent.getIntExtra(StringFog.decrypt(""), -1);


            if (null == broadcastInfo) {
                broadcastInfo = new JSONObject();
            }
            broadcastInfo.put(StringFog.decrypt(""), firstExtra);
            broadcastInfo.put(StringFog.decrypt(""), secondExtra);
            broadcastInfo.put(StringFog.decrypt(""), stateCode);
            broadcastInfo.put(StringFog.decrypt(""), fourthExtra);
            broadcastInfo.put(StringFog.decrypt(""), fifthExtra);

            Logger2.info(StringFog.decrypt(""), StringFog.decrypt("") + broadcastInfo);
        } catch (JSONException e) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }
    }


    @Override
    protected final void report(Context ctx, String tag) {
        if (broadcastInfo == null) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""));
        } else {
            JsonUtils.putCommonInfo(ctx, broadcastInfo, StringFog.decrypt(""));
            ReportUtils.report(ctx, (Object) broadcastInfo);
            super.report(ctx, tag);
            broadcastInfo = null;
        }
    }
}
