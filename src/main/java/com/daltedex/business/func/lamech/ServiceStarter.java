package com.daltedex.business.func.lamech;

import android.app.Application;

import com.daltedex.business.bbase;
import com.daltedex.business.func.debug.LocalDebugMode;
import com.daltedex.business.func.ezalter.EzalterManagerImpl;
import com.daltedex.business.func.ttapplog.TTAppLogManagerImpl;
import com.daltedex.business.func.umeng.UmengManagerImpl;
import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.common.platform.IPreference;
import com.daltedex.lamech.push.Channel;
import com.daltedex.lamech.push.core.PresentationManager;
import com.daltedex.lamech.push.thirdparty.ThirdPartyPushListener;
import com.daltedex.lamech.push.thirdparty.ThirdPartyPushMgr;
import com.daltedex.lamech.push.upload.ConfigUpload;
import com.daltedex.lamech.push.upload.PendingUsageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the business services from App.onCreate, after the business base: the debug-app switches, the
 * experiment manager, the Umeng and app-log managers, and Lamech push (platform and preferences, vendor channels, the push switch
 * upload, pending push status records and the presentation service).
 */
public final class ServiceStarter {
    private static final String TAG = "ServiceStarter";

    private ServiceStarter() {
    }

    public static void start(Application app) {
        LocalDebugMode.sync(app);
        EzalterManagerImpl.registerInstance();
        bbase.ezalter().init();
        UmengManagerImpl.registerInstance();
        bbase.umeng().init();
        TTAppLogManagerImpl.registerInstance();
        bbase.ttAppLog().init();

        Lamech.init(app, new PlatformImpl(), preference(app));
        ThirdPartyPushMgr.start(new PushListener());
        ConfigUpload.sync();
        PendingUsageManager.getInstance().load();
        startPresentation();
    }

    /** Starts and binds the push presentation service (PresentationManager.startWork). */
    public static void startPresentation() {
        PresentationManager.getInstance().startWork();
    }

    /**
     * The push SDK's store. PreferenceImpl's class set-up needs its hidden AspectJ modifier strings decoded
     * (Factory.makeMethodSig reads them as hex); while they are not, Lamech keeps its DummyPreference.
     */
    private static IPreference preference(Application app) {
        try {
            return new PreferenceImpl(app);
        } catch (ExceptionInInitializerError | NoClassDefFoundError e) {
            TLog.w(TAG, "push preferences unavailable: " + e);
            return null;
        }
    }

    /** Vendor channel events: pass-through messages are pushes to present, the rest is recorded. */
    static final class PushListener implements ThirdPartyPushListener {
        @Override
        public void onTokenUpdate(Channel channel, String token) {
            record("token_update", channel, null);
        }

        @Override
        public void onPassThroughMessageReceived(Channel channel, String message) {
            PresentationManager.getInstance().processThirdPartyData(message);
        }

        @Override
        public void onNotifyMessageReceived(Channel channel, String message) {
            record("notify_received", channel, message);
        }

        @Override
        public void onNotifyMessageClicked(Channel channel, String message) {
            record("notify_clicked", channel, message);
        }

        private static void record(String event, Channel channel, String message) {
            TLog.d(TAG, event + " " + channel + " " + message);
            Map<String, Object> stat = new HashMap<>();
            stat.put("channel", channel.getChannelName());
            stat.put("message", message);
            Lamech.getPlatform().recordUsage("push", event, stat);
        }
    }
}
