package com.daltedex.ads.naga.ui;

import java.util.Map;

public interface ParamProvider {

    Map<String, String> getParams(String deeplink);

}
