package com.cloud.autotrack.debugView.base

import android.view.View
import android.view.ViewGroup

abstract class AbstractBaseModule<T : Any>(
    dataModule: AbstractDataModule<T>,
    private var viewModule: IViewModule<T>
) {
    // 定义广义上的BaseModule，统一接口

    protected var dataModule: AbstractDataModule<T> = dataModule // 业务数据模块

    abstract var moduleName: String

    /**
     * The view module is bound before the data module starts, so it receives data from the first
     * update.
     */
    fun start() {
        dataModule.bind(viewModule)
        dataModule.start()
    }

    /**
     * Unbinds first, so no update reaches the view while the data module stops.
     */
    fun stop() {
        dataModule.unbind(viewModule)
        dataModule.stop()
    }

    fun reset() {
        dataModule.reset()
    }

    fun onCreateView(parent: ViewGroup?): View? {
        return viewModule?.onCreateView(parent)
    }

}
