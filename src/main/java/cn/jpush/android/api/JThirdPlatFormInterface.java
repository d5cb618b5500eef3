package cn.jpush.android.api;

import android.content.Context;

/** A vendor push channel (ThirdPushManager loads each by class name and keeps the ones the device supports). */
public interface JThirdPlatFormInterface {

    void init(Context context);

    boolean isSupport(Context context);

    /** The rom type byte that names this vendor in the token keys and the registration. */
    byte getRomType(Context context);

    /** The vendor's token when it already has one, else null (it then comes later through the push receiver). */
    String getToken(Context context);

    boolean isNeedClearToken(Context context);

    void register(Context context);

    void resumePush(Context context);

    void stopPush(Context context);
}
