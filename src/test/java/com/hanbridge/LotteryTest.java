package com.hanbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.hanbridge.stub.GameServerStub;
import com.valdevan.games.android.lottery.R;
import com.valdevan.games.android.lottery.activity.LotteryActivity;
import com.valdevan.games.android.lottery.activity.RewardRedeemActivity;
import com.valdevan.games.android.lottery.dialog.RedeemDialog;
import com.valdevan.games.android.lottery.bean.lottery.LotteryNotify;
import com.valdevan.games.android.lottery.bean.lottery.LotteryPageInfo;
import com.valdevan.games.android.lottery.bean.lottery.LotteryPlayResult;
import com.valdevan.games.android.lottery.bean.lottery.LotterySignAwardResult;
import com.valdevan.games.android.lottery.bean.lottery.LotterySignResult;
import com.valdevan.games.android.lottery.bean.lottery.LotteryTaskResult;
import com.valdevan.games.android.lottery.common.LotteryConst;
import com.valdevan.games.android.lottery.contract.LotteryContract;
import com.valdevan.games.android.lottery.helper.LotteryHelper;
import com.valdevan.games.android.lottery.manager.LotteryManager;
import com.valdevan.games.android.lottery.manager.SpManager;
import com.valdevan.games.android.lottery.presenter.LotteryPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
    private GameServerStub server;
    private final View view = new View();
    private final LotteryPresenter presenter = new LotteryPresenter();

    /** Records what the presenter hands the page: each call as "name:status". */
    static class View implements LotteryContract.IView {
        final List<String> calls = new ArrayList<>();
        LotteryPageInfo page;
        LotteryNotify notice;

        public void onPageInfoLoad(LotteryPageInfo r, int s, String e) { page = r; calls.add("page:" + s); }
        public void onNotifyInfoLoad(LotteryNotify r, int s, String e) { notice = r; calls.add("notify:" + s); }
        public void onGetSignAwardResult(LotterySignAwardResult r, int s, String e) { calls.add("award:" + s); }
        public void onSignResult(LotterySignResult r, int s, String e) { calls.add("sign:" + s); }
        public void onPlayResult(LotteryPlayResult r, int s, String e) { calls.add("play:" + s); }
        public void onTaskResult(LotteryTaskResult r, String a, int s, String e) { calls.add("task:" + a + ":" + s); }
        public void onNewUserGiftTaskResult(LotteryPlayResult r, String a, String t, int s, String e) { calls.add("gift:" + s); }
    }

    @Before
    public void startServer() throws Exception {
        server = new GameServerStub();
        System.setProperty(LotteryManager.SERVER_PROPERTY, server.url());
        presenter.attachView(view);
    }

    @After
    public void stopServer() {
        presenter.detachView();
        System.clearProperty(LotteryManager.SERVER_PROPERTY);
        server.stop();
    }

    /** Waits for the presenter's request to come back on the main thread. */
    private void settle(int calls) {
        for (int i = 0; i < 200 && view.calls.size() < calls; i++) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        assertEquals(view.calls.toString(), calls, view.calls.size());
    }

    @Test
    public void gameOpensTheLotteryPage() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.findViewById(com.valdevan.games.free.merge.building.android.R.id.main_open_lottery).performClick();
        Intent opened = shadowOf(game).getNextStartedActivity();
        assertEquals(LotteryActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.hasExtra(""));
    }

    /** Page load, a draw, then no draw left (2040) until the video task gives one more; the cache follows. */
    @Test
    public void drawsUntilNoChanceThenTheVideoTaskGivesAnother() throws Exception {
        presenter.loadPageInfo();
        settle(1);
        assertEquals(LotteryConst.DRAW_STATUS.HAS_CHANCE, view.page.getDrawStatus(false));
        String cached = SpManager.getInstance().getString(LotteryHelper.KEY_LOTTERY_PAGE_INFO, "");
        assertTrue(URLDecoder.decode(cached, "UTF-8").contains("\"free_draw\":1"));

        presenter.play();
        settle(2);
        LotteryPageInfo afterDraw = LotteryHelper.getPageInfo();
        assertEquals(0, afterDraw.getFree_draw());
        assertEquals(10f, afterDraw.getFragment().get(0).getUser_get_num(), 0f);
        assertEquals(LotteryConst.REDEEM_STATUS.WAIT_REDEEM, afterDraw.getFragment().get(0).getRedeemStatus());
        assertEquals(LotteryConst.DRAW_STATUS.VIDEO_TASK, afterDraw.getDrawStatus(false));

        presenter.play();
        settle(3);
        assertEquals("play:" + GameServerStub.CODE_NO_DRAW_CHANCE, view.calls.get(2));

        presenter.doTask(GameServerStub.VIDEO_TASK_ID, "video");
        settle(4);
        assertEquals("task:video:0", view.calls.get(3));
        assertEquals(1, LotteryHelper.getPageInfo().getFree_draw());
        assertEquals(1, LotteryHelper.getPageInfo().getTasks().get(0).getUser_current_num());
    }

    /** Sign-in, then its award; a second sign-in is refused; the page's sign status follows. */
    @Test
    public void signThenTakeTheSignAward() {
        presenter.loadPageInfo();
        settle(1);
        assertEquals(LotteryConst.SIGN_STATUS.NOT_SIGN, view.page.getSign_in().getSignStatus());

        presenter.sign();
        settle(2);
        assertEquals(LotteryConst.SIGN_STATUS.WAIT_AWARD, LotteryHelper.getPageInfo().getSign_in().getSignStatus());
        assertEquals(3, LotteryHelper.getPageInfo().getSign_in().getTotal_sign_in_num());

        presenter.getSignAward();
        presenter.sign();
        settle(4);
        assertTrue(view.calls.contains("award:0"));
        assertTrue(view.calls.contains("sign:" + GameServerStub.CODE_ALREADY_SIGNED));
        assertEquals(LotteryConst.SIGN_STATUS.HAS_SIGN, LotteryHelper.getPageInfo().getSign_in().getSignStatus());
        assertEquals(3, LotteryHelper.getPageInfo().getFree_draw());
    }

    /** The server's notice is shown once (max_show_num 1). */
    @Test
    public void noticeIsShownUpToItsLimit() {
        presenter.loadNotifyInfo();
        settle(1);
        assertTrue(view.notice.canShow());
        LotteryNotify.putNotifyNum(view.notice.getNotify_id(), 1);
        assertFalse(view.notice.canShow());
    }

    /**
     * The prize form: an 11-digit phone enables the submit, the confirm dialog posts the redeem and the
     * server's answer closes the page. The dialog's argument keys are hidden (blank), so every field carries
     * the last one and the server refuses the unknown prize type.
     */
    @Test
    public void redeemFormReachesTheServer() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RewardRedeemActivity.class);
        intent.putExtra("", "");
        ActivityController<RewardRedeemActivity> controller = Robolectric.buildActivity(RewardRedeemActivity.class, intent).setup();
        RewardRedeemActivity page = controller.get();
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800000000");
        page.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        page.getSupportFragmentManager().executePendingTransactions();
        androidx.fragment.app.Fragment dialog = null;
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof RedeemDialog) {
                dialog = f;
            }
        }
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        for (int i = 0; i < 200 && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        assertTrue(server.requests.contains("/lottery/redeem"));
        assertEquals(0, server.claimedPrizes);
        assertTrue(page.isFinishing());
    }
}
