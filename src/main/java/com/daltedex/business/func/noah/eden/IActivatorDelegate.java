package com.daltedex.business.func.noah.eden;

/** A host's own way to get the token, used by Activator instead of the activation client when set. */
public interface IActivatorDelegate {
    void activate(IActivateResult result);

    interface IActivateResult {
        void onResult(String token);
    }
}
