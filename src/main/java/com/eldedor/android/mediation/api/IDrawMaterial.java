package com.eldedor.android.mediation.api;

/** A full-screen vertical video material (draw feed). */
public interface IDrawMaterial extends IEmbeddedMaterial {
}
