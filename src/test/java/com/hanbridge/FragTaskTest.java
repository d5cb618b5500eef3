package com.hanbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hanbridge.stub.GameServerStub;
import com.valdevan.games.android.fragtask.dialog.FragTaskResultDialog;
import com.valdevan.games.android.fragtask.ui.FragTaskActivity;
import com.valdevan.games.android.fragtask.ui.FragTaskRedeemActivity;
import com.valdevan.games.android.lottery.R;
import com.valdevan.games.android.lottery.manager.LotteryManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FragTaskTest {
    private GameServerStub server;

    @Before
    public void startServer() throws Exception {
        server = new GameServerStub();
        System.setProperty(LotteryManager.SERVER_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty(LotteryManager.SERVER_PROPERTY);
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The game opens the page; it loads prizes, tasks and the road map; a task tap wins a fragment (result
     * dialog) and the prize, now complete, opens its claim form for that prize.
     */
    @Test
    public void taskWinsAFragmentAndThePrizeOpensItsClaimForm() throws Exception {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.findViewById(com.valdevan.games.free.merge.building.android.R.id.main_open_frag_task).performClick();
        Intent opened = shadowOf(game).getNextStartedActivity();
        FragTaskActivity page = Robolectric.buildActivity(FragTaskActivity.class, opened).setup().visible().get();

        ViewGroup prizes = page.findViewById(R.id.frag_task_prizes);
        RecyclerView tasks = page.findViewById(R.id.task_recycler_view);
        await(() -> prizes.getChildCount() == 1 && tasks.getChildCount() == 1);

        tasks.getChildAt(0).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof FragTaskResultDialog);
        assertEquals(1, server.fragTaskDone);
        await(() -> page.findViewById(R.id.prizeBtn) != null
                && "Redeem".contentEquals(((android.widget.TextView) page.findViewById(R.id.prizeBtn)).getText()));

        page.findViewById(R.id.prizeBtn).performClick();
        Intent claim = shadowOf(page).getNextStartedActivity();
        assertEquals(FragTaskRedeemActivity.class.getName(), claim.getComponent().getClassName());
        assertEquals("phone", claim.getStringExtra("SRNRHFF+AEE="));
    }
}
