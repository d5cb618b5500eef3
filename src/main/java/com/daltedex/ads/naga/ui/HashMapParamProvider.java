package com.daltedex.ads.naga.ui;

import java.util.HashMap;
import java.util.Map;

public class HashMapParamProvider implements ParamProvider {

    public HashMapParamProvider() {
    }

    @Override
    public Map<String, String> getParams(String key) {
        return new HashMap<>();
    }
}
