package cn.jiguang.report;

import android.content.Context;

import cn.jiguang.n.DeviceInfo;
import cn.jiguang.log.Logger2;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * 异步保存设备信息的任务
 */
public final class ReportTask implements Runnable {
    private Context context;
    final DeviceInfoReporter owner;

    private ReportTask(DeviceInfoReporter reporter, Context ctx) {
        this.owner = reporter;
        this.context = ctx;
    }

    ReportTask(DeviceInfoReporter reporter, Context ctx, byte taskType) {
        this(reporter, ctx);
    }

    @Override
    public final void run() {
        try {
            DeviceInfo.saveValue(context, DeviceInfo.buildDeviceJson(context));
        } catch (Throwable e) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }
    }
}
