package com.valdevan.games.android.lottery.contract

import com.valdevan.games.android.lottery.base.IBasePresenter
import com.valdevan.games.android.lottery.base.IBaseView
import com.valdevan.games.android.lottery.bean.lottery.LotteryNotify
import com.valdevan.games.android.lottery.bean.lottery.LotteryPageInfo
import com.valdevan.games.android.lottery.bean.lottery.LotteryPlayResult
import com.valdevan.games.android.lottery.bean.lottery.LotterySignAwardResult
import com.valdevan.games.android.lottery.bean.lottery.LotterySignResult
import com.valdevan.games.android.lottery.bean.lottery.LotteryTaskResult

interface LotteryContract {
    interface IPresenter : IBasePresenter<IView> {
        fun loadPageInfo()
        fun loadNotifyInfo()
        fun getSignAward()
        fun sign()
        fun play()
        fun doTask(signType: String?, clickType: String?)
        fun doNewUserGiftTask(signType: String?, clickType: String?)
    }

    interface IView : IBaseView {
        fun onPageInfoLoad(result: LotteryPageInfo?, status: Int, error: String?)
        fun onNotifyInfoLoad(result: LotteryNotify?, status: Int, error: String?)
        fun onGetSignAwardResult(result: LotterySignAwardResult?, status: Int, error: String?)
        fun onSignResult(result: LotterySignResult?, status: Int, error: String?)
        fun onPlayResult(result: LotteryPlayResult?, status: Int, error: String?)
        fun onTaskResult(result: LotteryTaskResult?, signType: String?, status: Int, error: String?)
        fun onNewUserGiftTaskResult(result: LotteryPlayResult?, taskId: String?, taskType: String?, status: Int, error: String?)
    }
}
