package com.eldedor.android.mediation.api;

/** The host's own popup layout for a source's embedded materials. */
public interface ICustomPopupMaterialView extends ICustomMaterialView {
}
