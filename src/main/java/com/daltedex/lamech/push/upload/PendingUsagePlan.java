package com.daltedex.lamech.push.upload;

/** A push status record and the time at which it is to be sent. */
class PendingUsagePlan {
    private long plan;
    private PushStatusUsageRequest data;

    PendingUsagePlan(long plan, PushStatusUsageRequest data) {
        this.plan = plan;
        this.data = data;
    }

    long getPlan() {
        return plan;
    }

    PushStatusUsageRequest getData() {
        return data;
    }

    boolean isValid() {
        return plan > 0 && data != null;
    }
}
