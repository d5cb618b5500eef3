package cn.jiguang.common;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.logging.Logger2;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class NetworkUtils2 {

    public static long toSeconds(Context context, long androidMs) {
        return (androidMs + getTimeOffset(context)) / 1000;
    }

    public static boolean isTimeConfigured(Context context) {
        String tag = StringFog.decrypt("");
        String msg = StringFog.decrypt("");

        long timeConfigurationOffset = (long) SpHelper.getValue(context, Option.persistentZeroLong());
        if (timeConfigurationOffset <= 0) {
            Logger2.verbose(tag, msg);
            return false;
        }
        if (!TextUtils.isEmpty((String) SpHelper.getValue(context, Option.persistentEmptyKeyB())))
            return true;
        msg = StringFog.decrypt("");
        Logger2.verbose(tag, msg);
        return false;
    }

    /**
     * Current time in seconds, corrected by the stored server time offset.
     *
     * @param context : Context
     * @return seconds
     */
    public static long currentSeconds(Context context) {
        return toSeconds(context, System.currentTimeMillis());
    }

    private volatile static Long serverTimeMs;//服务端下发的时间
    private volatile static Long localTimeMs;//保存服务端时间时的客户端系统时间

    /**
     * 保存服务端下发的当前时间
     *
     * @param context
     * @param serverTimeMs 单位（毫秒）
     */
    public static void saveServerTime(Context context, long serverTimeMs) {
        if (serverTimeMs > 0) {
            long localTime = System.currentTimeMillis();//当前系统时间

            NetworkUtils2.serverTimeMs = serverTimeMs;
            NetworkUtils2.localTimeMs = localTime;
            SpHelper.save(context, Option.defaultMinusOneLongC().setValue(serverTimeMs), Option.defaultMinusOneLongB().setValue(localTime));//save time
        }
    }

    public static long getTimeOffset(Context context) {
        //首先从内存缓存找时间
        if( null != serverTimeMs && null != localTimeMs) {
            return serverTimeMs - localTimeMs;
        }

        //找不到，就从本地SP缓存中找
        long localTime = (long) SpHelper.getValue(context, Option.defaultMinusOneLongB());//本地存储的自己的当前系统时间
        long serverTime = (long) SpHelper.getValue(context, Option.defaultMinusOneLongC());//本地存储的服务端的时间

        if(localTime == 0 || serverTime ==0){
            return 0 ;
        }else{
            serverTimeMs = serverTime;
            localTimeMs = localTime;
            return serverTime - localTime;
        }

    }
}
