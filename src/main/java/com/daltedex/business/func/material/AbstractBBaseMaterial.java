package com.daltedex.business.func.material;

import android.os.SystemClock;

import com.daltedex.business.base.AccountConfig;
import com.daltedex.business.bbase;
import com.daltedex.business.utils.ObjectHelper;
import com.daltedex.business.utils.Utils;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.api.IPopupMaterial;
import com.eldedor.android.mediation.api.IStripMaterial;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;
import com.eldedor.android.mediation.api.OnMaterialClickListener;
import com.eldedor.android.mediation.api.OnMaterialCloseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractBBaseMaterial implements IBBaseMaterial{

    public static final String MATERIAL_TYPE = StringFog.decrypt("");

    protected AccountConfig.MaterialBean mMaterial;
    private IPopupMaterial mPopupMaterial;
    private long mMaterialRequestTime;
    private SimpleCallback mRequestCallback;
    private SimpleCallback mShowCallback;
    private OnMaterialClickListener mMaterialClickListener;
    private OnMaterialCloseListener mMaterialCloseListener;
    //show ads from one request, needs to set up one by one
    private List<IPopupMaterial> shownMaterialList = new ArrayList<>();
    protected HashMap<String, Object> mUsageMap;

    @Override
    public void checkAndRequestMaterial() {
        ObjectHelper.requireNonNull(getMaterial(), StringFog.decrypt(""));
        int davinciId = getMaterial().getDavinciId();
        bbase.log(TAG(), StringFog.decrypt("") + davinciId
                + StringFog.decrypt(""));
        String checkCanLoadResult = canLoadAd();
        if (StringFog.decrypt("").equals(checkCanLoadResult)) {
            requestMaterial(davinciId);
        } else {
            callFailNoNull(mRequestCallback);
        }
    }

    @Override
    public void requestMaterial(final int davinciId) {
        if (!isCacheMaterial()) {
            mMaterialRequestTime = SystemClock.elapsedRealtime();
            bbase.carrack().requestMaterialBySourceName(davinciId, new LoadMaterialCallBack() {
                @Override
                public void onFinished() {
                    bbase.log(TAG(), StringFog.decrypt("") + davinciId + StringFog.decrypt(""));
                    Map<String, Object> params = new HashMap<>();
                    params.put(StringFog.decrypt(""), SystemClock.elapsedRealtime() - mMaterialRequestTime);
                    params.put(StringFog.decrypt(""), StringFog.decrypt(""));
                    bbase.usage().record(StringFog.decrypt(""), params);
                    callSuccessNoNull(mRequestCallback);
                }

                @Override
                public void onFailed() {
                    bbase.log(TAG(), StringFog.decrypt("") + davinciId + StringFog.decrypt(""));
                    Map<String, Object> params = new HashMap<>();
                    params.put(StringFog.decrypt(""), SystemClock.elapsedRealtime() - mMaterialRequestTime);
                    params.put(StringFog.decrypt(""), StringFog.decrypt(""));
                    bbase.usage().record(StringFog.decrypt(""), params);
                    callFailNoNull(mRequestCallback);
                }
            });
        } else {
            bbase.log(TAG(), StringFog.decrypt("") + davinciId + StringFog.decrypt(""));
            callSuccessNoNull(mRequestCallback);
        }
    }

    @Override
    public boolean isCacheMaterial() {
        //材料缓存方案
        boolean status = (mPopupMaterial != null) && !mPopupMaterial.isExpired();
        if (!status) {
            status = bbase.carrack().hasCache(getMaterial().getDavinciId());
        }
        return status;
    }

    @Override
    public void checkAndShowMaterial() {
        ObjectHelper.requireNonNull(getMaterial(), StringFog.decrypt(""));
        final int davinciId = getMaterial().getDavinciId();
        bbase.log(TAG(), StringFog.decrypt("") + davinciId
                + StringFog.decrypt(""));
        bbase.usage().recordADFeaturePv(davinciId, getUsageMap());
        String checkCanLoadResult = canLoadAd();
        final String eventId = Utils.getStringMD5(
                bbase.getToken() + StringFog.decrypt("") + System.currentTimeMillis());
        if (StringFog.decrypt("").equals(checkCanLoadResult)) {
            bbase.usage().recordADShouldShow(davinciId, getUsageMap(), eventId);
            showMaterial(davinciId, eventId);
        } else {
            recordShownFailed(checkCanLoadResult);
            callFailNoNull(mShowCallback);
        }
    }

    private void recordShownFailed(String reason) {
        HashMap<String, Object> commonParams = getUsageMap();
        commonParams.put(StringFog.decrypt(""), getMaterial().getDavinciId());
        commonParams.put(StringFog.decrypt(""), reason);
        bbase.usage().record(StringFog.decrypt(""), commonParams);
    }

    @Override
    public void checkAndShowMaterialAutoRequest() {
        ObjectHelper.requireNonNull(getMaterial(), StringFog.decrypt(""));
        final int davinciId = getMaterial().getDavinciId();
        bbase.log(TAG(), StringFog.decrypt("") + davinciId
                + StringFog.decrypt(""));
        bbase.usage().recordADFeaturePv(davinciId, getUsageMap());
        String checkCanLoadResult = canLoadAd();
        final String eventId = Utils.getStringMD5(
                bbase.getToken() + StringFog.decrypt("")
                        + System.currentTimeMillis());
        if (StringFog.decrypt("").equals(checkCanLoadResult)) {
            bbase.usage().recordADShouldShow(davinciId, getUsageMap(), eventId);
            if (isCacheMaterial()) {
                showMaterial(davinciId, eventId);
            } else {
                bbase.carrack().requestMaterialBySourceName(davinciId,
                        new LoadMaterialCallBack() {
                            @Override
                            public void onFinished() {
                                bbase.log(TAG(), StringFog.decrypt("") + davinciId
                                        + StringFog.decrypt(""));
                                showMaterial(davinciId, eventId);
                            }

                            @Override
                            public void onFailed() {
                                bbase.log(TAG(), StringFog.decrypt("") + davinciId
                                        + StringFog.decrypt(""));
                                callFailNoNull(mRequestCallback);
                            }
                        });
            }
        } else {
            callFailNoNull(mShowCallback);
        }
    }

    @Override
    public void showMaterial(final int davinciId, final String eventId) {
        //材料缓存方案
        bbase.log(TAG(), StringFog.decrypt("") + davinciId + StringFog.decrypt(""));
        if (mPopupMaterial == null || mPopupMaterial.isExpired()) {
            if (mPopupMaterial != null && mPopupMaterial.isExpired()) {
                mPopupMaterial.destroy();
                mPopupMaterial = null;
            }
            bbase.log(TAG(), StringFog.decrypt("") + davinciId + StringFog.decrypt(""));
            mPopupMaterial = bbase.carrack().fetchPopupMaterial(davinciId);
        }
        if (mPopupMaterial != null && !mPopupMaterial.isExpired()) {
            onStartShowMaterial(mPopupMaterial);
            mPopupMaterial.setOnMaterialClickListener(new OnMaterialClickListener() {
                @Override
                public void onMaterialClick() {
                    bbase.usage().recordADClick(davinciId, getUsageMap(), eventId, null);
                    if (mMaterialClickListener != null) {
                        mMaterialClickListener.onMaterialClick();
                    }
                }
            });
            mPopupMaterial.setOnMaterialCloseListener(new OnMaterialCloseListener() {
                @Override
                public void onMaterialClose() {
                    bbase.usage().recordADClose(davinciId, getUsageMap(), eventId, null);
                    if (mMaterialCloseListener != null) {
                        mMaterialCloseListener.onMaterialClose();
                    }
                }
            });
            mPopupMaterial.showAsPopup();
            bbase.usage().recordADShown(davinciId, getUsageMap(), eventId, null);
            callSuccessNoNull(mShowCallback);
            onShowMaterial(mPopupMaterial);
            if (!(mPopupMaterial instanceof IEmbeddedMaterial) && !(mPopupMaterial instanceof IStripMaterial)) {
                //show ads from one request, needs to set up one by one
                shownMaterialList.add(mPopupMaterial);
            }
            mPopupMaterial = null;

            bbase.log(TAG(), StringFog.decrypt("") + davinciId + StringFog.decrypt(""));
        } else {
            bbase.log(TAG(), StringFog.decrypt("") + davinciId + StringFog.decrypt(""));
            if (mPopupMaterial == null) {
                recordShownFailed(StringFog.decrypt(""));
            } else {
                recordShownFailed(StringFog.decrypt(""));
            }
            if (mPopupMaterial != null) {
                mPopupMaterial.destroy();
            }
            mPopupMaterial = null;
            callFailNoNull(mShowCallback);
        }
    }

    protected void onStartShowMaterial(IPopupMaterial popupMaterial) {

    }

    protected void onShowMaterial(IPopupMaterial popupMaterial) {

    }

    //预显示配置规则判断，返回原因
    @Override
    public String canLoadAd() {
        return bbase.carrack().checkCanLoadWithReason();
    }

    //设置配置参数
    public void setMaterial(AccountConfig.MaterialBean material) {
        mMaterial = material;
    }

    public AccountConfig.MaterialBean getMaterial() {
        return mMaterial;
    }

    public List<IPopupMaterial> getShownMaterialList() {
        return shownMaterialList;
    }

    public void setRequestCallback(SimpleCallback simpleCallback) {
        mRequestCallback = simpleCallback;
    }

    public SimpleCallback getRequestCallback() {
        return mRequestCallback;
    }

    public void setShowCallback(SimpleCallback simpleCallback) {
        mShowCallback = simpleCallback;
    }

    public void setUsageMap(HashMap<String, Object> usageMap) {
        mUsageMap = usageMap;
    }

    public HashMap<String, Object> getUsageMap() {
        return mUsageMap == null ? new HashMap<String, Object>() : mUsageMap;
    }

    public SimpleCallback getShowCallback() {
        return mShowCallback;
    }

    public void setClickListener(OnMaterialClickListener clickListener) {
        mMaterialClickListener = clickListener;
    }

    public void setCloseListener(OnMaterialCloseListener listener) {
        mMaterialCloseListener = listener;
    }

    static void callFailNoNull(SimpleCallback callback) {
        if (callback != null) {
            callback.onFail();
        }
    }

    static void callSuccessNoNull(SimpleCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void destroyShownMaterial() {
        List<IPopupMaterial> list = new ArrayList<>(shownMaterialList);
        shownMaterialList.clear();
        for (IPopupMaterial material : list) {
            if (material != null) {
                try {
                    material.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void destroyCacheMaterial() {
        if (mPopupMaterial != null) {
            try {
                mPopupMaterial.destroy();
                mPopupMaterial = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface SimpleCallback {
        void onFail();
        void onSuccess();
    }

    public String TAG() {
        return getClass().getSimpleName();
    }
}
