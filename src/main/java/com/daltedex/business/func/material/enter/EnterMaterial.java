package com.daltedex.business.func.material.enter;

import com.daltedex.business.base.AccountConfig;
import com.daltedex.business.bbase;
import com.daltedex.business.func.material.AbstractBBaseMaterial;
import com.daltedex.business.utils.Utils;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.api.IPopupMaterial;

import java.util.HashMap;

public class EnterMaterial extends AbstractBBaseMaterial{

    private boolean isShownMaterial = false;

    private static EnterMaterial sInstance;

    public static EnterMaterial getInstance() {
        if (sInstance == null) {
            synchronized (EnterMaterial.class) {
                if (sInstance == null) {
                    sInstance = new EnterMaterial();
                }
            }
        }
        return sInstance;
    }

    private EnterMaterial() {
    }

    @Override
    public String canLoadAd() {
        if (hasBackupConfig()) {
            return checkCanLoad();
        } else {
            return bbase.carrack().checkCanLoadWithReason();
        }
    }

    public boolean hasBackupConfig() {
        return Utils.isFileExistsAssets(StringFog.decrypt(""));
    }

    private String checkCanLoad() {
        String reason = StringFog.decrypt("");
        if (!Utils.isNetworkAvailable(bbase.app())) {
            reason = StringFog.decrypt("");
        }

        if (bbase.initStatus() == null || bbase.initStatus() == bbase.BBaseInitStatus.NONE) {
            reason = StringFog.decrypt("");
        }

        return reason;
    }

    @Override
    public AccountConfig.MaterialBean getMaterial() {
        if (mMaterial == null) {
            if (bbase.account().getMaterial() != null && bbase.account().getMaterial().getEnter() != null) {
                mMaterial = bbase.account().getMaterial().getEnter();
            }
        }
        return mMaterial;
    }

    @Override
    public HashMap<String, Object> getUsageMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringFog.decrypt(""), StringFog.decrypt(""));
        if (mUsageMap != null) {
            map.putAll(mUsageMap);
        }
        return map;
    }

    @Override
    public void checkAndRequestMaterial() {
        super.checkAndRequestMaterial();
        isShownMaterial = false;
    }

    @Override
    protected void onShowMaterial(IPopupMaterial popupMaterial) {
        super.onShowMaterial(popupMaterial);
        isShownMaterial = true;
    }

    public boolean isShownMaterial() {
        return isShownMaterial;
    }
}
