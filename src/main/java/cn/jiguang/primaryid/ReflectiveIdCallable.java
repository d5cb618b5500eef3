package cn.jiguang.primaryid;

import android.content.Context;

import java.util.concurrent.Callable;

/** Reads the device ids through the id SDK's class (by reflection, cn.jiguang.v.a) as a JSON string; DeviceInfoCollector runs it first and as its fallback. */
public final class ReflectiveIdCallable implements Callable<Object> {
    private final Context context;

    public ReflectiveIdCallable(Context context) {
        this.context = context;
    }

    @Override
    public Object call() {
        return cn.jiguang.v.a.a(context);
    }
}
