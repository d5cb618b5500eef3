package com.daltedex.lamech.push.model;

import com.daltedex.lamech.common.Lamech;

/** Tells the push server whether the user allows notifications (1) or not (0). */
public class NotiConfigRequest {
    public String token;
    public String app;
    public int allow_noti;

    public NotiConfigRequest(int isAllowNoti) {
        token = Lamech.getPlatform().getToken();
        app = Lamech.getPlatform().getAppName();
        allow_noti = isAllowNoti;
    }
}
