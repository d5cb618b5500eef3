package com.daltedex.business.func.carrack;

import com.daltedex.business.base.AccountConfig;

import java.util.List;
import java.util.Map;

/** The business base's ad-mediation manager (the members that need no mediation API type). */
public interface CarrackManager {
    void init();

    AccountConfig.MaterialBean findMaterialById(Integer materialId);

    void requestMaterialBySourceName(int materialId);

    void finishRequest(int materialId);

    void finish(int materialId);

    void recordImpressionOnFill(int materialId, boolean onFill);

    void showMaterialByPopup(int materialId);

    void showStrip(int materialId, android.view.ViewGroup parentView);

    void showIncentive(int carrackId);

    boolean checkCanLoad();

    String checkCanLoadWithReason();

    boolean hasCache(int carrackId);

    void startAutoCache(int carrackId);

    void stopAutoCache(int carrackId);

    boolean isShowable(int id);

    void updateIcon();

    void appendBlockUsage(Map<String, Object> values);

    void allowEmbeddedVideo(boolean allow);

    void setNeedFunctionConfig(int id, boolean need);

    void setNeedFunctionConfig(List<Integer> ids, boolean need, boolean fetchNow);

    boolean allowInventory(int materialId);

    void setTemplateSize(int templateMaterialId, float dipWidth);

    void setTemplateSize(int templateMaterialId, float dipWidth, float dipHeight);

    boolean allowRequestMaterial();

    void sendSSPEd(int adResourceId, int sspType, String sourceJson);

    void sendSSPClick(int adResourceId, int sspType, String sourceJson);
}
