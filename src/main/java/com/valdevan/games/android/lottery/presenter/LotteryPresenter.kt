package com.valdevan.games.android.lottery.presenter

import com.valdevan.games.android.lottery.contract.LotteryContract
import com.valdevan.games.android.lottery.helper.ExceptionHelper
import com.valdevan.games.android.lottery.helper.LotteryHelper
import com.valdevan.games.android.lottery.manager.LotteryManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads the lottery page and runs its actions on the server; each result is merged into LotteryHelper's page
 * info, then handed to the view with status 0, or a null result with the error's code and message.
 */
class LotteryPresenter : LotteryContract.IPresenter {
    private var view: LotteryContract.IView? = null
    private val disposables = CompositeDisposable()
    private val manager get() = LotteryManager.getInstance()

    override fun attachView(view: LotteryContract.IView) {
        this.view = view
    }

    override fun detachView() {
        view = null
        disposables.clear()
    }

    override fun loadPageInfo() = call(manager.loadPageInfo(), { LotteryHelper.setPageInfo(it) }) { r, code, msg ->
        view?.onPageInfoLoad(r, code, msg)
    }

    override fun loadNotifyInfo() = call(manager.loadNotifyInfo(), {}) { r, code, msg ->
        view?.onNotifyInfoLoad(r, code, msg)
    }

    override fun getSignAward() = call(manager.getSignAward(), { LotteryHelper.mergeSignAwardResult(it) }) { r, code, msg ->
        view?.onGetSignAwardResult(r, code, msg)
    }

    override fun sign() = call(manager.sign(), { LotteryHelper.mergeSignResult(it) }) { r, code, msg ->
        view?.onSignResult(r, code, msg)
    }

    override fun play() = call(manager.play(), { LotteryHelper.mergePlayResult(it) }) { r, code, msg ->
        view?.onPlayResult(r, code, msg)
    }

    override fun doTask(signType: String?, clickType: String?) =
        call(manager.doTask(signType, clickType), { LotteryHelper.mergeTaskResult(it) }) { r, code, msg ->
            view?.onTaskResult(r, clickType, code, msg)
        }

    override fun doNewUserGiftTask(signType: String?, clickType: String?) =
        call(manager.doNewUserGiftTask(signType, clickType), { LotteryHelper.mergePlayResult(it) }) { r, code, msg ->
            view?.onNewUserGiftTaskResult(r, signType, clickType, code, msg)
        }

    private fun <T : Any> call(request: Observable<T>, merge: (T) -> Unit, deliver: (T?, Int, String?) -> Unit) {
        disposables.add(request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                merge(it)
                deliver(it, 0, null)
            }, {
                val error = ExceptionHelper.handleException(it)
                deliver(null, error.errorCode, error.resultMessage)
            }))
    }
}
