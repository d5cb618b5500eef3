package com.daltedex.business.base;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's business account: its package names, channel, ad slots ("materials"), usage and
 * experiment settings and the analytics keys. Read from the asset {@link #ASSET}.
 */
public class AccountConfig {
    public static final String ASSET = "bbase_account.json";

    private String pkg;
    private String manifestPkg;
    private String channel;
    private String recommendChannel;
    private String server;
    private Material material;
    private Usage usage;
    private Ezalter ezalter;
    private Umeng umeng;
    private TtAppLog ttAppLog;

    public static AccountConfig load(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(ASSET), StandardCharsets.UTF_8)) {
            AccountConfig config = new Gson().fromJson(reader, AccountConfig.class);
            if (config != null) {
                return config;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new AccountConfig();
    }

    /** A slot can be used when it has an id and a type. */
    public static boolean isMaterialCanUse(MaterialBean bean) {
        return bean != null && bean.getDavinciId() > 0 && !TextUtils.isEmpty(bean.getType());
    }

    public String getPkg() {
        return pkg;
    }

    public String getManifestPkg() {
        return manifestPkg;
    }

    public String getChannel() {
        return channel;
    }

    public String getRecommendChannel() {
        return recommendChannel;
    }

    public String getServer() {
        return server;
    }

    public Material getMaterial() {
        return material;
    }

    public Usage getUsage() {
        return usage;
    }

    public Ezalter getEzalter() {
        return ezalter;
    }

    public Umeng getUmeng() {
        return umeng;
    }

    public TtAppLog getTtAppLog() {
        return ttAppLog;
    }

    public static class Material {
        private MaterialBean enter;
        private MaterialBean enterskip;
        private MaterialBean exit;
        private MaterialBean luckwind;
        private MaterialBean resume;
        private List<MaterialBean> others = new ArrayList<>();

        public MaterialBean getEnter() {
            return enter;
        }

        public MaterialBean getEnterskip() {
            return enterskip;
        }

        public MaterialBean getExit() {
            return exit;
        }

        public MaterialBean getLuckwind() {
            return luckwind;
        }

        public MaterialBean getResume() {
            return resume;
        }

        public List<MaterialBean> getOthers() {
            return others;
        }
    }

    public static class MaterialBean {
        private int davinciId;
        private String type;
        private String loadCount;
        private String bannerSize;

        public int getDavinciId() {
            return davinciId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLoadCount() {
            return loadCount;
        }

        public String getBannerSize() {
            return bannerSize;
        }
    }

    public static class Usage {
        private String usage_type;
        private long realtimeUploadTime;

        public String getUsage_type() {
            return usage_type;
        }

        public long getRealtimeUploadTime() {
            return realtimeUploadTime;
        }
    }

    public static class Ezalter {
        private ArrayList<String> autoTriggerDivs = new ArrayList<>();

        public ArrayList<String> getAutoTriggerDivs() {
            return autoTriggerDivs;
        }
    }

    public static class Umeng {
        private String appKey;
        private String messageSecret;

        public String getAppKey() {
            return appKey;
        }

        public String getMessageSecret() {
            return messageSecret;
        }
    }

    public static class TtAppLog {
        private String appName;
        private String appId;

        public String getAppName() {
            return appName;
        }

        public String getAppId() {
            return appId;
        }
    }
}
