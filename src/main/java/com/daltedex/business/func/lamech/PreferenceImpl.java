package com.daltedex.business.func.lamech;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.daltedex.business.utils.SPApplyHookHelper;
import com.daltedex.business.utils.SPApplyPointCut;
import com.daltedex.lamech.common.platform.IPreference;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PreferenceImpl implements IPreference {
    static {
        initJoinPoints();
    }

    private final SharedPreferences mSharedPreferences;

    PreferenceImpl(Context context) {
        mSharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private static final String SHARED_PREFERENCE_NAME = StringFog.decrypt("");

    @Override
    public void put(String key, boolean value) {
        SharedPreferences sharedPreferences = mSharedPreferences;
        if (sharedPreferences != null) {
            android.content.SharedPreferences.Editor editor = sharedPreferences.edit().putBoolean(key, value);
            org.aspectj.lang.JoinPoint point = Factory.makeJP(putBooleanJoinPoint, this, editor);
            PreferenceImpl.applyBooleanAdvice(this, editor, point, SPApplyPointCut.aspectOf(), (ProceedingJoinPoint) point);
        }
    }

    private static final void applyBoolean(PreferenceImpl mSharedPreferences, android.content.SharedPreferences.Editor editor,
                                           org.aspectj.lang.JoinPoint joinPoint) {
        editor.apply();
    }

    @Override
    public void put(String key, String value) {
        SharedPreferences sharedPreferences = mSharedPreferences;
        if (sharedPreferences != null) {
            android.content.SharedPreferences.Editor editor = sharedPreferences.edit().putString(key, value);
            org.aspectj.lang.JoinPoint point = Factory.makeJP(putStringJoinPoint, this, editor);
            PreferenceImpl.applyStringAdvice(this, editor, point, SPApplyPointCut.aspectOf(), (ProceedingJoinPoint) point);
        }
    }

    private static final void applyString(PreferenceImpl mSharedPreferences, android.content.SharedPreferences.Editor editor,
                                          org.aspectj.lang.JoinPoint joinPoint) {
        editor.apply();
    }

    @Override
    public void put(String key, int value) {
        SharedPreferences sharedPreferences = mSharedPreferences;
        if (sharedPreferences != null) {
            android.content.SharedPreferences.Editor editor = sharedPreferences.edit().putInt(key, value);
            org.aspectj.lang.JoinPoint point = Factory.makeJP(putIntJoinPoint, this, editor);
            PreferenceImpl.applyIntAdvice(this, editor, point, SPApplyPointCut.aspectOf(), (ProceedingJoinPoint) point);
        }
    }

    private static final void applyInt(PreferenceImpl mSharedPreferences, android.content.SharedPreferences.Editor editor,
                                       org.aspectj.lang.JoinPoint joinPoint) {
        editor.apply();
    }

    @Override
    public void put(String key, long value) {
        SharedPreferences sharedPreferences = mSharedPreferences;
        if (sharedPreferences != null) {
            android.content.SharedPreferences.Editor editor = sharedPreferences.edit().putLong(key, value);
            org.aspectj.lang.JoinPoint point = Factory.makeJP(putLongJoinPoint, this, editor);
            PreferenceImpl.applyLongAdvice(this, editor, point, SPApplyPointCut.aspectOf(), (ProceedingJoinPoint) point);
        }
    }

    private static final void applyLong(PreferenceImpl mSharedPreferences, android.content.SharedPreferences.Editor editor,
                                        org.aspectj.lang.JoinPoint joinPoint) {
        editor.apply();
    }

    @Override
    public void put(String key, double value) {
        SharedPreferences sharedPreferences = mSharedPreferences;
        if (sharedPreferences != null) {
            android.content.SharedPreferences.Editor editor = sharedPreferences.edit()
                    .putLong(key, Double.doubleToRawLongBits(value));
            org.aspectj.lang.JoinPoint point = Factory.makeJP(putDoubleJoinPoint, this, editor);
            PreferenceImpl.applyDoubleAdvice(this, editor, point, SPApplyPointCut.aspectOf(), (ProceedingJoinPoint) point);
        }
    }

    private static final void applyDouble(PreferenceImpl mSharedPreferences, android.content.SharedPreferences.Editor editor,
                                          org.aspectj.lang.JoinPoint joinPoint) {
        editor.apply();
    }

    @Override
    public boolean get(String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = mSharedPreferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    @Override
    public String get(String key, String defaultValue) {
        SharedPreferences sharedPreferences = mSharedPreferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getString(key, defaultValue);
        }
        return defaultValue;
    }

    @Override
    public int get(String key, int defaultValue) {
        SharedPreferences sharedPreferences = mSharedPreferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    @Override
    public long get(String key, long defaultValue) {
        SharedPreferences sharedPreferences = mSharedPreferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    @Override
    public double get(String key, double defaultValue) {
        SharedPreferences sharedPreferences = mSharedPreferences;
        if (sharedPreferences != null) {
            return Double.longBitsToDouble(sharedPreferences.getLong(key, Double.doubleToRawLongBits(defaultValue)));
        }
        return defaultValue;
    }

    /**
     * Around advice for the editor's apply() in put(String, boolean).
     *
     * @param mSharedPreferences the PreferenceImpl instance
     * @param editor             the editor instance
     * @param joinPoint          aspect join point
     * @param pointCut           the SPApplyPointCut aspect instance
     * @param processor          the ProceedingJoinPoint instance
     * @return null
     */
    private static final Object applyBooleanAdvice(PreferenceImpl mSharedPreferences,
                                                   android.content.SharedPreferences.Editor editor,
                                                   org.aspectj.lang.JoinPoint joinPoint,
                                                   com.daltedex.business.utils.SPApplyPointCut pointCut,
                                                   org.aspectj.lang.ProceedingJoinPoint processor) {
        if (SPApplyHookHelper.DEBUG_LOG) {
            String sign = processor.getSignature().toString();
            Log.w(SPApplyPointCut.ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG(),
                    StringFog.decrypt("")
                            + sign
                            + StringFog.decrypt("")
                            + processor.getSignature().getDeclaringTypeName()
                            + StringFog.decrypt("")
                            + processor.getSignature().getDeclaringType()
                            + StringFog.decrypt("")
                            + processor.getSignature().getName()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation().getFileName()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation().getLine()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation().getWithinType()
                            + StringFog.decrypt("")
                            + processor.getTarget()
                            + StringFog.decrypt("")
                            + processor.getThis()
                            + StringFog.decrypt("")
                            + processor.getKind());
        }
        if (!SPApplyHookHelper.getInstance().canHook()) {
            PreferenceImpl.applyBoolean(mSharedPreferences, editor, processor);
            if (SPApplyHookHelper.DEBUG_LOG) {
                Log.i(SPApplyPointCut.ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG(),
                        processor.getThis() + StringFog.decrypt(""));
            }
            return null;
        }
        Object target = processor.getTarget();
        if (!SPApplyHookHelper.getInstance().isTargetCLass(target)) {
            PreferenceImpl.applyBoolean(mSharedPreferences, editor, processor);
            if (SPApplyHookHelper.DEBUG_LOG) {
                Log.i(SPApplyPointCut.ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG(),
                        processor.getThis() + StringFog.decrypt(""));
            }
            return null;
        }
        SPApplyHookHelper.getInstance().apply2Commit(target);
        return null;
    }

    /**
     * Around advice for the editor's apply() in put(String, String).
     *
     * @param mSharedPreferences the PreferenceImpl instance
     * @param editor             the editor instance
     * @param joinPoint          aspect join point
     * @param pointCut           the SPApplyPointCut aspect instance
     * @param processor          the ProceedingJoinPoint instance
     * @return null
     */
    private static final Object applyStringAdvice(PreferenceImpl mSharedPreferences,
                                                  android.content.SharedPreferences.Editor editor,
                                                  org.aspectj.lang.JoinPoint joinPoint,
                                                  com.daltedex.business.utils.SPApplyPointCut pointCut,
                                                  org.aspectj.lang.ProceedingJoinPoint processor) {
        if (SPApplyHookHelper.DEBUG_LOG) {
            String sign = processor.getSignature().toString();
            Log.w(SPApplyPointCut.ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG(),
                    StringFog.decrypt("")
                            + sign
                            + StringFog.decrypt("")
                            + processor.getSignature().getDeclaringTypeName()
                            + StringFog.decrypt("")
                            + processor.getSignature().getDeclaringType()
                            + StringFog.decrypt("")
                            + processor.getSignature().getName()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation().getFileName()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation().getLine()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation().getWithinType()
                            + StringFog.decrypt("")
                            + processor.getTarget()
                            + StringFog.decrypt("")
                            + processor.getThis()
                            + StringFog.decrypt("")
                            + processor.getKind());
        }
        if (!SPApplyHookHelper.getInstance().canHook()) {
            PreferenceImpl.applyString(mSharedPreferences, editor, processor);
            if (SPApplyHookHelper.DEBUG_LOG) {
                Log.i(SPApplyPointCut.ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG(),
                        processor.getThis() + StringFog.decrypt(""));
            }
            return null;
        }
        Object target = processor.getTarget();
        if (!SPApplyHookHelper.getInstance().isTargetCLass(target)) {
            PreferenceImpl.applyString(mSharedPreferences, editor, processor);
            if (SPApplyHookHelper.DEBUG_LOG) {
                Log.i(SPApplyPointCut.ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG(),
                        processor.getThis() + StringFog.decrypt(""));
            }
            return null;
        }
        SPApplyHookHelper.getInstance().apply2Commit(target);
        return null;
    }


    /**
     * Around advice for the editor's apply() in put(String, int).
     *
     * @param mSharedPreferences the PreferenceImpl instance
     * @param editor             the editor instance
     * @param joinPoint          aspect join point
     * @param pointCut           the SPApplyPointCut aspect instance
     * @param processor          the ProceedingJoinPoint instance
     * @return null
     */
    private static final Object applyIntAdvice(PreferenceImpl mSharedPreferences,
                                               android.content.SharedPreferences.Editor editor,
                                               org.aspectj.lang.JoinPoint joinPoint,
                                               com.daltedex.business.utils.SPApplyPointCut pointCut,
                                               org.aspectj.lang.ProceedingJoinPoint processor) {
        if (SPApplyHookHelper.DEBUG_LOG) {
            String sign = processor.getSignature().toString();
            Log.w(SPApplyPointCut.ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG(),
                    StringFog.decrypt("")
                            + sign
                            + StringFog.decrypt("")
                            + processor.getSignature().getDeclaringTypeName()
                            + StringFog.decrypt("")
                            + processor.getSignature().getDeclaringType()
                            + StringFog.decrypt("")
                            + processor.getSignature().getName()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation().getFileName()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation().getLine()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation().getWithinType()
                            + StringFog.decrypt("")
                            + processor.getTarget()
                            + StringFog.decrypt("")
                            + processor.getThis()
                            + StringFog.decrypt("")
                            + processor.getKind());
        }
        if (!SPApplyHookHelper.getInstance().canHook()) {
            PreferenceImpl.applyInt(mSharedPreferences, editor, processor);
            if (SPApplyHookHelper.DEBUG_LOG) {
                Log.i(SPApplyPointCut.ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG(),
                        processor.getThis() + StringFog.decrypt(""));
            }
            return null;
        }
        Object target = processor.getTarget();
        if (!SPApplyHookHelper.getInstance().isTargetCLass(target)) {
            PreferenceImpl.applyInt(mSharedPreferences, editor, processor);
            if (SPApplyHookHelper.DEBUG_LOG) {
                Log.i(SPApplyPointCut.ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG(),
                        processor.getThis() + StringFog.decrypt(""));
            }
            return null;
        }
        SPApplyHookHelper.getInstance().apply2Commit(target);
        return null;
    }

    /**
     * Around advice for the editor's apply() in put(String, long).
     *
     * @param mSharedPreferences the PreferenceImpl instance
     * @param editor             the editor instance
     * @param joinPoint          aspect join point
     * @param pointCut           the SPApplyPointCut aspect instance
     * @param processor          the ProceedingJoinPoint instance
     * @return null
     */
    private static final Object applyLongAdvice(PreferenceImpl mSharedPreferences,
                                                android.content.SharedPreferences.Editor editor,
                                                org.aspectj.lang.JoinPoint joinPoint,
                                                com.daltedex.business.utils.SPApplyPointCut pointCut,
                                                org.aspectj.lang.ProceedingJoinPoint processor) {
        if (SPApplyHookHelper.DEBUG_LOG) {
            String sign = processor.getSignature().toString();
            Log.w(SPApplyPointCut.ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG(),
                    StringFog.decrypt("")
                            + sign
                            + StringFog.decrypt("")
                            + processor.getSignature().getDeclaringTypeName()
                            + StringFog.decrypt("")
                            + processor.getSignature().getDeclaringType()
                            + StringFog.decrypt("")
                            + processor.getSignature().getName()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation().getFileName()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation().getLine()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation().getWithinType()
                            + StringFog.decrypt("")
                            + processor.getTarget()
                            + StringFog.decrypt("")
                            + processor.getThis()
                            + StringFog.decrypt("")
                            + processor.getKind());
        }
        if (!SPApplyHookHelper.getInstance().canHook()) {
            PreferenceImpl.applyLong(mSharedPreferences, editor, processor);
            if (SPApplyHookHelper.DEBUG_LOG) {
                Log.i(SPApplyPointCut.ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG(),
                        processor.getThis() + StringFog.decrypt(""));
            }
            return null;
        }
        Object target = processor.getTarget();
        if (!SPApplyHookHelper.getInstance().isTargetCLass(target)) {
            PreferenceImpl.applyLong(mSharedPreferences, editor, processor);
            if (SPApplyHookHelper.DEBUG_LOG) {
                Log.i(SPApplyPointCut.ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG(),
                        processor.getThis() + StringFog.decrypt(""));
            }
            return null;
        }
        SPApplyHookHelper.getInstance().apply2Commit(target);
        return null;
    }

    /**
     * Around advice for the editor's apply() in put(String, double).
     *
     * @param mSharedPreferences the PreferenceImpl instance
     * @param editor             the editor instance
     * @param joinPoint          aspect join point
     * @param pointCut           the SPApplyPointCut aspect instance
     * @param processor          the ProceedingJoinPoint instance
     * @return null
     */
    private static final Object applyDoubleAdvice(PreferenceImpl mSharedPreferences,
                                                  android.content.SharedPreferences.Editor editor,
                                                  org.aspectj.lang.JoinPoint joinPoint,
                                                  com.daltedex.business.utils.SPApplyPointCut pointCut,
                                                  org.aspectj.lang.ProceedingJoinPoint processor) {
        if (SPApplyHookHelper.DEBUG_LOG) {
            String sign = processor.getSignature().toString();
            Log.w(SPApplyPointCut.ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG(),
                    StringFog.decrypt("")
                            + sign
                            + StringFog.decrypt("")
                            + processor.getSignature().getDeclaringTypeName()
                            + StringFog.decrypt("")
                            + processor.getSignature().getDeclaringType()
                            + StringFog.decrypt("")
                            + processor.getSignature().getName()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation().getFileName()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation().getLine()
                            + StringFog.decrypt("")
                            + processor.getSourceLocation().getWithinType()
                            + StringFog.decrypt("")
                            + processor.getTarget()
                            + StringFog.decrypt("")
                            + processor.getThis()
                            + StringFog.decrypt("")
                            + processor.getKind());
        }
        if (!SPApplyHookHelper.getInstance().canHook()) {
            PreferenceImpl.applyDouble(mSharedPreferences, editor, processor);
            if (SPApplyHookHelper.DEBUG_LOG) {
                Log.i(SPApplyPointCut.ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG(),
                        processor.getThis() + StringFog.decrypt(""));
            }
            return null;
        }
        Object target = processor.getTarget();
        if (!SPApplyHookHelper.getInstance().isTargetCLass(target)) {
            PreferenceImpl.applyDouble(mSharedPreferences, editor, processor);
            if (SPApplyHookHelper.DEBUG_LOG) {
                Log.i(SPApplyPointCut.ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG(),
                        processor.getThis() + StringFog.decrypt(""));
            }
            return null;
        }
        SPApplyHookHelper.getInstance().apply2Commit(target);
        return null;
    }

    // Assigned from the static initializer above; no initializer here so the values are not reset.
    private static JoinPoint.StaticPart putBooleanJoinPoint;
    private static JoinPoint.StaticPart putStringJoinPoint;
    private static JoinPoint.StaticPart putIntJoinPoint;
    private static JoinPoint.StaticPart putLongJoinPoint;
    private static JoinPoint.StaticPart putDoubleJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory(StringFog.decrypt(""), PreferenceImpl.class);
        putBooleanJoinPoint = factory.makeSJP(StringFog.decrypt(""), factory.makeMethodSig(StringFog
                .decrypt("DVEJ"), StringFog.decrypt(""), StringFog
                .decrypt("WA9cFFtcARYFXlgXU1lMHmoJWRRRUTVKA1dTEVNZW1VKRX0CXUEKSg=="),
                "", "", "", StringFog.decrypt("")), 23);
        putStringJoinPoint = factory.makeSJP(StringFog.decrypt(""), factory.makeMethodSig(StringFog
                .decrypt("DVEJ"), StringFog.decrypt(""), StringFog
                .decrypt("WA9cFFtcARYFXlgXU1lMHmoJWRRRUTVKA1dTEVNZW1VKRX0CXUEKSg=="),
                "", "", "", StringFog.decrypt("")), 30);
        putIntJoinPoint = factory.makeSJP(StringFog.decrypt(""), factory.makeMethodSig(StringFog
                        .decrypt("DVEJ"), StringFog.decrypt(""),
                StringFog
                        .decrypt("WA9cFFtcARYFXlgXU1lMHmoJWRRRUTVKA1dTEVNZW1VKRX0CXUEKSg=="),
                "", "", "", StringFog.decrypt("")), 37);
        putLongJoinPoint = factory.makeSJP(StringFog.decrypt(""), factory.makeMethodSig(StringFog
                        .decrypt("DVEJ"), StringFog.decrypt(""),
                StringFog
                        .decrypt("WA9cFFtcARYFXlgXU1lMHmoJWRRRUTVKA1dTEVNZW1VKRX0CXUEKSg=="),
                "", "", "", StringFog.decrypt("")), 44);
        putDoubleJoinPoint = factory.makeSJP(StringFog.decrypt(""), factory.makeMethodSig(StringFog
                        .decrypt("DVEJ"), StringFog.decrypt(""),
                StringFog
                        .decrypt("WA9cFFtcARYFXlgXU1lMHmoJWRRRUTVKA1dTEVNZW1VKRX0CXUEKSg=="),
                "", "", "", StringFog.decrypt("")), 51);
    }
}
