package cn.jiguang.deviceinfo;

import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.concurrent.Callable;

final class ServiceIdentifierTask implements Callable<Object> {
    private Context context;

    public ServiceIdentifierTask(Context ctx) {
        this.context = ctx;
    }

    @Override
    public final Object call() {
        try {
            return DeviceInfoCollector.readServiceId(context);
        } catch (Throwable e) {
            cn.jiguang.log.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }
        return "";
    }
}
