package com.valdevan.games.android.lottery.bean.lottery

import com.valdevan.games.android.lottery.common.LotteryConst
import com.google.gson.annotations.SerializedName

data class LotterySign (
    @SerializedName("enable")
    var enable: Boolean,

    @SerializedName("max_sign_in_num")
    val max_sign_in_num: Int,
    //今天是否签到
    @SerializedName("today_sign_in")
    var today_sign_in: Boolean,
    //累计签到天数
    @SerializedName("total_sign_in_num")
    var total_sign_in_num: Int,
    @SerializedName("today_sign_in_award")
    var today_sign_in_award: Boolean,
    @SerializedName("award")
    val award: List<LotterySignAward>
){

      /**
       * A disabled sign-in counts as already signed, so the sign button never shows when enable is
       * false.
       */
      fun isTodaySign():Boolean{
        return !enable || today_sign_in
      }

    /**
     * Signed with the award claimed gives HAS_SIGN, signed without it gives WAIT_AWARD, otherwise
     * NOT_SIGN; disabled sign-in also lands in the first two.
     */
    fun getSignStatus():LotteryConst.SIGN_STATUS{
        return if(isTodaySign()){
             if(today_sign_in_award){
                 LotteryConst.SIGN_STATUS.HAS_SIGN
              }else{
                 LotteryConst.SIGN_STATUS.WAIT_AWARD
             }
        }else{
            LotteryConst.SIGN_STATUS.NOT_SIGN
        }
    }
}
