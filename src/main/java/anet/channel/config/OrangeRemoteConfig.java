package anet.channel.config;

import android.text.TextUtils;

import anet.channel.AwcnConfig;
import anet.channel.strategy.StrategyConfig;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;

import anetwork.channel.config.IRemoteConfig;
import anetwork.channel.config.NetworkConfigCenter;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.taobao.orange.OrangeConfig;

public class OrangeRemoteConfig implements IRemoteConfig {
    private static boolean enabled;

    static {
        try {
            // Probe whether the optional dependency is on the classpath
            Class.forName(StringFog.decrypt(""));
            enabled = true;
        } catch (Exception e) {
            enabled = false;
        }
    }

    @Override // anetwork.channel.config.IRemoteConfig
    public void register() {
        if (!enabled) {
            ALog.w(StringFog.decrypt(""), StringFog.decrypt(""), null);
            return;
        }
        try {
            OrangeConfig.getInstance().registerListener(new String[]{StringFog.decrypt("")}, new ConfigListener(this));
            getConfig(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""));
        } catch (Exception e) {
            ALog.e(StringFog.decrypt(""), StringFog.decrypt(""), null, e, new Object[0]);
        }
    }

    @Override // anetwork.channel.config.IRemoteConfig
    public void unRegister() {
        if (enabled) {
            OrangeConfig.getInstance().unregisterListener(new String[]{StringFog.decrypt("")});
        } else {
            ALog.w(StringFog.decrypt(""), StringFog.decrypt(""), null);
        }
    }

    @Override // anetwork.channel.config.IRemoteConfig
    public String getConfig(String... strArr) {
        if (!enabled) {
            ALog.w(StringFog.decrypt(""), StringFog.decrypt(""), null);
            return null;
        }
        try {
            return OrangeConfig.getInstance().getConfig(strArr[0], strArr[1], strArr[2]);
        } catch (Exception e) {
            ALog.e(StringFog.decrypt(""), StringFog.decrypt(""), null, e, new Object[0]);
            return null;
        }
    }

    @Override // anetwork.channel.config.IRemoteConfig
    public void onConfigUpdate(String str) {
        if (StringFog.decrypt("").equals(str)) {
            ALog.i(StringFog.decrypt(""), StringFog.decrypt(""), null, StringFog.decrypt(""), str);
            try {
                StrategyConfig.Holder.INSTANCE.setEnabled(Boolean.valueOf(getConfig(str, StringFog.decrypt(""), StringFog.decrypt(""))).booleanValue());
            } catch (Exception e) {
            }
            try {
                NetworkConfigCenter.setSpdyEnabled(Boolean.valueOf(getConfig(str, StringFog.decrypt(""), StringFog.decrypt(""))).booleanValue());
            } catch (Exception e) {
            }
            try {
                NetworkConfigCenter.setHttpCacheEnable(Boolean.valueOf(getConfig(str, StringFog.decrypt(""), StringFog.decrypt(""))).booleanValue());
            } catch (Exception e) {
            }
            try {
                String config = getConfig(str, StringFog.decrypt(""), null);
                if (config != null) {
                    NetworkConfigCenter.setCacheFlag(Long.valueOf(config).longValue());
                }
            } catch (Exception e) {
            }
            try {
                AwcnConfig.setHttpsSniEnable(Boolean.valueOf(getConfig(str, StringFog.decrypt(""), StringFog.decrypt(""))).booleanValue());
            } catch (Exception e) {
            }
            try {
                AwcnConfig.setAccsSessionCreateForbiddenInBg(Boolean.valueOf(getConfig(str, StringFog.decrypt(""), StringFog.decrypt(""))).booleanValue());
            } catch (Exception e) {
            }
            try {
                NetworkConfigCenter.setRequestStatisticSampleRate(Integer.valueOf(getConfig(str, StringFog.decrypt(""), StringFog.decrypt(""))).intValue());
            } catch (Exception e) {
            }
            try {
                String config = getConfig(str, StringFog.decrypt(""), null);
                if (!TextUtils.isEmpty(config)) {
                    NetworkConfigCenter.setBgRequestForbidden(Boolean.valueOf(config).booleanValue());
                }
            } catch (Exception e) {
            }
            try {
                NetworkConfigCenter.updateWhiteListMap(getConfig(str, StringFog.decrypt(""), null));
            } catch (Exception e) {
            }
            try {
                String config = getConfig(str, StringFog.decrypt(""), null);
                if (!TextUtils.isEmpty(config)) {
                    NetworkConfigCenter.setAmdcPresetHosts(config);
                }
            } catch (Exception e) {
            }
            try {
                AwcnConfig.setHorseRaceEnable(Boolean.valueOf(getConfig(str, StringFog.decrypt(""), StringFog.decrypt(""))).booleanValue());
            } catch (Exception e) {
            }
            try {
                AwcnConfig.setTnetHeaderCacheEnable(Boolean.valueOf(getConfig(str, StringFog.decrypt(""), StringFog.decrypt(""))).booleanValue());
            } catch (Exception e) {
            }
            try {
                String config = getConfig(str, StringFog.decrypt(""), null);
                if (!TextUtils.isEmpty(config)) {
                    AwcnConfig.setQuicEnable(Boolean.valueOf(config).booleanValue());
                }
            } catch (Exception e) {
            }
            try {
                NetworkConfigCenter.setResponseBufferEnable(Boolean.valueOf(getConfig(str, StringFog.decrypt(""), StringFog.decrypt(""))).booleanValue());
            } catch (Exception e) {
            }
            try {
                String config = getConfig(str, StringFog.decrypt(""), null);
                if (!TextUtils.isEmpty(config)) {
                    NetworkConfigCenter.setGetSessionAsyncEnable(Boolean.valueOf(config).booleanValue());
                }
            } catch (Exception e) {
            }
            try {
                String config = getConfig(str, StringFog.decrypt(""), null);
                if (!TextUtils.isEmpty(config)) {
                    int intValue = Integer.valueOf(config).intValue();
                    NetworkConfigCenter.setBgForbidRequestThreshold(intValue < 0 ? 0 : intValue);
                }
            } catch (Exception e) {
            }
            try {
                String config = getConfig(str, StringFog.decrypt(""), null);
                if (!TextUtils.isEmpty(config)) {
                    ThreadPoolExecutorFactory.setNormalExecutorPoolSize(Integer.valueOf(config));
                }
            } catch (Exception e) {
            }
            try {
                String config = getConfig(str, StringFog.decrypt(""), null);
                if (!TextUtils.isEmpty(config)) {
                    AwcnConfig.setIdleSessionCloseEnable(Boolean.valueOf(config).booleanValue());
                }
            } catch (Exception e) {
            }
            try {
                String config = getConfig(str, StringFog.decrypt(""), null);
                if (!TextUtils.isEmpty(config)) {
                    NetworkConfigCenter.setMonitorRequestList(config);
                }
            } catch (Exception e) {
            }
            try {
                String config = getConfig(str, StringFog.decrypt(""), null);
                if (!TextUtils.isEmpty(config)) {
                    AwcnConfig.registerPresetSessions(config);
                }
            } catch (Exception e) {
            }
            try {
                String config = getConfig(str, StringFog.decrypt(""), null);
                if (!TextUtils.isEmpty(config)) {
                    AwcnConfig.setIpv6BlackListEnable(Boolean.valueOf(config).booleanValue());
                }
            } catch (Exception e) {
            }
            try {
                String config = getConfig(str, StringFog.decrypt(""), null);
                if (!TextUtils.isEmpty(config)) {
                    AwcnConfig.setIpv6BlackListTtl(Long.valueOf(config));
                }
            } catch (Exception e) {
            }
            try {
                String config = getConfig(str, StringFog.decrypt(""), null);
                if (!TextUtils.isEmpty(config)) {
                    NetworkConfigCenter.setDegradeRequestList(config);
                }
            } catch (Exception e) {
            }
            try {
                String config = getConfig(str, StringFog.decrypt(""), null);
                if (!TextUtils.isEmpty(config)) {
                    NetworkConfigCenter.setRequestDelayRetryForNoNetwork(Boolean.valueOf(config).booleanValue());
                }
            } catch (Exception e) {
            }
        }
    }
}
