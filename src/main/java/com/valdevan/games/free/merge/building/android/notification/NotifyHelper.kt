package com.valdevan.games.free.merge.building.android.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.valdevan.games.android.gameplugin.notify.CoinNotifyType
import com.valdevan.games.android.gameplugin.utils.TLog
import com.valdevan.games.android.lottery.utils.GsonUtils
import com.valdevan.games.free.merge.building.android.R
import com.google.gson.annotations.SerializedName
import com.hanbridge.App
import com.valdevan.games.android.lottery.manager.SpManager
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Calendar
import java.util.concurrent.TimeUnit

object NotifyHelper {
    private val TAG = NotifyHelper::class.java.simpleName

    private var firstInstallTimestamp = -1L
    private var firstInstallZeroTimestamp = -1L

    private const val CHANNEL_MAIN = "CHANNEL_MAIN"

    private const val ID_MAIN = 1122

    const val ACTION_ENTER_MAIN_PAGE =
        "com.valdevan.games.free.merge.building.android.ACTION_ENTER_MAIN_PAGE"

    private val abNotifyMainValue: String
        get() {
            return "0"
        }

    private val NOTIFY_DATA_SET_RED_PACKET = arrayListOf(
        NotifyData(
            CoinNotifyType.RED_PACKET,
            "提醒：收到一个大红包，最高100元",
            "立即领取✔️           稍后再说❌"
        ),
        NotifyData(
            CoinNotifyType.RED_PACKET,
            "老板请确认收款",
            "收到一笔现金奖励，即将失效，请立即领取"
        ),
        NotifyData(
            CoinNotifyType.RED_PACKET,
            "收到一个大红包",
            "快到50元了，马上就能提现了！"
        )
    )

    private val NOTIFY_DATA_SET_MOBILE = arrayListOf(
        NotifyData(
            CoinNotifyType.MOBILE,
            "派送奖品碎片",
            "刚刚有人想送你一个奖品碎片"
        ),
        NotifyData(
            CoinNotifyType.MOBILE,
            "上新！华为P40手机",
            "奖品已经到位了，就等你来领取啦！"
        ),
        NotifyData(
            CoinNotifyType.MOBILE,
            "今天的碎片还没有领",
            "满10个碎片就能兑换手机大奖"
        )
    )

    private fun getNotificationManager(context: Context): NotificationManager? {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }

    @Throws(PackageManager.NameNotFoundException::class, UnsupportedEncodingException::class)
    fun tryShowNotification(context: Context) {
        val abNotifyMain = abNotifyMainValue
        // abNotifyMainValue always returns "0", so this returns before any later step runs.
        if (abNotifyMain == "0") return
        if (App.IS_APP_IN_FOREGROUND) return
        if (SpManager.getInstance().getInt("IsGuideFinishKey", 0) == 0) return
        var cashWithdrawInfoCacheJson = SpManager.getInstance().getString("KEY_CASH_WITHDRAW_INFO_CACHE", "")
        // Stored values are URL-encoded JSON. A malformed escape makes URLDecoder throw
        // IllegalArgumentException, which is not declared and reaches the caller.
        cashWithdrawInfoCacheJson = cashWithdrawInfoCacheJson?.run { URLDecoder.decode(this, "UTF-8") }

        var lotteryPageInfoJson = SpManager.getInstance().getString("KEY_LOTTERY_PAGE_INFO", "")
        lotteryPageInfoJson = lotteryPageInfoJson?.run { URLDecoder.decode(this, "UTF-8") }

        // An empty string is the default for a missing key, so either cache being absent stops the
        // reminder.
        if (cashWithdrawInfoCacheJson == null || cashWithdrawInfoCacheJson.isEmpty() ||
            lotteryPageInfoJson == null || lotteryPageInfoJson.isEmpty()) {
            TLog.e(TAG, "tryShowNotification, " +
                    "cashWithdrawInfoCacheJson or lotteryPageInfoJson is null, " +
                    "cashWithdrawInfoCacheJson=$cashWithdrawInfoCacheJson, " +
                    "lotteryPageInfoJson=$lotteryPageInfoJson"
            )
            return
        }

        val cashWithdrawInfo = GsonUtils.fromJson<CashWithdrawInfo>(
            cashWithdrawInfoCacheJson,
            CashWithdrawInfo::class.java
        )
        // Reminders go only to users whose amount is below 918. A cache that Gson cannot map to a
        // non-null object also stops here.
        if (cashWithdrawInfo == null || cashWithdrawInfo.amount >= 918) {
            TLog.e(TAG, "tryShowNotification, amount>=918, " + cashWithdrawInfo?.amount)
            return
        }

        val lotteryPageInfo = GsonUtils.fromJson<LotteryPageInfo>(
            lotteryPageInfoJson,
            LotteryPageInfo::class.java
        )
        // Only users whose fragment user_get_num values sum to zero qualify. A null fragment list
        // counts as zero.
        if (lotteryPageInfo == null || lotteryPageInfo.totalFragmentNum > 0) {
            TLog.e(TAG, "tryShowNotification, totalFragmentNum>0, " + lotteryPageInfo?.totalFragmentNum)
            return
        }

        // Install times are computed once per process and cached. -1 marks "not yet loaded", so a
        // later change to the device time zone does not move the windows until restart.
        if (firstInstallTimestamp == -1L) {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            firstInstallTimestamp = packageInfo.firstInstallTime

            // Calendar.getInstance() uses the default time zone and locale, so the zero timestamp
            // is local midnight of the install day.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = firstInstallTimestamp
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            firstInstallZeroTimestamp = calendar.timeInMillis
        }
        val nowMillis = System.currentTimeMillis()

        when (abNotifyMain) {
            // 只推送一种类型："1" 为 Mobile，"2" 为 RedPacket
            "1", "2" -> {
                // true means "1", the MOBILE type; "2" maps to RED_PACKET. Index 1 of a data set
                // serves the 42..46h window and index 2 the 90..94h window, so index 0 is never
                // shown here.
                val timeType = abNotifyMain == "1"

                val coinNotifyType = if (timeType) CoinNotifyType.MOBILE else CoinNotifyType.RED_PACKET
                val coinNotifyTypeName = coinNotifyType.name

                // Windows are measured from local midnight of the install day, not the install
                // instant. With an install at 15:00 on day D, 42..46h covers 18:00 to 22:00 on day
                // D+1. Both ends are inclusive.
                if (nowMillis in firstInstallZeroTimestamp + TimeUnit.HOURS.toMillis(42)..firstInstallZeroTimestamp + TimeUnit.HOURS.toMillis(46)) {
                    // Each type and window pair fires at most once per install, because the flag
                    // stays in SpManager across restarts.
                    val notifyType2Shown = isShown(coinNotifyTypeName, 2)
                    if (notifyType2Shown) return
                    val notifyData = (if (timeType) NOTIFY_DATA_SET_MOBILE else NOTIFY_DATA_SET_RED_PACKET)[1]
                    showOrUpdateNotification(context, notifyData)
                    setShown(coinNotifyTypeName, 2)
                } else if (nowMillis in firstInstallZeroTimestamp + TimeUnit.HOURS.toMillis(90)..firstInstallZeroTimestamp + TimeUnit.HOURS.toMillis(94)) {
                    val notifyType3Shown = isShown(coinNotifyTypeName, 3)
                    if (notifyType3Shown) return
                    val notifyData = (if (timeType) NOTIFY_DATA_SET_MOBILE else NOTIFY_DATA_SET_RED_PACKET)[2]
                    showOrUpdateNotification(context, notifyData)
                    setShown(coinNotifyTypeName, 3)
                }
            }
            // 先推送 Mobile 类型，间隔 30 分钟后再推送 RedPacket 类型
            else -> {
                // In the mixed flow, one call shows at most one notification. MOBILE goes first,
                // and RED_PACKET follows on a later call in the same window once 30 minutes have
                // passed.
                if (nowMillis in firstInstallZeroTimestamp + TimeUnit.HOURS.toMillis(42)..firstInstallZeroTimestamp + TimeUnit.HOURS.toMillis(46)) {
                    // 安装当日零点后 42~46 小时
                    val notifyType2Shown = isShown(CoinNotifyType.MOBILE.name, 2)
                    if (!notifyType2Shown) {
                        // 第一次提醒，直接展示Mobile类型提醒
                        val notifyData = NOTIFY_DATA_SET_MOBILE[1]
                        showOrUpdateNotification(context, notifyData)
                        setShown(CoinNotifyType.MOBILE.name, 2)
                    } else {
                        // 第二次提醒，
                        // 1. RedPacket类型
                        val notifyType2CoinShown = isShown(CoinNotifyType.RED_PACKET.name, 2)
                        if(!notifyType2CoinShown){
                            // 1.1. 第一次提醒RedPacket类型，需要判断距离Mobile类型的间隔
                            val lastTime = getShownTimestamp(CoinNotifyType.MOBILE.name, 2)
                            // lastTime is the time setShown stored for MOBILE. If it is missing it
                            // reads 0, and the gap check then passes at once.
                            if(nowMillis >= lastTime + TimeUnit.MINUTES.toMillis(30)){
                                val notifyData = NOTIFY_DATA_SET_RED_PACKET[1]
                                showOrUpdateNotification(context, notifyData)
                                setShown(CoinNotifyType.RED_PACKET.name, 2)
                                return
                            }
                        }else{
                            // 直接退出，不展示通知
                            return
                        }
                    }
                } else if (nowMillis in firstInstallZeroTimestamp + TimeUnit.HOURS.toMillis(90)..firstInstallZeroTimestamp + TimeUnit.HOURS.toMillis(94)) {
                    // 安装当日零点后 90~94 小时

                    // 触发条件： 时间上 + 行为上
                    val notifyType3Shown = isShown(CoinNotifyType.MOBILE.name, 3)
                    if (!notifyType3Shown) {
                        // 第一次提醒，直接展示Mobile类型提醒
                        val notifyData = NOTIFY_DATA_SET_MOBILE[2]
                        showOrUpdateNotification(context, notifyData)
                        setShown(CoinNotifyType.MOBILE.name, 3)
                    } else {
                        // 第二次提醒，
                        // 1. RedPacket类型
                        val notifyType3CoinShown = isShown(CoinNotifyType.RED_PACKET.name, 3)
                        if(!notifyType3CoinShown){
                            // 1.1. 第一次提醒RedPacket类型，需要判断距离Mobile类型的间隔
                            val lastTime = getShownTimestamp(CoinNotifyType.MOBILE.name, 3)
                            // This is the same 30-minute gap rule as the 42..46h window, measured
                            // against the 90..94h MOBILE timestamp.
                            if(nowMillis >= lastTime + TimeUnit.MINUTES.toMillis(30)){
                                val notifyData = NOTIFY_DATA_SET_RED_PACKET[2]
                                showOrUpdateNotification(context, notifyData)
                                setShown(CoinNotifyType.RED_PACKET.name, 3)
                                return
                            }
                        }else{
                            // 直接退出，不展示通知
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * The key is "notify_main_<type>_<window>", where window 2 means 42..46h and 3 means 90..94h.
     * It must match the key that setShown writes.
     */
    private fun isShown(coinTypeName: String, triggerCount: Int): Boolean {
        val spKey = "notify_main_${coinTypeName}_$triggerCount"
        return SpManager.getInstance().getBoolean(spKey, false)
    }

    /**
     * The flag and the timestamp are written together. The timestamp is what spaces the RED_PACKET
     * reminder after MOBILE.
     */
    private fun setShown(coinTypeName: String, triggerCount: Int) {
        SpManager.getInstance().putBoolean("notify_main_${coinTypeName}_$triggerCount", true)
        SpManager.getInstance().putLong("notify_main_timestamp_${coinTypeName}_$triggerCount", System.currentTimeMillis())
    }

    private fun getShownTimestamp(coinTypeName: String, triggerCount: Int): Long {
        return SpManager.getInstance().getLong("notify_main_timestamp_${coinTypeName}_$triggerCount", 0L)
    }

    /**
     * Every notification reuses ID_MAIN, so a later one replaces an earlier one instead of
     * stacking.
     */
    private fun showOrUpdateNotification(context: Context, notifyData: NotifyData) {
        val intent = Intent(context, NotifyReceiver::class.java)
        intent.action = ACTION_ENTER_MAIN_PAGE
        intent.putExtra("extra_data", notifyData)
        intent.setClassName(context, NotifyReceiver::class.java.name)
        // Assigning flags replaces any flags set earlier on this intent.
        intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
        if (Build.VERSION.SDK_INT >= (Build.VERSION_CODES.O)) {
            val cl = ComponentName(context, NotifyReceiver::class.java.name)
            intent.component = cl
        }
        // FLAG_UPDATE_CURRENT with a fixed request code means the pending intent always carries
        // the newest NotifyData extra.
        val pendingIntent = PendingIntent.getBroadcast(context, ID_MAIN, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val builder = NotificationCompat.Builder(context, CHANNEL_MAIN)
            .setContentIntent(pendingIntent)
            .setContentTitle(notifyData.title)
            .setContentText(notifyData.content)
            .setAutoCancel(true)
            .setSmallIcon(R.mipmap.app_noti_small_icon)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.app_icon))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.priority = NotificationCompat.PRIORITY_MAX
        }

        val notification = builder.build()
        getNotificationManager(context)?.also {
            // Creating a channel that already exists has no effect, so recreating it on each call
            // is harmless. The importance is LOW on O and later, while PRIORITY_MAX only affects
            // older releases.
            if (Build.VERSION.SDK_INT >= (Build.VERSION_CODES.O)) {
                val importance = NotificationManager.IMPORTANCE_LOW
                val channel = NotificationChannel(CHANNEL_MAIN, CHANNEL_MAIN, importance)
                it.createNotificationChannel(channel)
            }
            // A failed post is logged and dropped, and setShown still runs afterwards, so the
            // reminder is not retried.
            try {
                it.notify(ID_MAIN, notification)
                TLog.d(TAG, "showOrUpdateNotification.notify, data=$notifyData")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun cancelNotification(context: Context) {
        try {
            getNotificationManager(context)?.cancel(ID_MAIN)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    data class LotteryPageInfo(
        @SerializedName("fragment")
        var fragment: List<LotteryFragment>?
    ) {
        /**
         * user_get_num is a Float and is summed as Double to limit rounding before converting back
         * to Float.
         */
        val totalFragmentNum: Float
            get() {
                return fragment?.sumOf { it.user_get_num.toDouble() }?.toFloat() ?: 0f
            }
    }

    data class LotteryFragment(
        @SerializedName("award_type")
        val award_type: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("intro")
        val intro: String?,
        @SerializedName("min_claim_num")
        val min_claim_num: Int,
        @SerializedName("user_get_num")
        val user_get_num: Float,
        @SerializedName("claim_prize_num")
        val claim_prize_num: Int
    )

    data class CashWithdrawInfo(
        @SerializedName("amount")
        val amount: Int
    )
}
