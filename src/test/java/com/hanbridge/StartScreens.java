package com.hanbridge;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn test -Dtest=StartScreens): App from the manifest, then the launcher and the
 * screens through their real entry points, each saved to target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreens {

    @Test
    public void launcher() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        assertTrue(Screens.shoot(activity, "launcher").length() > 1000);
    }

    /** The lottery's prize form, as the lottery page opens it (the page itself stops on a hidden colour). */
    @Test
    public void rewardRedeem() throws Exception {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.valdevan.games.android.lottery.activity.RewardRedeemActivity.class).putExtra("", "");
        android.app.Activity activity = Robolectric.buildActivity(
                com.valdevan.games.android.lottery.activity.RewardRedeemActivity.class, intent).setup().visible().get();
        assertTrue(Screens.shoot(activity, "reward_redeem").length() > 1000);
    }
}
