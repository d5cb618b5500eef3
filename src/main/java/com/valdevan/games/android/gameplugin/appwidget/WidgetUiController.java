package com.valdevan.games.android.gameplugin.appwidget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class WidgetUiController {

    private static final WidgetUiController sInstance = new WidgetUiController();

    public static WidgetUiController getInstance() {
        return sInstance;
    }

    private WidgetUiController() {

    }

    private WidgetDataBean widgetDataBean = new WidgetDataBean();

    public WidgetDataBean getData() {
        return widgetDataBean;
    }

    public void onLevelChanged(Context context, int level) {
        widgetDataBean.setLevel(level);
        updateWidgetData(context, widgetDataBean);
    }

    public void onCoinChanged(Context context, String coins, String coinUnit) {
        widgetDataBean.setCoins(coins);
        widgetDataBean.setCoinUnit(coinUnit);
        updateWidgetData(context, widgetDataBean);
    }

    public void setEnableLevel(Context context, boolean enableLevel) {
        widgetDataBean.setEnableLevel(enableLevel);
        updateWidgetData(context, widgetDataBean);
    }

    public void setEnableCoins(Context context, boolean enableCoins) {
        widgetDataBean.setEnableCoins(enableCoins);
        updateWidgetData(context, widgetDataBean);
    }

    public void setEnableLuckyWheel(Context context, boolean enableLuckyWheel) {
        widgetDataBean.setEnableLuckyWheel(enableLuckyWheel);
        updateWidgetData(context, widgetDataBean);
    }

    private void updateWidgetData(Context context, WidgetDataBean widgetData) {
        Intent intent = new Intent(WidgetProvider.ACTION_UPDATE_WIDGET);
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setComponent(new ComponentName(context, WidgetProvider.class.getName()));
        }
        intent.putExtra(WidgetProvider.WIDGET_DATA, widgetData);
        context.sendBroadcast(intent);
    }
}
