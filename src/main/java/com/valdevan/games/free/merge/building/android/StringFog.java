package com.valdevan.games.free.merge.building.android;

/**
 * The project's string hiding. The hidden strings of this copy are blank, and no decoder is kept here:
 * {@link #decrypt(String)} hands its argument back unchanged.
 */
public final class StringFog {

    private StringFog() {
    }

    public static String decrypt(String value) {
        return value;
    }
}
