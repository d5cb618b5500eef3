package cn.jiguang.deviceinfo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.concurrent.Callable;

final class ManufacturerIdTask implements Callable<Object> {
    private Context context;

    public ManufacturerIdTask(Context ctx) {
        this.context = ctx;
    }

    @Override
    public final Object call() {
        String result = "";
        try {
            String deviceBrand = Build.MANUFACTURER;
            if (TextUtils.isEmpty(deviceBrand)) {
                return result;
            }
            if (StringFog.decrypt("").equals(deviceBrand.toLowerCase())) {
                result = DeviceInfoCollector.readAltServiceId(context);
            } else {
                cn.jiguang.log.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + deviceBrand);
            }
        } catch (Throwable e) {
            cn.jiguang.log.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }
        return result;
    }
}
