package com.daltedex.ads.naga.ui;

/** Told when ImageLoader has a drawable. */
public interface ImageCallback {
}
