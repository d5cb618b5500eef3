package com.bytedance.tea.crash.header.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * 电池信息
 */

 class BatteryMonitor {
    private int batteryLevel;

    /**
     * 负责初始化BatteryLevel等相关
     */
    BatteryMonitor(Context context) {
        try {
            registerBatteryReceiver(context);
        } catch (Throwable t) {
            // pass
        }
    }



    /**
     * 通过广播接收器接收电池信息
     */
    private void registerBatteryReceiver(Context context) {
        BatteryReceiver batteryLevelRcv = new BatteryReceiver();
        IntentFilter batteryLevelFilter = new IntentFilter(StringFog.decrypt(""));
        context.registerReceiver(batteryLevelRcv, batteryLevelFilter);
    }

    /**
     * 电池当前电量
     *
     * @return int
     */
    public int getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * BroadcastReceiver
     */
    private class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (StringFog.decrypt("").equals(action)) {
                int level = intent.getIntExtra(StringFog.decrypt(""), 0);
                int scale = intent.getIntExtra(StringFog.decrypt(""), 100);
                batteryLevel = (int) (100.0f * level / scale);
            }
        }
    }

}
