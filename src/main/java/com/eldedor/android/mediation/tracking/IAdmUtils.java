package com.eldedor.android.mediation.tracking;

/** Describes a network's loaded ad object as an Adm (its creative), or null for an object it doesn't know. */
public interface IAdmUtils {
    Adm getAdm(Object adObject);
}
