package com.daltedex.business.func.material.exit;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.daltedex.business.base.AccountConfig;
import com.daltedex.business.bbase;
import com.daltedex.business.func.material.AbstractBBaseMaterial;
import com.daltedex.business.utils.Utils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;

public class ExitMaterial extends AbstractBBaseMaterial{

    private static ExitMaterial sInstance;

    public static ExitMaterial getInstance() {
        if (sInstance == null) {
            synchronized (ExitMaterial.class) {
                if (sInstance == null) {
                    sInstance = new ExitMaterial();
                }
            }
        }
        return sInstance;
    }

    private ExitMaterial() {
    }

    private static Handler mHandler = new Handler();
    private long mCountDownMillis = 1500;
    private boolean mEnable;

    public interface ExitFragmentProvider{

        Fragment getExitFragment();
    }

    private ExitFragmentProvider mExitFragmentProvider;

    @Override
    public AccountConfig.MaterialBean getMaterial() {
        if (mMaterial == null) {
            if (bbase.account().getMaterial() != null && bbase.account().getMaterial().getExit() != null) {
                mMaterial = bbase.account().getMaterial().getExit();
            } else {
                mMaterial = new AccountConfig.MaterialBean();
                mMaterial.setType(StringFog.decrypt(""));
            }
        }
        return mMaterial;
    }

    @Override
    public HashMap<String, Object> getUsageMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringFog.decrypt(""), StringFog.decrypt(""));
        if (bbase.material().enter().isShownMaterial()) {
            map.put(StringFog.decrypt(""), StringFog.decrypt(""));
        } else {
            map.put(StringFog.decrypt(""), StringFog.decrypt(""));
        }
        if (mUsageMap != null) {
            map.putAll(mUsageMap);
        }
        return map;
    }

    @Override
    public void checkAndShowMaterialAutoRequest() {
        mHandler.removeCallbacks(delayRunnable);
        super.checkAndShowMaterialAutoRequest();
    }

    @Override
    public void requestMaterial(int size) {
        mHandler.removeCallbacks(delayRunnable);
        super.requestMaterial(size);
    }

    private Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isCacheMaterial()) {
                checkAndRequestMaterial();
            }
        }
    };

    public void checkAndRequestDelay(long millis) {
        mHandler.postDelayed(delayRunnable, millis);
    }


    public void recordFeaturePvOrShouldShow() {
        final int placementId = getMaterial().getDavinciId();
        bbase.usage().recordADFeaturePv(placementId, getUsageMap());
        String status = canLoadAd();
        String sessionId = Utils.getStringMD5(bbase.getToken() + StringFog.decrypt("") + System.currentTimeMillis());
        if (StringFog.decrypt("").equals(status)) {
            bbase.usage().recordADShouldShow(placementId, getUsageMap(), sessionId);
        }
    }

    public void setExitFragmentProvider(ExitFragmentProvider fragmentProvider) {
        mExitFragmentProvider = fragmentProvider;
    }

    Fragment getExitFragment() {
        if (mExitFragmentProvider != null) {
            return mExitFragmentProvider.getExitFragment();
        }
        return null;
    }

    long getCountDownMillis() {
        return mCountDownMillis;
    }

    public void setCountDownMillis(long countDownMillis) {
        this.mCountDownMillis = countDownMillis;
    }

    boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        this.mEnable = enable;
    }
}
