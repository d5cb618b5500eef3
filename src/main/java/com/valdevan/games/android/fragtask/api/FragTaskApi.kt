package com.valdevan.games.android.fragtask.api

import com.valdevan.games.android.fragtask.api.bean.ClaimReq
import com.valdevan.games.android.fragtask.api.bean.ClaimResp
import com.valdevan.games.android.fragtask.api.bean.DoTaskReq
import com.valdevan.games.android.fragtask.api.bean.DoTaskResp
import com.valdevan.games.android.fragtask.api.bean.FragInfo
import com.valdevan.games.android.fragtask.api.bean.SignInInfo
import com.valdevan.games.android.fragtask.api.bean.TaskInfo
import com.valdevan.games.android.lottery.bean.BaseResponse
import com.valdevan.games.android.lottery.helper.ApiException
import com.valdevan.games.android.lottery.manager.LotteryManager
import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The game server's fragment-task API (same server setting as the lottery: LotteryManager.SERVER_PROPERTY). */
object FragTaskApi {

    private interface Service {
        @GET("frag_task/fragments")
        fun fragments(): Observable<BaseResponse<FragInfo>>

        @GET("frag_task/tasks")
        fun tasks(): Observable<BaseResponse<TaskInfo>>

        @GET("frag_task/sign_in")
        fun signIn(): Observable<BaseResponse<SignInInfo>>

        @POST("frag_task/do_task")
        fun doTask(@Body req: DoTaskReq): Observable<BaseResponse<DoTaskResp>>

        @POST("frag_task/claim")
        fun claim(@Body req: ClaimReq): Observable<BaseResponse<ClaimResp>>
    }

    private var service: Service? = null
    private var serviceUrl: String? = null

    @Synchronized
    private fun service(): Service {
        var url = System.getProperty(LotteryManager.SERVER_PROPERTY) ?: "http://localhost:8080/"
        if (!url.endsWith("/")) url += "/"
        if (service == null || serviceUrl != url) {
            service = Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(Service::class.java)
            serviceUrl = url
        }
        return service!!
    }

    private fun <T> Observable<BaseResponse<T>>.data(): Observable<T> = map {
        if (!it.isSuccess() || it.data == null) throw ApiException(it.code, it.msg)
        it.data
    }

    @JvmStatic
    fun fragments(): Observable<FragInfo> = service().fragments().data()

    @JvmStatic
    fun tasks(): Observable<TaskInfo> = service().tasks().data()

    @JvmStatic
    fun signIn(): Observable<SignInInfo> = service().signIn().data()

    @JvmStatic
    fun doTask(taskId: String): Observable<DoTaskResp> = service().doTask(DoTaskReq(taskId)).data()

    /** Claims the prize of this fragment type for the person and address given. */
    @JvmStatic
    fun claim(fragType: String?, name: String?, phone: String?, address: String?, idCard: String?): Observable<ClaimResp> =
        service().claim(ClaimReq(fragType, name, phone, address, idCard)).data()
}
