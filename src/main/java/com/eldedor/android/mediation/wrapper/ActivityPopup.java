package com.eldedor.android.mediation.wrapper;

import android.app.Activity;

import com.eldedor.android.mediation.api.IPopupMaterial;
import com.eldedor.android.mediation.wrapper.interceptors.CompositeInterceptor;

import java.util.Observable;
import java.util.Observer;

/** A popup material of one space, shown on an activity event (see the subclasses' dispatchShow). */
public abstract class ActivityPopup implements Observer {
    /** The activity class on which the popup may show. */
    public static class ShowTrigger {
        public final Class<?> clzz;

        public ShowTrigger(Class<?> clzz) {
            this.clzz = clzz;
        }
    }

    private int spaceId;
    private ShowTrigger showTrigger = new ShowTrigger(Activity.class);
    private final CompositeInterceptor interceptor = new CompositeInterceptor();
    /** What an interceptor with nothing against showing answers. */
    private final String allowed = new CompositeInterceptor().canImpression();

    public ShowTrigger getShowTrigger() {
        return showTrigger;
    }

    public int getSpaceId() {
        return spaceId;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof PopupLifecycle.ActivityStatus) dispatchShow((PopupLifecycle.ActivityStatus) arg);
    }

    protected abstract void dispatchShow(PopupLifecycle.ActivityStatus status);

    protected void checkAndRequestMaterial() {
        if (!MediationWrapper.mediationManager.hasCache(spaceId)) {
            MediationWrapper.mediationManager.requestMaterial(spaceId, null, null);
        }
    }

    /** Shows the cached popup when every interceptor allows it; otherwise asks for a new one. */
    protected boolean checkAndShowMaterial() {
        interceptor.opportunity();
        if (allowed.equals(interceptor.canImpression())) {
            IPopupMaterial popup = MediationWrapper.mediationManager.fetchPopupMaterial(spaceId);
            if (popup != null && popup.showAsPopup()) {
                interceptor.impression();
                return true;
            }
        }
        checkAndRequestMaterial();
        return false;
    }

    public abstract static class Builder {
        private int spaceId;
        private Class<?> trigger = Activity.class;
        private final java.util.List<Interceptor> interceptors = new java.util.ArrayList<>();

        public Builder spaceId(int spaceId) {
            this.spaceId = spaceId;
            return this;
        }

        public Builder showOn(Class<?> activityClass) {
            this.trigger = activityClass;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public abstract ActivityPopup build();

        protected void putValues(ActivityPopup popup) {
            popup.spaceId = spaceId;
            popup.showTrigger = new ShowTrigger(trigger);
            popup.interceptor.addAll(interceptors);
        }
    }
}
