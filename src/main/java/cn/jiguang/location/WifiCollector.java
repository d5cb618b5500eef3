package cn.jiguang.location;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import cn.jiguang.common.ReportUtils;
import cn.jiguang.common.NetworkUtils2;
import cn.jiguang.log.Logger2;
import cn.jiguang.model.WifiApInfo;
import cn.jiguang.util.AppUtils;
import cn.jiguang.util.NetUtils2;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class WifiCollector {

    private Context context;

    WifiCollector(Context context) {
        this.context = context;
    }

    final List<WifiApInfo> collect() {
        if (!ReportUtils.canReport(context)) {
            return null;
        }
        WifiManager wifiManager;
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(
                StringFog.decrypt(""));
        if (wifiManager == null) {
            Logger2.warn(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return null;
        }

        if (!wifiManager.isWifiEnabled()) {
            return null;
        }

        List<WifiApInfo> resultList = new ArrayList<WifiApInfo>();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        WifiApInfo curWifiApInfo = new WifiApInfo();
        curWifiApInfo.timestamp = NetworkUtils2.currentSeconds(context);
        curWifiApInfo.ssid = NetUtils2.normalizeSsid(wifiInfo.getSSID());
        curWifiApInfo.tag = StringFog.decrypt("");
        curWifiApInfo.rssi = wifiInfo.getRssi();
        curWifiApInfo.bssid = wifiInfo.getBSSID();
        Logger2.debug(StringFog.decrypt(""),
                StringFog.decrypt("") + curWifiApInfo.toString());
        resultList.add(curWifiApInfo);

        if (Build.VERSION.SDK_INT >= 23 && !AppUtils.hasPermission(context,
                StringFog.decrypt(""))
                && !AppUtils.hasPermission(context,
                StringFog.decrypt(""))) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(
                    ""));
            return resultList;
        }

        List<ScanResult> scanResults = wifiManager.getScanResults();
        if (scanResults == null || scanResults.size() == 0) {
            Logger2.warn(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return resultList;
        }
        Logger2.debug(StringFog.decrypt(""),
                StringFog.decrypt("") + scanResults);
        // Drop the connected AP, very weak signals and duplicate entries
        List<ScanResult> tmpList = new ArrayList<ScanResult>(scanResults);
        for (ScanResult result : tmpList) {
            if ((curWifiApInfo.ssid.equals(NetUtils2.normalizeSsid(result.SSID)) && curWifiApInfo
                    .bssid.equals(result.BSSID)) || result.level < -200) {
                scanResults.remove(result);
                continue;
            }
            for (ScanResult result2 : tmpList) {
                if (result2 != result && result.SSID.equals(result2.SSID) && result.BSSID
                        .equals(result2.BSSID)) {
                    scanResults.remove(result);
                }
            }
        }
        tmpList.clear();

        Collections.sort(scanResults, new ScanResultComparator(this));
        for (int i = 0; i < scanResults.size(); i++) {
            if (i == 9) {
                break;
            }
            ScanResult scanResult = scanResults.get(i);
            String SSID = NetUtils2.normalizeSsid(scanResult.SSID);
            WifiApInfo wifiApInfo = new WifiApInfo();
            wifiApInfo.timestamp = NetworkUtils2.currentSeconds(context);
            wifiApInfo.ssid = SSID;
            wifiApInfo.tag = null;
            if (i == 0) {
                wifiApInfo.tag = StringFog.decrypt("");
            }
            wifiApInfo.rssi = scanResult.level;
            wifiApInfo.bssid = scanResult.BSSID;
            resultList.add(wifiApInfo);
        }
        return resultList;
    }
}
