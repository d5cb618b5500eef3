package com.qq.e.comm.constants;

public final class Sig {
    /** Record of the plugin packed in the assets; none is packed. */
    public static final String ASSET_PLUGIN_SIG = null;
}
