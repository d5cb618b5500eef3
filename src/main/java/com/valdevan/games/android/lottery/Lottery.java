package com.valdevan.games.android.lottery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.valdevan.games.android.lottery.activity.LotteryActivity;
import com.valdevan.games.android.lottery.bean.lottery.LotteryTask;
import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * The lottery feature's face to its host (the game): the host sets the config and the handlers, then opens
 * the page with {@link #startLotteryActivity(Context, String)}.
 */
public final class Lottery {

    /** Ad spaces and switches of the lottery page, set by the host. */
    public static class Config {
        public int rewardAdId;
        public int signRewardAdId;
        public int cardRewardAdId;
        public int nativeAdId;
        /** Sign-in is done by a tap of the user (no automatic sign-in on entry). */
        public boolean manulSign = true;
        public boolean showCardWhenEnter;
        public boolean resultDialogText;
        public boolean lotteryPlayGuide;
        public boolean fragTask;
        public boolean lotteryNewUserBubble;
    }

    /** The host's sign-in: handleLogin returns true when the user may go on (asking to sign in if needed). */
    public interface LoginHandler {
        boolean handleLogin(Activity activity, boolean showLogin);

        boolean isLogin();
    }

    /** Which of the server's tasks the host supports and shows. */
    public interface TaskFilter {
        boolean isSupportTask(LotteryTask task);

        boolean isTaskVisible(LotteryTask task, boolean fromAds, String adsKey);
    }

    /** The host's own tasks (the game's goals): their texts and what a tap on them does. */
    public interface TaskHandler {
        void doTask(Activity activity, String taskId);

        String getTaskTitle(Context context, String taskId);

        String getTaskAction(Context context, String taskId);

        String getTaskCompleteAction(Context context, String taskId);
    }

    /** The host's tutorial and mode-switch dialogs shown on the page. */
    public interface GuideHandler {
        boolean shouldShowTutorial();

        void showTutorial(Activity activity);

        void showSwitchDialog(FragmentManager fragmentManager);
    }

    /** Told of the lottery page's life cycle. */
    public interface LifeCycleCallback {
        void onCreate();

        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onDestroy();
    }

    public static Config config;
    public static LoginHandler loginHandler;
    public static TaskFilter taskFilter;
    public static TaskHandler taskHandler;
    public static GuideHandler guideHandler;
    public static LifeCycleCallback lifeCycleCallback;
    /** Whether the game runs in the background of the page (recorded with the page's usage). */
    public static String background = "";
    public static int nagaNativeAdId;
    public static int fragTaskNativeAdId;

    private Lottery() {
    }

    public static boolean isConfigValid() {
        return config != null;
    }

    public static Config requireLotteryConfig() {
        if (config == null) {
            throw new IllegalStateException("Lottery.config is not set by the host");
        }
        return config;
    }

    public static LoginHandler requireLotteryLoginHandler() {
        if (loginHandler == null) {
            throw new IllegalStateException("Lottery.loginHandler is not set by the host");
        }
        return loginHandler;
    }

    public static TaskFilter requireLotteryTaskFilter() {
        if (taskFilter == null) {
            throw new IllegalStateException("Lottery.taskFilter is not set by the host");
        }
        return taskFilter;
    }

    public static TaskHandler getTaskHandler() {
        return taskHandler;
    }

    public static boolean enableShowCardWhenEnter() {
        return config != null && config.showCardWhenEnter;
    }

    public static boolean enableResultDialogText() {
        return config != null && config.resultDialogText;
    }

    public static boolean enableLotteryPlayGuide() {
        return config != null && config.lotteryPlayGuide;
    }

    public static boolean enableFragTask() {
        return config != null && config.fragTask;
    }

    public static boolean enableLotteryNewUserBubble() {
        return config != null && config.lotteryNewUserBubble;
    }

    public static boolean shouldShowTutorial() {
        return guideHandler != null && guideHandler.shouldShowTutorial();
    }

    public static void showTutorial(Activity activity) {
        if (guideHandler != null) {
            guideHandler.showTutorial(activity);
        }
    }

    public static void showSwitchDialog(FragmentManager fragmentManager) {
        if (guideHandler != null) {
            guideHandler.showSwitchDialog(fragmentManager);
        }
    }

    /** Opens the lottery page; source tells where from (recorded, and some sources start a task). */
    public static void startLotteryActivity(Context context, String source) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LotteryActivity.class);
        intent.putExtra(StringFog.decrypt(""), source);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
