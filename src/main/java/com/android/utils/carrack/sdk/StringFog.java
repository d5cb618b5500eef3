package com.android.utils.carrack.sdk;

/** The package's view of the app's string hiding (the carrack files use it without an import). */
final class StringFog {
    private StringFog() {
    }

    static String decrypt(String data) {
        return com.valdevan.games.free.merge.building.android.StringFog.decrypt(data);
    }
}
