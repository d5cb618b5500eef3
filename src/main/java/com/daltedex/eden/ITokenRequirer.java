package com.daltedex.eden;

/** Told what the activation gives: the token, the recommend channel and whether it succeeded. */
public interface ITokenRequirer {
    void onTokenAvailable(String token);

    void onRecommendAvailable(String recommend);

    void onActivateResult(boolean success);
}
