package com.eldedor.android.mediation.api;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/** Material sources of the mediation layer (Carrack.mediationManager). */
public interface IMediationManager {
    void createEmbeddedSource(int spaceId, int loadCount);

    void createEmbeddedSource(int spaceId, int loadCount, StripSize stripSize);

    void createPopupSource(int spaceId);

    void createStripSource(int spaceId);

    void createIncentiveSource(int spaceId);

    void createSplashSource(int spaceId);

    void createDrawSource(int spaceId, int loadCount);

    void requestMaterial(int spaceId, LoadMaterialCallBack callBack, Map<String, Object> extras);

    void finishRequest(int spaceId);

    List<IEmbeddedMaterial> fetchEmbeddedMaterial(int spaceId);

    IPopupMaterial fetchPopupMaterial(int spaceId);

    IStripMaterial fetchStripMaterial(int spaceId);

    IIncentiveMaterial fetchIncentiveMaterial(int spaceId);

    List<IDrawMaterial> fetchDrawMaterial(int spaceId);

    void requestAndShowSplashMaterial(int spaceId, Activity activity, ViewGroup container, ISplashListener listener);

    boolean hasCache(int spaceId);

    boolean isShowable(int spaceId);

    boolean allowInventory(int spaceId);

    boolean allowRequestMaterial();

    void startAutoCache(int spaceId);

    void stopAutoCache(int spaceId);

    void recordImpressionOnFill(int spaceId, boolean onFill);

    void recordShouldShow(int spaceId);

    MaterialErrorCode getMaterialErrorCode(int spaceId);

    int getMaterialConfigErrorCode(int spaceId);

    void setClickableView(int spaceId, String clickViewName, List<MaterialViewElement> elements, boolean isReleaseTouch);

    void setClickableView(int spaceId, List<MaterialViewElement> elements, boolean isReleaseTouch);

    void setNeedFunctionConfig(int spaceId, boolean need);

    void setNeedFunctionConfig(List<Integer> spaceIds, boolean need, boolean fetchNow);

    IFunctionConfig getCurrentFunctionConfig(int spaceId);

    void setPopupTemplate(int spaceId, ICustomPopupMaterialView view);

    void setTemplateMaterialSize(int spaceId, TemplateSize size);

    void appendBlockUsage(Map<String, Object> values);

    void sendSSPEd(int spaceId, int sspType, String searchId, String source);

    void sendSSPClick(int spaceId, int sspType, String searchId, String source);

    void onTokenUpdate(String token);

    boolean isInternalSpace(int spaceId);
}
