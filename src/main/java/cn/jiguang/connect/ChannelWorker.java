package cn.jiguang.connect;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import cn.jiguang.alarm.ActionException;
import cn.jiguang.alarm.Controller;
import cn.jiguang.ao.a;
import cn.jiguang.ao.b;
import cn.jiguang.common.JsonUtils;
import cn.jiguang.common.NetworkUtils2;
import cn.jiguang.device.DeviceInfo;
import cn.jiguang.util.AppUtils;
import cn.jiguang.util.ConnectionUtils;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;
import cn.jiguang.logging.Logger2;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ChannelWorker implements Runnable {

    static {
        cn.jiguang.ah.b.a(StringFog.decrypt(""));
    }

    private Context context;
    private ExecutorService executor;
    private a connection;
    public boolean stopped;

    public ChannelWorker(Context context) {
        this.context = context;
        connection = new b(8128, 20);
    }

    private boolean tryConnect(int maxReportRetry) {
        while (!stopped) {
            if (maxReportRetry <= 0) {
                Logger2.debugExternal(StringFog.decrypt(""), StringFog.decrypt(""));
                reportSummary();
                cleanup();
                return false;
            }

            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + maxReportRetry);

            boolean reportSuccess = false;
            if (!AppUtils.isNetworkConnected(context) || TextUtils.isEmpty(JsonUtils.getOptionD(context))) {
                int result = Session2.reportDevice(context, connection);
                if (result != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(StringFog.decrypt(""), result);
                    Controller.getInstance().handleAction(context, StringFog.decrypt(""), bundle);
                    reportSummary();
                    cleanup();
                } else {
                    reportSuccess = true;
                    Controller.getInstance().handleAction(context, StringFog.decrypt(""), null);
                }
            } else {
                reportSuccess = true;
            }
            if (!reportSuccess) {
                return false;
            }

            int result = Session2.login(context, connection);
            if (result < 0) {
                cleanup();
                return false;
            }
            if (result > 0) {
                reportSummary();
                if (result == 108) {
                    cn.jiguang.ah.b.a(context);
                    maxReportRetry--;
                    continue;
                }
                Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + result);
                Bundle bundle = new Bundle();
                bundle.putInt(StringFog.decrypt(""), result);
                Controller.getInstance().handleAction(context, StringFog.decrypt(""), bundle);
                return false;
            }

            Controller.getInstance().handleAction(context, StringFog.decrypt(""), null);
            return true;
        }
        return false;
    }

    private boolean connectAndInit(Context context) {
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        DeviceInfo.getInstance(context);
        ProbeRequest request = ProbeRequest.create(context);
        ConnectController controller = new ConnectController(request);
        try {
            connection = controller.connect(this);
        } catch (Exception e) {
            cleanup();
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e);
            return false;
        }
        if (!tryConnect(2)) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
            return false;
        }

        return true;
    }

    private void cleanup() {
        Logger2.debugExternal(StringFog.decrypt(""), StringFog.decrypt(""));
        ConnectionUtils.closeQuietly(connection);
        Controller.getInstance().handleAction(context, StringFog.decrypt(""), null);
    }

    private void reportSummary() {
        Option<String> keyReportSummary = Option.toggleZeroKey(true);
        SpHelper.save(context, keyReportSummary.setValue(null), Option.toggleZeroKey(false).setValue(null));
    }

    public synchronized void start() {
        executor = Executors.newSingleThreadExecutor();
        try {
            executor.execute(this);
        } catch (Throwable e) {
            Logger2.warnExternal(StringFog.decrypt(""), StringFog.decrypt("") + e);
        }
    }

    public synchronized void stop() {
        Logger2.debugExternal(StringFog.decrypt(""), StringFog.decrypt(""));

        ConnectionUtils.closeQuietly(connection);
        stopped = true;

        if (executor != null) {
            try {
                executor.shutdown();
                if (!executor.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                    executor.shutdownNow();
                    if (!executor.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                        Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt(""));
                    }
                }
            } catch (InterruptedException e) {
                executor.shutdownNow();
                Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt(""));
                Thread.currentThread().interrupt();
            } catch (Throwable e) {
                Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e);
            }
        }
    }

    public a getConnection() {
        return connection;
    }

    @Override
    public void run() {
        Logger2.infoExternal(StringFog.decrypt(""), StringFog.decrypt("") + Thread.currentThread().getId());

        try {
            if (!connectAndInit(context)) {
                Logger2.debugExternal(StringFog.decrypt(""), StringFog.decrypt(""));
                return;
            }
            while (!stopped) {
                Logger2.debugExternal(StringFog.decrypt(""), StringFog.decrypt(""));
                ByteBuffer buffer;
                try {
                    buffer = connection.a(0);
                } catch (ActionException e) {
                    Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e + StringFog.decrypt(""));
                    break;
                }
                ReceivedPacket packet = new ReceivedPacket(context, buffer.array());
                cn.jiguang.ah.b.a(StringFog.decrypt(""), packet);
                Logger2.debugExternal(StringFog.decrypt(""), StringFog.decrypt("") + buffer.array().length + StringFog.decrypt("") + AppUtils.getCachedPackageName(context));
            }
        } catch (Throwable e) {
            Logger2.fatal(StringFog.decrypt(""), StringFog.decrypt(""), e);
        }
        if (stopped) {
            Logger2.debugExternal(StringFog.decrypt(""), StringFog.decrypt(""));
        }
        cleanup();
    }
}
