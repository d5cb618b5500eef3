package com.daltedex.ezalter;

/** Who puts the device into an experiment (stored by ordinal). */
enum ExpAttribute {
    SERVER_DIVERT, BIZ_SERVER_DIVERT, LOCAL_DIVERT
}
