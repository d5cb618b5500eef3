package com.daltedex.business.func.carrack;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.android.utils.carrack.api.ICarrackAssist;
import com.android.utils.carrack.api.IDefaultSwitches;
import com.android.utils.carrack.api.IUserSwitches;
import com.daltedex.business.bbase;
import com.daltedex.business.utils.DavinciHelper;
import com.daltedex.business.utils.Utils;
import com.daltedex.eden.mdid.OaidManager;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.Map;

public class BBaseCarrackAssist implements ICarrackAssist {
    @Override
    public boolean debugMode() {
        return bbase.isDebug();
    }

    @Override
    public String getServerRegion() {
        return StringFog.decrypt("");
    }

    @Override
    public String getServerUrl() {
        return DavinciHelper.getDomain();
    }

    @Override
    public String getDVCServerUrl() {
        return DavinciHelper.getDomain();
    }

    @Override
    public boolean tkOn() {
        return false;
    }

    @Override
    public boolean isPremium() {
        return bbase.ibc().isVip();
    }

    @Override
    public String getToken() {
        return bbase.getToken();
    }

    @Override
    public String getAppId() {
        return bbase.account().getPkg();
    }

    @Override
    public int getVersion() {
        return Utils.getVersionCode(bbase.app());
    }

    @Override
    public String getChannelCode() {
        return bbase.getChannelCode();
    }

    @Override
    public String getRecommendChannelCode() {
        return bbase.getRecommendChannelCode();
    }

    @Override
    public void initializeUsage(Context context) {
        bbase.usage().init();
    }

    @Override
    public void recordData(String id, String content) {
        bbase.usage().recordNoFireBase(id, content);
    }

    @Override
    public void recordData(String id, int contentI) {
        bbase.usage().recordNoFireBase(id, contentI);
    }

    @Override
    public void recordData(String id, boolean contentB) {
        bbase.usage().recordNoFireBase(id, contentB);
    }

    @Override
    public void recordData(String id, Map<String, Object> content) {
        bbase.usage().recordNoFireBase(id, content);
    }

    @Override
    public void recordFirebase(String id, Map<String, Object> content) {
    }

    @Override
    public boolean foregroundAppSense() {
        return false;
    }

    @Override
    public IDefaultSwitches getDefaultSwitches() {
        return null;
    }

    @Override
    public String getEditorPackageName() {
        return null;
    }

    @Override
    public String getForegroundApp() {
        return null;
    }

    @Override
    public String getInputType() {
        return null;
    }
    @Override
    public boolean optionalUsageEnabled() {
        return true;
    }

    @Override
    public void recordRainbowData(String id, Map<String, Object> content) {
        bbase.usage().recordForRainbow(id, content);
    }

    @Override
    public boolean canUploadInfo() {
        return true;
    }

    @Override
    public IUserSwitches getUserSwitches() {
        return bbase.carrack().getUserSwitches();
    }

    @Override
    public int getAppLabelRes() {
        return 0;
    }

    /**
     * android 8.0 notification 设置
     */
    @Override
    public NotificationChannel getNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new NotificationChannel(StringFog.decrypt(""), StringFog.decrypt(""), NotificationManager.IMPORTANCE_HIGH);
        } else {
            return null;
        }
    }

    @Override
    public String getIdentifier(Context context) {
        return Utils.getIdentifier(context);
    }

    @Override
    public String getOAID() {
        return OaidManager.getLastOAID();
    }

    /**
     * 是否支持 risk switch 控制 Carrack 功能
     */
    @Override
    public boolean riskSwitchControlFunctionEnabled() {
        return bbase.ibc().riskSwitchControlFunctionEnabled();
    }

    /**
     * 传入兜底的媒介配置
     */
    @Override
    public HashMap<Integer, String> getBackupMediationConfigs() {
        HashMap<Integer, String> mergedConfig = new HashMap<>();
        // build in config from assets
        if (Utils.isFileExistsAssets(StringFog.decrypt(""))){
            if (bbase.account().getMaterial() != null && bbase.account().getMaterial().getEnter() != null){
                int id = bbase.account().getMaterial().getEnter().getDavinciId();
                mergedConfig.put(id,
                        Utils.getFromAssets(StringFog.decrypt("")));
            }else{
                bbase.loge(StringFog.decrypt(""));
            }
        }
        // build in backup configs, append or override
        if(bbase.ibc() != null){
            HashMap<Integer, String> backupConfigs = bbase.ibc().getBackupMediationConfigs();
            if(backupConfigs != null){
                mergedConfig.putAll(backupConfigs);
                bbase.log(StringFog.decrypt("") + backupConfigs.toString());
            }else{
                bbase.logw(StringFog.decrypt(""));
            }
        }
        bbase.log(StringFog.decrypt("") + mergedConfig.toString());
        return mergedConfig;
    }

    /**
     * 传入兜底的云控配置
     */
    @Override
    public HashMap<Integer, String> getBackupFunctionConfigs() {
        return bbase.ibc().getBackupFunctionConfigs();
    }
}
