package com.daltedex.business.func.noah.usage;

import com.daltedex.business.bbase;
import com.valdevan.games.free.merge.building.android.StringFog;

public class UsageConst {
    public static final String PREFIX_COMMERCIAL = StringFog.decrypt("");

    public static final String BASE_USAGE = StringFog.decrypt("");

    public static final String REFERRER_PREFIX = StringFog.decrypt("");

    // Install referrer.
    public static final String INSTALL_REFERRER_PREFIX = StringFog.decrypt("");

    // Rate.
    // 关闭
    public static final String RATE_CLOSE = StringFog.decrypt("");
    // 显示
    public static final String RATE_SHOW = StringFog.decrypt("");
    // 点击Rate
    public static final String RATE_RATE = StringFog.decrypt("");
    // 点击Later
    public static final String RATE_LATER = StringFog.decrypt("");

    public static final String RATE_STAR_CLICK_1 = StringFog.decrypt("");
    public static final String RATE_STAR_CLICK_2 = StringFog.decrypt("");
    public static final String RATE_STAR_CLICK_3 = StringFog.decrypt("");
    public static final String RATE_STAR_CLICK_4 = StringFog.decrypt("");
    public static final String RATE_STAR_CLICK_5 = StringFog.decrypt("");

    public static final String FP_SHOW_URL = StringFog.decrypt("");
    public static final String FP_SHOW_FEEDS = StringFog.decrypt("");
    public static final String FP_SHOW_APP_WALL = StringFog.decrypt("");
    public static final String FP_SHOW_APP_FAMILY = StringFog.decrypt("");
    public static final String FP_INTERCEPT_NOTIFICATION = StringFog.decrypt("");
    public static final String FP_OPEN_PLAY = StringFog.decrypt("");

    // App exit.
    public static final String APP_EXIT = StringFog.decrypt("");
    public static final String EXIT_AD_SHOW = StringFog.decrypt("");
    public static final String EXIT_AD_CLICK = StringFog.decrypt("");

    // Permission managing
    public static final String PM_GUIDE_SHOW = StringFog.decrypt("");

    public static final String PM_GUIDE_CLOSE_CLICK = StringFog.decrypt("");

    public static final String PM_GUIDE_AUTO_START_CLICK = StringFog.decrypt("");

    public static final String PM_GUIDE_PROTECT_CLICK = StringFog.decrypt("");

    public static final String PM_GUIDE_OVERLAY_CLICK = StringFog.decrypt("");

    public static final String PM_GUIDE_APP_USAGE_CLICK = StringFog.decrypt("");

    public static final String PM_GUIDE_ALL_COMPLETE = StringFog.decrypt("");

    public static final String PM_GUIDE_OUT_CLOSE = StringFog.decrypt("");

    public static final String PM_GUIDE_OUT_OPEN = StringFog.decrypt("");

    // Deeplink open.
    public static final String DL_OPEN_HANDLER = StringFog.decrypt("");

    public static final String DL_OPEN_FAILED = StringFog.decrypt("");

    public static final String DL_OPEN_SUCCESS = StringFog.decrypt("");


    // Carrack ctrl
    public static final String ENTER_SKIP_CLICK_SKIP = StringFog.decrypt("");
    public static final String CARRACK_PRIORITY_HIGH = StringFog.decrypt("");
    public static final String CARRACK_PRIORITY_LOW = StringFog.decrypt("");

    public static final String UPGRADE_REQUEST = StringFog.decrypt("");
    public static final String UPGRADE_RESPONSE = StringFog.decrypt("");
    public static final String UPGRADE_POPUP_SHOW = StringFog.decrypt("");
    public static final String UPGRADE_POPUP_CONFIRM = StringFog.decrypt("");
    public static final String UPGRADE_POPUP_CLOSE = StringFog.decrypt("");

    public static final String PRIVACY_POLICY_DIALOG = StringFog.decrypt("");

    public static final String SEND_DATA_STATE = StringFog.decrypt("");

    public static final String SWITCHES_CONFIG_REQUEST = StringFog.decrypt("");

    public static final String SWITCHES_CONFIG_REQUEST_SUCCESS = StringFog.decrypt("");

    public static final String SWITCHES_CONFIG_REQUEST_FAIL = StringFog.decrypt("");

    public static final String ACTIVATE_REQUEST = StringFog.decrypt("");
    public static final String ACTIVATE_FINISH = StringFog.decrypt("");
    public static final String ACTIVATE_TOKEN_INVALID = StringFog.decrypt("");
    public static final String ACTIVATE_RE_ACTIVATE_HAS_HISTORY = StringFog.decrypt("");
    public static final String ACTIVATE_REALLY_NEW = StringFog.decrypt("");
    public static final String ACTIVATE_REINSTALL_CLEAR_DATA = StringFog.decrypt("");
    public static final String ACTIVATE_REINSTALL_APK = StringFog.decrypt("");

    public static final String MATERIAL_REQUEST_TIME = StringFog.decrypt("");
    public static final String MATERIAL_SPLASH_TIME = StringFog.decrypt("");
    public static final String MATERIAL_SHOW_RESULT = StringFog.decrypt("");

    public static final String FIREBASE_NOTIFICATION_SHOW_FOREGROUND = StringFog.decrypt("");
    public static final String FIREBASE_NOTIFICATION_RECEIVER = StringFog.decrypt("");
    public static final String FIREBASE_NOTIFICATION_CLICK = StringFog.decrypt("");

    public static final String FIREBASE_API_REQUEST = StringFog.decrypt("");
    public static final String FIREBASE_API_REQUEST_SUCCESS = StringFog.decrypt("");
    public static final String FIREBASE_API_REQUEST_FAIL = StringFog.decrypt("");

    public static final String FIREBASE_POLLING_SCHEDULE = StringFog.decrypt("");

    public static final String FIREBASE_TRIGGER_REFRESH_TOKEN = StringFog.decrypt("");
    public static final String FIREBASE_REFRESH_TOKEN_CALLBACK = StringFog.decrypt("");

    public static final String BBASE_INITIALIZE = StringFog.decrypt("");

    public static final String SWITCH_REFERRER_INFO = StringFog.decrypt("");

    public static final String GAID_UPLOAD_PRECONDITION = StringFog.decrypt("");
    public static final String GAID_UPLOAD_REQUEST = StringFog.decrypt("");

    public static final String LAMECH_PUSH_SHOW = StringFog.decrypt("");
    public static final String LAMECH_PUSH_CLICK = StringFog.decrypt("");

    // Usage alive.
    public static final String RECORD_RDAU = StringFog.decrypt("");
    public static final String RECORD_DAU = StringFog.decrypt("");

    public static final String BASE_EXT() {
        String ext = StringFog.decrypt("");
        try {
            ext += bbase.app().getPackageName().replace(StringFog.decrypt(""), StringFog.decrypt(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ext;
    }
}
