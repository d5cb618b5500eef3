package com.daltedex.ads.naga.ui;

/** Marker of what a plugin thread was started for (ActivityHolder). */
public interface PluginTag {
}
