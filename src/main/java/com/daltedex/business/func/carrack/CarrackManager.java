package com.daltedex.business.func.carrack;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.daltedex.business.base.AccountConfig;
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
import com.eldedor.android.mediation.api.MaterialViewElement;
import com.eldedor.android.mediation.api.OnMaterialClickListener;
import com.eldedor.android.mediation.api.OnMaterialCloseListener;
import com.eldedor.android.mediation.compat.MaterialViewCompat;

import java.util.List;
import java.util.Map;

/** The business base's ad-mediation manager over Carrack: slots, fetching, showing and their records. */
public interface CarrackManager {
    IMediation getMediation();

    IMediationManager getMediationManager();

    void init();

    boolean carrackShown();

    void setUserSwitches(BBaseUserSwitches userSwitches);

    BBaseUserSwitches getUserSwitches();

    AccountConfig.MaterialBean findMaterialById(Integer materialId);

    MaterialConfig findMaterialConfigById(int carrackId);

    void destroy(IMaterial material);

    void requestMaterialBySourceName(int materialId);

    void requestMaterialBySourceName(int materialId, LoadMaterialCallBack callBack);

    void requestMaterialBySourceName(int materialId, LoadMaterialCallBack callBack, Map<String, Object> extras);

    void finishRequest(int materialId);

    void finish(int materialId);

    List<IEmbeddedMaterial> fetchEmbeddedMaterials(int materialId);

    IEmbeddedMaterial fetchEmbeddedMaterial(int materialId);

    void fetchEmbeddedMaterialByNet(int materialId, OnEmbeddedMaterialFetchCallback callback);

    void recordImpressionOnFill(int materialId, boolean onFill);

    NagaInteractiveMaterial transformIntoNagaInteractiveMaterial(IEmbeddedMaterial embeddedMaterial);

    IPopupMaterial fetchPopupMaterial(int materialId);

    void fetchPopupMaterialByNet(int materialId, OnPopupMaterialFetchCallback callback);

    IStripMaterial fetchStripMaterial(int materialId);

    void fetchStripMaterialByNet(int materialId, OnStripMaterialFetchCallback callback);

    IIncentiveMaterial fetchIncentiveMaterial(int materialId);

    void fetchIncentiveMaterialByNet(int materialId, OnIncentiveMaterialFetchCallback callback);

    List<IDrawMaterial> fetchDrawMaterials(int materialId);

    IDrawMaterial fetchDrawMaterial(int materialId);

    void fetchDrawMaterialByNet(int materialId, OnDrawMaterialFetchCallback callback);

    void showMaterialByPopup(int materialId);

    void showMaterialByPopup(int materialId, OnPopupMaterialFetchCallback callback);

    void showMaterialByPopup(int materialId, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, OnPopupMaterialFetchCallback callback);

    void showMaterialByPopup(int materialId, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, OnPopupMaterialFetchCallback callback, boolean record);

    void showMaterialByPopup(int materialId, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, OnPopupMaterialFetchCallback callback, boolean record, Map<String, Object> extra);

    void showEmbeddedUseTemplate(int materialId, MaterialViewCompat materialView, ITemplate template);

    void showEmbeddedUseTemplate(int materialId, MaterialViewCompat materialView, ITemplate template, OnEmbeddedMaterialFetchCallback callback);

    void showEmbeddedUseTemplate(int materialId, MaterialViewCompat materialView, ITemplate template, OnMaterialClickListener clickListener, OnEmbeddedMaterialFetchCallback callback);

    void showEmbeddedUseTemplate(int materialId, MaterialViewCompat materialView, ITemplate template, OnMaterialClickListener clickListener, OnEmbeddedMaterialFetchCallback callback, boolean record);

    void showEmbeddedUseTemplate(int materialId, MaterialViewCompat materialView, ITemplate template, OnMaterialClickListener clickListener, OnEmbeddedMaterialFetchCallback callback, boolean record, Map<String, Object> extra);

    void showEmbeddedUseTemplate(IEmbeddedMaterial embeddedMaterial, MaterialViewCompat materialView, ITemplate template);

    void showEmbeddedUseTemplate(IEmbeddedMaterial embeddedMaterial, MaterialViewCompat materialView, ITemplate template, OnMaterialClickListener clickListener);

    void showEmbeddedUseBBase(IEmbeddedMaterial embeddedMaterial, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view);

    void showEmbeddedUseBBase(IEmbeddedMaterial embeddedMaterial, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view, OnMaterialClickListener clickListener);

    void showEmbeddedUseBBase(IEmbeddedMaterial embeddedMaterial, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view, OnMaterialClickListener clickListener, Map<String, Object> extra);

    void showEmbeddedUseBBase(int materialId, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view);

    void showEmbeddedUseBBase(int materialId, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view, OnEmbeddedMaterialFetchCallback callback);

    void showEmbeddedUseBBase(int materialId, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view, OnMaterialClickListener clickListener, OnEmbeddedMaterialFetchCallback callback);

    void showEmbeddedUseBBase(int materialId, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view, OnMaterialClickListener clickListener, OnEmbeddedMaterialFetchCallback callback, Map<String, Object> extra);

    void showEmbeddedUseBBase(int materialId, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view, float adChoiceWidthRatio, OnMaterialClickListener clickListener, OnEmbeddedMaterialFetchCallback callback);

    void showEmbeddedUseBBase(int materialId, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view, float adChoiceWidthRatio, OnMaterialClickListener clickListener, OnEmbeddedMaterialFetchCallback callback, boolean record);

    void showEmbeddedUseBBase(int materialId, BBaseMaterialViewCompat materialViewCompat, ICustomMaterialView view, float adChoiceWidthRatio, OnMaterialClickListener clickListener, OnEmbeddedMaterialFetchCallback callback, boolean record, Map<String, Object> extra);

    void showStrip(int materialId, ViewGroup parentView);

    void showStrip(int materialId, ViewGroup parentView, OnStripMaterialFetchCallback callback);

    void showStrip(int materialId, ViewGroup parentView, OnMaterialClickListener clickListener, OnStripMaterialFetchCallback callback);

    void showStrip(int materialId, ViewGroup parentView, OnMaterialClickListener clickListener, OnStripMaterialFetchCallback callback, boolean record);

    void showStrip(int materialId, ViewGroup parentView, OnMaterialClickListener clickListener, OnStripMaterialFetchCallback callback, boolean record, Map<String, Object> extra);

    void showIncentive(int carrackId, IIncentiveMaterialListener incentiveListener, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, OnIncentiveMaterialFetchCallback callback, boolean record, Map<String, Object> extra);

    void showIncentive(Context context, int carrackId, IIncentiveMaterialListener incentiveListener, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, OnIncentiveMaterialFetchCallback callback, boolean record, Map<String, Object> extra);

    void showIncentive(Context context, int carrackId, IIncentiveMaterialListener incentiveListener, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, OnIncentiveMaterialFetchCallback callback, boolean record);

    void showIncentive(Context context, int carrackId, IIncentiveMaterialListener incentiveListener, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, OnIncentiveMaterialFetchCallback callback);

    void showIncentive(Context context, int carrackId, IIncentiveMaterialListener incentiveListener, OnIncentiveMaterialFetchCallback callback);

    void showIncentive(Context context, int carrackId, IIncentiveMaterialListener incentiveListener);

    void showIncentive(Context context, int carrackId);

    void showSplash(int carrackId, String materialIdentify, Activity activity, ViewGroup container, ISplashListener listener);

    void showIncentive(int carrackId, IIncentiveMaterialListener incentiveListener, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, OnIncentiveMaterialFetchCallback callback, boolean record);

    void showIncentive(int carrackId, IIncentiveMaterialListener incentiveListener, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, OnIncentiveMaterialFetchCallback callback);

    void showIncentive(int carrackId, IIncentiveMaterialListener incentiveListener, OnIncentiveMaterialFetchCallback callback);

    void showIncentive(int carrackId, IIncentiveMaterialListener incentiveListener);

    void showIncentive(int carrackId);

    void checkCanLoad(OnCheckCanLoadCallBack callBack);

    boolean checkCanLoad();

    String checkCanLoadWithReason();

    boolean hasCache(int carrackId);

    void setClickableView(int materialId, String clickViewName, List<MaterialViewElement> materialViewElement, boolean isReleaseTouch);

    void setClickableView(int materialId, List<MaterialViewElement> materialViewElements, boolean isReleaseTouch);

    void startAutoCache(int carrackId);

    void stopAutoCache(int carrackId);

    boolean isShowable(int id);

    void updateIcon();

    void appendBlockUsage(Map<String, Object> values);

    void allowEmbeddedVideo(boolean allow);

    void setNeedFunctionConfig(int id, boolean need);

    void setNeedFunctionConfig(List<Integer> ids, boolean need, boolean fetchNow);

    IFunctionConfigReaderPolicy getFunctionConfigReaderPolicy(int materialId);

    void setPopupTemplate(int materialId, ICustomPopupMaterialView view);

    boolean allowInventory(int materialId);

    void setTemplateSize(int templateMaterialId, float dipWidth);

    void setTemplateSize(int templateMaterialId, float dipWidth, float dipHeight);

    boolean allowRequestMaterial();

    void showInstallToast(Context context, IInstallToastListener listener);

    void sendSSPEd(int adResourceId, int sspType, String sourceJson);

    void sendSSPClick(int adResourceId, int sspType, String sourceJson);

    /** Told when a fetched embedded material is there, or that none came. */
    interface OnEmbeddedMaterialFetchCallback extends IFetchCallBack {
        void onSuccess(IEmbeddedMaterial material);

        void onFailed();
    }

    interface OnPopupMaterialFetchCallback extends IFetchCallBack {
        void onSuccess(IPopupMaterial material);

        void onFailed();
    }

    interface OnStripMaterialFetchCallback extends IFetchCallBack {
        void onSuccess(IStripMaterial material);

        void onFailed();
    }

    interface OnIncentiveMaterialFetchCallback extends IFetchCallBack {
        void onSuccess(IIncentiveMaterial material);

        void onFailed();
    }

    interface OnDrawMaterialFetchCallback extends IFetchCallBack {
        void onSuccess(IDrawMaterial material);

        void onFailed();
    }
}
