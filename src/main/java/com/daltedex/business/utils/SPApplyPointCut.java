package com.daltedex.business.utils;

import android.util.Log;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * 拦截 SharedPreferences.Editor.apply()，改为在后台线程以 commit 方式写磁盘
 */
@Aspect
public class SPApplyPointCut {

    private static final String TAG = SPApplyPointCut.class.getSimpleName();

    private static final SPApplyPointCut INSTANCE = new SPApplyPointCut();

    /** The aspect's single instance, called by the code that was woven with it. */
    public static SPApplyPointCut aspectOf() {
        return INSTANCE;
    }

    /** The accessor for TAG that woven code calls. */
    public static String ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG() {
        return TAG;
    }

    @Around("call(public void android.content.SharedPreferences.Editor.apply())")
    public Object noWaitAnr(ProceedingJoinPoint joinPoint) throws Throwable {

        if (SPApplyHookHelper.DEBUG_LOG) {
            String args = joinPoint.getSignature().toString();
            Log.w(TAG, StringFog.decrypt("") + args + StringFog.decrypt("") + joinPoint.getSignature().getDeclaringTypeName()
                    + StringFog.decrypt("") + joinPoint.getSignature().getDeclaringType() + StringFog.decrypt("") + joinPoint.getSignature().getName()
                    + StringFog.decrypt("") + joinPoint.getSourceLocation() + StringFog.decrypt("") + joinPoint.getSourceLocation().getFileName() + StringFog.decrypt("") + joinPoint.getSourceLocation()
                    .getLine() + StringFog.decrypt("") + joinPoint.getSourceLocation().getWithinType() + StringFog.decrypt("") + joinPoint.getTarget() + StringFog.decrypt("") + joinPoint.getThis()
                    + StringFog.decrypt("") + joinPoint.getKind());
        }

        // hook 不可用时走原生 apply
        if (!SPApplyHookHelper.getInstance().canHook()) {
            joinPoint.proceed();
            if (SPApplyHookHelper.DEBUG_LOG) {
                Log.i(TAG, joinPoint.getThis() + StringFog.decrypt(""));
            }
            return null;
        }


        Object object = joinPoint.getTarget();
        // 判断对象是否匹配
        if (!SPApplyHookHelper.getInstance().isTargetCLass(object)) {
            joinPoint.proceed();
            if (SPApplyHookHelper.DEBUG_LOG) {
                Log.i(TAG, joinPoint.getThis() + StringFog.decrypt(""));
            }
            return null;
        }

        // 底层使用 Commit 实现 Apply 功能
        SPApplyHookHelper.getInstance().apply2Commit(object);
        return null;
    }
}
