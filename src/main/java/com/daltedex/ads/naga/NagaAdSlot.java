package com.daltedex.ads.naga;

/** What an ad request asks for: the placement, its line items and the extras sent with it. */
public class NagaAdSlot {
    private String placementId;
    private String[] placementItemIds;
    private String userId;
    private String mediaExtra;
    private int rewardAmount;
    private String rewardName;

    public String getPlacementId() {
        return placementId;
    }

    public String[] getPlacementItemIds() {
        return placementItemIds;
    }

    public String getUserId() {
        return userId;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public static class Builder {
        private final NagaAdSlot slot = new NagaAdSlot();

        public Builder placementId(String placementId) {
            slot.placementId = placementId;
            return this;
        }

        public Builder placementItemIds(String... placementItemIds) {
            slot.placementItemIds = placementItemIds;
            return this;
        }

        public Builder userId(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder mediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public Builder rewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder rewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public NagaAdSlot build() {
            return slot;
        }
    }
}
