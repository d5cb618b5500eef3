package com.android.utils.carrack.api;

/** Default switches the host may hand the SDK (the host here hands none). */
public interface IDefaultSwitches {
}
