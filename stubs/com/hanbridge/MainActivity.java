package com.hanbridge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltedex.business.func.firebase.push.FPushUtil;
import com.valdevan.games.android.fragtask.ui.FragTaskActivity;
import com.valdevan.games.android.lottery.Lottery;
import com.valdevan.games.free.merge.building.android.R;
import com.valdevan.games.android.lottery.bean.lottery.LotteryTask;

/**
 * Stand-in for the game's own main screen, which is not part of this code: the launcher Activity that the
 * widget and notification code look up. It does only the host's part for the app's features: it hands the
 * lottery its config and handlers (a guest sign-in, every task shown as the server says) and opens it and
 * the fragment-task page. A clicked push notification opens it with the push's extras (FPushUtil).
 */
public class MainActivity extends Activity {
    /** The source the game's lottery entry passes. */
    public static final String LOTTERY_SOURCE_HOME = "home";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpLottery();
        FPushUtil.handleIntent(this, getIntent());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        TextView text = new TextView(this);
        text.setText(getApplicationInfo().loadLabel(getPackageManager()));
        text.setTextSize(24);
        layout.addView(text);
        Button lottery = new Button(this);
        lottery.setId(R.id.main_open_lottery);
        lottery.setText(R.string.main_open_lottery);
        lottery.setOnClickListener(v -> Lottery.startLotteryActivity(this, LOTTERY_SOURCE_HOME));
        layout.addView(lottery);
        Button fragTask = new Button(this);
        fragTask.setId(R.id.main_open_frag_task);
        fragTask.setText(R.string.main_open_frag_task);
        fragTask.setOnClickListener(v -> FragTaskActivity.Companion.start(this, LOTTERY_SOURCE_HOME));
        layout.addView(fragTask);
        setContentView(layout);
    }

    /** The game's part of the lottery: its config and handlers. */
    static void setUpLottery() {
        if (Lottery.isConfigValid()) {
            return;
        }
        Lottery.config = new Lottery.Config();
        Lottery.loginHandler = new Lottery.LoginHandler() {
            @Override
            public boolean handleLogin(Activity activity, boolean showLogin) {
                return true;
            }

            @Override
            public boolean isLogin() {
                return true;
            }
        };
        Lottery.taskFilter = new Lottery.TaskFilter() {
            @Override
            public boolean isSupportTask(LotteryTask task) {
                return true;
            }

            @Override
            public boolean isTaskVisible(LotteryTask task, boolean fromAds, String adsKey) {
                return task.getShow();
            }
        };
        Lottery.taskHandler = new Lottery.TaskHandler() {
            @Override
            public void doTask(Activity activity, String taskId) {
                activity.finish();
            }

            @Override
            public String getTaskTitle(Context context, String taskId) {
                return null;
            }

            @Override
            public String getTaskAction(Context context, String taskId) {
                return null;
            }

            @Override
            public String getTaskCompleteAction(Context context, String taskId) {
                return null;
            }
        };
    }
}
