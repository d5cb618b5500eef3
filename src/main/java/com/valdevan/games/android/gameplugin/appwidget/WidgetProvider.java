package com.valdevan.games.android.gameplugin.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.valdevan.games.android.gameplugin.R;
import com.valdevan.games.android.gameplugin.utils.RecordConsts;
import com.valdevan.games.android.gameplugin.utils.RecordHelper;
import com.valdevan.games.free.merge.building.android.StringFog;

import me.drakeet.support.toast.ToastCompat;

public class WidgetProvider extends AppWidgetProvider {

    public static final String ACTION_UPDATE_WIDGET = StringFog.decrypt("");
    public static final String WIDGET_DATA = StringFog.decrypt("");
    public static final String KEY_NOTIFICATION_TYPE = StringFog.decrypt("");
    public static final String WIDGET_TYPE_DEFAULT = StringFog.decrypt("");
    public static final String WIDGET_TYPE_LEVEL = StringFog.decrypt("");
    public static final String WIDGET_TYPE_COINS = StringFog.decrypt("");
    public static final String WIDGET_TYPE_LUCKY_WHEEL = StringFog.decrypt("");

    private static final int REQUEST_CODE_LEVEL = 801;
    private static final int REQUEST_CODE_COINS = 802;
    private static final int REQUEST_CODE_LUCKY_WHEEL = 803;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        String action = intent.getAction();
        if (WidgetProvider.ACTION_UPDATE_WIDGET.equals(action)) {
            WidgetDataBean widgetData = intent.getParcelableExtra(WidgetProvider.WIDGET_DATA);
            updateAllAppWidgets(context, AppWidgetManager.getInstance(context), widgetData);
        }
    }

    private void updateAllAppWidgets(Context context, AppWidgetManager appWidgetManager, WidgetDataBean widgetData) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget);

        remoteViews.setTextViewText(R.id.tv_widget_level, context.getString(R.string.widget_level, widgetData.getLevel()));

        String levelImageName = StringFog.decrypt("") + String.format(StringFog.decrypt(""), widgetData.getLevel());
        int resId = context.getResources().getIdentifier(levelImageName, StringFog.decrypt(""), context.getPackageName());
        if (resId != 0) {
            remoteViews.setImageViewResource(R.id.iv_widget_level, resId);
        } else {
            remoteViews.setImageViewResource(R.id.iv_widget_level, R.drawable.buildings_10001);
        }

        String coins = widgetData.getCoins();
        String coinUnit = widgetData.getCoinUnit();
        if (coins == null) {
            coins = StringFog.decrypt("");
        }

        if (!TextUtils.isEmpty(coinUnit)) {
            remoteViews.setTextViewText(R.id.tv_widget_coins, coins);
            remoteViews.setTextViewText(R.id.tv_widget_coins_unit, coinUnit);

            remoteViews.setViewVisibility(R.id.tv_widget_coins_unit, View.VISIBLE);
        } else {
            remoteViews.setTextViewText(R.id.tv_widget_coins, coins);

            remoteViews.setViewVisibility(R.id.tv_widget_coins_unit, View.GONE);
        }

        remoteViews.setViewVisibility(R.id.ll_widget_level, widgetData.isEnableLevel() ? View.VISIBLE : View.GONE);
        remoteViews.setViewVisibility(R.id.ll_widget_coins, widgetData.isEnableCoins() ? View.VISIBLE : View.GONE);
        remoteViews.setViewVisibility(R.id.ll_widget_lucky_wheel, widgetData.isEnableLuckyWheel() ? View.VISIBLE : View.GONE);

        remoteViews.setOnClickPendingIntent(R.id.ll_widget_level,
                getOpenPendingIntent(context, WIDGET_TYPE_LEVEL, REQUEST_CODE_LEVEL));

        remoteViews.setOnClickPendingIntent(R.id.ll_widget_coins,
                getOpenPendingIntent(context, WIDGET_TYPE_COINS, REQUEST_CODE_COINS));

        remoteViews.setOnClickPendingIntent(R.id.ll_widget_lucky_wheel,
                getOpenPendingIntent(context, WIDGET_TYPE_LUCKY_WHEEL, REQUEST_CODE_LUCKY_WHEEL));

        appWidgetManager.updateAppWidget(new ComponentName(context, WidgetProvider.class), remoteViews);
    }

    private PendingIntent getOpenPendingIntent(Context context, String type, int requestCode) {
        Intent intent = new Intent();
        intent.setClassName(context, WidgetConfig.getInstance().getSplashClassName(context));
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (!TextUtils.isEmpty(type)) {
            intent.putExtra(KEY_NOTIFICATION_TYPE, type);
        } else {
            intent.putExtra(KEY_NOTIFICATION_TYPE, WIDGET_TYPE_DEFAULT);
        }

        return PendingIntent.getActivity(
                context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onEnabled(Context context) {
        RecordHelper.getInstance().record(RecordConsts.TOOL_ADD);
        ToastCompat.makeText(context, context.getString(R.string.widget_add_success), Toast.LENGTH_SHORT).show();
        super.onEnabled(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        if (context == null || appWidgetManager == null) {
            return;
        }
        updateAllAppWidgets(context, appWidgetManager, WidgetUiController.getInstance().getData());
    }

    @Override
    public void onDisabled(Context context) {
        RecordHelper.getInstance().record(RecordConsts.TOOL_REMOVE);
        super.onDisabled(context);
    }
}
