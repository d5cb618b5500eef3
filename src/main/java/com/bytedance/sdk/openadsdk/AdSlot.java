package com.bytedance.sdk.openadsdk;

import org.json.JSONObject;

/** What an ad request asks for: the placement (code id), how many ads, sizes and extras. */
public class AdSlot {
    private String codeId;
    private int adCount = 1;
    private boolean supportDeepLink;
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;
    private float expressViewAcceptedWidth;
    private float expressViewAcceptedHeight;
    private int orientation = TTAdConstant.VERTICAL;
    private String mediaExtra;
    private int adType;

    private AdSlot() {
    }

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }

    public boolean isSupportDeepLink() {
        return supportDeepLink;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public float getExpressViewAcceptedWidth() {
        return expressViewAcceptedWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressViewAcceptedHeight;
    }

    public boolean isExpressAd() {
        return expressViewAcceptedWidth > 0 || expressViewAcceptedHeight > 0;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public JSONObject toJsonObj() {
        JSONObject json = new JSONObject();
        try {
            json.put("codeId", codeId);
            json.put("adCount", adCount);
            json.put("adType", adType);
            json.put("supportDeepLink", supportDeepLink);
            json.put("imgAcceptedWidth", imgAcceptedWidth);
            json.put("imgAcceptedHeight", imgAcceptedHeight);
            json.put("expressViewAcceptedWidth", (double) expressViewAcceptedWidth);
            json.put("expressViewAcceptedHeight", (double) expressViewAcceptedHeight);
            json.put("orientation", orientation);
            json.put("mediaExtra", mediaExtra);
        } catch (Exception ignored) {
        }
        return json;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = Math.max(1, adCount);
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imgAcceptedWidth = width;
            slot.imgAcceptedHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewAcceptedWidth = width;
            slot.expressViewAcceptedHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
