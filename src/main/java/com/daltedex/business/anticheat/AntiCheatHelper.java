package com.daltedex.business.anticheat;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.daltedex.business.bbase;

/** Device signals the anti-cheat upload carries: whether the device moved, the proxy, the bandwidth. */
final class AntiCheatHelper implements SensorEventListener {
    /** Acceleration beyond gravity (m/s²) that counts as the device being moved. */
    private static final float MOVE_THRESHOLD = 1.5f;
    private static AntiCheatHelper sInstance;

    private volatile boolean mMoved;

    private AntiCheatHelper() {
        SensorManager sm = (SensorManager) bbase.app().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sm == null ? null : sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sm.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    static synchronized AntiCheatHelper get() {
        if (sInstance == null) {
            sInstance = new AntiCheatHelper();
        }
        return sInstance;
    }

    /** True when the device moved since the last reset. */
    boolean isMoveInSection() {
        return mMoved;
    }

    void resetMoveState() {
        mMoved = false;
    }

    /** The system HTTP proxy as host:port, or "" without one. */
    static String getProxy() {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        return host == null || host.isEmpty() ? "" : host + ":" + (port == null ? "" : port);
    }

    /** The active network's downstream bandwidth in kbps, or 0 when unknown. */
    static int getLinkDownstreamBandwidthKbps() {
        ConnectivityManager cm = (ConnectivityManager) bbase.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps == null ? 0 : caps.getLinkDownstreamBandwidthKbps();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        double force = Math.sqrt(x * x + y * y + z * z);
        if (Math.abs(force - SensorManager.GRAVITY_EARTH) > MOVE_THRESHOLD) {
            mMoved = true;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
