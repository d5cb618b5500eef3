package com.cloud.autotrack.tracer.analyze

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cloud.annotation.FullScreenFragment
import com.cloud.annotation.NoNameFragment
import com.cloud.annotation.TrackPage
import com.cloud.autotrack.tracer.Tracer
import com.cloud.autotrack.tracer.collect.DataCollectImpl
import com.cloud.autotrack.tracer.utils.FragmentUtils
import com.cloud.autotrack.tracer.utils.PathManager
import com.cloud.autotrack.tracer.utils.TraceLog
import com.cloud.typedef.TrackType
import com.valdevan.games.free.merge.building.android.StringFog
import java.lang.ref.WeakReference

class DataAnalyzeImpl2 : ITraceAnalyze {
    private val TAG = StringFog.decrypt("")

    var mIsFirstStart = true

    internal val MSG_DESTROY = 0x177ac
    internal val MSG_UPDATE_PAGE = 0x177ad

    private val mClassToName by lazy { hashMapOf<Class<*>, String>() }
    private val mStartTimeMap by lazy { hashMapOf<String, Long>() }
    private val mStartElapsedTimeMap by lazy { hashMapOf<String, Long>() }

    private var mCurActivity: WeakReference<Activity>? = null
    private var mCurPageObject: WeakReference<Any?>? = null

    internal val mCollectMgr by lazy { DataCollectImpl.getInstance() }

    private val mMainHandler by lazy {
        Handler(Looper.getMainLooper(), MainHandlerCallback(this))
    }

    override fun onActivityChange(activity: Activity) {
        updateActivePage(activity, StringFog.decrypt(""))
    }

    override fun onActivityResume(activity: Activity) {
        if (mCurActivity?.get() == activity) {
            TraceLog.d(TAG, StringFog.decrypt("") + activity)
            return
        }
        mCurActivity = WeakReference(activity)
        updateActivePage(activity, StringFog.decrypt(""))
    }

    override fun onActivityPause(activity: Activity) {
        if (mCurActivity?.get() != activity) {
            TraceLog.d(TAG, StringFog.decrypt("") + activity)
            return
        }
        mCurActivity = null
        updateActivePage(activity, StringFog.decrypt(""))
    }

    override fun onFragmentVisible(fragment: Fragment) {
        PathManager.addFragment(fragment)

        updateActivePage(fragment, StringFog.decrypt(""))
    }

    override fun onFragmentInVisible(fragment: Fragment) {
        PathManager.removeFragment(fragment)

        updateActivePage(fragment, StringFog.decrypt(""))
    }

    override fun onFragmentResume(fragment: Fragment) {
        PathManager.addFragment(fragment)

        updateActivePage(fragment, StringFog.decrypt(""))
    }

    override fun onFragmentPause(fragment: Fragment) {
        PathManager.removeFragment(fragment)

        updateActivePage(fragment, StringFog.decrypt(""))
    }

    override fun onAppFront(activity: Activity) {
        mMainHandler.removeMessages(MSG_DESTROY)
        if (mIsFirstStart) {
            mCollectMgr.onTotalSessionStart()
            mIsFirstStart = false
            mCollectMgr.onSessionEventStart(getCustomName(activity::class.java))
        } else {
            mCollectMgr.onSessionEventRestart(getCustomName(activity::class.java))
        }
    }

    override fun onAppBackground(activity: Activity) {
        mCollectMgr.onSessionPause(getCustomName(activity::class.java))
        mMainHandler.sendMessageDelayed(
            mMainHandler.obtainMessage(MSG_DESTROY).also { msg ->
                msg.obj = getCustomName(activity::class.java)
            },
            Tracer.getInstance().timeLimitInMillis
        )
    }

    override fun onAppKilled() {
        mCollectMgr.onTotalSessionEnd()
    }

    private fun updateActivePage(pageObject: Any, reason: String) {
        TraceLog.e(
            TAG,
            StringFog.decrypt("") + reason + StringFog.decrypt("") + pageObject
        )
        mMainHandler.removeMessages(MSG_UPDATE_PAGE)
        mMainHandler.sendEmptyMessageDelayed(
            MSG_UPDATE_PAGE,
            if (reason.contains(StringFog.decrypt(""))) 35 else 100
        )
    }

    internal fun handleUpdateActivePage() {
        val pageActivity = mCurActivity?.get()
        var newPageObject: Any? = pageActivity

        val fragment = chooseActiveFragmentFromActivity(pageActivity) {
            isFragmentVisibleAndValid(it)
        }

        if (fragment != null) {
            newPageObject = fragment
        }
        val oldPageObject = mCurPageObject?.get()

        TraceLog.i(
            TAG,
            StringFog.decrypt("") + oldPageObject + StringFog.decrypt("") + newPageObject
        )

        if (newPageObject != null && Tracer.getInstance().getStartPageName() == null) {
            Tracer.getInstance().setStartPageName(getNameOfClass(newPageObject::class.java))
        }

        if (newPageObject != oldPageObject) {
            if (oldPageObject is Activity) {
                onPageEnd(
                    getNameOfClass(oldPageObject::class.java),
                    TrackType.Page.ACTIVITY
                )
            } else if (oldPageObject is Fragment || oldPageObject is android.app.Fragment) {
                onPageEnd(
                    getNameOfClass(oldPageObject::class.java),
                    TrackType.Page.FULL_SCREEN_FRAGMENT
                )
            } else {
                if (oldPageObject != null) {
                    TraceLog.d(
                        TAG,
                        StringFog.decrypt("") + oldPageObject
                    )
                }
            }
            if (newPageObject != null) {
                onPageStart(getNameOfClass(newPageObject::class.java))
            }

            mCurPageObject = WeakReference(newPageObject)
        }
    }

    private fun chooseActiveFragmentFromActivity(
        activity: Activity?,
        function: ((Fragment?) -> Boolean)
    ): Fragment? {
        val fragmentActivity = activity as? FragmentActivity ?: return null

        val fragmentList = arrayListOf<Fragment>()
        val fragments = fragmentActivity.supportFragmentManager.fragments
        for (fragment in fragments) {
            if (function(fragment)) {
                fragmentList.add(fragment)
                TraceLog.d(TAG, StringFog.decrypt("") + fragment)
            }
        }

        return if (fragmentList.size >= 2) {
            chooseActiveFragmentFromView(fragmentActivity.window.decorView.rootView, fun(view: View?): Fragment? {
                if (view == null) {
                    return null
                }
                for (fragment in fragmentList) {
                    if (fragment.view == view) {
                        return fragment
                    }
                }
                return null
            })
        } else if (fragmentList.size == 1) {
            fragmentList[0]
        } else {
            null
        }
    }

    private fun chooseActiveFragmentFromView(
        root: View?,
        function: ((View?) -> Fragment?)
    ): Fragment? {
        if (root == null) {
            return null
        }

        function(root)?.let { return it }

        if (root is ViewGroup) {
            for (index in root.childCount - 1 downTo 0) {
                val child = root.getChildAt(index)
                val fragment = chooseActiveFragmentFromView(child, function)
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    private fun isFragmentValid(fragment: Fragment?): Boolean {

        if (StringFog.decrypt("") == (fragment?.javaClass?.name)) {
            return false
        }
        return if (fragment != null && fragment.javaClass.isAnnotationPresent(TrackPage::class.java)) {
            true
        } else if (fragment != null && fragment.javaClass.isAnnotationPresent(NoNameFragment::class.java)) {
            false
        } else fragment != null && fragment.javaClass.isAnnotationPresent(FullScreenFragment::class.java)
    }

    private fun isFragmentVisibleAndValid(fragment: Fragment?): Boolean {
        var parentFragmentVisible = true
        fragment?.parentFragment?.apply {
            parentFragmentVisible = userVisibleHint && FragmentUtils.isHumanVisible(this)
        }

        val fragmentVisibleAndValid = fragment != null && fragment.isResumed &&
                (isFragmentValid(fragment) &&
                        FragmentUtils.isHumanVisible(fragment) &&
                        fragment.userVisibleHint &&
                        parentFragmentVisible)

        return fragmentVisibleAndValid
    }

    private fun getNameOfClass(clazz: Class<*>?): String {
        if (clazz == null) {
            return ""
        }

        if (mClassToName.contains(clazz)) {
            return mClassToName[clazz]!!
        }

        if (clazz.isAnnotationPresent(TrackPage::class.java)) {
            val name = clazz.getAnnotation(TrackPage::class.java).name
            if (name.isNotEmpty()) {
                mClassToName[clazz] = name
                return name
            }
        }

        val canonicalName = clazz.canonicalName
        val split: Array<String> = canonicalName.split(Regex(StringFog.decrypt(""))).dropLastWhile { it.isEmpty() }.toTypedArray()
        val name: String = if (split.size > 1) {
            split[split.size - 1]
        } else {
            clazz.canonicalName
        }
        mClassToName[clazz] = name
        return name
    }

    private fun onPageStart(name: String) {
        if (!mStartTimeMap.containsKey(name)) {
            mStartTimeMap[name] = System.currentTimeMillis()
            mStartElapsedTimeMap[name] = SystemClock.elapsedRealtime()
            mCollectMgr.onPageShow(name)
        }
    }

    private fun onPageEnd(name: String, pageType: TrackType.Page) {
        if (mStartTimeMap.containsKey(name) && mStartElapsedTimeMap.containsKey(name)) {
            mCollectMgr.onPageHide(name)
            val time = mStartTimeMap[name]!!
            val elapsed = mStartElapsedTimeMap[name]!!
            mCollectMgr.onPageRecord(name, time, elapsed, null, pageType)
            mStartTimeMap.remove(name)
        }
    }

    private fun getCustomName(clazz: Class<*>): String {
        if (mClassToName.containsKey(clazz)) {
            return mClassToName[clazz]!!
        }

        if (clazz.isAnnotationPresent(TrackPage::class.java)) {
            val name = clazz.getAnnotation(TrackPage::class.java).name
            if (name.isNotEmpty()) {
                mClassToName[clazz] = name
                return name
            }
        }

        val canonicalName = clazz.canonicalName
        val split: Array<String> = canonicalName.split(Regex(StringFog.decrypt(""))).dropLastWhile { it.isEmpty() }.toTypedArray()
        val name: String = if (split.size > 1) {
            split[split.size - 1]
        } else {
            clazz.canonicalName
        }
        mClassToName[clazz] = name
        return name
    }
}
