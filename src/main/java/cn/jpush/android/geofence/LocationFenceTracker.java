package cn.jpush.android.geofence;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.helper.Logger;
import cn.jpush.android.local.JPushConstants;
import cn.jpush.android.support.AppUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class LocationFenceTracker extends cn.jpush.android.b.c {

    private static final String TAG = StringFog.decrypt("");

    private LocationManager locationManager;

    private String provider;

    private long timeout = 20 * 1000;

    // 15 min
    private long currentInterval = 15 * 60 * 1000;

    private long configuredInterval;

    private boolean running = false;

    private Handler handler;

    private static final int MSG_UPDATE = 1000;

    private static final int MSG_REFRESH = 1001;

    private static final int MSG_REQUEST = 1002;

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            locationManager.removeUpdates(this);
            requesting.set(false);
            handleLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    private final AtomicBoolean requesting = new AtomicBoolean();

    public LocationFenceTracker(Context context) throws Throwable {
        super(context);
        locationManager = (LocationManager) context.getSystemService(StringFog.decrypt(""));
        currentInterval = cn.jpush.android.cache.a.c(a_4, 15 * 60 * 1000L);
        configuredInterval = cn.jpush.android.cache.a.c(a_4, -1L);
    }

    private void handleLocation(Location location) {
        Logger.dd(TAG, StringFog.decrypt("") + location);

        if (handler != null && handler.hasMessages(MSG_REFRESH)) {
            handler.removeMessages(MSG_REFRESH);
        }

        if (location == null) {
            return;
        }

        double longitude = location.getLongitude();
        double latitude = location.getLatitude();

        boolean nearby = false;

        Iterator<Map.Entry<String, cn.jpush.android.b.b>> it = b_3.entrySet().iterator();
        cn.jpush.android.b.b geoFence;


        while (it.hasNext()) {
            geoFence = it.next().getValue();
            // 已经过期
            if (geoFence.e * 1000L <= System.currentTimeMillis()) {
                Logger.dd(TAG, StringFog.decrypt("") + geoFence.a);
                it.remove();
                b(geoFence);
                continue;
            }

            double distance = cn.jpush.android.t.f.a(longitude, latitude, geoFence.f, geoFence.g);

            Logger.dd(TAG, geoFence.a + StringFog.decrypt("") + distance);

            String state = distance <= geoFence.b ? StringFog.decrypt("") : StringFog.decrypt("");

            if (Math.abs(distance - geoFence.b) < 1000) {
                nearby = true;
            }

            Logger.d(TAG, StringFog.decrypt("") + geoFence.h + StringFog.decrypt("") + state);

            if (!state.equals(geoFence.h)) {
                if (geoFence.h != null) {

                    if (state.equals(geoFence.c)) {
                        if (shouldTrigger(geoFence)) {
                            isValid(geoFence);
                            d(geoFence);
                            if (!geoFence.d_3) {
                                Logger.dd(TAG, StringFog.decrypt("") + geoFence.a);
                                b_3.remove(geoFence.a);
                                c();
                                b(geoFence);
                            }
                        }
                    }
                }
                geoFence.h = state;
            }
        }

        if (configuredInterval == -1) {
            currentInterval = nearby ? 3 * 60 * 1000 : 15 * 60 * 1000;
        }

        c();
    }

    private void scheduleUpdate(long delay) {
        Logger.dd(TAG, StringFog.decrypt("") + delay + StringFog.decrypt(""));
        if (handler == null) {
            return;
        }
        if (handler.hasMessages(MSG_UPDATE)) {
            handler.removeMessages(MSG_UPDATE);
        }
        handler.sendEmptyMessageDelayed(MSG_UPDATE, delay);
    }

    private void removeExpired() {
        try {
            HandlerThread thread = new HandlerThread(TAG) {
                @Override
                public void run() {
                    try {
                        super.run();
                    } catch (RuntimeException e) {
                        Logger.e(TAG, StringFog.decrypt("") + e + StringFog.decrypt("") + Thread.currentThread().getName() + StringFog.decrypt("") + Thread.currentThread().getId());
                    }
                }
            };
            thread.start();

            handler = new Handler(thread.getLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_UPDATE:
                            Logger.d(TAG, StringFog.decrypt("") + Thread.currentThread().getId());
                            scheduleUpdate(currentInterval);
                            // falls through: each scheduled update also requests a location
                        case MSG_REQUEST:
                            requestLocation();
                            break;
                        case MSG_REFRESH:
                            refresh();
                            try {
                                if (provider != null && provider.equals(StringFog.decrypt(""))) {
                                    Logger.dd(TAG, StringFog.decrypt(""));
                                    provider = StringFog.decrypt("");

                                    if (locationManager.isProviderEnabled(provider)) {
                                        locationManager.requestLocationUpdates(provider, 2000, 0, locationListener);
                                        handler.sendEmptyMessageDelayed(MSG_REFRESH, timeout / 2);
                                        return;
                                    } else {
                                        Logger.dd(TAG, StringFog.decrypt(""));
                                    }
                                } else {
                                    Logger.dd(TAG, StringFog.decrypt(""));
                                }
                            } catch (Throwable throwable) {
                                Logger.dd(TAG, StringFog.decrypt("") + throwable);
                            }
                            requesting.set(false);
                            break;
                        default:
                            break;
                    }
                }
            };
        } catch (Throwable throwable) {
            Logger.ww(TAG, StringFog.decrypt("") + throwable);
        }
    }

    private void refresh() {
        try {
            if (locationListener != null) {
                if (locationManager != null) {
                    locationManager.removeUpdates(locationListener);
                } else {
                    Logger.w(TAG, StringFog.decrypt(""));
                }
            } else {
                Logger.w(TAG, StringFog.decrypt(""));
            }
        } catch (Throwable throwable) {
            Logger.w(TAG, StringFog.decrypt("") + throwable.getMessage());
        }
    }

    private void isValid(cn.jpush.android.b.b geoFence) {
        long time = System.currentTimeMillis();
        geoFence.o = time;
        Date date = new Date(time);
        String dayString = cn.jpush.android.t.f.a(StringFog.decrypt("")).format(date);
        if (dayString.equals(geoFence.p)) {
            geoFence.q += 1;
        } else {
            geoFence.p = dayString;
            geoFence.q = 1;
        }
        String hourString = cn.jpush.android.t.f.a(StringFog.decrypt("")).format(date);
        if (hourString.equals(geoFence.r)) {
            geoFence.s += 1;
        } else {
            geoFence.r = hourString;
            geoFence.s = 1;
        }
    }

    private void requestLocation() {
        Logger.d(TAG, StringFog.decrypt(""));
        if (!AppUtils.checkPermissionGranted(a_4, StringFog.decrypt(""))) {
            Logger.w(TAG, StringFog.decrypt(""));
            Logger.dd(TAG, StringFog.decrypt(""));
            return;
        }
        Logger.d(TAG, StringFog.decrypt("") + Build.VERSION.SDK_INT + StringFog.decrypt("") + a_4.getApplicationInfo().targetSdkVersion);
        if (!JPushConstants.canGetLbsInBackGround(a_4)) {
            return;
        }

        if (!isLocationEnabled()) {
            Logger.dd(TAG, StringFog.decrypt(""));
            return;
        }
        if (b_3.size() <= 0) {
            a();
            return;
        }
        if (requesting.get()) {
            Logger.d(TAG, StringFog.decrypt(""));
            return;
        }

        fetchLastLocation();
    }

    // 返回ture表示需要执行栅栏触发逻辑
    private boolean shouldTrigger(cn.jpush.android.b.b geoFence) {
        if (geoFence.o <= 0) {
            return true;
        }

        if (!geoFence.d_3) {
            Logger.d(TAG, StringFog.decrypt(""));
            return false;
        }

        // 是否低于触发时间间隔
        long now = System.currentTimeMillis();
        if (geoFence.l > 0 && geoFence.o > 0 &&
                now < (geoFence.o + geoFence.l * 1000)) {
            Logger.d(TAG, StringFog.decrypt("") + geoFence.l + StringFog.decrypt(""));
            return false;
        }

        if (geoFence.m > 0 && !TextUtils.isEmpty(geoFence.p)) {
            String endDate = cn.jpush.android.t.f.a(StringFog.decrypt("")).format(new Date(now));
            if (geoFence.p.equals(endDate) && geoFence.q >= geoFence.m) {
                Logger.d(TAG, StringFog.decrypt("") + geoFence.q + StringFog.decrypt("") + geoFence.m);
                return false;
            }
        }

        if (geoFence.n > 0 && !TextUtils.isEmpty(geoFence.r)) {
            String startTime = cn.jpush.android.t.f.a(StringFog.decrypt("")).format(new Date(now));
            if (geoFence.r.equals(startTime) && geoFence.s >= geoFence.n) {
                Logger.d(TAG, StringFog.decrypt("") + geoFence.s + StringFog.decrypt("") + geoFence.n);
                return false;
            }
        }

        return true;
    }

    private void fetchLastLocation() {
        try {
            if (locationManager != null) {
                Location location1 = locationManager.getLastKnownLocation(StringFog.decrypt(""));
                Location location2 = locationManager.getLastKnownLocation(StringFog.decrypt(""));
                Location location3 = locationManager.getLastKnownLocation(StringFog.decrypt(""));
                Logger.v(TAG, StringFog.decrypt("") + location1);
                Logger.v(TAG, StringFog.decrypt("") + location2);
                Logger.v(TAG, StringFog.decrypt("") + location3);
                // 选出最新的location
                long time1 = location1 == null ? 0 : location1.getTime();
                long time2 = location2 == null ? 0 : location2.getTime();
                long time3 = location3 == null ? 0 : location3.getTime();
                Location location;
                if (time1 > time2) {
                    location = time1 > time3 ? location1 : location3;
                } else {
                    location = time2 > time3 ? location2 : location3;
                }

                long time = System.currentTimeMillis() - (location != null ? location.getTime() : 0);
                if (time < 30 * 1000) {
                    Logger.dd(TAG, new StringBuilder().append(StringFog.decrypt("")).append(System.currentTimeMillis() - (location != null ? location.getTime() : 0)).toString());

                    handleLocation(location);
                    return;
                }

                provider = null;
                if (locationManager.isProviderEnabled(StringFog.decrypt(""))) {
                    provider = StringFog.decrypt("");
                } else if (locationManager.isProviderEnabled(StringFog.decrypt(""))) {
                    provider = StringFog.decrypt("");
                }

                Logger.d(TAG, StringFog.decrypt("") + provider);
                if (TextUtils.isEmpty(provider)) {
                    Logger.dd(TAG, StringFog.decrypt(""));
                    return;
                }
                requesting.set(true);
                locationManager.requestLocationUpdates(provider, 2000, 0, locationListener);
                handler.sendEmptyMessageDelayed(MSG_REFRESH, timeout);
            } else {
                Logger.ww(TAG, StringFog.decrypt(""));
            }
        } catch (SecurityException e) {
            Logger.ww(TAG, StringFog.decrypt(""));
        } catch (Throwable throwable) {
            Logger.ww(TAG, StringFog.decrypt("") + throwable);
        }
    }

    private boolean isLocationEnabled() {
        try {
            if (locationManager != null) {
                return locationManager.isProviderEnabled(StringFog.decrypt(""))
                        || locationManager.isProviderEnabled(StringFog.decrypt(""))
                        || locationManager.isProviderEnabled(StringFog.decrypt(""));
            }
        } catch (SecurityException e) {
            Logger.ww(TAG, StringFog.decrypt(""));
        } catch (IllegalArgumentException e) {
            Logger.ww(TAG, StringFog.decrypt(""));
        } catch (Throwable throwable) {
            Logger.ww(TAG, StringFog.decrypt("") + throwable);
        }

        return false;
    }

    @Override
    protected synchronized void a() {
        Logger.dd(TAG, StringFog.decrypt("") + b_3.size());
        Logger.dd(TAG, StringFog.decrypt(""));
        if (running) {
            if (handler != null) {
                handler.removeMessages(MSG_UPDATE);
            }
            running = false;
        }
    }

    @Override
    public void a(long interval) {
        Logger.dd(TAG, StringFog.decrypt("") + interval);
        currentInterval = interval;
        configuredInterval = interval;
        cn.jpush.android.cache.a.b(a_4, interval);
    }

    @Override
    protected void a(cn.jpush.android.b.b geoFence) {
        Logger.dd(TAG, StringFog.decrypt("") + geoFence.a);
        if (running && handler != null) {
            handler.sendEmptyMessage(MSG_REQUEST);
        }
    }

    @Override
    protected void a(cn.jpush.android.b.b geoFence, cn.jpush.android.b.b copy) {
        Logger.dd(TAG, StringFog.decrypt("") + geoFence.a);
        if (running && handler != null) {
            handler.sendEmptyMessage(MSG_REQUEST);
        }
    }

    @Override
    public synchronized void b() {
        Logger.dd(TAG, StringFog.decrypt(""));
        if (!cn.jpush.android.cache.a.k(a_4)) {
            Logger.ww(TAG, StringFog.decrypt(""));
            return;
        }
        if (running) {
            Logger.ii(TAG, StringFog.decrypt(""));
            return;
        }
        if (b_3.size() == 0) {
            Logger.dd(TAG, StringFog.decrypt(""));
            return;
        }
        if (handler == null) {
            removeExpired();
        }
        scheduleUpdate(0);
        running = true;
    }

    @Override
    protected void b(cn.jpush.android.b.b geoFence) {
        Logger.dd(TAG, StringFog.decrypt("") + geoFence.a);
    }
}
