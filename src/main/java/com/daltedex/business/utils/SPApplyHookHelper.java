package com.daltedex.business.utils;

import android.os.Build;
import android.util.Log;

import com.valdevan.games.free.merge.building.android.StringFog;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SPApplyHookHelper {

    private static final String TAG = SPApplyHookHelper.class.getSimpleName();

    private static final String CLASS_SP_IMPL = StringFog.decrypt("");
    private static final String CLASS_SP_EDITOR_IMPL = StringFog.decrypt("");
    private static final String CLASS_MCR = StringFog.decrypt("");
    private static final String CLASS_RUNNABLE = StringFog.decrypt("");

    private static final String FIELD_SP_IMPL = StringFog.decrypt("");
    private static final String FIELD_WTD = StringFog.decrypt("");

    private static final String METHOD_NOTIFY = StringFog.decrypt("");
    private static final String METHOD_ENQUEUE_DISK = StringFog.decrypt("");
    private static final String METHOD_CTM = StringFog.decrypt("");

    private boolean canHook;
    public static boolean DEBUG_LOG = false;

    private Class<?> spImplClazz;
    private Class<?> editorImplClazz;
    private Class<?> memoryCommitResultClazz;
    private Class<?> runnableClazz;

    private Field spImplField;
    private Field writeCDLField;

    private Method commitToMemoryMethod;
    private Method enqueueDiskWriteMethod;
    private Method notifyListenersMethod;

    private PublishSubject<WriteToDiskAction> subject = PublishSubject.create();
    private Executor singleThreadedExecutor;

    private SPApplyHookHelper() {
        init();
    }

    private static class SingletonHolder {
        private static final SPApplyHookHelper INSTANCE = new SPApplyHookHelper();
    }

    public static final SPApplyHookHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void init() {
        try {
            spImplClazz = Class.forName(CLASS_SP_IMPL);
            editorImplClazz = Class.forName(CLASS_SP_EDITOR_IMPL);
            runnableClazz = Class.forName(CLASS_RUNNABLE);
            memoryCommitResultClazz = Class.forName(CLASS_MCR);

            commitToMemoryMethod = editorImplClazz.getDeclaredMethod(METHOD_CTM);
            notifyListenersMethod = editorImplClazz.getDeclaredMethod(METHOD_NOTIFY, memoryCommitResultClazz);
            enqueueDiskWriteMethod = spImplClazz.getDeclaredMethod(METHOD_ENQUEUE_DISK, memoryCommitResultClazz, runnableClazz);

            spImplField = editorImplClazz.getDeclaredField(FIELD_SP_IMPL);
            writeCDLField = memoryCommitResultClazz.getDeclaredField(FIELD_WTD);

            commitToMemoryMethod.setAccessible(true);
            notifyListenersMethod.setAccessible(true);
            enqueueDiskWriteMethod.setAccessible(true);

            spImplField.setAccessible(true);
            writeCDLField.setAccessible(true);

            canHook = true;
        } catch (Exception e) {
            e.printStackTrace();
            canHook = false;
        }

        singleThreadedExecutor = Executors.newSingleThreadExecutor();
        subject.observeOn(Schedulers.from(singleThreadedExecutor))
                .map(action -> {
                    try {
                        action.run();
                    } catch (Exception e) {

                    }
                    return new Object();
                })
                .subscribe(o -> {
                }, Throwable::printStackTrace)
        ;
    }

    public boolean canHook() {
        return canHook && Build.VERSION.SDK_INT <= 28;
    }

    public boolean isTargetCLass(Object object) {
        return object != null && object.getClass().getName().equals(CLASS_SP_EDITOR_IMPL);
    }

    public void apply2Commit(Object editorImpl) {
        try {
            Object spImpl = spImplField.get(editorImpl);
            Object mcr = commitToMemoryMethod.invoke(editorImpl);
            CountDownLatch writeDCL = (CountDownLatch) writeCDLField.get(mcr);
            notifyListenersMethod.invoke(editorImpl, mcr);

            // 写磁盘
            subject.onNext(new WriteToDiskAction(
                            new WeakReference<>(writeDCL),
                            new WeakReference<>(editorImpl),
                            new WeakReference<>(mcr),
                            new WeakReference<>(spImpl)
                    )
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Method getEnqueueDiskWriteMethod() {
        return enqueueDiskWriteMethod;
    }

    /**
     * 包装类
     */
    public static class WriteToDiskAction {
        private WeakReference<CountDownLatch> writeCountDownLatchRef;
        private WeakReference<Object> editorImplRef;
        private WeakReference<Object> memoryCommitResultRef;
        private WeakReference<Object> spImplRef;

        WriteToDiskAction(WeakReference<CountDownLatch> writeCountDownLatchRef,
                          WeakReference<Object> editorImplRef,
                          WeakReference<Object> memoryCommitResultRef,
                          WeakReference<Object> spImplRef) {
            this.writeCountDownLatchRef = writeCountDownLatchRef;
            this.editorImplRef = editorImplRef;
            this.memoryCommitResultRef = memoryCommitResultRef;
            this.spImplRef = spImplRef;
        }

        public void run() throws InterruptedException, InvocationTargetException, IllegalAccessException {
            CountDownLatch countDownLatch = writeCountDownLatchRef.get();
            Object editorImpl = editorImplRef.get();
            Object memoryCommitResult = memoryCommitResultRef.get();
            Object spImpl = spImplRef.get();
            if (countDownLatch != null && editorImpl != null && memoryCommitResult != null && spImpl != null) {
                getInstance().getEnqueueDiskWriteMethod().invoke(spImpl, memoryCommitResult, null);
                countDownLatch.await();

                if (DEBUG_LOG) {
                    Log.e(TAG, StringFog.decrypt(""));
                }
            }
        }
    }
}
