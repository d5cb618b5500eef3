package com.eldedor.android.mediation.sdk;

/** A function-config id as the debug log's tag: the space of that id. */
public class FunctionConfigEvent extends SpaceConfig {
    public FunctionConfigEvent(int functionType) {
        super(functionType);
    }
}
