package com.daltedex.business.config;

/** The kinds of ad slot ("material") an account config can name. */
public enum MaterialType {
    embedded, popup, strip, incentive, splash, draw
}
