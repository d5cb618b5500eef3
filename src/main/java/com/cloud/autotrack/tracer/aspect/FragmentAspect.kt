package com.cloud.autotrack.tracer.aspect

import androidx.fragment.app.Fragment
import com.cloud.autotrack.tracer.Tracer
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Before

@Aspect
class FragmentAspect {

    /**
     * Only fragments whose class carries TrackFragment are woven. The advice runs before the
     * fragment's own onResume body.
     */
    @Before("execution(* android.support.v4.app.Fragment.onResume()) && within(@com.cloud.annotation.TrackFragment *)")
    fun onResume(point: JoinPoint) {
        if (!Tracer.isInitialized()) return
        // The type check guards the cast below, because the pointcut names the support-library
        // Fragment while this code casts to the androidx Fragment.
        if (point.getThis() is Fragment) {
            Tracer.getInstance()
                    .traceManager
                    .traceAnalyze
                    .onFragmentResume(point.getThis() as Fragment)
        }
    }

    @Before("execution(* android.support.v4.app.Fragment.onPause()) && within(@com.cloud.annotation.TrackFragment *)")
    fun onPause(point: JoinPoint) {
        if (!Tracer.isInitialized()) return
        if (point.getThis() is Fragment) {
            Tracer.getInstance()
                    .traceManager
                    .traceAnalyze
                    .onFragmentPause(point.getThis() as Fragment)
        }
    }


    @Before("execution(* android.support.v4.app.Fragment.setUserVisibleHint(..)) && within(@com.cloud.annotation.TrackFragment *)")
    fun setUserVisibleHint(point: JoinPoint) {
        if (!Tracer.isInitialized()) return
        if (point.getThis() is Fragment) {
            // The first argument is the visibility flag. true reports the fragment visible, and
            // false reports it invisible.
            val visible = (point.args[0]) as Boolean
            if (visible) {
                Tracer.getInstance()
                        .traceManager
                        .traceAnalyze
                        .onFragmentVisible(point.getThis() as Fragment)
            } else {
                Tracer.getInstance()
                        .traceManager
                        .traceAnalyze
                        .onFragmentInVisible(point.getThis() as Fragment)
            }
        }
    }

    @Before("execution(* android.support.v4.app.Fragment.onHiddenChanged(..)) && within(@com.cloud.annotation.TrackFragment *)")
    fun onHiddenChanged(point: JoinPoint) {
        if (!Tracer.isInitialized()) return
        if (point.getThis() is Fragment) {
            val visible = (point.args[0]) as Boolean
            // The argument is "hidden", so false means the fragment is now shown. That is why the
            // branches are the reverse of setUserVisibleHint.
            if (!visible) {
                Tracer.getInstance()
                        .traceManager
                        .traceAnalyze
                        .onFragmentVisible(point.getThis() as Fragment)
            } else {
                Tracer.getInstance()
                        .traceManager
                        .traceAnalyze
                        .onFragmentInVisible(point.getThis() as Fragment)
            }
        }
    }

    companion object {
        private val INSTANCE = FragmentAspect()

        /** The aspect's single instance, called by code that is already woven (ajc would generate it). */
        @JvmStatic
        fun aspectOf(): FragmentAspect = INSTANCE
    }
}
