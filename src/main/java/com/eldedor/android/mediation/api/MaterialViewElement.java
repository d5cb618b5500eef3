package com.eldedor.android.mediation.api;

/** A part of a material's view that the host marks as clickable; callers only hand these on. */
public class MaterialViewElement {
}
