package com.daltedex.ads.naga.ui;

/** What a click on an ad view was made in (handed to the cache lookups of its landing page). */
public class AdContext {
}
