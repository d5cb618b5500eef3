package com.daltedex.ezalter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The A/B experiment client: the parameter values of the experiments this device is in.
 * Minimum written by the mediation part (its function-config request reads one value) while the
 * business-services part, which owns com.daltedex.ezalter, had not written it; that part completes it.
 */
public final class EzalterClient {
    private static final EzalterClient INSTANCE = new EzalterClient();
    private final Map<String, String> params = new ConcurrentHashMap<>();

    public static EzalterClient getInstance() {
        return INSTANCE;
    }

    /** The value of an experiment parameter, or defaultValue when the device is in no experiment that sets it. */
    public String getParamValue(String key, String defaultValue) {
        String value = key == null ? null : params.get(key);
        return value != null ? value : defaultValue;
    }
}
