package com.daltedex.business.func.carrack;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.android.utils.carrack.sdk.Carrack;
import com.daltedex.business.base.AccountConfig;
import com.daltedex.business.bbase;
import com.daltedex.business.config.MaterialType;
import com.daltedex.business.func.noah.eden.TokenProvider;
import com.daltedex.business.utils.Utils;
import com.daltedex.tark.privacy.PrivacyPolicyHelper;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.api.ICustomMaterialView;
import com.eldedor.android.mediation.api.ICustomPopupMaterialView;
import com.eldedor.android.mediation.api.IDrawMaterial;
import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.api.IFunctionConfigReaderPolicy;
import com.eldedor.android.mediation.api.IIncentiveMaterial;
import com.eldedor.android.mediation.api.IIncentiveMaterialListener;
import com.eldedor.android.mediation.api.IInstallToastListener;
import com.eldedor.android.mediation.api.IMaterial;
import com.eldedor.android.mediation.api.IMediation;
import com.eldedor.android.mediation.api.IMediationManager;
import com.eldedor.android.mediation.api.IPopupMaterial;
import com.eldedor.android.mediation.api.ISplashListener;
import com.eldedor.android.mediation.api.IStripMaterial;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;
import com.eldedor.android.mediation.api.MaterialErrorCode;
import com.eldedor.android.mediation.api.MaterialViewElement;
import com.eldedor.android.mediation.api.OnMaterialClickListener;
import com.eldedor.android.mediation.api.OnMaterialCloseListener;
import com.eldedor.android.mediation.api.StripSize;
import com.eldedor.android.mediation.api.TemplateSize;
import com.eldedor.android.mediation.compat.MaterialViewCompat;
import com.eldedor.android.mediation.wrapper.MediationWrapper;
import com.eldedor.android.mediation.wrapper.ResumePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CarrackManagerImpl implements CarrackManager {
    private static volatile CarrackManagerImpl instance;
    private static final Object lock = new Object();

    private final int FETCH_MATERIAL_DEFAULT_TIME = 60;


    private HashMap<Integer, AccountConfig.MaterialBean> mAdsDic;
    private List<AccountConfig.MaterialBean> mAdPositionList;  // Note: 【Will never change】
    private Map<Integer, MaterialConfig> mMaterialConfigMap = new ConcurrentHashMap<>();

    private BBaseUserSwitches mBBaseUserSwitches;

    private CarrackManagerImpl() {
        List<AccountConfig.MaterialBean> materialBeans = new ArrayList<>();

        try {
            if (bbase.account().getMaterial().getEnterskip() != null)
                materialBeans.add(bbase.account().getMaterial().getEnterskip());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (bbase.account().getMaterial().getExit() != null)
                materialBeans.add(bbase.account().getMaterial().getExit());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (bbase.account().getMaterial().getLuckwind() != null)
                materialBeans.add(bbase.account().getMaterial().getLuckwind());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (bbase.account().getMaterial().getEnter() != null)
                materialBeans.add(bbase.account().getMaterial().getEnter());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (bbase.account().getMaterial().getResume() != null)
                materialBeans.add(bbase.account().getMaterial().getResume());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            materialBeans.addAll(bbase.account().getMaterial().getOthers());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mAdsDic = new HashMap<>();
            for (AccountConfig.MaterialBean bean : materialBeans) {
                if (bean.getDavinciId() != 0) {
                    mAdsDic.put(bean.getDavinciId(), bean);
                }
            }
            mAdPositionList = new ArrayList<>(mAdsDic.values());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void registerInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new CarrackManagerImpl();
                }
            }
        }
        bbase.Ext.setCarrackManager(instance);
    }

    @Override
    public IMediation getMediation() {
        return Carrack.mediation;
    }

    @Override
    public IMediationManager getMediationManager() {
        return Carrack.mediationManager;
    }

    @Override
    public void init() {
        Carrack.initialize(bbase.app(), new BBaseCarrackAssist());
        Carrack.allowPersonalizedMaterial(PrivacyPolicyHelper.getInst(bbase.app()).isSubscribeAdvertisementEnabled());
        initMaterialSources();
        try {
            if (bbase.account().getMaterial().getResume() != null)
                MediationWrapper.addPopup(new ResumePopup.Builder().spaceId(bbase.account().getMaterial().getResume().getDavinciId()).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenProvider.tokenVaildAction(() -> {
            Carrack.mediationManager.onTokenUpdate(bbase.getToken());
        });
        return;
    }

    @Override
    public boolean carrackShown() {
        return Carrack.carrackShown();
    }

    @Override
    public void setUserSwitches(BBaseUserSwitches userSwitches) {
        mBBaseUserSwitches = userSwitches;
    }

    @Override
    public BBaseUserSwitches getUserSwitches() {
        return mBBaseUserSwitches;
    }

    private void initMaterialSources() {
        bbase.loge(StringFog.decrypt("") + mAdPositionList.size());
        for (AccountConfig.MaterialBean materialBean : mAdPositionList) {
            initMaterialCreateSource(materialBean);
        }
        return;
    }


    private void initMaterialCreateSource(AccountConfig.MaterialBean materialBean) {
        if (!AccountConfig.isMaterialCanUse(materialBean)) {
            bbase.loge(StringFog.decrypt(""));
            return;
        }

        if (materialBean.getType().equals(MaterialType.embedded.name())) {
            // 加载设置，先在这里初始化
            int loadCount = 1;
            if (materialBean.getLoadCount() != null) {
                try {
                    loadCount = Integer.parseInt(materialBean.getLoadCount());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (materialBean.getBannerSize() != null) {
                StripSize size = materialBean.getBannerSize().equals(StringFog.decrypt("")) ? StripSize.STRIP_320x50 : StripSize.STRIP_300x250;
                Carrack.mediationManager.createEmbeddedSource(materialBean.getDavinciId(), loadCount, size);
            } else {
                Carrack.mediationManager.createEmbeddedSource(materialBean.getDavinciId(), loadCount);
            }
        } else if (materialBean.getType().equals(MaterialType.popup.name())) {
            Carrack.mediationManager.createPopupSource(materialBean.getDavinciId());
        } else if (materialBean.getType().equals(MaterialType.strip.name())) {
            Carrack.mediationManager.createStripSource(materialBean.getDavinciId());
        } else if (materialBean.getType().equals(MaterialType.incentive.name())) {
            Carrack.mediationManager.createIncentiveSource(materialBean.getDavinciId());
        } else if (materialBean.getType().equals(MaterialType.splash.name())) {
            Carrack.mediationManager.createSplashSource(materialBean.getDavinciId());
        } else if (materialBean.getType().equals(MaterialType.draw.name())) {
            int loadCount = 1;
            if (materialBean.getLoadCount() != null) {
                try {
                    loadCount = Integer.parseInt(materialBean.getLoadCount());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            Carrack.mediationManager.createDrawSource(materialBean.getDavinciId(), loadCount);
        } else {
            bbase.loge(StringFog.decrypt("")
                    + materialBean.getType() + StringFog.decrypt(""));
        }
        return;
    }

    @Override
    public AccountConfig.MaterialBean findMaterialById(Integer materialId) {
        if (mAdsDic != null)
            return mAdsDic.get(materialId);
        return null;
    }

    @Override
    public MaterialConfig findMaterialConfigById(int carrackId) {
        return mMaterialConfigMap.get(carrackId);
    }

    @Override
    public void destroy(IMaterial material) {
        if (material != null)
            material.destroy();
    }

    private void recordPreShow(int materialId) {
        HashMap<String, Object> values = new HashMap<>();
        values.put(StringFog.decrypt(""), materialId);
        bbase.usage().record(StringFog.decrypt(""), values);
    }

    private void recordPreShowFail(int materialId) {
        HashMap<String, Object> values = new HashMap<>();
        values.put(StringFog.decrypt(""), materialId);
        MaterialErrorCode errorCode = Carrack.mediationManager.getMaterialErrorCode(materialId);
        values.put(StringFog.decrypt(""), errorCode.getErrorCode());
        bbase.usage().record(StringFog.decrypt(""), values);
    }

    @Override
    public void requestMaterialBySourceName(int materialId) {
        requestMaterialBySourceName(materialId, null);
    }

    @Override
    public void requestMaterialBySourceName(int materialId, LoadMaterialCallBack callBack) {
        requestMaterialBySourceName(materialId, callBack, null);
    }

    @Override
    public void requestMaterialBySourceName(int materialId, LoadMaterialCallBack callBack, Map<String, Object> extras) {
        try {
            bbase.logs(StringFog.decrypt("") + materialId);
            if (Carrack.mediationManager != null) {
                Carrack.mediationManager.requestMaterial(materialId, callBack, extras);
            } else {
                bbase.loge(StringFog.decrypt(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }

    @Override
    public void finishRequest(int materialId) {
        bbase.logw(StringFog.decrypt("") + materialId);
        Carrack.mediationManager.finishRequest(materialId);
    }

    @Override
    public void finish(int materialId) {
        bbase.logw(StringFog.decrypt("") + materialId);
        Carrack.mediationManager.finishRequest(materialId);
        MaterialConfig materialConfig = mMaterialConfigMap.get(materialId);
        mMaterialConfigMap.remove(materialId);
        if (materialConfig != null) {
            materialConfig.clear();
        }
    }

    @Override
    public List<IEmbeddedMaterial> fetchEmbeddedMaterials(int materialId) {
        return Carrack.mediationManager.fetchEmbeddedMaterial(materialId);
    }

    @Override
    public IEmbeddedMaterial fetchEmbeddedMaterial(int materialId) {
        List<IEmbeddedMaterial> materials =  Carrack.mediationManager.fetchEmbeddedMaterial(materialId);
        if (materials != null && materials.size() > 0) {
            return materials.get(0);
        }
        return null;
    }

    @Override
    public void fetchEmbeddedMaterialByNet(int materialId, OnEmbeddedMaterialFetchCallback callback) {
        IEmbeddedMaterial material = fetchEmbeddedMaterial(materialId);
        if (material != null) {
            if (callback != null) callback.onSuccess(material);
        } else {
            generateMaterialConfig(materialId, null, null, callback);
            requestMaterialBySourceName(materialId, new LoadMaterialCallBack() {
                @Override
                public void onFinished() {
                    OnEmbeddedMaterialFetchCallback c = getFetchCallBack(materialId);
                    IEmbeddedMaterial fetchedMaterial = fetchEmbeddedMaterial(materialId);
                    if (fetchedMaterial != null) {
                        if (c != null) c.onSuccess(fetchedMaterial);
                    } else {
                        if (c != null) c.onFailed();
                    }
                }

                @Override
                public void onFailed() {
                    OnEmbeddedMaterialFetchCallback c = getFetchCallBack(materialId);
                    if (c != null) c.onFailed();
                }
            });
        }
    }

    @Override
    public void recordImpressionOnFill(int materialId, boolean onFill) {
        Carrack.mediationManager.recordImpressionOnFill(materialId, onFill);
    }



    @Override
    public NagaInteractiveMaterial transformIntoNagaInteractiveMaterial(IEmbeddedMaterial embeddedMaterial) {
        if (embeddedMaterial.getMaterialType() == 69) {
            return new NagaInteractiveMaterialImpl(embeddedMaterial);
        } else {
            return null;
        }
    }

    @Override
    public IPopupMaterial fetchPopupMaterial(int materialId) {
        return Carrack.mediationManager.fetchPopupMaterial(materialId);
    }

    @Override
    public void fetchPopupMaterialByNet(int materialId, OnPopupMaterialFetchCallback callback) {
        IPopupMaterial material = fetchPopupMaterial(materialId);
        if (material != null) {
            if (callback != null) callback.onSuccess(material);
        } else {
            generateMaterialConfig(materialId, null, null, callback);
            requestMaterialBySourceName(materialId, new LoadMaterialCallBack() {
                @Override
                public void onFinished() {
                    OnPopupMaterialFetchCallback c = getFetchCallBack(materialId);
                    IPopupMaterial fetchedMaterial = fetchPopupMaterial(materialId);
                    if (fetchedMaterial != null) {
                        if (c != null) c.onSuccess(fetchedMaterial);
                    } else {
                        if (c != null) c.onFailed();
                    }
                }

                @Override
                public void onFailed() {
                    OnPopupMaterialFetchCallback c = getFetchCallBack(materialId);
                    if (c != null) c.onFailed();
                }
            });
        }
    }

    @Override
    public IStripMaterial fetchStripMaterial(int materialId) {
        return Carrack.mediationManager.fetchStripMaterial(materialId);
    }

    @Override
    public void fetchStripMaterialByNet(int materialId, OnStripMaterialFetchCallback callback) {
        IStripMaterial material = fetchStripMaterial(materialId);
        if (material != null) {
            if (callback != null) callback.onSuccess(material);
        } else {
            generateMaterialConfig(materialId, null, null, callback);
            requestMaterialBySourceName(materialId, new LoadMaterialCallBack() {
                @Override
                public void onFinished() {
                    OnStripMaterialFetchCallback c = getFetchCallBack(materialId);
                    IStripMaterial fetchedMaterial = fetchStripMaterial(materialId);
                    if (fetchedMaterial != null) {
                        if (c != null) c.onSuccess(fetchedMaterial);
                    } else {
                        if (c != null) c.onFailed();
                    }
                }

                @Override
                public void onFailed() {
                    OnStripMaterialFetchCallback c = getFetchCallBack(materialId);
                    if (c != null) c.onFailed();
                }
            });
        }
    }

    @Override
    public IIncentiveMaterial fetchIncentiveMaterial(int materialId) {
        return Carrack.mediationManager.fetchIncentiveMaterial(materialId);
    }

    @Override
    public void fetchIncentiveMaterialByNet(int materialId, OnIncentiveMaterialFetchCallback callback) {
        IIncentiveMaterial material = fetchIncentiveMaterial(materialId);
        if (material != null) {
            if (callback != null) callback.onSuccess(material);
        } else {
            generateMaterialConfig(materialId, null, null, callback);
            requestMaterialBySourceName(materialId, new LoadMaterialCallBack() {
                @Override
                public void onFinished() {
                    OnIncentiveMaterialFetchCallback c = getFetchCallBack(materialId);
                    IIncentiveMaterial fetchedMaterial = fetchIncentiveMaterial(materialId);
                    if (fetchedMaterial != null) {
                        if (c != null) c.onSuccess(fetchedMaterial);
                    } else {
                        if (c != null) c.onFailed();
                    }
                }

                @Override
                public void onFailed() {
                    OnIncentiveMaterialFetchCallback c = getFetchCallBack(materialId);
                    if (c != null) c.onFailed();
                }
            });
        }
    }

    @Override
    public List<IDrawMaterial> fetchDrawMaterials(int materialId) {
        return Carrack.mediationManager.fetchDrawMaterial(materialId);
    }

    @Override
    public IDrawMaterial fetchDrawMaterial(int materialId) {
        List<IDrawMaterial> drawMaterials = Carrack.mediationManager.fetchDrawMaterial(materialId);
        if (drawMaterials != null && !drawMaterials.isEmpty()) {
            return drawMaterials.get(0);
        }
        return null;
    }

    @Override
    public void fetchDrawMaterialByNet(int materialId, OnDrawMaterialFetchCallback callback) {
        IDrawMaterial material = fetchDrawMaterial(materialId);
        if (material != null) {
            if (callback != null) callback.onSuccess(material);
        } else {
            generateMaterialConfig(materialId, null, null, callback);
            requestMaterialBySourceName(materialId, new LoadMaterialCallBack() {
                @Override
                public void onFinished() {
                    OnDrawMaterialFetchCallback c = getFetchCallBack(materialId);
                    IDrawMaterial fetchedMaterial = fetchDrawMaterial(materialId);
                    if (fetchedMaterial != null) {
                        if (c != null) c.onSuccess(fetchedMaterial);
                    } else {
                        if (c != null) c.onFailed();
                    }
                }

                @Override
                public void onFailed() {
                    OnDrawMaterialFetchCallback c = getFetchCallBack(materialId);
                    if (c != null) c.onFailed();
                }
            });
        }
    }

    @Override
    public void showMaterialByPopup(int materialId) {
        showMaterialByPopup(materialId, null);
    }

    @Override
    public void showMaterialByPopup(int materialId, OnPopupMaterialFetchCallback callback) {
        showMaterialByPopup(materialId, null, new OnMaterialCloseListener() {
            @Override
            public void onMaterialClose() {
            }
        }, callback);
    }

    @Override
    public void showMaterialByPopup(int materialId, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, CarrackManager.OnPopupMaterialFetchCallback callback) {
        showMaterialByPopup(materialId, clickListener, closeListener, callback, true);
    }

    @Override
    public void showMaterialByPopup(int materialId, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, CarrackManager.OnPopupMaterialFetchCallback callback, boolean record) {
        this.showMaterialByPopup(materialId, clickListener, closeListener, callback, record, null);
    }
    @Override
    public void showMaterialByPopup(int materialId, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, CarrackManager.OnPopupMaterialFetchCallback callback, boolean record, Map<String, Object> extra) {
        recordPreShow(materialId);
        final String playId = Utils.getStringMD5(bbase.getToken() + StringFog.decrypt("") + System.currentTimeMillis());
        generateMaterialConfig(materialId, clickListener == null ? () -> bbase.usage().recordADClick(materialId, playId, null) : clickListener, closeListener, callback);
        if (record) {
            bbase.usage().recordADShouldShow(materialId, playId);
        }
        IPopupMaterial popup = fetchPopupMaterial(materialId);
        if (popup != null) {
            if (extra != null) {
                popup.setSSPExtras(extra);
            }
            popup.setOnMaterialClickListener(getMaterialClickListenerProxy(materialId));
            popup.setOnMaterialCloseListener(getMaterialCloseListenerProxy(materialId));
            popup.showAsPopup();
            if (record) {
                bbase.usage().recordADShown(materialId, playId, null);
            }
            if (callback != null) callback.onSuccess(popup);
        } else {
            recordPreShowFail(materialId);
            bbase.log(StringFog.decrypt("") + materialId + StringFog.decrypt(""));
            requestMaterialBySourceName(materialId, new LoadMaterialCallBack() {
                @Override
                public void onFinished() {
                    OnPopupMaterialFetchCallback c = getFetchCallBack(materialId);
                    IPopupMaterial fetchedPopup = fetchPopupMaterial(materialId);
                    if (fetchedPopup != null) {
                        fetchedPopup.setOnMaterialClickListener(getMaterialClickListenerProxy(materialId));
                        fetchedPopup.setOnMaterialCloseListener(getMaterialCloseListenerProxy(materialId));
                        fetchedPopup.showAsPopup();
                        if (record) {
                            bbase.usage().recordADShown(materialId, playId, null);
                        }
                        if (c != null) c.onSuccess(fetchedPopup);
                    } else {
                        if (c != null) c.onFailed();
                    }
                }

                @Override
                public void onFailed() {
                    OnPopupMaterialFetchCallback c = getFetchCallBack(materialId);
                    if (c != null) c.onFailed();
                }
            }, extra);
        }
    }

    @Override
    public void showEmbeddedUseTemplate(int materialId, MaterialViewCompat materialView, ITemplate template) {
        showEmbeddedUseTemplate(materialId, materialView, template, null);
    }

    @Override
    public void showEmbeddedUseTemplate(int materialId, MaterialViewCompat materialView, ITemplate template, OnEmbeddedMaterialFetchCallback callback) {
        showEmbeddedUseTemplate(materialId, materialView, template, null, callback);
    }

    @Override
    public void showEmbeddedUseTemplate(int materialId, MaterialViewCompat materialView, ITemplate template, OnMaterialClickListener clickListener, OnEmbeddedMaterialFetchCallback callback) {
        showEmbeddedUseTemplate(materialId, materialView, template, clickListener, callback, true);
    }
    @Override
    public void showEmbeddedUseTemplate(int materialId, MaterialViewCompat materialView, ITemplate template, OnMaterialClickListener clickListener, OnEmbeddedMaterialFetchCallback callback, boolean record) {
        this.showEmbeddedUseTemplate(materialId, materialView, template, clickListener, callback, record, null);
    }
    @Override
    public void showEmbeddedUseTemplate(int materialId, MaterialViewCompat materialView, ITemplate template, OnMaterialClickListener clickListener, OnEmbeddedMaterialFetchCallback callback, boolean record, Map<String, Object> extra) {
        recordPreShow(materialId);
        final String playId = Utils.getStringMD5(bbase.getToken() + StringFog.decrypt("") + System.currentTimeMillis());
        generateMaterialConfig(materialId, clickListener == null ? () -> bbase.usage().recordADClick(materialId, playId, null) : clickListener, null, callback).setMaterialViewCompat(materialView);
        if (record) {
            bbase.usage().recordADShouldShow(materialId, playId);
        }
        IEmbeddedMaterial embedded = fetchEmbeddedMaterial(materialId);
        if (embedded != null) {
            if (extra != null) {
                embedded.setSSPExtras(extra);
            }
            embedded.setOnMaterialClickListener(getMaterialClickListenerProxy(materialId));
            materialView.setMaterial(embedded, template.name(), getMediation());
            if (callback != null) callback.onSuccess(embedded);
            if (record) {
                bbase.usage().recordADShown(materialId, playId, null);
            }
        } else {
            recordPreShowFail(materialId);
            requestMaterialBySourceName(materialId, new LoadMaterialCallBack() {
                @Override
                public void onFinished() {
                    OnEmbeddedMaterialFetchCallback c = getFetchCallBack(materialId);
                    MaterialViewCompat materialViewCompat = getMaterialViewCompat(materialId);
                    if (materialViewCompat == null) {
                        if (c != null) c.onFailed();
                        return;
                    }
                    IEmbeddedMaterial fetchedEmbedded = fetchEmbeddedMaterial(materialId);
                    if (fetchedEmbedded != null) {
                        fetchedEmbedded.setOnMaterialClickListener(getMaterialClickListenerProxy(materialId));
                        materialViewCompat.setMaterial(fetchedEmbedded, template.name(), getMediation());
                        if (c != null) c.onSuccess(fetchedEmbedded);
                        if (record) {
                            bbase.usage().recordADShown(materialId, playId, null);
                        }
                    } else {
                        if (c != null) c.onFailed();
                    }
                }

                @Override
                public void onFailed() {
                    OnEmbeddedMaterialFetchCallback c = getFetchCallBack(materialId);
                    if (c != null) c.onFailed();
                }
            }, extra);
        }
    }

    @Override
    public void showEmbeddedUseTemplate(IEmbeddedMaterial embeddedMaterial, MaterialViewCompat materialView, ITemplate template) {
        showEmbeddedUseTemplate(embeddedMaterial, materialView, template, null);
    }

    @Override
    public void showEmbeddedUseTemplate(IEmbeddedMaterial embeddedMaterial, MaterialViewCompat materialView, ITemplate template, OnMaterialClickListener clickListener) {
        if (embeddedMaterial != null) {
            if (clickListener != null) embeddedMaterial.setOnMaterialClickListener(clickListener);
            materialView.setMaterial(embeddedMaterial, template.name(), getMediation());
        }
    }

    @Override
    public void showEmbeddedUseBBase(IEmbeddedMaterial embeddedMaterial, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view) {
        showEmbeddedUseBBase(embeddedMaterial, materialViewCompat, view, null);
    }

    @Override
    public void showEmbeddedUseBBase(IEmbeddedMaterial embeddedMaterial, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view, OnMaterialClickListener clickListener) {
        showEmbeddedUseBBase(embeddedMaterial, materialViewCompat, view, clickListener, null);
    }

    @Override
    public void showEmbeddedUseBBase(IEmbeddedMaterial embeddedMaterial, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view, OnMaterialClickListener clickListener, Map<String, Object> extra) {
        if (embeddedMaterial != null) {
            if (extra != null) {
                embeddedMaterial.setSSPExtras(extra);
            }
            if (clickListener != null) embeddedMaterial.setOnMaterialClickListener(clickListener);
            materialViewCompat.registerCustomMaterialView(view, embeddedMaterial);
        }
    }

    @Override
    public void showEmbeddedUseBBase(int materialId, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view) {
        showEmbeddedUseBBase(materialId, materialViewCompat, view, null);
    }

    @Override
    public void showEmbeddedUseBBase(int materialId, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view, OnEmbeddedMaterialFetchCallback callback) {
        showEmbeddedUseBBase(materialId, materialViewCompat, view, null, callback);
    }

    @Override
    public void showEmbeddedUseBBase(int materialId, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view, OnMaterialClickListener clickListener, OnEmbeddedMaterialFetchCallback callback) {
        showEmbeddedUseBBase(materialId, materialViewCompat, view, 0, clickListener, callback);
    }
    @Override
    public void showEmbeddedUseBBase(int materialId, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view, OnMaterialClickListener clickListener, OnEmbeddedMaterialFetchCallback callback, Map<String, Object> extra) {
        showEmbeddedUseBBase(materialId, materialViewCompat, view, 0, clickListener, callback, true, extra);
    }

    @Override
    public void showEmbeddedUseBBase(int materialId, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view, float adChoiceWidthRatio, OnMaterialClickListener clickListener, OnEmbeddedMaterialFetchCallback callback) {
        showEmbeddedUseBBase(materialId, materialViewCompat, view, adChoiceWidthRatio, clickListener, callback, true);
    }

    @Override
    public void showEmbeddedUseBBase(int materialId, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view, float adChoiceWidthRatio, OnMaterialClickListener clickListener, OnEmbeddedMaterialFetchCallback callback, boolean record) {
        this.showEmbeddedUseBBase(materialId, materialViewCompat, view, adChoiceWidthRatio, clickListener, callback, record, null);
    }
    @Override
    public void showEmbeddedUseBBase(int materialId, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view, float adChoiceWidthRatio, OnMaterialClickListener clickListener, OnEmbeddedMaterialFetchCallback callback, boolean record, Map<String, Object> extra) {
        recordPreShow(materialId);
        final String playId = Utils.getStringMD5(bbase.getToken() + StringFog.decrypt("") + System.currentTimeMillis());
        MaterialConfig materialConfig = generateMaterialConfig(materialId, clickListener == null ? () -> bbase.usage().recordADClick(materialId, playId, null) : clickListener, null, callback);
        materialConfig.setBBaseMaterialViewCompat(materialViewCompat);
        materialConfig.setCustomMaterialView(view);
        if (record) {
            bbase.usage().recordADShouldShow(materialId, playId);
        }
        IEmbeddedMaterial embeddedMaterial = fetchEmbeddedMaterial(materialId);
        if (embeddedMaterial != null) {
            if (extra != null) {
                embeddedMaterial.setSSPExtras(extra);
            }
            try {
                embeddedMaterial.setOnMaterialClickListener(getMaterialClickListenerProxy(materialId));
                materialViewCompat.registerCustomMaterialView(view, embeddedMaterial);
                if (record) {
                    bbase.usage().recordADShown(materialId, playId, null);
                }
                if (callback != null) callback.onSuccess(embeddedMaterial);
            } catch (Exception e) {
                if (callback != null) callback.onFailed();
                e.printStackTrace();
            }
        } else {
            recordPreShowFail(materialId);
            requestMaterialBySourceName(materialId, new LoadMaterialCallBack() {
                @Override
                public void onFinished() {
                    OnEmbeddedMaterialFetchCallback c = getFetchCallBack(materialId);
                    MaterialConfig mc = mMaterialConfigMap.get(materialId);
                    if (mc == null || mc.getBBaseMaterialViewCompat() == null || materialConfig.getCustomMaterialView() == null) {
                        if (c != null) c.onFailed();
                        return;
                    }
                    IEmbeddedMaterial fetchedEmbedded = fetchEmbeddedMaterial(materialId);
                    BBaseMaterialViewCompat materialViewCompat = mc.getBBaseMaterialViewCompat();
                    if (fetchedEmbedded != null) {
                        fetchedEmbedded.setOnMaterialClickListener(getMaterialClickListenerProxy(materialId));
                        materialViewCompat.registerCustomMaterialView(mc.getCustomMaterialView(), fetchedEmbedded);
                        if (record) {
                            bbase.usage().recordADShown(materialId, playId, null);
                        }
                        if (c != null) c.onSuccess(fetchedEmbedded);
                    } else {
                        if (c != null) c.onFailed();
                    }
                }

                @Override
                public void onFailed() {
                    OnEmbeddedMaterialFetchCallback c = getFetchCallBack(materialId);
                    if (c != null) c.onFailed();
                }
            }, extra);
        }
    }

    @Override
    public void showStrip(int materialId, ViewGroup parentView) {
        showStrip(materialId, parentView, null);
    }

    @Override
    public void showStrip(int materialId, ViewGroup parentView, OnStripMaterialFetchCallback callback) {
        showStrip(materialId, parentView, null, callback);
    }

    @Override
    public void showStrip(int materialId, ViewGroup parentView, OnMaterialClickListener clickListener, OnStripMaterialFetchCallback callback) {
        showStrip(materialId, parentView, clickListener, callback, true);
    }

    @Override
    public void showStrip(int materialId, ViewGroup parentView, OnMaterialClickListener clickListener, OnStripMaterialFetchCallback callback, boolean record) {
        this.showStrip(materialId, parentView, clickListener, callback, record, null);
    }
    @Override
    public void showStrip(int materialId, ViewGroup parentView, OnMaterialClickListener clickListener, OnStripMaterialFetchCallback callback, boolean record, Map<String, Object> extra) {
        recordPreShow(materialId);
        final String playId = Utils.getStringMD5(bbase.getToken() + StringFog.decrypt("") + System.currentTimeMillis());
        generateMaterialConfig(materialId, clickListener == null ? () -> bbase.usage().recordADClick(materialId, playId, null) : clickListener, null, callback).setParentView(parentView);
        if (record) {
            bbase.usage().recordADShouldShow(materialId, playId);
        }
        IStripMaterial strip = fetchStripMaterial(materialId);
        if (strip != null) {
            if (extra != null) {
                strip.setSSPExtras(extra);
            }
            if (record) {
                bbase.usage().recordADShown(materialId, playId, null);
            }
            strip.setOnMaterialClickListener(getMaterialClickListenerProxy(materialId));
            strip.addStrip(parentView);
            if (callback != null) callback.onSuccess(strip);
        } else {
            recordPreShowFail(materialId);
            requestMaterialBySourceName(materialId, new LoadMaterialCallBack() {
                @Override
                public void onFinished() {
                    OnStripMaterialFetchCallback c = getFetchCallBack(materialId);
                    IStripMaterial fetchedStrip = fetchStripMaterial(materialId);
                    MaterialConfig mc = mMaterialConfigMap.get(materialId);
                    if (mc != null && mc.getParentView() != null) {
                        if (fetchedStrip != null) {
                            if (record) {
                                bbase.usage().recordADShown(materialId, playId, null);
                            }
                            fetchedStrip.setOnMaterialClickListener(getMaterialClickListenerProxy(materialId));
                            fetchedStrip.addStrip(mc.getParentView());
                            if (c != null) c.onSuccess(fetchedStrip);
                        } else {
                            if (c != null) c.onFailed();
                        }
                    } else {
                        if (c != null) c.onFailed();
                    }
                }

                @Override
                public void onFailed() {
                    OnStripMaterialFetchCallback c = getFetchCallBack(materialId);
                    if (c != null) c.onFailed();
                }
            }, extra);
        }
    }


    @Override
    public void showIncentive(int carrackId, IIncentiveMaterialListener incentiveListener, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, OnIncentiveMaterialFetchCallback callback, boolean record, Map<String, Object> extra) {
        this.showIncentive(bbase.app(), carrackId, incentiveListener, clickListener, closeListener, callback, record, extra);
        return;
    }

    @Override
    public void showIncentive(Context context, int carrackId, IIncentiveMaterialListener incentiveListener, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, OnIncentiveMaterialFetchCallback callback, boolean record, Map<String, Object> extra) {
        recordPreShow(carrackId);
        final String playId = Utils.getStringMD5(bbase.getToken() + StringFog.decrypt("") + System.currentTimeMillis());
        if (clickListener == null) {
            clickListener = () -> bbase.usage().recordADClick(carrackId, playId, null);
        }
        MaterialConfig materialConfig = generateMaterialConfig(carrackId, clickListener, closeListener, callback);
        materialConfig.setContext(context);
        materialConfig.setMaterialIncentiveListener(new OnMaterialIncentiveListenerProxy(incentiveListener));
        if (record) {
            bbase.usage().recordADShouldShow(carrackId, playId);
        }
        IIncentiveMaterial incentive = fetchIncentiveMaterial(carrackId);
        if (incentive != null) {
            if (extra != null) {
                incentive.setSSPExtras(extra);
            }
            if (clickListener != null)
                incentive.setOnMaterialClickListener(clickListener);
            if (closeListener != null)
                incentive.setOnMaterialCloseListener(closeListener);
            if (incentiveListener != null)
                incentive.setIncentiveMaterialListener(incentiveListener);
            incentive.show(context);
            if (record) {
                bbase.usage().recordADShown(carrackId, playId, null);
            }
            if (callback != null) callback.onSuccess(incentive);
        } else {
            recordPreShowFail(carrackId);
            requestMaterialBySourceName(carrackId, new LoadMaterialCallBack() {
                @Override
                public void onFinished() {
                    bbase.loge(StringFog.decrypt(""));
                    OnIncentiveMaterialFetchCallback c = getFetchCallBack(carrackId);
                    MaterialConfig mc = mMaterialConfigMap.get(carrackId);
                    if (mc != null && mc.getContext() != null) {
                        Context ctx = mc.getContext();
                        IIncentiveMaterial fetchedIncentive = fetchIncentiveMaterial(carrackId);
                        if (fetchedIncentive != null) {
                            fetchedIncentive.setOnMaterialClickListener(getMaterialClickListenerProxy(carrackId));
                            fetchedIncentive.setOnMaterialCloseListener(getMaterialCloseListenerProxy(carrackId));
                            fetchedIncentive.setIncentiveMaterialListener(getMaterialIncentiveListenerProxy(carrackId));
                            fetchedIncentive.show(ctx);
                            if (record) {
                                bbase.usage().recordADShown(carrackId, playId, null);
                            }
                            if (c != null) c.onSuccess(fetchedIncentive);
                        } else {
                            if (c != null) c.onFailed();
                        }
                    } else {
                        if (c != null) c.onFailed();
                    }
                }

                @Override
                public void onFailed() {
                    bbase.loge(StringFog.decrypt(""));
                    OnIncentiveMaterialFetchCallback c = getFetchCallBack(carrackId);
                    if (c != null) c.onFailed();
                }
            }, extra);
        }
        return;
    }

    @Override
    public void showIncentive(Context context, int carrackId, IIncentiveMaterialListener incentiveListener, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, OnIncentiveMaterialFetchCallback callback, boolean record) {
        this.showIncentive(context, carrackId, incentiveListener, clickListener, closeListener, callback, record, null);
        return;
    }

    @Override
    public void showIncentive(Context context, int carrackId, IIncentiveMaterialListener incentiveListener, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, OnIncentiveMaterialFetchCallback callback) {
        this.showIncentive(context, carrackId, incentiveListener, clickListener, closeListener, callback, true);
        return;
    }

    @Override
    public void showIncentive(Context context, int carrackId, IIncentiveMaterialListener incentiveListener, OnIncentiveMaterialFetchCallback callback) {
        this.showIncentive(context, carrackId, incentiveListener, null, new OnMaterialCloseListener() {
            @Override
            public void onMaterialClose() {
            }
        }, callback);
        return;
    }

    @Override
    public void showIncentive(Context context, int carrackId, IIncentiveMaterialListener incentiveListener) {
        this.showIncentive(context, carrackId, incentiveListener, null);
        return;
    }

    @Override
    public void showIncentive(Context context, int carrackId) {
        this.showIncentive(context, carrackId, null);
        return;
    }

    @Override
    public void showSplash(int carrackId, String materialIdentify, Activity activity, ViewGroup container, ISplashListener listener) {
        recordPreShow(carrackId);
        bbase.usage().recordADShouldShow(carrackId, materialIdentify);
        if (Carrack.mediationManager != null) {
            Carrack.mediationManager.requestAndShowSplashMaterial(carrackId, activity, container, listener);
        } else if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void showIncentive(int carrackId, IIncentiveMaterialListener incentiveListener, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, OnIncentiveMaterialFetchCallback callback, boolean record) {
        this.showIncentive(bbase.app(), carrackId, incentiveListener, clickListener, closeListener, callback, record);
        return;
    }

    @Override
    public void showIncentive(int carrackId, IIncentiveMaterialListener incentiveListener, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, OnIncentiveMaterialFetchCallback callback) {
        this.showIncentive(bbase.app(), carrackId, incentiveListener, clickListener, closeListener, callback);
        return;
    }

    @Override
    public void showIncentive(int carrackId, IIncentiveMaterialListener incentiveListener, OnIncentiveMaterialFetchCallback callback) {
        this.showIncentive(bbase.app(), carrackId, incentiveListener, callback);
        return;
    }

    @Override
    public void showIncentive(int carrackId, IIncentiveMaterialListener incentiveListener) {
        this.showIncentive(bbase.app(), carrackId, incentiveListener);
        return;
    }

    @Override
    public void showIncentive(int carrackId) {
        this.showIncentive(bbase.app(), carrackId);
        return;
    }

    // 检测网络，token等状态
    @Override
    public void checkCanLoad(OnCheckCanLoadCallBack callBack) {
        boolean available = true;
        try {
            available = Utils.isNetworkAvailable(bbase.app());
        } catch (Exception e) {
            bbase.Ext.initBBaseWidgets(new bbase.OnBBaseInitOKCallBack() {
                @Override
                public void initSuccess() {
                    if (callBack != null)
                        callBack.OnSuccess();
                    return;
                }

                @Override
                public void initFail() {
                    if (callBack != null)
                        callBack.OnTokenFail();
                    return;
                }
            });
            e.printStackTrace();
            return;
        }


        if (bbase.initStatus() == null || bbase.initStatus() == bbase.BBaseInitStatus.NONE) {
            bbase.Ext.initBBaseWidgets(new bbase.OnBBaseInitOKCallBack() {
                @Override
                public void initSuccess() {
                    if (callBack != null)
                        callBack.OnSuccess();
                    return;
                }

                @Override
                public void initFail() {
                    if (callBack != null)
                        callBack.OnTokenFail();
                    return;
                }
            });
        } else {
            if (available && TokenProvider.checkToken(bbase.app())) {
                if (callBack != null)
                    callBack.OnSuccess();
            } else {
                if (callBack != null)
                    callBack.OnTokenFail();
            }
        }
        return;
    }

    @Override
    public boolean checkCanLoad() {
        boolean available = Utils.isNetworkAvailable(bbase.app());
        if (bbase.initStatus() == null || bbase.initStatus() != bbase.BBaseInitStatus.COMPLETE) {
            available = false;
        }
        if (!TokenProvider.checkToken(bbase.app())) {
            available = false;
        }
        return available;
    }

    @Override
    public String checkCanLoadWithReason() {
        String result = StringFog.decrypt("");
        if (!Utils.isNetworkAvailable(bbase.app())) {
            result = StringFog.decrypt("");
        }
        if (bbase.initStatus() == null || bbase.initStatus() == bbase.BBaseInitStatus.NONE) {
            result = StringFog.decrypt("");
        }
        if (!TokenProvider.checkToken(bbase.app())) {
            result = StringFog.decrypt("");
        }
        return result;
    }

    @Override
    public boolean hasCache(int carrackId) {
        if (Carrack.mediationManager != null) {
            return Carrack.mediationManager.hasCache(carrackId);
        } else {
            bbase.loge(StringFog.decrypt(""));
        }
        return false;
    }

    @Override
    public void setClickableView(int materialId, String clickViewName, List<MaterialViewElement> materialViewElement, boolean isReleaseTouch) {
        Carrack.mediationManager.setClickableView(materialId, clickViewName, materialViewElement, isReleaseTouch);
    }

    @Override
    public void setClickableView(int materialId, List<MaterialViewElement> materialViewElements, boolean isReleaseTouch) {
        Carrack.mediationManager.setClickableView(materialId, materialViewElements, isReleaseTouch);
    }

    private MaterialConfig generateMaterialConfig(int materialId, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, IFetchCallBack fetchCallback) {
        MaterialConfig materialConfig = new MaterialConfig(materialId, new OnMaterialClickListenerProxy(clickListener), new OnMaterialCloseListenerProxy(closeListener), fetchCallback);
        mMaterialConfigMap.put(materialId, materialConfig);
        return materialConfig;
    }

    private MaterialViewCompat getMaterialViewCompat(int carrackId) {
        MaterialConfig materialConfig = mMaterialConfigMap.get(carrackId);
        if (materialConfig != null) {
            return materialConfig.getMaterialViewCompat();
        } else {
            return null;
        }
    }

    private OnMaterialClickListenerProxy getMaterialClickListenerProxy(int carrackId) {
        MaterialConfig materialConfig = mMaterialConfigMap.get(carrackId);
        if (materialConfig != null) {
            return materialConfig.getMaterialClickListenerProxy();
        } else {
            return null;
        }
    }

    private OnMaterialCloseListenerProxy getMaterialCloseListenerProxy(int carrackId) {
        MaterialConfig materialConfig = mMaterialConfigMap.get(carrackId);
        if (materialConfig != null) {
            return materialConfig.getMaterialCloseListenerProxy();
        } else {
            return null;
        }
    }

    private IIncentiveMaterialListener getMaterialIncentiveListenerProxy(int carrackId) {
        MaterialConfig materialConfig = mMaterialConfigMap.get(carrackId);
        if (materialConfig != null) {
            return materialConfig.getMaterialIncentiveListener();
        } else {
            return null;
        }
    }

    private <T extends IFetchCallBack> T getFetchCallBack(int carrackId) {
        MaterialConfig materialConfig = mMaterialConfigMap.get(carrackId);
        if (materialConfig != null) {
            return (T) materialConfig.getFetchCallback();
        } else {
            return null;
        }
    }

    @Override
    public void startAutoCache(int carrackId) {
        if (Carrack.mediationManager != null) {
            Carrack.mediationManager.startAutoCache(carrackId);
        }
    }

    @Override
    public void stopAutoCache(int carrackId) {
        if (Carrack.mediationManager != null) {
            Carrack.mediationManager.stopAutoCache(carrackId);
        }

    }
    @Override
    public boolean isShowable(int id){
        return Carrack.mediationManager.isShowable(id);
    }

    @Override
    public void updateIcon() {
    }

    @Override
    public void appendBlockUsage(Map<String, Object> values) {
        Carrack.mediationManager.appendBlockUsage(values);
        return;
    }

    @Override
    public void allowEmbeddedVideo(boolean allow) {
        Carrack.mediation.allowNativeVideo(allow);
        return;
    }

    @Override
    public void setNeedFunctionConfig(int id, boolean need) {
        Carrack.mediationManager.setNeedFunctionConfig(id, need);
        return;
    }

    @Override
    public void setNeedFunctionConfig(List<Integer> ids, boolean need, boolean fetchNow) {
        Carrack.mediationManager.setNeedFunctionConfig(ids, need, fetchNow);
        return;
    }

    @Override
    public IFunctionConfigReaderPolicy getFunctionConfigReaderPolicy(int materialId) {
        return Carrack.mediationManager.getCurrentFunctionConfig(materialId).getReaderPolicyConfig();
    }

    @Override
    public void setPopupTemplate(int materialId, ICustomPopupMaterialView view) {
        Carrack.mediationManager.setPopupTemplate(materialId, view);
    }

    @Override
    public boolean allowInventory(int materialId) {
        return Carrack.mediationManager.allowInventory(materialId);
    }

    @Override
    public void setTemplateSize(int templateMaterialId, float dipWidth) {
        Carrack.mediationManager.setTemplateMaterialSize(templateMaterialId, new TemplateSize(dipWidth));
    }

    @Override
    public void setTemplateSize(int templateMaterialId, float dipWidth, float dipHeight) {
        Carrack.mediationManager.setTemplateMaterialSize(templateMaterialId, new TemplateSize(dipWidth, dipHeight));
    }

    @Override
    public boolean allowRequestMaterial() {
        return Carrack.mediationManager.allowRequestMaterial();
    }

    @Override
    public void showInstallToast(Context context, IInstallToastListener listener) {
        Carrack.mediation.showInstallToast(context, listener);
    }

    @Override
    public void sendSSPEd(int adResourceId, int sspType, String sourceJson) {
        Carrack.mediationManager.sendSSPEd(adResourceId, sspType, getSearchId(sspType, sourceJson), sourceJson);
    }

    @Override
    public void sendSSPClick(int adResourceId, int sspType, String sourceJson) {
        Carrack.mediationManager.sendSSPClick(adResourceId, sspType, getSearchId(sspType, sourceJson), sourceJson);
    }

    private String getSearchId(int type, String source) {
        return Utils.getStringMD5(bbase.getToken() + type + source + System.currentTimeMillis());
    }
}
