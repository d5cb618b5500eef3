package com.cloud.autotrack.tracer.utils

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Paths of clicked views: "Page#Parent[i]/Child[j]/...#id", with the visible fragments kept to tell
 * which page a view belongs to.
 */
object PathManager {
    private val mFragments = ArrayList<WeakReference<Fragment>>()

    @JvmStatic
    fun addFragment(fragment: Fragment) {
        if (mFragments.none { it.get() === fragment }) mFragments.add(WeakReference(fragment))
    }

    @JvmStatic
    fun removeFragment(fragment: Fragment) {
        mFragments.removeAll { it.get() == null || it.get() === fragment }
    }

    @JvmStatic
    fun getPathOfView(view: View): String {
        val segments = ArrayList<String>()
        var page: String = view.context.javaClass.simpleName
        var current: View? = view
        while (current != null) {
            val owner = mFragments.firstOrNull { it.get()?.view === current }?.get()
            if (owner != null) {
                page = owner.javaClass.simpleName
                break
            }
            val parent = current.parent as? ViewGroup
            segments.add(0, current.javaClass.simpleName + "[" + (parent?.indexOfChild(current) ?: 0) + "]")
            current = parent
        }
        val idName = if (view.id != View.NO_ID) {
            try {
                "#" + view.resources.getResourceEntryName(view.id)
            } catch (e: Exception) {
                ""
            }
        } else ""
        return page + "#" + segments.joinToString("/") + idName
    }
}
