package com.cloud.autotrack.debugView.base

/** The data side of a debug-overlay module: pushes each new value to the bound views. */
abstract class AbstractDataModule<T : Any> {
    private val mViews = ArrayList<IViewModule<T>>()

    fun bind(view: IViewModule<T>) {
        if (!mViews.contains(view)) mViews.add(view)
    }

    fun unbind(view: IViewModule<T>) {
        mViews.remove(view)
    }

    protected fun notifyData(data: T) {
        mViews.forEach { it.onData(data) }
    }

    abstract fun start()
    abstract fun stop()
    abstract fun reset()
}
