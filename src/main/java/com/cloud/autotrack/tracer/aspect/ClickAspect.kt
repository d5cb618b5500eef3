package com.cloud.autotrack.tracer.aspect

import android.content.DialogInterface
import android.view.View

import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect

@Aspect
class ClickAspect {

    /**
     * The click is recorded before proceed(), so tracking runs first and the app's own listener
     * still runs afterwards.
     */
    @Around("execution(* android.view.View.OnClickListener.onClick(..))")
    fun aspectViewOnClick(joinPoint: ProceedingJoinPoint) {
        if (joinPoint.args.isNotEmpty() && joinPoint.args[0] is View) {
            ClickMgr.getInstance().onViewClick(joinPoint.args[0] as View)
        }
        joinPoint.proceed()
    }


    // 检测 CompoundButton
    @Around("execution(* android.widget.CompoundButton.OnCheckedChangeListener.onCheckedChanged(..))")
    fun aspectCompoundButtonCheckedChange(joinPoint: ProceedingJoinPoint) {
        // The first argument is the CompoundButton whose state changed, so the toggle is tracked
        // as a click on that button.
        if (joinPoint.args.isNotEmpty() && joinPoint.args[0] is View) {
            ClickMgr.getInstance().onViewClick(joinPoint.args[0] as View)
        }
        joinPoint.proceed()
    }


    @Around("execution(* android.widget.AdapterView.OnItemClickListener.onItemClick(..))")
    fun aspectAdapterViewOnItemClick(joinPoint: ProceedingJoinPoint) {
        // onItemClick receives (parent, view, position, id); index 1 is the clicked row's view,
        // not the AdapterView.
        if (joinPoint.args.size > 1 && joinPoint.args[1] is View) {
            ClickMgr.getInstance().onViewClick(joinPoint.args[1] as View)
        }
        joinPoint.proceed()
    }

    @Around("execution(* android.content.DialogInterface.OnClickListener.onClick(..))")
    fun aspectDialogClick(joinPoint: ProceedingJoinPoint) {
        // The second argument is the button index, passed as a boxed Int, so it is type-checked
        // before unboxing.
        if (joinPoint.args.size > 1 &&
            joinPoint.args[0] is DialogInterface &&
            joinPoint.args[1] is Int
        ) {
            ClickMgr.getInstance().onDialogClick(
                joinPoint.args[0] as DialogInterface,
                (joinPoint.args[1] as Int).toInt()
            )
        }
        joinPoint.proceed()
    }

    @Around("execution(* android.widget.AdapterView.OnItemSelectedListener.onItemSelected(..))")
    fun aspectAdapterViewOnItemSelect(joinPoint: ProceedingJoinPoint) {
        // The selected item's view is at index 1, as in onItemClick.
        if (joinPoint.args.size > 1 && joinPoint.args[1] is View) {
            ClickMgr.getInstance().onViewClick(joinPoint.args[1] as View)
        }
        joinPoint.proceed()
    }

    @Throws(Throwable::class)
    @Around("execution (* android.widget.RatingBar.OnRatingBarChangeListener.onRatingChanged.onRatingChanged(..))")
    fun aspectRatingBarChange(joinPoint: ProceedingJoinPoint) {
        if (joinPoint.args.size > 1 && joinPoint.args[1] is View) {
            ClickMgr.getInstance().onViewClick(joinPoint.args[1] as View)
        }
        joinPoint.proceed()
    }


    @Throws(Throwable::class)
    @Around("execution(* android.widget.SeekBar.OnSeekBarChangeListener.onStopTrackingTouch(..))")
    fun aspectSeekbarChange(joinPoint: ProceedingJoinPoint) {
        // Only the end of a drag is tracked, so one gesture yields one event rather than one per
        // progress change.
        if (joinPoint.args.isNotEmpty() && joinPoint.args[0] is View) {
            ClickMgr.getInstance().onViewClick(joinPoint.args[0] as View)
        }
        joinPoint.proceed()
    }

    @Throws(Throwable::class)
    @Around("execution(* android.widget.RadioGroup.OnCheckedChangeListener.onCheckedChanged(..))")
    fun aspectRadioGoupChange(joinPoint: ProceedingJoinPoint) {
        // Here the first argument is the RadioGroup itself, not the checked button.
        if (joinPoint.args.isNotEmpty() && joinPoint.args[0] is View) {
            ClickMgr.getInstance().onViewClick(joinPoint.args[0] as View)
        }
        joinPoint.proceed()
    }


    companion object {
        private val INSTANCE = ClickAspect()

        /** The aspect's single instance, called by code that is already woven (ajc would generate it). */
        @JvmStatic
        fun aspectOf(): ClickAspect = INSTANCE
    }
}
