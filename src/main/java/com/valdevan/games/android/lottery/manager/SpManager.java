package com.valdevan.games.android.lottery.manager;

import android.content.Context;
import android.os.Parcelable;

import com.valdevan.games.android.lottery.utils.SpUtil;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.tencent.mmkv.MMKV;

public class SpManager {

    /**
     * 课程版本
     */
    public static final String COURSE_VERSION = StringFog.decrypt("");

    public static final String DRINK_NOTIFICATION_SWITCH = StringFog.decrypt("");
    public static final String SIT_NOTIFICATION_SWITCH = StringFog.decrypt("");
    public static final String WORKOUT_NOTIFICATION_SWITCH = StringFog.decrypt("");
    public static final String ONGOING_NOTIFICATION_SWITCH = StringFog.decrypt("");
    public static final String DAILY_REPORT_NOTIFICATION_SWITCH = StringFog.decrypt("");

    public static final String LAST_DRINK_NOTIFICATION_TIME = StringFog.decrypt("");
    public static final String LAST_WORKOUT_NOTIFICATION_TIME = StringFog.decrypt("");
    public static final String LAST_STEPS_NOTIFICATION_TIME = StringFog.decrypt("");
    public static final String LAST_SIGN_NOTIFICATION_TIME = StringFog.decrypt("");
    public static final String LAST_DAILY_REPORT_NOTIFICATION_TIME = StringFog.decrypt("");

    public static final String CONTINUOUS_WORKOUT_DAYS = StringFog.decrypt("");
    public static final String START_USE_HITHIN_TIME = StringFog.decrypt("");
    public static final String PARTICIPATE_SEVEN_PLAN = StringFog.decrypt("");
    public static final String SEVEN_PLAN_LAST_SHOW = StringFog.decrypt("");
    public static final String REWARD_GUIDE_LAST_SHOW = StringFog.decrypt("");
    public static final String IS_STEPS_HOT = StringFog.decrypt("");
    public static final String FIRST_LACK_COIN = StringFog.decrypt("");
    public static final String WEEKLY_GUIDE_SHOW_TIME = StringFog.decrypt("");
    public static final String SYNC_STEPS_TIMESTAMP = StringFog.decrypt("");

    /**
     * 常量：已经修复过28fullbody课程在数据库中count计算错误问题
     */
    public static final String HAS_FIX_V168_28_FULLBODY_PLAN_COUNT_ERROR = StringFog.decrypt("");

    public static final String FIRST_CLICK_REWARD_AGAIN_TIME = StringFog.decrypt("");
    public static final String COIN_DOUBLE_TEXT_INDEX = StringFog.decrypt("");
    public static final String LAST_GOOD_LUCK_TIME = StringFog.decrypt("");
    public static final String HOME_REWARD_SUBTITLE_INDEX = StringFog.decrypt("");

    public static final String DRINK_WATER_QUANTITY = StringFog.decrypt("");
    public static final String DRINK_WATER_LAST_TIME = StringFog.decrypt("");

    public static final String STRETCH_TIMES = StringFog.decrypt("");
    public static final String STRETCH_LAST_TIME = StringFog.decrypt("");
    public static final String STRETCH_TOTAL_TIMES = StringFog.decrypt("");

    public static final String SQUAT_TIMES = StringFog.decrypt("");
    public static final String SQUAT_LAST_TIME = StringFog.decrypt("");
    public static final String SQUAT_TOTAL_TIMES = StringFog.decrypt("");

    public static final String THIN_GYM_TIMES = StringFog.decrypt("");
    public static final String THIN_GYM_LAST_TIME = StringFog.decrypt("");
    public static final String WALK_TASK_TIMES = StringFog.decrypt("");
    public static final String WALK_TASK_LAST_TIME = StringFog.decrypt("");
    public static final String CALORIES_TASK_TIMES = StringFog.decrypt("");
    public static final String CALORIES_TASK_LAST_TIME = StringFog.decrypt("");

    public static final String WORKOUT_TIMES = StringFog.decrypt("");
    public static final String WORKOUT_LAST_TIME = StringFog.decrypt("");

    public static final String SAVE_WEIGHT_TIME = StringFog.decrypt("");
    public static final String LAST_GAME_TIME = StringFog.decrypt("");
    public static final String SCENE_SWITCH = StringFog.decrypt("");
    public static final String SCENE_START_TIME = StringFog.decrypt("");
    public static final String SCENE_END_TIME = StringFog.decrypt("");
    public static final String SCENE_VIBRATE = StringFog.decrypt("");
    public static final String SCENE_SHOW_TIMES = StringFog.decrypt("");
    public static final String SCENE_LAST_SHOW_TIME = StringFog.decrypt("");
    public static final String LAUNCHER_BOUNDS = StringFog.decrypt("");
    public static final String LAUNCHER_FLAGS = StringFog.decrypt("");

    public static final String CONFIG_TRANS_BACK = StringFog.decrypt("");
    public static final String CONFIG_NEXT_REQUEST_TIME = StringFog.decrypt("");
    public static final String WEEKLY_REPORT_SWITCH = StringFog.decrypt("");
    public static final String FITNESS_PLAN_SWITCH = StringFog.decrypt("");
    public static final String INACTIVEUSER_CALLBACK_SWITCH = StringFog.decrypt("");
    public static final String REWARD_REMIND_SWITCH = StringFog.decrypt("");

    public static final String CURRENT_CUSTOM_PLAN_COURSE_ID = StringFog.decrypt("");
    public static final String FITNESS_PLAN_GUIDE_IMAGE_INDEX = StringFog.decrypt("");
    public static final String LAST_EXIT_REMINDER_SHOW = StringFog.decrypt("");
    /**
     * 常量：退出提醒抽奖弹窗连续关闭的次数
     */
    public static final String EXIT_REMINDER_LOTTERY_CONTINUITY_CLOSE_COUNT = StringFog.decrypt("");


    public static final String STEPS_GUIDE_SHOW = StringFog.decrypt("");
    public static final String HOME_GUIDE_SHOW = StringFog.decrypt("");

    public static final String LUCKY_WHEEL_PLAYED = StringFog.decrypt("");
    public static final String LOTTERY_PLAYED = StringFog.decrypt("");
    public static final String LAST_HOME_LOTTERY_AUTO_SIGN_CLOSE_TIME = StringFog.decrypt("");
    /**
     * 常量：抽奖弹窗自动签到者用户连续关闭的次数
     */
    public static final String HOME_LOTTERY_AUTO_SIGN_CONTINUITY_CLOSE_COUNT = StringFog.decrypt("");

    public static final String LAST_USE_LOTTERY_CARD = StringFog.decrypt("");

    public static final String GA_SWITCH_SHOW_PERSON = StringFog.decrypt("");
    public static final String GA_SWITCH_PLAY_MUSIC = StringFog.decrypt("");
    public static final String GA_HAS_DANCE_COUNT = StringFog.decrypt("");
    public static final String GA_TODAY_DANCE_COUNT = StringFog.decrypt("");
    public static final String GA_LAST_DANCE_TIME = StringFog.decrypt("");

    public static final String SEDENTARY_BGM_SWITCH = StringFog.decrypt("");
    public static final String SQUAT_BGM_SWITCH = StringFog.decrypt("");
    public static final String LAST_HOME_AUTO_SIGN_CLOSE_TIME = StringFog.decrypt("");
    public static final String HOME_AUTO_SIGN_CONTINUITY_CLOSE_COUNT = StringFog.decrypt("");
    /**
     * 常量：上次执行获取首页的金币数据的时间
     */
    public static final String LAST_INIT_HOME_COIN_TIME = StringFog.decrypt("");
    /**
     * 常量：首页角标“新”弹窗是否显示过了
     */
    public static final String HOME_ACCOUNT_MSG_SHOW = StringFog.decrypt("");

    private static final String HI_THIN_SP = StringFog.decrypt("");

    private static final String HI_THIN_MMKV = StringFog.decrypt("");
    private static final String HI_THIN_MMKV_CRYPTKEY = StringFog.decrypt("");

    private SpUtil mSpUtil;
    private MMKV mSafeMMKV;

    private static class SingletonHolder {
        private static SpManager INSTANCE = new SpManager();
    }

    public static SpManager getInstance() {
        return SpManager.SingletonHolder.INSTANCE;
    }

    private SpManager() {
    }

    public void init(Context context) {
        mSpUtil = new SpUtil(context, HI_THIN_SP);
        MMKV.initialize(context);
        mSafeMMKV = MMKV.mmkvWithID(HI_THIN_MMKV ,MMKV.MULTI_PROCESS_MODE, HI_THIN_MMKV_CRYPTKEY);
    }

    public void putBoolean(String key, boolean value) {
        if (mSpUtil == null) {
            return;
        }

        mSpUtil.putBoolean(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (mSpUtil == null) {
            return defaultValue;
        }

        return mSpUtil.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        if (mSpUtil == null) {
            return;
        }

        mSpUtil.putInt(key, value);
    }

    public int getInt(String key, int defaultValue) {
        if (mSpUtil == null) {
            return defaultValue;
        }

        return mSpUtil.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        if (mSpUtil == null) {
            return;
        }

        mSpUtil.putLong(key, value);
    }

    public long getLong(String key, long defaultValue) {
        if (mSpUtil == null) {
            return defaultValue;
        }

        return mSpUtil.getLong(key, defaultValue);
    }

    public void putString(String key, String value) {
        if (mSpUtil == null) {
            return;
        }

        mSpUtil.putString(key, value);
    }

    public String getString(String key, String defaultValue) {
        if (mSpUtil == null) {
            return defaultValue;
        }

        return mSpUtil.getString(key, defaultValue);
    }

    public void remove(String key) {
        if (mSpUtil == null) {
            return;
        }

        mSpUtil.remove(key);
    }

    public boolean contains(String key) {
        if (mSpUtil == null) {
            return false;
        }

        return mSpUtil.contains(key);
    }

    public void putLongSafely(String key, long value) {
        if (mSafeMMKV != null) {
            mSafeMMKV.encode(key, value);
        }
    }

    public long getLongSafely(String key, long defaultValue) {
        if (mSafeMMKV == null) {
            return defaultValue;
        }
        return mSafeMMKV.decodeLong(key, defaultValue);
    }

    public void putIntSafely(String key, int value) {
        if (mSafeMMKV != null) {
            mSafeMMKV.encode(key, value);
        }
    }

    public int getIntSafely(String key, int defaultValue) {
        if (mSafeMMKV == null) {
            return defaultValue;
        }
        return mSafeMMKV.decodeInt(key, defaultValue);
    }

    public void putBoolSafely(String key, boolean value) {
        if (mSafeMMKV != null) {
            mSafeMMKV.encode(key, value);
        }
    }

    public boolean getBoolSafely(String key, boolean defaultValue) {
        if (mSafeMMKV == null) {
            return defaultValue;
        }
        return mSafeMMKV.decodeBool(key, defaultValue);
    }

    public void putStringSafely(String key, String value) {
        if (mSafeMMKV != null) {
            mSafeMMKV.encode(key, value);
        }
    }

    public String getStringSafely(String key, String defaultValue) {
        if (mSafeMMKV == null) {
            return defaultValue;
        }
        return mSafeMMKV.decodeString(key, defaultValue);
    }

    public void putParcelable(String key, Parcelable value) {
        if (mSafeMMKV != null) {
            mSafeMMKV.encode(key, value);
        }
    }

    public <T extends Parcelable>T getParcelable(String key, Class<T> clazz) {
        if (mSafeMMKV == null) {
            return null;
        }
        return mSafeMMKV.decodeParcelable(key, clazz);
    }
}
