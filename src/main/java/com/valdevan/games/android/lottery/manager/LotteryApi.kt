package com.valdevan.games.android.lottery.manager

import com.valdevan.games.android.lottery.bean.BaseResponse
import com.valdevan.games.android.lottery.bean.lottery.LotteryNotify
import com.valdevan.games.android.lottery.bean.lottery.LotteryPageInfo
import com.valdevan.games.android.lottery.bean.lottery.LotteryPlayResult
import com.valdevan.games.android.lottery.bean.lottery.LotterySignAwardResult
import com.valdevan.games.android.lottery.bean.lottery.LotterySignResult
import com.valdevan.games.android.lottery.bean.lottery.LotteryTaskResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The game server's lottery API. */
interface LotteryApi {
    @GET("lottery/page_info")
    fun pageInfo(): Observable<BaseResponse<LotteryPageInfo>>

    @GET("lottery/notify")
    fun notifyInfo(): Observable<BaseResponse<LotteryNotify>>

    @POST("lottery/play")
    fun play(): Observable<BaseResponse<LotteryPlayResult>>

    @POST("lottery/sign")
    fun sign(): Observable<BaseResponse<LotterySignResult>>

    @POST("lottery/sign_award")
    fun signAward(): Observable<BaseResponse<LotterySignAwardResult>>

    @POST("lottery/task")
    fun doTask(@Body body: Map<String, String?>): Observable<BaseResponse<LotteryTaskResult>>

    @POST("lottery/new_user_gift")
    fun newUserGift(@Body body: Map<String, String?>): Observable<BaseResponse<LotteryPlayResult>>

    @POST("lottery/redeem")
    fun redeem(@Body body: Map<String, String?>): Observable<BaseResponse<Any>>
}
