package com.hanbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevan.games.android.gameplugin.R;
import com.valdevan.games.android.gameplugin.appwidget.WidgetProvider;
import com.valdevan.games.android.gameplugin.appwidget.WidgetUiController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.ProviderUpdates.class)
public class WidgetTest {

    /** Robolectric's widget manager lacks the by-provider update the provider uses: apply it to the provider's ids. */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    /** The game reports level and coins; the update broadcast reaches the manifest's provider and redraws. */
    @Test
    public void levelAndCoinChangesRedrawTheHomeScreenWidget() {
        Application app = RuntimeEnvironment.getApplication();
        int widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetProvider.class, R.layout.app_widget);

        WidgetUiController.getInstance().setEnableCoins(app, false);
        WidgetUiController.getInstance().onLevelChanged(app, 12);
        WidgetUiController.getInstance().onCoinChanged(app, "3.5", "");
        ShadowLooper.idleMainLooper();

        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
        assertEquals("Level 12", ((TextView) widget.findViewById(R.id.tv_widget_level)).getText().toString());
        assertEquals("3.5", ((TextView) widget.findViewById(R.id.tv_widget_coins)).getText().toString());
        assertEquals(View.GONE, widget.findViewById(R.id.tv_widget_coins_unit).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.ll_widget_coins).getVisibility());
        // the level image's name is built from hidden strings, so the fallback building shows
        assertNotNull(((ImageView) widget.findViewById(R.id.iv_widget_level)).getDrawable());
    }
}
