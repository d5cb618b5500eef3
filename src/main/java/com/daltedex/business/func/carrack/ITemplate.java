package com.daltedex.business.func.carrack;

/** A template layout for an embedded material, known to the mediation layer by its name. */
public interface ITemplate {
    String name();
}
