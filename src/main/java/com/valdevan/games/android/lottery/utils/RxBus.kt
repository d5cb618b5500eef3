package com.valdevan.games.android.lottery.utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** App-wide event bus: post an object, subscribers of its class get it on the main thread. */
class RxBus private constructor() {
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()
    private val subscriptions = HashMap<Any, CompositeDisposable>()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T : Any> doSubscribe(type: Class<T>, consumer: Consumer<T>): Disposable =
        bus.ofType(type).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, Consumer { TLog.e("RxBus", "subscriber failed: $it") })

    /** Keeps the subscription under its owner, to be dropped with unSubscribe(owner). */
    fun addSubscription(owner: Any, disposable: Disposable) {
        synchronized(subscriptions) {
            subscriptions.getOrPut(owner) { CompositeDisposable() }.add(disposable)
        }
    }

    fun unSubscribe(owner: Any) {
        synchronized(subscriptions) {
            subscriptions.remove(owner)?.dispose()
        }
    }

    companion object {
        private val INSTANCE by lazy { RxBus() }

        @JvmStatic
        fun getInstance(): RxBus = INSTANCE
    }
}
