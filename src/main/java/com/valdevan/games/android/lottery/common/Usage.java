package com.valdevan.games.android.lottery.common;

import com.valdevan.games.free.merge.building.android.StringFog;

public class Usage {

	public static final String KEY_SOURCE = StringFog.decrypt("");
	public static final String KEY_PAGE = StringFog.decrypt("");

	public static final String KEY_GENDER = StringFog.decrypt("");
	public static final String KEY_TYPE = StringFog.decrypt("");

	public static final String KEY_STATUS = StringFog.decrypt("");
	public static final String KEY_TAB_ID = StringFog.decrypt("");
	public static final String KEY_DAY_ID = StringFog.decrypt("");
	public static final String KEY_HABIT = StringFog.decrypt("");
	public static final String KEY_REASON = StringFog.decrypt("");
	public static final String KEY_DURATION = StringFog.decrypt("");
	public static final String KEY_COURSE_ID = StringFog.decrypt("");
	public static final String KEY_DONE_COURSE_ID = StringFog.decrypt("");
	public static final String KEY_HOUR = StringFog.decrypt("");

	public static final String KEY_NEED_DOWNLOAD = StringFog.decrypt("");
	public static final String KEY_TARGET = StringFog.decrypt("");
	public static final String KEY_RESULT = StringFog.decrypt("");
	public static final String KEY_ACTION = StringFog.decrypt("");
	public static final String KEY_TIME = StringFog.decrypt("");
	public static final String KEY_NUM = StringFog.decrypt("");

	public static final String KEY_STEPS = StringFog.decrypt("");
	public static final String KEY_URL = StringFog.decrypt("");
	public static final String KEY_TITLE = StringFog.decrypt("");
	public static final String KEY_DETAIL = StringFog.decrypt("");
	public static final String KEY_POSITION = StringFog.decrypt("");
	public static final String KEY_NAME = StringFog.decrypt("");
	public static final String KEY_PHONE = StringFog.decrypt("");
	public static final String KEY_ADDRESS = StringFog.decrypt("");
	public static final String KEY_CODE = StringFog.decrypt("");
	public static final String KEY_KIND = StringFog.decrypt("");
	public static final String KEY_AUTO = StringFog.decrypt("");
	public static final String KEY_PROGRESS = StringFog.decrypt("");
	public static final String KEY_CITY_ID = StringFog.decrypt("");
	public static final String KEY_CUP = StringFog.decrypt("");
	public static final String KEY_START_TIME = StringFog.decrypt("");
	public static final String KEY_COMPLETED = StringFog.decrypt("");
	public static final String KEY_TIMESTAMP = StringFog.decrypt("");
	public static final String KEY_UNIT = StringFog.decrypt("");
	public static final String KEY_BANNER_ID = StringFog.decrypt("");
	public static final String KEY_TARGET_WEIGHT = StringFog.decrypt("");
	public static final String KEY_WEIGHT = StringFog.decrypt("");
	public static final String KEY_HEIGHT = StringFog.decrypt("");;
	public static final String KEY_COURSE_TYPE = StringFog.decrypt("");
	public static final String KEY_COURSE_INDEX = StringFog.decrypt("");
	public static final String KEY_CALORIES_INCREMENT = StringFog.decrypt("");

	public static final String KEY_DONE = StringFog.decrypt("");
	public static final String KEY_START = StringFog.decrypt("");

	public static final String KEY_COURSE_NAME = StringFog.decrypt("");
	public static final String KEY_FEEDS_ID = StringFog.decrypt("");
	public static final String KEY_DANCE_INDEX = StringFog.decrypt("");
	public static final String KEY_REMARK = StringFog.decrypt("");

	public static final String KEY_NETWORK_TYPE = StringFog.decrypt("");
	public static final String KEY_NETWORK_AVAILABLE = StringFog.decrypt("");
	public static final String KEY_ERROR_TYPE = StringFog.decrypt("");
	public static final String KEY_ERROR_CODE = StringFog.decrypt("");
	public static final String KEY_ERROR_DESC = StringFog.decrypt("");
	public static final String KEY_ERROR_URL = StringFog.decrypt("");

	public static final String KEY_GUAJIAN_ENABLED = StringFog.decrypt("");

	public static final String KEY_EXTRA = StringFog.decrypt("");
	/**
	 * PATH
	 */
	public static final String PATH_LAUNCH_SHOW = StringFog.decrypt("");//app启动
	public static final String PATH_GUIDE_SHOW = StringFog.decrypt("");
	public static final String PATH_GUIDE_EXIT = StringFog.decrypt("");
	public static final String PATH_GUIDE_RESULT = StringFog.decrypt("");
	public static final String PATH_HOME_SHOW = StringFog.decrypt("");
	public static final String PATH_TAB_SWITCH = StringFog.decrypt("");
	public static final String PATH_WEIGHT_CLICK = StringFog.decrypt("");
	public static final String PATH_SAVE_WEIGHT = StringFog.decrypt("");
	public static final String PATH_EDIT_CLICK = StringFog.decrypt("");
	public static final String PATH_TARGET_EDIT_SHOW = StringFog.decrypt("");
	public static final String PATH_SIGN_CLICK = StringFog.decrypt("");
	public static final String PATH_SIGN_WEEK_BOX_SHOW = StringFog.decrypt("");
	public static final String PATH_SIGN_BOX_START_CLICK = StringFog.decrypt("");
	public static final String PATH_HABIT_CLICK = StringFog.decrypt("");
	public static final String PATH_HABIT_DETAIL_SHOW = StringFog.decrypt("");
	public static final String PATH_HABIT_DONE_SHOW = StringFog.decrypt("");
	public static final String PATH_HABIT_START_CLICK = StringFog.decrypt("");
	public static final String PATH_HABIT_BACK_CLICK = StringFog.decrypt("");

	public static final String PATH_HOME_ICON_CLICK = StringFog.decrypt("");
	public static final String PATH_HOME_COURSE_CLICK = StringFog.decrypt("");
	public static final String PATH_HOME_HOT_CLICK = StringFog.decrypt("");
	public static final String PATH_SIGN_NEW_ENTER_CLICK = StringFog.decrypt("");
	public static final String PATH_SIGN_POPUP_SHOW = StringFog.decrypt("");
	public static final String PATH_SIGN_POPUP_CLICK = StringFog.decrypt("");
	public static final String PATH_REWARD_GUIDE_CLICK = StringFog.decrypt("");
	public static final String PATH_REWARD_GUIDE_SHOW = StringFog.decrypt("");
	public static final String PATH_NOTI_BAR_SEND = StringFog.decrypt("");
	public static final String PATH_NOTI_BAR_CLICK = StringFog.decrypt("");
	public static final String PATH_NOTI_SEND = StringFog.decrypt("");
	public static final String PATH_NOTI_CLICK = StringFog.decrypt("");
	public static final String PATH_COURSE_CLICK = StringFog.decrypt("");
	public static final String PATH_COURSE_DETAIL_SHOW = StringFog.decrypt("");
	public static final String PATH_COURSE_START_CLICK = StringFog.decrypt("");
	public static final String PATH_COURSE_DOWNLOAD_STATUS = StringFog.decrypt("");
	public static final String PATH_COURSE_DETAIL_BACK = StringFog.decrypt("");
	public static final String PATH_WORKOUT_SHOW = StringFog.decrypt("");
	public static final String PATH_WORKOUT_PLAY_SHOW = StringFog.decrypt("");
	public static final String PATH_WORKOUT_PAUSE_SHOW = StringFog.decrypt("");
	public static final String PATH_WORKOUT_REST_SHOW = StringFog.decrypt("");
	public static final String PATH_WORKOUT_PAUSE_CLICK = StringFog.decrypt("");
	public static final String PATH_WORKOUT_NEXT_CLICK = StringFog.decrypt("");
	public static final String PATH_WORKOUT_LAST_CLICK = StringFog.decrypt("");
	public static final String PATH_WORKOUT_PAUSE_STOP_CLICK = StringFog.decrypt("");
	public static final String PATH_WORKOUT_PAUSE_PLAY_CLICK = StringFog.decrypt("");
	public static final String PATH_WORKOUT_TIME = StringFog.decrypt("");
	public static final String PATH_WORKOUT_MUSIC_CLICK = StringFog.decrypt("");
	public static final String PATH_WORKOUT_REMINDER_CLICK = StringFog.decrypt("");
	public static final String PATH_COURSE_DONE_SHOW = StringFog.decrypt("");
	public static final String PATH_COURSE_DONE_PLAY_AGAIN = StringFog.decrypt("");
	public static final String PATH_NAV_BAR_SHOW = StringFog.decrypt("");
	public static final String PATH_NAV_SET_CLICK = StringFog.decrypt("");
	public static final String PATH_NAV_DRINK_BENEFIT = StringFog.decrypt("");
	public static final String PATH_NAV_RECIPE = StringFog.decrypt("");
	public static final String PATH_SET_SHOW = StringFog.decrypt("");
	public static final String PATH_HABIT_NOTI_SET_CLICK = StringFog.decrypt("");
	public static final String PATH_DRINK_NOTI_SWITCH_CLICK = StringFog.decrypt("");
	public static final String PATH_SIT_NOTI_SWITCH_CLICK = StringFog.decrypt("");
	public static final String PATH_WORKOUT_NOTI_SWITCH_CLICK = StringFog.decrypt("");
	public static final String PATH_NOTI_BAR_SWITCH_CLICK = StringFog.decrypt("");
	public static final String PATH_WEEKLY_REPORT_SWITCH_CLICK = StringFog.decrypt("");
	public static final String PATH_REWARD_REMIND_SWITCH_CLICK = StringFog.decrypt("");
	public static final String PATH_COURSE_TARGET_CLICK = StringFog.decrypt("");

	public static final String PATH_COURSE_EXCHANGE_CLICK = StringFog.decrypt("");
	public static final String PATH_SEVEN_PLAN_DIALOG_SHOW = StringFog.decrypt("");
	public static final String PATH_SEVEN_PLAN_DIALOG_CLOSE_CLICK = StringFog.decrypt("");
	public static final String PATH_SEVEN_PLAN_DIALOG_JOIN_CLICK = StringFog.decrypt("");
	/**
	 * 检测是否有写入系统日历权限
	 */
	public static final String PATH_CALENDAR_PERMISSION_STATE = StringFog.decrypt("");

	public static final String PATH_SEVEN_PLAN_CARD_CLICK = StringFog.decrypt("");
	public static final String PATH_SEVEN_PLAN_RESTART = StringFog.decrypt("");
	public static final String PATH_SEVEN_PLAN_WORKOUT_DONE = StringFog.decrypt("");
	public static final String PATH_SEVEN_PLAN_DETAIL_SHOW = StringFog.decrypt("");
	/**
	 * 添加系统日历失败
	 */
	public static final String PATH_ADD_CALENDAR_FAILED = StringFog.decrypt("");
	public static final String PATH_POP_TRIGGER = StringFog.decrypt("");

	public static final String PATH_POP_TRIGGER_RESULT = StringFog.decrypt("");
	/** 需要弹出时弹窗弹出 */
	public static final String PATH_POP_SHOW = StringFog.decrypt("");

	public static final String PATH_POP_CLICK = StringFog.decrypt("");
	public static final String PATH_DRINK_POP_SET_CLICK = StringFog.decrypt("");
	public static final String PATH_DRINK_POP_SWITCH_CLICK = StringFog.decrypt("");
	public static final String PATH_WAKEUP_TIME = StringFog.decrypt("");
	public static final String PATH_SLEEP_TIME = StringFog.decrypt("");
	public static final String PATH_DRINK_SEE_MORE_CLICK = StringFog.decrypt("");
	public static final String PATH_DRINK_BENEFIT_DETAIL_SHOW = StringFog.decrypt("");
	public static final String PATH_COURSE_DONE_SAVE_CLICK = StringFog.decrypt("");
	public static final String PATH_COURSE_DONE_BACK_HOME = StringFog.decrypt("");
	public static final String PATH_REWARD_ENTRANCE_SHOW = StringFog.decrypt("");
	public static final String PATH_REWARD_ENTRANCE_CLICK = StringFog.decrypt("");
	public static final String PATH_REWARD_PAGE_SHOW = StringFog.decrypt("");
	public static final String PATH_REWARD_RULES_SHOW = StringFog.decrypt("");
	public static final String PATH_REWARD_RULES_CLICK = StringFog.decrypt("");
	public static final String PATH_REWARD_TIPS_SHOW = StringFog.decrypt("");
	public static final String PATH_REWARD_COINS_CLICK = StringFog.decrypt("");
	public static final String PATH_REWARD_PLAY_CLICK = StringFog.decrypt("");
	public static final String PATH_REWARD_PLAY_RESULT_SHOW = StringFog.decrypt("");
	public static final String PATH_REWARD_PLAY_RESULT_CLICK = StringFog.decrypt("");
	public static final String PATH_REWARD_EXCHANGE_CLICK =  StringFog.decrypt("");
	public static final String PATH_REWARD_TASK_CLICK = StringFog.decrypt("");
	public static final String PATH_REWARD_TASK_RESULT = StringFog.decrypt("");
	public static final String PATH_REWARD_RESULT_SHOW = StringFog.decrypt("");
	public static final String PATH_REWARD_RESULT_CLICK = StringFog.decrypt("");
	public static final String PATH_REWARD_OBTAIN_START =  StringFog.decrypt("");
	public static final String PATH_REWARD_OBTAIN_RESULT =  StringFog.decrypt("");
	public static final String PATH_REWARD_OBTAIN_SHOW =  StringFog.decrypt("");
	public static final String PATH_REWARD_TASK_ENTRANCE_SHOW =  StringFog.decrypt("");
	public static final String PATH_REWARD_TASK_ENTRANCE_CLICK =  StringFog.decrypt("");

	public static final String PATH_REWARD_SIGN_POP_RESULT_SHOW = StringFog.decrypt("");
	public static final String PATH_REWARD_SIGN_POP_RESULT_CLICK = StringFog.decrypt("");
	public static final String PATH_REWARD_SIGN_CLICK = StringFog.decrypt("");
	public static final String PATH_REWARD_EXCHANGE_PAGE_SHOW = StringFog.decrypt("");
	public static final String PATH_REWARD_EXCHANGE_RESULT = StringFog.decrypt("");
	public static final String PATH_REWARD_RESET_SHOW = StringFog.decrypt("");
	public static final String PATH_REWARD_RESET_CLICK = StringFog.decrypt("");
	public static final String PATH_REWARD_BALL_SHOW = StringFog.decrypt("");
	public static final String PATH_REWARD_BALL_CLICK = StringFog.decrypt("");
	public static final String PATH_REWARD_GOOD_LUCK_SHOW = StringFog.decrypt("");
	public static final String PATH_REWARD_GOOD_LUCK_CLICK = StringFog.decrypt("");
	public static final String PATH_REWARD_TASK_OBTAIN_SUCCESS = StringFog.decrypt("");
	public static final String PATH_REWARD_PLAY_RESULT_POP_SHOW = StringFog.decrypt("");
	public static final String PATH_REWARD_PLAY_RESULT_POP_CLICK = StringFog.decrypt("");
	public static final String PATH_REWARD_SIGN_AWARD_POP_SHOW = StringFog.decrypt("");
	public static final String PATH_REWARD_SIGN_AWARD_POP_CLICK = StringFog.decrypt("");
	public static final String PATH_REWARD_TIPS_RESULT_POP_SHOW = StringFog.decrypt("");
	public static final String PATH_REWARD_TIPS_RESULT_POP_CLICK = StringFog.decrypt("");
	public static final String PATH_REWARD_ANNOUNCEMENT_SHOW = StringFog.decrypt("");
	public static final String PATH_FRAGMENT_LUCKPHONE_AD_SHOW = StringFog.decrypt("");
	public static final String PATH_LOGIN_ENTRANCE_CLICK = StringFog.decrypt("");
	public static final String PATH_LOGIN_PAGE_SHOW = StringFog.decrypt("");
	public static final String PATH_LOGIN_PAGE_BACK = StringFog.decrypt("");
	public static final String PATH_LOGIN_CODE_CLICK = StringFog.decrypt("");
	public static final String PATH_LOGIN_CODE_CLICK_RESULT = StringFog.decrypt("");
	public static final String PATH_LOGIN_CLICK = StringFog.decrypt("");
	public static final String PATH_LOGIN_CLICK_RESULT = StringFog.decrypt("");
	public static final String PATH_LOGIN_SYNC_RESULT = StringFog.decrypt("");
	public static final String PATH_LOGIN_EXIT_SHOW = StringFog.decrypt("");
	public static final String PATH_LOGIN_EXIT_CLICK = StringFog.decrypt("");
	public static final String PATH_STEPS_CLICK = StringFog.decrypt("");
	public static final String PATH_STEPS_SHOW = StringFog.decrypt("");
	public static final String PATH_STEPS_SAVE = StringFog.decrypt("");
	public static final String PATH_STEPS_CONTRIBUTE = StringFog.decrypt("");
	public static final String PATH_STEPS_SET_CITY_SHOW = StringFog.decrypt("");
	public static final String PATH_STEPS_SET_CITY_CLICK = StringFog.decrypt("");
	public static final String PATH_STEPS_CONTRIBUTE_FIRST_SHOW = StringFog.decrypt("");
	public static final String PATH_STEPS_CONTRIBUTE_FIRST_CLICK = StringFog.decrypt("");
	public static final String PATH_STEPS_CONTRIBUTE_RESULT_SHOW = StringFog.decrypt("");
	public static final String PATH_STEPS_GET_CHANCE_SHOW = StringFog.decrypt("");
	public static final String PATH_STEPS_GET_CHANCE_CLICK = StringFog.decrypt("");
	public static final String PATH_NEWS_CLICK = StringFog.decrypt("");
	public static final String PATH_NEWS_SHOW = StringFog.decrypt("");
	public static final String PATH_NEWS_BACK = StringFog.decrypt("");
	public static final String RECIPE_SHOW = StringFog.decrypt("");
	public static final String RECIPE_EXCHANGE_CLICK = StringFog.decrypt("");

	public static final String TAB2_DAILY_RECIPE_CLK = StringFog.decrypt("");
	public static final String TAB2_LOCK_WALLPAPER_CLK = StringFog.decrypt("");
	public static final String TAB2_DAILY_RECIPE_SHOW = StringFog.decrypt("");
	public static final String TAB2_LOCK_WALLPAPER_SHOW = StringFog.decrypt("");
	public static final String WALLPAPER_LIST_SHOW = StringFog.decrypt("");
	public static final String WALLPAPER_LIST_ITEM_CLK = StringFog.decrypt("");
	public static final String WALLPAPER_PREVIEW_SHOW = StringFog.decrypt("");
	public static final String WALLPAPER_PREVIEW_APPLY_CLK = StringFog.decrypt("");
	public static final String WALLPAPER_APPLY_SUCCESS = StringFog.decrypt("");
	public static final String WALLPAPER_PERMISSION_RESULT = StringFog.decrypt("");
	public static final String WALLPAPER_PERMISSION_BAR_SHOW = StringFog.decrypt("");
	public static final String WALLPAPER_PERMISSION_BAR_CLK = StringFog.decrypt("");
	public static final String LOCK_WALLPAPER_SHOW = StringFog.decrypt("");
	public static final String LOCK_WALLPAPER_CLK =  StringFog.decrypt("");
	public static final String LOCK_WALLPAPER_SLIDE_DISMISS = StringFog.decrypt("");
	public static final String WALLPAPER_RESTORE_BUTTON_CLK = StringFog.decrypt("");
	public static final String WALLPAPER_PREVIEW_DIALOG_SHOW = StringFog.decrypt("");
	public static final String WALLPAPER_PREVIEW_DIALOG_CLK = StringFog.decrypt("");

	public static final String HABIT_STEP_TARGET_CLK = StringFog.decrypt("");
	public static final String HABIT_STEP_TARGET_RESET = StringFog.decrypt("");
	public static final String RECIPE_EXCHANGE_AD_DIALOG_SHOW = StringFog.decrypt("");
	public static final String RECIPE_EXCHANGE_AD_DIALOG_DISMISS = StringFog.decrypt("");
	public static final String RECIPE_EXCHANGE_AD_DIALOG_CLK = StringFog.decrypt("");

	public static final String DANCE_SHOW = StringFog.decrypt("");
	public static final String DANCE_CLICK = StringFog.decrypt("");
	public static final String DANCE_GUIDE_SHOW = StringFog.decrypt("");
	public static final String DANCE_GUIDE_START_CLICK = StringFog.decrypt("");
	public static final String DOWNLOAD_STATUS = StringFog.decrypt("");
	public static final String SCAN_PAGE_SHOW = StringFog.decrypt("");
	public static final String SCAN_PAGE_RESULT = StringFog.decrypt("");
	public static final String DANCING_GAME_SHOW = StringFog.decrypt("");
	public static final String DANCING_PAUSE_SWITCH_CLICK = StringFog.decrypt("");
	public static final String DANCING_MUSIC_CLICK = StringFog.decrypt("");
	public static final String DANCING_CAMERA_OPEN = StringFog.decrypt("");
	public static final String DANCING_COMPLETE_SHOW = StringFog.decrypt("");
	public static final String PLAY_AGAIN_CLICK = StringFog.decrypt("");
	public static final String DANCE_SHARE_CLICK = StringFog.decrypt("");
	public static final String BACK_CLICK = StringFog.decrypt("");
	public static final String BACK_POP_SHOW = StringFog.decrypt("");
	public static final String BACK_POP_CLICK = StringFog.decrypt("");
	public static final String NOT_SUPPORT_FRONT_CAMERA = StringFog.decrypt("");
	public static final String GA_DANCE_CHOOSE_PAGE_SHOW = StringFog.decrypt("");
	public static final String GA_DANCE_CHOOSE_VIDEO = StringFog.decrypt("");


	public static final String PATH_SHARE_ICON_CLICK = StringFog.decrypt("");
	//动作详情
	public static final String PATH_ACTION_PREVIEW_CLICK = StringFog.decrypt("");
	public static final String PATH_ACTION_PREVIEW_SHOW = StringFog.decrypt("");
	public static final String PATH_ACTION_PREVIEW_SWITCH_CLICK = StringFog.decrypt("");
	public static final String PATH_ACTION_PREVIEW_START_CLICK = StringFog.decrypt("");

	//报告部分
	public static final String PATH_REPORT_SWITCH_TIME = StringFog.decrypt("");//切换时间

	public static final String PATH_REPORT_RECORD_WEIGHT_CLICK = StringFog.decrypt("");//记录体重

	public static final String PATH_REPORT_WEEKLY_ITEM_SHOW = StringFog.decrypt("");

	public static final String PATH_REPORT_WEEKLY_ITEM_CLICK = StringFog.decrypt("");//点击一个报告时

	public static final String PATH_REPORT_DATA_ITEM_CLICK = StringFog.decrypt("");//点击一个数据时

	//周报告导流
	public static final String PATH_WEEKLY_GUIDE_DISPATCH = StringFog.decrypt("");//周报告导流分组

	public static final String PATH_WEEKLY_GUIDE_SHOW = StringFog.decrypt("");//周报告导流弹窗展示

	public static final String PATH_WEEKLY_GUIDE_CLOSE = StringFog.decrypt("");//周报告导流弹窗关闭

	public static final String PATH_WEEKLY_GUIDE_ENTER_CLICK = StringFog.decrypt("");//周报告导流弹窗，点击进入

	public static final String PATH_WEEKLY_PAGE_SHOW = StringFog.decrypt("");//周报告页面展示

	public static final String PATH_WEEKLY_PAGE_SHARE_CLICK = StringFog.decrypt("");//周报告点击分享

	public static final String PATH_WEEKLY_PAGE_SHARE_TO = StringFog.decrypt("");//周报告分享：微信/朋友圈

	public static final String PATH_MAIN_TAB_SHOW = StringFog.decrypt("");//Main页面，展示哪个tab

	public static final String HABIT_DONE_PAGE_SHOW = StringFog.decrypt("");//习惯完成页面show
	public static final String HABIT_DONE_PAGE_SHOWTIME = StringFog.decrypt("");//习惯完成页面，停留的时间
	public static final String HABIT_DONE_PAGE_CLICK = StringFog.decrypt("");//习惯完成页面，点击按钮

	public static final String CUSTOM_MADE_EXTRANCE_SHOW = StringFog.decrypt("");//自定义健身计划入口展示
	public static final String CUSTOM_MADE_EXTRANCE_CLK = StringFog.decrypt("");//自定义健身计划入口，左边 加号图标点击
	public static final String CUSTOM_MADE_RIGHT_EXTRANCE_CLK = StringFog.decrypt("");//自定义健身计划入口，右边 计划详情点击
	public static final String CUSTOM_MADE_START_CLK = StringFog.decrypt("");//自定义健身计划，开始制定点击
	public static final String CUSTOM_MADE_PROCESS_BACK = StringFog.decrypt("");//自定义健身计划，制定过程中，点击返回
	public static final String CUSTOM_MADE_SUCCESS = StringFog.decrypt("");//自定义健身计划，制定成功
	public static final String CUSTOM_PLANS_DETAILS_CLK = StringFog.decrypt("");//自定义健身计划， 计划详情 页面的计划详情点击
	public static final String CUSTOM_PLANS_DETAILS_PAGE_SHOW = StringFog.decrypt("");//自定义健身计划， 计划详情页面展示
	public static final String PLAN_START_TODAY_CLICK = StringFog.decrypt("");//xx健身计划，选择锻炼日期，点击开始健身
	public static final String CUSTOM_PLANS_DETAILS_PAGE_RESTART_CLK = StringFog.decrypt("");//自定义健身计划，计划详情页面，从头开始 的计划详情点击
	public static final String CUSTOM_PLANS_DETAILS_PAGE_RESET_CLK = StringFog.decrypt("");//自定义健身计划，计划详情页面，重新开始 的计划详情点击
	public static final String CUSTOM_PLANS_CARD_EXCHANGE_CLK = StringFog.decrypt("");//自定义健身计划，卡片式 左边 计划详情点击
	public static final String CUSTOM_PLANS_CARD_START_CLK = StringFog.decrypt("");//自定义健身计划，卡片式 开始健身 点击
	public static final String CUSTOM_PLANS_DONE_SHOW = StringFog.decrypt("");//自定义健身计划完成页面展示
	public static final String CUSTOM_PLANS_DONE_REWARD_CLK = StringFog.decrypt("");//自定义健身计划完成页面，领取奖励 点击
	public static final String CUSTOM_PLANS_DONE_SHARE_CLK = StringFog.decrypt("");//自定义健身计划完成页面，分享 点击
	public static final String CUSTOM_PLANS_DONE_BACK_CLK = StringFog.decrypt("");//自定义健身计划完成页面，返回 点击
	public static final String CUSTOM_PLANS_DONE_MADE_CLK = StringFog.decrypt("");//自定义健身计划完成页面，再次制定 点击
	public static final String CUSTOM_PLANS_CARD_DONE_SHOW = StringFog.decrypt("");//自定义健身计划卡片完成页面展示
	public static final String CUSTOM_PLANS_CARD_DONE_RESET_CLK = StringFog.decrypt("");//自定义健身计划卡片完成页面，返回首 页面，点击
	public static final String CUSTOM_PLANS_CARD_DONE_RESTART_CLK = StringFog.decrypt("");//自定义健身计划卡片完成页面，再次开始，点击
	public static final String CUSTOM_PLAN_RESET_DIALOG_SHOW = StringFog.decrypt("");//自定义健身计划，Q1弹窗展展示
	public static final String CUSTOM_PLAN_RESET_DIALOG_LEFT_CLK = StringFog.decrypt("");//自定义健身计划，Q3弹窗，继续坚持 点击
	public static final String CUSTOM_PLAN_RESET_DIALOG_RIGHT_CLK = StringFog.decrypt("");//自定义健身计划，Q3弹窗，重新制定 点击
	public static final String PLAN_TODAY_COURSE_DETAIL_SHOW = StringFog.decrypt("");//今日训练详情页，展示
	public static final String PLAN_TODAY_COURSE_DATAIL_START_CLK = StringFog.decrypt("");//今日训练详情页，开始健身，点击

	//食谱
	public static final String RECIPE_FOOD_KIND_CLICK = StringFog.decrypt("");//切换食物分类
	public static final String RECIPE_ADD_WX_CLICK = StringFog.decrypt("");//食谱添加微信

	//热量计页面
	public static final String CALORIMETER_PAGE_SHOW = StringFog.decrypt("");//热量计页面展示
	public static final String CALORIMETER_FOOD_KIND_CLICK = StringFog.decrypt("");//热量计页面，食物分类标题 点击

	public static final String XXVIII_PLAN_START_CLICK = StringFog.decrypt("");//28天健身计划，开始健身

	public static final String PATH_DEBUG_PAGE_SHOW = StringFog.decrypt("");

	public static final String CUP_GET_START_CLICK = StringFog.decrypt("");
	public static final String CUP_GET_DETAIL_SHOW = StringFog.decrypt("");
	public static final String CUP_GET_AUDIO_CLICK = StringFog.decrypt("");
	public static final String CUP_GET_RESULT = StringFog.decrypt("");
	public static final String WATER_START_CLICK = StringFog.decrypt("");
	public static final String WORKOUT_DONE_STRETCH_SHOW = StringFog.decrypt("");
	public static final String WORKOUT_DONE_STRETCH_CLICK = StringFog.decrypt("");
	public static final String WORKOUT_QUIT_SHOW = StringFog.decrypt("");
	public static final String WORKOUT_QUIT_STOP_CLICK = StringFog.decrypt("");
	public static final String WORKOUT_QUIT_CONTINUE_CLICK = StringFog.decrypt("");
	public static final String WORKOUT_QUIT_CLOSE_CLICK = StringFog.decrypt("");
	public static final String PATH_DAY_WORKOUT_CALORIES = StringFog.decrypt("");
	public static final String PATH_FITNESS_PLAN_SWITCH_CLICK = StringFog.decrypt("");
	public static final String PATH_USER_CALLBACK_SWITCH_CLICK = StringFog.decrypt("");
	/* 截杯页pop页展示 */
	public static final String CUP_POP_SHOW = StringFog.decrypt("");
	/* 截杯页pop页消失 */
	public static final String CUP_POP_DISMISS = StringFog.decrypt("");
	//发现页流量数据上报
	public static final String PATH_REPORT_DATA_DETAIL_PAGE_SHOW = StringFog.decrypt("");//明细分享页面展示
	public static final String PATH_REPORT_DATA_DETAIL_PAGE_UNIT_CLICK = StringFog.decrypt("");//明细分享页面单位按钮点击

	public static final String PATH_DAILY_SIGN_ENTRANCE_CLICK = StringFog.decrypt("");
	public static final String PATH_DAILY_SIGN_PAGE_SHOW = StringFog.decrypt("");
	public static final String PATH_DAILY_SIGN_PAGE_CLICK = StringFog.decrypt("");
	public static final String PATH_DAILY_SIGN_POP_SHOW = StringFog.decrypt("");
	public static final String PATH_DAILY_SIGN_POP_CLICK = StringFog.decrypt("");
	public static final String PATH_DAILY_CALENDAR_PERMISSION_STATE = StringFog.decrypt("");
	public static final String PATH_DAILY_ADD_CALENDAR_FAIL = StringFog.decrypt("");
	public static final String PATH_DAILY_REWARD_RESULT_SHOW = StringFog.decrypt("");
	public static final String PATH_DAILY_REWARD_RESULT_CLICK = StringFog.decrypt("");
	public static final String PATH_DAILY_SHARE_CLICK = StringFog.decrypt("");
	public static final String PATH_DAILY_SIGN_TIPS_SHOW = StringFog.decrypt("");
	public static final String PATH_DAILY_SIGN_TIPS_CLICK = StringFog.decrypt("");
	public static final String PATH_HOME_WALLPAPER_CLICK = StringFog.decrypt("");
	public static final String PATH_HOME_RECIPE_CLICK = StringFog.decrypt("");

	public static final String PATH_STEPS_BANNER_SHOW = StringFog.decrypt("");
	public static final String PATH_STEPS_GUIDE_SHOW = StringFog.decrypt("");
	public static final String PATH_STEPS_GUIDE_OFF = StringFog.decrypt("");
	public static final String PATH_HOME_GUIDE_SHOW = StringFog.decrypt("");
	public static final String PATH_HOME_GUIDE_BACK = StringFog.decrypt("");
	public static final String PATH_HOME_GUIDE_OFF = StringFog.decrypt("");

	public static final String PATH_REWARD_BANNER_CLICK = StringFog.decrypt("");//奖励中心banner点击事件
	public static final String PATH_TASK_RETAIN_SHOW = StringFog.decrypt("");//任务挽留弹窗展现
	public static final String PATH_TASK_RETAIN_CLICK = StringFog.decrypt("");//任务挽留弹窗点击
	public static final String PATH_WECHAT_STEP_CLICK = StringFog.decrypt("");//微信步数赚钱
	public static final String PATH_WECHAT_STEP_STATUS = StringFog.decrypt("");//微信步数赚钱状态

	public static final String PATH_ACTION_PLAY_DONE = StringFog.decrypt("");//在动作演理页面，完成一组视频的播放

	//积分埋点
	public static final String COIN_ENTRANCE_CLICK = StringFog.decrypt("");//积分入口点击
	public static final String COIN_PAGE_SHOW = StringFog.decrypt("");//积分页展示
	public static final String COIN_PAGE_CLICK = StringFog.decrypt("");//积分页点击按钮详情点击
	public static final String COIN_POP_SHOW = StringFog.decrypt("");//积分获取pop展现
	public static final String COIN_POP_CLICK = StringFog.decrypt("");//积分获取pop领取按钮点击
	public static final String COIN_RESULT_SHOW = StringFog.decrypt("");//积分获取结果页展示
	public static final String COIN_RESULT_CLICK = StringFog.decrypt("");//积分获取结果页按钮点击
	public static final String COIN_RESULT_FAIL = StringFog.decrypt("");//积分获取失败pop页
	public static final String COIN_AWARD_CENTER_CLICK = StringFog.decrypt("");//兑换奖品页中每日签到按钮点击
	public static final String COIN_AWARD_CENTER_SHOW = StringFog.decrypt("");//兑换奖品页展示
	public static final String COIN_AWARD_CENTER_BUTTON_CLICK = StringFog.decrypt("");//兑换奖品页按钮点击
	public static final String COIN_AWARD_CENTER_GET = StringFog.decrypt("");//兑换奖品页每日领取按钮点击
	public static final String COIN_AWARD_CENTER_EXCHANGE = StringFog.decrypt("");//兑换奖品页兑换按钮点击

	public static final String COIN_AWARD_POP_SHOW = StringFog.decrypt("");//积分奖品领取前pop展现
	public static final String COIN_AWARD_POP_CLICK = StringFog.decrypt("");//积分奖品领取前pop按钮点击
	public static final String COIN_AWARD_RESULT_SHOW = StringFog.decrypt("");//积分奖品领取结果页展现
	public static final String COIN_AWARD_RESULT_CLICK = StringFog.decrypt("");//积分奖品领取结果页按钮点击
	public static final String PATH_EXIT_DIALOG_CLICK = StringFog.decrypt("");//退出弹窗确认
	public static final String PATH_EXIT_DIALOG_SHOW = StringFog.decrypt("");//退出弹窗展示
	public static final String NEW_COURSE_SHOW = StringFog.decrypt("");//发现训练页展示
	public static final String NEW_COURSE_CLK = StringFog.decrypt("");//发现训练页面，任意一个训练开始点击
	//发现动作页
	public static final String NEW_ACTION_SHOW = StringFog.decrypt("");//发现动作页面展示
	public static final String NEW_ACTION_BACK = StringFog.decrypt("");//发现动作页面返回点击
	//动作对比页
	public static final String NEW_COURSE_COMPLETE_AUDIO_SHOW = StringFog.decrypt("");//动作对比页展示
	public static final String NEW_COURSE_COMPLETE = StringFog.decrypt("");//动作对比播放完成
	//百度信息流
	public static final String PATH_HOME_BAIDU_ENTER_CLICK = StringFog.decrypt("");//首页百度入口点击
	public static final String PATH_HOME_FEEDS_SHOW = StringFog.decrypt("");//百度信息流展示
	public static final String PATH_HOME_FEEDS_CLICK = StringFog.decrypt("");//百度信息流点击
	//日报告
	public static final String PATH_DAILY_REPORT_DIALOG_CLICK = StringFog.decrypt("");//日报告查看详情
	public static final String PATH_DAILY_REPORT_DIALOG_SHOW = StringFog.decrypt("");//日报告弹窗展示
	public static final String PATH_DAILY_REPORT_SHOW = StringFog.decrypt("");//日报告页展示
	public static final String PATH_DAILY_REPORT_SHARE_CLICK = StringFog.decrypt("");//日报告分享点击
	public static final String PATH_DAILY_REPORT_SAVE_CLICK = StringFog.decrypt("");//日报告保存点击
	//中秋活动
	public static final String REWARD_FESTIVAL_ICON_SHOW = StringFog.decrypt("");//中秋活动icon展示
	public static final String REWARD_FESTIVAL_ICON_CLICK = StringFog.decrypt("");//中秋活动icon点击
	public static final String REWARD_FESTIVAL_POP_SHOW = StringFog.decrypt("");//中秋活动任务组pop展示
	public static final String REWARD_FESTIVAL_POP_CLICK = StringFog.decrypt("");//中秋活动任务组pop点击
	public static final String REWARD_FESTIVAL_RESULT_SHOW = StringFog.decrypt("");//中秋活动完成结果页展示
	public static final String REWARD_FESTIVAL_RESULT_CLICK = StringFog.decrypt("");//中秋活动完成结果页按钮点击
	//日报
	public static final String PATH_REPORT_DAILY_ITEM_CLICK = StringFog.decrypt("");//点击日报告长按首页页面排列
	public static final String PATH_REPORT_DAILY_ITEM_SHOW = StringFog.decrypt("");//日报告长按首页页面展示


//  埋点补充
	public static final String GUAJIAN_SET_CLK = StringFog.decrypt("");//悬浮窗内点击设置
	public static final String GUAJIAN_SHOW = StringFog.decrypt("");//悬浮窗展示/start进入，finish隐藏
	public static final String GUAJIAN_CHECKED_STATUS = StringFog.decrypt("");//悬浮窗checkout状态
	public static final String GUAJIAN_SETUP_ENABLE = StringFog.decrypt("");//悬浮窗启用状态
	public static final String GUAJIAN_DELETED = StringFog.decrypt("");//悬浮窗已删除
	public static final String GUAJIAN_DISABLED = StringFog.decrypt("");//悬浮窗已禁用
	public static final String GUAJIAN_SET_FAILED = StringFog.decrypt("");//悬浮窗设置失败
	public static final String GUAJIAN_PREPARE_SHOW = StringFog.decrypt("");//悬浮窗准备页展示
	public static final String GUAJIAN_DO_SHOW = StringFog.decrypt("");//悬浮窗动作演示页展示
	public static final String PATH_HOME_AUTO_SIGN_TRIGGER = StringFog.decrypt("");// 请求自动签到 start
	public static final String PATH_HOME_AUTO_SIGN_SUCCESS = StringFog.decrypt("");// 自动签到 成功 finish

	public static final String PATH_PRIVACY_POLICY_DIALOG_SHOW = StringFog.decrypt("");
	public static final String PATH_PRIVACY_POLICY_DIALOG_CLICK = StringFog.decrypt("");



	public static final String PATH_KNIFE_GAME_CONTINUE_RESULT = StringFog.decrypt("");//福利中心找茬页面继续游戏次数

	public static final String PATH_KNIFE_GAME_ENTRANCE_CLICK = StringFog.decrypt("");//福利中心找茬页面入口点击

	//首页新引导
	public static final String PATH_HOME_TOP_CLICK = StringFog.decrypt("");//运动卡路里区域
	public static final String PATH_HOME_ACCOUNT_CLICK = StringFog.decrypt("");//点击帐号登陆
	public static final String PATH_HOME_COIN_SHOW = StringFog.decrypt("");//金币展示
	public static final String PATH_HOME_COIN_CLICK = StringFog.decrypt("");//金币切换
	public static final String PATH_HOME_TASK_RESULT_SHOW = StringFog.decrypt("");//新任务完成结果页
	public static final String PATH_HOME_TASK_RESULT_CLICK = StringFog.decrypt("");//新任务完成结果页面点击
	public static final String PATH_HOME_TASK_OBTAIN_START = StringFog.decrypt("");//新任务领取开始
	public static final String PATH_HOME_TASK_OBTAIN_RESULT = StringFog.decrypt("");//新任务领取结果
	public static final String PATH_HOME_TASK_OBTAIN_SHOW = StringFog.decrypt("");//新任务展示

	//活动埋点
	public static final String PATH_REWARD_WEB_PAGE_SHOW = StringFog.decrypt("");//网页页面展示
	public static final String PATH_REWARD_WEB_PAGE_ERROR = StringFog.decrypt("");//网页页面加载失败
	public static final String PATH_REWARD_FESTIVAL_REQUEST = StringFog.decrypt("");//中秋活动 请求接口
	public static final String PATH_REWARD_FESTIVAL_REQUEST_RESULT = StringFog.decrypt("");//中秋活动 请求接口结果

	//新用户教程视频
	public static final String NEWCOMER_VIDEO_GUIDE_PLAY = StringFog.decrypt("");//新人开始动作教程视频
	public static final String NEWCOMER_VIDEO_GUIDE_PLAY_DONE = StringFog.decrypt("");//新人完成动作教程视频
	public static final String NEWCOMER_VIDEO_GUIDE_CLOSE = StringFog.decrypt("");//新人关闭教程

	//个人中心
	public static final String PERSONAL_CENTER_USER_INFO = StringFog.decrypt("");//个人中心，个人信息展示
	public static final String PERSONAL_CENTER_USER_MODULE = StringFog.decrypt("");//个人中心，功能版块展示
	public static final String PERSONAL_CENTER_USER_COURSE = StringFog.decrypt("");//个人中心，我的课程展示
	public static final String PERSONAL_CENTER_USER_REPORT = StringFog.decrypt("");//个人中心，我的报告展示
	public static final String PERSONAL_CENTER_USER_OTHERS = StringFog.decrypt("");//个人中心，其它展示

	//幸运大抽奖统计点
	public static final String LUCKY_RULE_CLICK = StringFog.decrypt("");//规则详情点击
	public static final String LUCKY_DRAW_POP_CLOSE= StringFog.decrypt("");//抽奖弹窗关闭
	public static final String LUCKY_CHECK_POP_SHOW= StringFog.decrypt("");//查询红包弹窗展示
	public static final String LUCKY_PAGE_CLOSE= StringFog.decrypt("");//幸运红包页关闭
	public static final String LUCKY_DRAW_POP_SHOW= StringFog.decrypt("");//抽奖弹窗展示
	public static final String LUCKY_PAGE_SHOW= StringFog.decrypt("");//幸运红包页展示
	public static final String LUCKY_TASK_CLICK= StringFog.decrypt("");//去赚红包按钮点击
	public static final String LUCKY_CHECK_BTN_CLICK= StringFog.decrypt("");//查看红包点击
	public static final String LUCKY_DRAW_CLICK= StringFog.decrypt("");//抽红包点击
	public static final String LUCKY_DRAW_POP_BTN_CLICK= StringFog.decrypt("");//抽奖按钮点击
	public static final String LUCKY_PAGE_NAGAICON_CLOSE= StringFog.decrypt("");//悬浮小角标关闭
	public static final String LUCKY_PAGE_NAGAICON_SHOW= StringFog.decrypt("");//悬浮小角标展示
	public static final String LUCKY_NEW_REWARD_CLICK= StringFog.decrypt("");//一键领取所有按钮点击
	public static final String LUCKY_NEW_REWARD_POP_SHOW= StringFog.decrypt("");//一键领取红包零钱提示页展示

	//无广告原因
	public static final String REASON_NOT_PREPARED = StringFog.decrypt("");//加载未完成
	public static final String REASON_SERVER_ERROR = StringFog.decrypt("");//服务器错误
	public static final String REASON_NETWORK_ERROR = StringFog.decrypt("");//网络异常
	public static final String REASON_UNKNOWN = StringFog.decrypt("");//未知

	public static final String REWARD_PERIOD_END_POP_CLICK = StringFog.decrypt("");//《金币兑奖结束》，结奖弹窗，领取按钮点击

	public static final String REWARD_PERIOD_END_POP_SHOW = StringFog.decrypt("");//《金币兑奖结束》，结奖弹窗，弹窗展示

	//福利中心新增点击/展示
	public static final String WELFARE_CENTER_REWARD_SLIP = StringFog.decrypt("");//金币领现toggle点击
	public static final String WELFARE_CENTER_BACK = StringFog.decrypt("");//返回
	public static final String WELFARE_CENTER_RULE_CLICK = StringFog.decrypt("");//查看规则
	public static final String WELFARE_CENTER_DAILY_GET = StringFog.decrypt("");//每日点睛赚钱图标点击
	public static final String WELFARE_CENTER_LUCKY_CLICK = StringFog.decrypt("");//幸运大抽奖点击
	public static final String WELFARE_CENTER_NEW_GET = StringFog.decrypt("");
	public static final String WELFARE_CENTER_NEW_UNLOCK = StringFog.decrypt("");
	public static final String WELFARE_CENTER_EXCHANGE_POP = StringFog.decrypt("");
	public static final String WELFARE_CENTER_FRAGMENT_POP = StringFog.decrypt("");

	//新增福利中心埋点
	public static final String WELFARE_CENTER_SHOW = StringFog.decrypt("");//福利中心页面展示
	public static final String WELFARE_CENTER_EXCHANGE_CLICK = StringFog.decrypt("");//立刻兑换按钮点击
	public static final String WELFARE_CENTER_TASK_CLICK = StringFog.decrypt("");//立刻赚钱按钮点击

	//webview埋点
	public static final String WEBVIEW_LOAD_ERROR = StringFog.decrypt("");//网页加载错误，返回错误码
	public static final String WEBVIEW_START_LOAD = StringFog.decrypt("");//webview页面开始加载
	public static final String WEBVIEW_EXIT_LOAD_STATUS = StringFog.decrypt("");//退出webview时页面加载完成情况
	public static final String WEBVIEW_PAGE_START_TIME = StringFog.decrypt("");//webview页面开始加载时间
	public static final String WEBVIEW_PAGE_TO_LOAD_TIME = StringFog.decrypt("");//webview页面由开始到加载时间
	public static final String WEBVIEW_LOAD_TO_FINISH_TIME =  StringFog.decrypt("");//webview页面由开始到结束时间
}
