package com.daltedex.eden;

/** Whether this install activates for the first time or after an upgrade that keeps an old token. */
public enum ActivateType {
    NEW, UPGRADE
}
