package com.daltedex.business.func.ezalter;

import android.os.Environment;
import android.text.TextUtils;

import com.android.utils.carrack.sdk.Carrack;
import com.daltedex.business.bbase;
import com.daltedex.business.func.debug.DebugServer;
import com.daltedex.business.func.noah.eden.Activator;
import com.daltedex.business.func.noah.eden.TokenProvider;
import com.daltedex.business.utils.DavinciHelper;
import com.daltedex.business.utils.Utils;
import com.daltedex.ezalter.EzalterClient;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.util.ArrayList;

public class EzalterManagerImpl implements EzalterManager {

    private static EzalterManagerImpl instance;
    private static final Object lock = new Object();

    private EzalterManagerImpl() {
    }

    public static void registerInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new EzalterManagerImpl();
            }
        }
        bbase.Ext.setEzalterManager(instance);
    }

    @Override
    public void init() {
        String token = bbase.getToken();

        checkEzalterDebugMode();

        String ezalterUrl = "";
        if (DebugServer.isEnableDebug(bbase.app())) {
            if (!DebugServer.isFormalServerAddress(bbase.app())) {
                ezalterUrl = DavinciHelper.getScheme() + StringFog.decrypt("");
            }
        }

        ArrayList<String> diversions = null;
        if (bbase.account().getEzalter() != null) {
            diversions = bbase.account().getEzalter().getAutoTriggerDivs();
        }
        EzalterClient.setDebugMode(false);
        EzalterClient.getInstance().initialize(bbase.app(), bbase.account().getPkg(), Utils.getIdentifier(bbase.app()), ezalterUrl, diversions);
        isInitialzed = true;
        if (mInitializeListener != null) {
            mInitializeListener.onInitialized();
            mInitializeListener = null;
        }

        Activator.getInstance(bbase.app()).registerActivateListener(new Activator.OnTokenAvailable() {
            @Override
            public void onTokenAvailable(String token) {
                triggerOnTokenUpdate(token);
            }
        });

        if (!TextUtils.isEmpty(token) && TokenProvider.checkToken(bbase.app())) {
            triggerOnTokenUpdate(token);
        }
    }

    private void checkEzalterDebugMode() {
        try {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            StringBuilder ezalterTestFileDir = new StringBuilder();
            ezalterTestFileDir.append(externalStorageDirectory.toString()).append(StringFog.decrypt(""));
            ezalterTestFileDir.append(bbase.account().getPkg());
            String ezalterTestFileName = StringFog.decrypt("");
            File ezalterFile = new File(ezalterTestFileDir.toString(), ezalterTestFileName);
            EzalterClient.setDebugMode(ezalterFile.exists());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void triggerOnTokenUpdate(String token) {
        bbase.log(StringFog.decrypt(""), StringFog.decrypt("") + EzalterClient.ActivateType.NEW);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        EzalterClient.getInstance().triggerDiversion(Carrack.getCarrackDiversions());
        EzalterClient.getInstance().triggerTokenUpdate(token, getActivateRegion(), EzalterClient.ActivateType.NEW);
    }

    private EzalterClient.ActivateRegion getActivateRegion() {
        EzalterClient.ActivateRegion region = EzalterClient.ActivateRegion.CN;
        return region;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void triggerDiversion(String diversion) {
        ArrayList<String> diversions = new ArrayList<String>();
        diversions.add(diversion);
        EzalterClient.getInstance().triggerDiversion(diversions);
    }

    @Override
    public void triggerDiversion(ArrayList<String> diversions) {
        EzalterClient.getInstance().triggerDiversion(diversions);
    }

    @Override
    public String getParamStringValue(String key, String def) {
        return EzalterClient.getInstance().getParamValue(key, def);
    }

    @Override
    public boolean getParamBoolValue(String key, boolean def) {
        String temp = EzalterClient.getInstance().getParamValue(key, String.valueOf(def));
        return Boolean.parseBoolean(temp);
    }

    @Override
    public boolean belongsToExperiment(String experiment) {
        return EzalterClient.getInstance().belongsToExperiment(experiment);
    }

    @Override
    public String getExperimentMark() {
        return EzalterClient.getInstance().getExperimentMark();
    }

    @Override
    public void setOnInitializeListener(OnInitializeListener listener) {
        if (this.isInitialzed) {
            listener.onInitialized();
        } else {
            this.mInitializeListener = listener;
        }
    }

    private boolean isInitialzed;
    private OnInitializeListener mInitializeListener;
}
