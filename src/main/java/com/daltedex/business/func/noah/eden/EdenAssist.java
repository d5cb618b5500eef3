package com.daltedex.business.func.noah.eden;

import android.content.Context;
import android.text.TextUtils;

import com.daltedex.business.bbase;
import com.daltedex.business.utils.DavinciHelper;
import com.daltedex.business.utils.MetaData;
import com.daltedex.business.utils.Utility;
import com.daltedex.business.utils.Utils;
import com.daltedex.eden.AbsEdenAssist;
import com.daltedex.eden.EdenParam;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EdenAssist extends AbsEdenAssist {
    private Context mContext;

    public EdenAssist(Context context) {
        mContext = context;
    }

    @Override
    protected String getAppName() {
        return bbase.account().getPkg();
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected String getCurrentIdentifier() {
        return Utils.getIdentifier(mContext);
    }

    @Override
    protected boolean isDebugMode() {
        return bbase.isDebug();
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
        return DavinciHelper.getDomain();
    }

    @Override
    protected boolean useHttps() {
        return DavinciHelper.useHttps();
    }

    @Override
    protected String getRecommendChannelCode() {
        return bbase.getRecommendChannelCode();
    }

    @Override
    protected String getChannelCode() {
        return bbase.getChannelCode();
    }

    @Override
    protected void saveActive(String eventID, Map paramsMap) {
        bbase.loge(StringFog.decrypt("") + eventID);
        bbase.usage().recordNoFireBase(eventID, paramsMap);
    }

    @Override
    protected void onInputError() {

    }

    @Override
    protected List<EdenParam> getOtherParams() {
        List<EdenParam> params = new ArrayList<>();
        EdenParam edenParam = new EdenParam();
        edenParam.setKey(StringFog.decrypt(""));
        edenParam.setValue(bbase.app().getPackageName());
        params.add(edenParam);

        EdenParam metaParam = new EdenParam();
        metaParam.setKey(StringFog.decrypt(""));
        metaParam.setValue(MetaData.getAllMetaDataString(bbase.app()));
        params.add(metaParam);
        return params;
    }

    @Override
    public String getDID() {
        String deviceId = Utils.getDeviceId(bbase.app());
        if (deviceId == null || deviceId.isEmpty() || StringFog.decrypt("").equals(deviceId) || StringFog.decrypt("").equals(deviceId))
            return null;
        else
            return deviceId;
    }

    @Override
    public String getSO() {
        return Utility.getMncSim(bbase.app());
    }

    @Override
    public String getAID() {
        return Utils.getAndroidID(bbase.app());
    }

    @Override
    public String getSERL() {
        String serl = Utils.getSerial(bbase.app());
        if (TextUtils.isEmpty(serl) || StringFog.decrypt("").equals(serl) || StringFog.decrypt("").equals(serl)) {
            return null;
        } else {
            return serl;
        }
    }

    @Override
    protected String getRequestPath() {
        return StringFog.decrypt(bbase.ibc().useTokenV2() ? "" : "");
    }

    @Override
    public String getSSN() {
        return "";
    }
}
