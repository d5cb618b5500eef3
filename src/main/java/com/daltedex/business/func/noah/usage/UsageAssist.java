package com.daltedex.business.func.noah.usage;

import android.content.Context;

import com.daltedex.business.bbase;
import com.daltedex.business.func.debug.DebugServer;
import com.daltedex.business.func.noah.eden.TokenProvider;
import com.daltedex.business.utils.DavinciHelper;
import com.daltedex.business.utils.SharePreUtils;
import com.daltedex.usage.AbsUsageAssist;
import com.valdevan.games.free.merge.building.android.StringFog;

public class UsageAssist extends AbsUsageAssist {
    private static final long REAL_TIME_USAGE_UPLOAD_INTERVAL = 1000 * 60 * 60;
    private static final long MIN_REAL_TIME_UPLOAD_INTERVAL_PER_SEND = 1000 * 5 ;

    private static final int INTERVAL_INFO_APPS = 1;
    private static final int INFO_APPS = 3;

    public UsageAssist(Context context) {

    }

    @Override
    protected Context getContext() {
        return bbase.app();
    }


    @Override
    protected String getToken() {
        return bbase.getToken();
    }

    @Override
    protected boolean isDebugMode() {
        return bbase.isDebug();
    }

    @Override
    protected void onTokenInvalid() {
        TokenProvider.checkToken(bbase.app());
    }

    @Override
    protected int getHttpPort() {
        return DavinciHelper.getServerPort(false);
    }

    @Override
    protected int getHttpsPort() {
        return DavinciHelper.getServerPort(true);
    }

    @Override
    protected String getServerAddress() {
        if (DebugServer.isEnableDebug(getContext()) && !DebugServer.isFormalServerAddress(getContext())) {
            return DebugServer.getDebugServerAddress(getContext());
        }
        return DavinciHelper.getDomain();
    }

    @Override
    protected void onStrategyUpdate(boolean isStart) {
    }

    @Override
    public void recordCrash(String tag, Throwable t) {
    }

    @Override
    protected int getInfoInterval(int whichInfo) {
        if (bbase.gdprV2().isUsageCollectEnabled()) {
            if (whichInfo == INFO_APPS) {
                return INTERVAL_INFO_APPS;
            }
        }
        return super.getInfoInterval(whichInfo);
    }

    @Override
    protected long getForceUploadInterval() {
        return lessThanOneHourSinceLastActivation() ? MIN_REAL_TIME_UPLOAD_INTERVAL_PER_SEND : super.getForceUploadInterval();
    }

    private boolean lessThanOneHourSinceLastActivation() {
        // 激活到现在的时间间隔
        long delta = System.currentTimeMillis() - SharePreUtils.getInstance().getLong(StringFog.decrypt(""), 0L);
        // 是否够一小时
        long realtimeUploadTime = bbase.account().getUsage().getRealtimeUploadTime();
        long realTimeInterval = realtimeUploadTime <= 0 ? REAL_TIME_USAGE_UPLOAD_INTERVAL : realtimeUploadTime * 1000L;
        return delta > 0 && delta <= realTimeInterval;
    }

    @Override
    protected long getAlarmInterval() {
        return 1000 * 60 * 10;
    }
}
