package com.valdevan.games.android.lottery.manager

import com.daltedex.business.bbase
import com.valdevan.games.android.lottery.bean.BaseResponse
import com.valdevan.games.android.lottery.bean.lottery.LotteryNotify
import com.valdevan.games.android.lottery.bean.lottery.LotteryPageInfo
import com.valdevan.games.android.lottery.bean.lottery.LotteryPlayResult
import com.valdevan.games.android.lottery.bean.lottery.LotteryRedeemResult
import com.valdevan.games.android.lottery.bean.lottery.LotterySignAwardResult
import com.valdevan.games.android.lottery.bean.lottery.LotterySignResult
import com.valdevan.games.android.lottery.bean.lottery.LotteryTaskResult
import com.valdevan.games.android.lottery.helper.ApiException
import com.valdevan.games.android.lottery.helper.LotteryHelper
import com.valdevan.games.android.lottery.utils.GsonUtils
import com.valdevan.games.android.lottery.utils.RxBus
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Calls of the lottery to the game server. The server's address is the setting {@link #SERVER_PROPERTY}
 * (a System property); a response whose code is not 0 fails with ApiException(code, msg).
 */
class LotteryManager private constructor(baseUrl: String) {

    private val api: LotteryApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = try { bbase.getToken() } catch (e: RuntimeException) { null }
                chain.proceed(chain.request().newBuilder().header("token", token ?: "").build())
            }
            .build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(LotteryApi::class.java)

    fun loadPageInfo(): Observable<LotteryPageInfo> = api.pageInfo().map { it.requireData() }

    fun loadNotifyInfo(): Observable<LotteryNotify> = api.notifyInfo().map { it.requireData() }

    fun play(): Observable<LotteryPlayResult> = api.play().map { it.requireData() }

    fun sign(): Observable<LotterySignResult> = api.sign().map { it.requireData() }

    fun getSignAward(): Observable<LotterySignAwardResult> = api.signAward().map { it.requireData() }

    fun doTask(taskId: String?, action: String?): Observable<LotteryTaskResult> =
        api.doTask(mapOf("task_id" to taskId, "action" to action)).map { it.requireData() }

    fun doNewUserGiftTask(action: String?, source: String?): Observable<LotteryPlayResult> =
        api.newUserGift(mapOf("action" to action, "source" to source)).map { it.requireData() }

    /** Redeems a prize type for the address given; the page info then holds the fragments left. */
    fun redeemGift(type: String?, name: String?, phone: String?, address: String?, card: String?): Observable<BaseResponse<Any>> =
        api.redeem(mapOf("award_type" to type, "name" to name, "phone" to phone, "address" to address, "id_card" to card))
            .map { response ->
                if (!response.isSuccess()) throw ApiException(response.code, response.msg)
                GsonUtils.fromJson(GsonUtils.toJson(response.data), LotteryRedeemResult::class.java)?.let {
                    LotteryHelper.mergeFragments(it.fragment)
                    RxBus.getInstance().post(it)
                }
                response
            }

    private fun <T> BaseResponse<T>.requireData(): T {
        if (!isSuccess() || data == null) throw ApiException(code, msg)
        return data
    }

    companion object {
        const val SERVER_PROPERTY = "lottery.server"
        private const val DEFAULT_SERVER = "http://localhost:8080/"

        @Volatile
        private var instance: LotteryManager? = null
        private var instanceUrl: String? = null

        /** The manager for the server the setting names now (a new one when the setting changed). */
        @JvmStatic
        @Synchronized
        fun getInstance(): LotteryManager {
            var url = System.getProperty(SERVER_PROPERTY) ?: DEFAULT_SERVER
            if (!url.endsWith("/")) url += "/"
            if (instance == null || instanceUrl != url) {
                instance = LotteryManager(url)
                instanceUrl = url
            }
            return instance!!
        }
    }
}
