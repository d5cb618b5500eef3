package com.qq.e.comm.managers.setting;

/** Setting manager: the user ids and cloud-setting signatures the status server handed out. */
public class SM {
    private String suid;
    private String sid;
    private String devCloudSettingSig;
    private String sdkCloudSettingSig;

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public String getSid() {
        return sid;
    }

    public String getDevCloudSettingSig() {
        return devCloudSettingSig;
    }

    public String getSdkCloudSettingSig() {
        return sdkCloudSettingSig;
    }
}
