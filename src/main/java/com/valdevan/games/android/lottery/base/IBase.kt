package com.valdevan.games.android.lottery.base

/** A screen a presenter reports to. */
interface IBaseView

interface IBasePresenter<V : IBaseView> {
    fun attachView(view: V)
    fun detachView()
}
