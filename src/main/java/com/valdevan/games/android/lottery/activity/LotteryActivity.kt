package com.valdevan.games.android.lottery.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltedex.business.base.BBaseActivity
import com.daltedex.business.bbase
import com.valdevan.games.android.common.utils.isUpdateUser
import com.valdevan.games.android.common.utils.UsageHelperExt
import com.valdevan.games.android.common.widget.CountDownTextView
import com.valdevan.games.android.fragtask.api.bean.FragTaskEvent
import com.valdevan.games.android.lottery.Lottery
import com.valdevan.games.android.lottery.LotteryEvent
import com.valdevan.games.android.lottery.R
import com.valdevan.games.android.lottery.adapter.CommonAdapter
import com.valdevan.games.android.lottery.adapter.binder.lottery.LotteryClaimUserBinder
import com.valdevan.games.android.lottery.adapter.binder.lottery.LotteryFragmentBinder
import com.valdevan.games.android.lottery.adapter.binder.lottery.LotterySignBinder
import com.valdevan.games.android.lottery.adapter.binder.lottery.LotteryTaskBinder
import com.valdevan.games.android.lottery.adapter.decoration.LotteryFragmentItemDecoration
import com.valdevan.games.android.lottery.bean.lottery.LotteryCard
import com.valdevan.games.android.lottery.bean.lottery.LotteryClaimUser
import com.valdevan.games.android.lottery.bean.lottery.LotteryFragment
import com.valdevan.games.android.lottery.bean.lottery.LotteryNotify
import com.valdevan.games.android.lottery.bean.lottery.LotteryPageInfo
import com.valdevan.games.android.lottery.bean.lottery.LotteryPlayResult
import com.valdevan.games.android.lottery.bean.lottery.LotteryRedeemResult
import com.valdevan.games.android.lottery.bean.lottery.LotterySignAward
import com.valdevan.games.android.lottery.bean.lottery.LotterySignAwardResult
import com.valdevan.games.android.lottery.bean.lottery.LotterySignResult
import com.valdevan.games.android.lottery.bean.lottery.LotteryTask
import com.valdevan.games.android.lottery.bean.lottery.LotteryTaskResult
import com.valdevan.games.android.lottery.common.LotteryConst
import com.valdevan.games.android.lottery.contract.LotteryContract
import com.valdevan.games.android.lottery.dialog.LoadingDialog
import com.valdevan.games.android.lottery.dialog.lottery.LotteryCardDialog
import com.valdevan.games.android.lottery.dialog.lottery.LotteryNotifyDialog
import com.valdevan.games.android.lottery.dialog.lottery.LotteryResultDialog
import com.valdevan.games.android.lottery.dialog.lottery.LotteryRulesDialog
import com.valdevan.games.android.lottery.dialog.lottery.LotterySignAwardDialog
import com.valdevan.games.android.lottery.dialog.lottery.LotterySignDialog
import com.valdevan.games.android.lottery.dialog.lottery.LotteryTipsDialog
import com.valdevan.games.android.lottery.event.LotteryDialogEvent
import com.valdevan.games.android.lottery.event.LotteryRefreshEvent
import com.valdevan.games.android.lottery.helper.AdHelper
import com.valdevan.games.android.lottery.helper.LotteryHelper
import com.valdevan.games.android.lottery.helper.LotteryRecordHelper
import com.valdevan.games.android.lottery.helper.UsageHelper
import com.valdevan.games.android.lottery.presenter.LotteryPresenter
import com.valdevan.games.android.lottery.utils.GsonUtils
import com.valdevan.games.android.lottery.utils.RxBus
import com.valdevan.games.android.lottery.utils.ScreenUtil
import com.valdevan.games.android.lottery.utils.TLog
import com.valdevan.games.android.lottery.view.NewUserBubbleView
import com.valdevan.games.android.lottery.view.lottery.LotteryPanelView
import com.valdevan.games.free.merge.building.android.StringFog
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import me.drakeet.multitype.Items
import me.drakeet.support.toast.ToastCompat

class LotteryActivity : BBaseActivity(), LotteryContract.IView, LotteryPanelView.LotteryPanelStateListener {
    internal val TAG = LotteryActivity::class.java.simpleName

    private var mSource = ""
    private var isFirstSwitch = false
    private var mPVRecorded = false
    private var mPlayResult: LotteryPlayResult? = null
    private var mTaskRequestDone = false
    private var isProcessingVideoActionCard = false
    private var mVideoAction = ""
    private var mNewUserGiftTaskRequestDone = false
    private var mSignAwardResult: LotterySignAwardResult? = null
    private var mLoadingDialog: LoadingDialog? = null
    private var needCheckShowCardWhenEnter = false
    private var isProcessFragTaskJump = false

    private val firstInstallTimestamp : Long by lazy {
        packageManager.getPackageInfo(packageName, 0).firstInstallTime
    }
    
    // 新用户气泡过期时间：7天 (7 * 24 * 60 * 60 * 1000L)
    private val NEW_USER_BUBBLE_TOTAL_DURATION : Long = 7 * 24 * 60 * 60 * 1000L    
    
    private val mFragmentAdapter: CommonAdapter by lazy {
        CommonAdapter()
    }

    private val mNewUserAdapter: CommonAdapter by lazy {
        CommonAdapter()
    }

    private val mTaskAdapter: CommonAdapter by lazy {
        CommonAdapter()
    }

    private val mSignAdapter: CommonAdapter by lazy {
        CommonAdapter()
    }

    private val mClaimUserAdapter: CommonAdapter by lazy {
        CommonAdapter()
    }

    internal val mPresenter = LotteryPresenter()

    internal var mPageInfo: LotteryPageInfo? = null

    private val mVideoAdSpace: Int
        get() = if (Lottery.isConfigValid()) Lottery.requireLotteryConfig().rewardAdId else 0
    internal val signVideoAdSpace: Int
        get() = if (Lottery.isConfigValid()) Lottery.requireLotteryConfig().signRewardAdId else 0
    private val cardVideoAdSpace: Int
        get() = if (Lottery.isConfigValid()) Lottery.requireLotteryConfig().cardRewardAdId else 0
    private val mAdSpace: Int
        get() = if (Lottery.isConfigValid()) Lottery.requireLotteryConfig().nativeAdId else 0

    override fun onCreate(savedInstanceState: Bundle?) {
        handleIntent()
        super.onCreate(savedInstanceState)
        mPresenter.attachView(this)
        setContentView(R.layout.activity_lottery)

        ImmersionBar.with(this)
                .statusBarColorInt(Color.parseColor(StringFog.decrypt("")))
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init()

        initViews()
        initRxBus()
        loadPageInfo()
        loadNotifyInfo()
        AdHelper.requestAds(mAdSpace)
        loadNagaAds()
        Lottery.lifeCycleCallback?.onCreate()
    }

    override fun onStart() {
        super.onStart()
        Lottery.lifeCycleCallback?.onStart()
    }

    override fun onResume() {
        super.onResume()
        Lottery.lifeCycleCallback?.onResume()
        
        val layoutNewUserBubble = findViewById<ConstraintLayout?>(R.id.cl_new_user_bubble)
        if (layoutNewUserBubble?.visibility == View.VISIBLE) {
            // 检查是否在有效期内
            val bubbleExpireTime = firstInstallTimestamp + NEW_USER_BUBBLE_TOTAL_DURATION
            val remainingTime = bubbleExpireTime - System.currentTimeMillis()
            val shouldShow = remainingTime in 0..<NEW_USER_BUBBLE_TOTAL_DURATION

            findViewById<ConstraintLayout?>(R.id.cl_new_user_bubble)?.isVisible = shouldShow
            if (!shouldShow) return
                
            findViewById<CountDownTextView?>(R.id.textNewUserBubbleTime)?.startCountDown(remainingTime / 1000)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent()
        loadPageInfo()
        loadNotifyInfo()
    }

    override fun onPause() {
        super.onPause()
        Lottery.lifeCycleCallback?.onPause()
    }

    override fun onStop() {
        super.onStop()
        Lottery.lifeCycleCallback?.onStop()
    }

    override fun onDestroy() {
        mPresenter.detachView()
        dismissLoadingDialog()
        super.onDestroy()
        Lottery.lifeCycleCallback?.onDestroy()
        findViewById<LotteryPanelView?>(R.id.panel_view)?.destroy()
        RxBus.getInstance().unSubscribe(this)
    }

    private fun handleIntent() {
        intent?.run {
            if (hasExtra(StringFog.decrypt(""))) {
                mSource = getStringExtra(StringFog.decrypt("")) ?: ""
                TLog.d(TAG, StringFog.decrypt("") + mSource)
            }
            if (hasExtra(StringFog.decrypt(""))) {
                isFirstSwitch = getBooleanExtra(StringFog.decrypt(""), false)
            }
        }
    }

    private fun initViews() {
        initToolbar()
        initNetworkError()
        initHeader()
        initPanel()
        initFragments()
        initNewUser()
        initTasks()
        initSign()
        initClaimUser()
        setupTextNewUserBubbleTime()
    }

    private fun initToolbar() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
            LotteryRecordHelper.luckyPageClose(StringFog.decrypt(""))
        }
    }

    private fun initNetworkError() {
        findViewById<TextView>(R.id.tv_refresh).setOnClickListener {
            findViewById<View?>(R.id.layout_network_error)?.visibility = View.GONE
            loadPageInfo()
            loadNotifyInfo()
        }
    }

    private fun initHeader() {
        findViewById<TextView>(R.id.iv_rule).setOnClickListener {
            showRuleDialog()
        }
        findViewById<TextView?>(R.id.iv_rule)?.isVisible = !Lottery.enableFragTask()
    }

    private fun initPanel() {
        findViewById<LotteryPanelView>(R.id.panel_view).setListener(this)
    }

    private fun initFragments() {
        val fragmentManager = GridLayoutManager(this, 2)
        mFragmentAdapter.register(LotteryFragment::class.java, LotteryFragmentBinder())
        findViewById<RecyclerView?>(R.id.recycler_view_fragment)?.addItemDecoration(
            LotteryFragmentItemDecoration(ScreenUtil.dp2px(3.0f), ScreenUtil.dp2px(3.0f), 0))
        findViewById<RecyclerView?>(R.id.recycler_view_fragment)?.run {
            layoutManager = fragmentManager
            adapter = mFragmentAdapter
        }
        findViewById<View?>(R.id.view_lottery_fragment)?.isVisible = !Lottery.enableFragTask()
    }

    private fun initNewUser() {
        val taskManager = LinearLayoutManager(this)
        taskManager.orientation = LinearLayoutManager.VERTICAL
        mNewUserAdapter.register(LotteryTask::class.java, LotteryTaskBinder())
        findViewById<RecyclerView?>(R.id.recycler_view_new_user)?.run {
            layoutManager = taskManager
            adapter = mNewUserAdapter
        }
    }

    private fun initTasks() {
        val taskManager = LinearLayoutManager(this)
        taskManager.orientation = LinearLayoutManager.VERTICAL
        mTaskAdapter.register(LotteryTask::class.java, LotteryTaskBinder())
        findViewById<RecyclerView?>(R.id.recycler_view_tasks)?.run {
            layoutManager = taskManager
            adapter = mTaskAdapter
        }
    }

    private fun initSign() {
        findViewById<TextView>(R.id.tv_sign).setOnClickListener {
            sign()
        }
        val manager = GridLayoutManager(this, 7)
        findViewById<RecyclerView>(R.id.recycler_view_sign).run {
            layoutManager = manager
            adapter = mSignAdapter
        }
    }

    private fun initClaimUser() {
        val manager = GridLayoutManager(this, 2)
        mClaimUserAdapter.register(LotteryClaimUser::class.java, LotteryClaimUserBinder())
        findViewById<RecyclerView>(R.id.recycler_view_claim_user)?.run {
            addItemDecoration(LotteryFragmentItemDecoration())
            layoutManager = manager
            adapter = mClaimUserAdapter
        }
    }


    private fun initRxBus() {
        registerFragmentClick()
        registerTaskClick()
        registerTaskComplete()
        registerCardClick()
        registerTipsClick()
        registerRedeemComplete()
        registerRefreshEvent()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        LotteryRecordHelper.luckyPageClose(StringFog.decrypt(""))
    }


    private fun registerFragmentClick() {
        val subscription: Disposable = RxBus.getInstance().doSubscribe(LotteryFragment::class.java, Consumer { fragment: LotteryFragment -> handleFragmentClick(fragment) })
        RxBus.getInstance().addSubscription(this, subscription)
    }

    private fun handleFragmentClick(fragment: LotteryFragment) {
        TLog.d(TAG, StringFog.decrypt("") + fragment.award_type + StringFog.decrypt("") + fragment.redeemStatus)
        when (fragment.redeemStatus) {
            LotteryConst.REDEEM_STATUS.WAIT_REDEEM -> redeem(fragment.award_type)
            LotteryConst.REDEEM_STATUS.NOT_REDEEM -> showTipsDialog(StringFog.decrypt(""), fragment.min_claim_num)
            else -> {
            }
        }
    }

    private fun registerTaskClick() {
        val subscription: Disposable = RxBus.getInstance().doSubscribe(LotteryTask::class.java, Consumer { task: LotteryTask -> handleTaskClick(task) })
        RxBus.getInstance().addSubscription(this, subscription)
    }

    private fun handleTaskClick(task: LotteryTask) {
        TLog.d(TAG, StringFog.decrypt("") + task.task_id + StringFog.decrypt("") + task.isTaskComplete())
        recordTaskClick(task.task_id, task.getTaskStatus().toString())
        LotteryRecordHelper.luckyTaskClick(task.task_id, if (task.isTaskComplete()) StringFog.decrypt("") else StringFog.decrypt(""))
        if (!Lottery.requireLotteryLoginHandler().handleLogin(this, true)) return

        if (!task.isTaskComplete()) {
            if (StringFog.decrypt("") == task.task_id) {
                watchAd(StringFog.decrypt(""), StringFog.decrypt(""))
            } else {
                Lottery.taskHandler?.doTask(this, task.task_id)
                if (Lottery.enableFragTask()) {
                    if ((mSource == StringFog.decrypt("") || mSource == StringFog.decrypt("")) && !isProcessFragTaskJump) {
                        isProcessFragTaskJump = true
                        RxBus.getInstance().post(FragTaskEvent(StringFog.decrypt("")))
                    }
                }
            }
        }
    }

    private fun registerTaskComplete() {
        val subscription: Disposable = RxBus.getInstance().doSubscribe(LotteryTaskResult::class.java, Consumer { result: LotteryTaskResult -> handleTaskComplete(result.task?.task_id) })
        RxBus.getInstance().addSubscription(this, subscription)
    }

    private fun handleTaskComplete(task_id: String?) {
        TLog.d(TAG, StringFog.decrypt(""))
        mPageInfo = LotteryHelper.getPageInfo()
        updateChance()
        updateNewUser(false, task_id ?: "")
        updateTasks(taskId = task_id ?: "")
    }


    private fun registerCardClick() {
        val subscription = RxBus.getInstance().doSubscribe(LotteryCard::class.java, Consumer { card: LotteryCard -> handleCardClick(card) })
        RxBus.getInstance().addSubscription(this, subscription)
    }

    private fun handleCardClick(card: LotteryCard) {
        TLog.d(TAG, StringFog.decrypt("") + card.enable)
        isProcessingVideoActionCard = card.enable
        if (card.enable) {
            watchAd(StringFog.decrypt(""), StringFog.decrypt(""), cardVideoAdSpace)
        } else {
            runWheel()
        }
    }

    private fun registerTipsClick() {
        val subscription: Disposable = RxBus.getInstance().doSubscribe(LotteryDialogEvent::class.java, Consumer { event: LotteryDialogEvent -> handleDialogClick(event) })
        RxBus.getInstance().addSubscription(this, subscription)
    }

    private fun handleDialogClick(event: LotteryDialogEvent) {
        TLog.d(TAG, StringFog.decrypt("") + event.type)
        when (event.type) {
            StringFog.decrypt("") -> {
                // need check play after ad
                startCheckHandAfterPlay()
            }
            StringFog.decrypt("") -> {
                watchAd(StringFog.decrypt(""), StringFog.decrypt(""), signVideoAdSpace)
            }
            StringFog.decrypt("") -> {
                if (Lottery.enableResultDialogText()) {
                    processDialogOkClick()
                }
            }
            StringFog.decrypt("") -> {
                if (Lottery.enableResultDialogText()) {
                    processDialogOkClick()
                } else {
                    val pageInfo = mPageInfo
                    if (pageInfo != null && !pageInfo.isVideoTaskComplete()) {
                        watchAd(StringFog.decrypt(""), StringFog.decrypt(""))
                    }
                }
            }
            StringFog.decrypt("") -> {
                startCheckHandAfterPlay()
            }
            StringFog.decrypt("") -> {
                findViewById<NestedScrollView>(R.id.nested_scroll_view)?.run {
                    val offsetY = if (mPageInfo?.isDailyTaskAllComplete() == true && mPageInfo?.isOnceTaskAllComplete() != true) {
                        this@LotteryActivity.findViewById<ConstraintLayout>(R.id.cl_new_user).top
                    } else {
                        this@LotteryActivity.findViewById<ConstraintLayout>(R.id.cl_tasks).top
                    }
                    this.smoothScrollTo(0, offsetY)
                }
            }
        }
    }

    private fun startCheckHandAfterPlay() {
        if (Lottery.enableLotteryPlayGuide()) {
            findViewById<LotteryPanelView?>(R.id.panel_view)?.startCheckHandAfterPlay()
        }
    }

    private fun processDialogOkClick() {
        when (mPageInfo?.getDrawStatus()) {
            LotteryConst.DRAW_STATUS.HAS_CHANCE -> {
                runWheel()
            }
            LotteryConst.DRAW_STATUS.VIDEO_TASK -> {
                val activityTaskSpace: Int = mVideoAdSpace
                watchAd(StringFog.decrypt(""), StringFog.decrypt(""), activityTaskSpace)
            }
            LotteryConst.DRAW_STATUS.OTHER_TASK -> {
                findViewById<NestedScrollView>(R.id.nested_scroll_view)?.run {
                    val offsetY = if (mPageInfo?.isDailyTaskAllComplete() == true && mPageInfo?.isOnceTaskAllComplete() != true) {
                        this@LotteryActivity.findViewById<ConstraintLayout>(R.id.cl_new_user).top
                    } else {
                        this@LotteryActivity.findViewById<ConstraintLayout>(R.id.cl_tasks).top
                    }
                    this.smoothScrollTo(0, offsetY)
                }
            }
            else -> {
            }
        }
    }

    private fun registerRedeemComplete() {
        val subscription: Disposable = RxBus.getInstance().doSubscribe(LotteryRedeemResult::class.java, Consumer { _: LotteryRedeemResult -> handleRedeemComplete() })
        RxBus.getInstance().addSubscription(this, subscription)
    }

    private fun handleRedeemComplete() {
        TLog.d(TAG, StringFog.decrypt(""))
        mPageInfo = LotteryHelper.getPageInfo()
        updateFragments()
    }

    private fun registerRefreshEvent() {
        val subscription: Disposable = RxBus.getInstance().doSubscribe(LotteryRefreshEvent::class.java, Consumer { _: LotteryRefreshEvent -> handleRefreshEvent() })
        RxBus.getInstance().addSubscription(this, subscription)
    }

    private fun handleRefreshEvent() {
        loadPageInfo()
    }


    override fun onPageInfoLoad(result: LotteryPageInfo?, code: Int, msg: String?) {
        if (null != result) {
            TLog.d(TAG, StringFog.decrypt("") + result.uid)
            mPageInfo = result
            updatePageInfo()
        } else {
            updateLoadFail(code, msg)
        }
        
        // 统计幸运页面展示
        if (!mPVRecorded) {
            if (result != null) {
                UsageHelper.record(StringFog.decrypt(""), mutableMapOf(
                    StringFog.decrypt("") to mSource,
                    StringFog.decrypt("") to intent.getStringExtra(StringFog.decrypt("")),
                    StringFog.decrypt("") to Lottery.background,
                    StringFog.decrypt("") to StringFog.decrypt("") // 加载成功
                ))
                val totalWithdrawNum = result.fragment?.sumOf { it.user_get_num.toDouble() }?.toFloat()
                LotteryRecordHelper.luckyPageShow(totalWithdrawNum, mSource)
                mPVRecorded = true
            } else if (code == 2047) {
                UsageHelper.record(StringFog.decrypt(""), mutableMapOf(
                    StringFog.decrypt("") to mSource,
                    StringFog.decrypt("") to intent.getStringExtra(StringFog.decrypt("")),
                    StringFog.decrypt("") to Lottery.background,
                    StringFog.decrypt("") to StringFog.decrypt("")
                ))
                mPVRecorded = true
            } else if (code == 2048) {
                UsageHelper.record(StringFog.decrypt(""), mutableMapOf(
                    StringFog.decrypt("") to mSource,
                    StringFog.decrypt("") to intent.getStringExtra(StringFog.decrypt("")),
                    StringFog.decrypt("") to Lottery.background,
                    StringFog.decrypt("") to StringFog.decrypt("")
                ))
                mPVRecorded = true
            }
        }

        TLog.d(TAG, StringFog.decrypt("") + mPageInfo +
                StringFog.decrypt("") + needCheckShowCardWhenEnter +
                StringFog.decrypt("") + Lottery.enableShowCardWhenEnter() +
                StringFog.decrypt("") + mPageInfo?.getDrawStatus())
        mPageInfo?.getDrawStatus(true)?.let { drawStatus ->
            if (drawStatus == LotteryConst.DRAW_STATUS.USE_CARD && needCheckShowCardWhenEnter) {
                needCheckShowCardWhenEnter = false
                if (Lottery.enableShowCardWhenEnter()) {
                    showCardDialog()
                }
            }
        }
    }

    override fun onNotifyInfoLoad(result: LotteryNotify?, code: Int, msg: String?) {
        var canShow = false
        result?.run {
            if (canShow()) {
                canShow = true
                val dialog = LotteryNotifyDialog(this@LotteryActivity)
                dialog.setNotifyTitle(title)
                dialog.setNotifyContent(content)
                dialog.setNotifyCanCancel(canCancel())
                dialog.setOnActionButtonClickListener {
                    dialog.dismiss()
                }
                dialog.show()

                // 记录通知弹窗展示统计
                val showCount = LotteryNotify.getNotifyNum(notify_id, 0)
                recordNotifyDialogShow(showCount, notify_id, action)
                LotteryNotify.putNotifyNum(notify_id, showCount + 1)
            }
        }

        if (!canShow) {
            tryShowSwitchDialog()
        }
    }

    private fun updatePageInfo() {
        TLog.d(TAG, StringFog.decrypt(""))
        updateChance()
        updatePanel()
        updateFragments()
        updateNewUser(true)
        updateNewUserBubble(true)
        updateTasks(true)
        updateSign()
        updateClaimUser()
    }

    private fun updatePanel() {
        mPageInfo?.run {
            TLog.d(TAG, StringFog.decrypt("") + site_maps)
            findViewById<LotteryPanelView>(R.id.panel_view)?.bindItemInfo(site_maps)
        }
    }

    private fun updateChance() {
        mPageInfo?.run {
            TLog.d(TAG, StringFog.decrypt("") + free_draw + StringFog.decrypt("") + getDrawStatus())
            findViewById<LotteryPanelView>(R.id.panel_view)?.updateChance(free_draw, getDrawStatus())
        }
    }

    private fun updateFragments() {
        mPageInfo?.run {
            if (null != fragment) {
                val items: Items = Items()
                items.addAll(fragment)
                TLog.d(TAG, StringFog.decrypt("") + items)
                mFragmentAdapter.setItems(items)
                mFragmentAdapter.notifyDataSetChanged()
            }
        }
    }

    /** 
     * 是否启用Lottery新用户气泡功能 
     */
    private fun enableLotteryNewUserBubble(): Boolean {
        return (Lottery.enableLotteryNewUserBubble()) && !isUpdateUser()
    }

    private fun updateNewUser(checkTask: Boolean = false, taskId: String = "") {
        // 新用户 引导任务气泡
        if (enableLotteryNewUserBubble()) {
            // 如果启用了新气泡，则隐藏旧版领取布局
            findViewById<ConstraintLayout?>(R.id.cl_new_user)?.isVisible = false
            return
        }

        // 启用旧版领取奖励
        mPageInfo?.run {
            tasks?.run {
                val items: Items = Items()
                forEach { task ->
                    if (task.isOnceTaskShow(checkTask, taskId)) {
                        items.add(task)
                    }
                }
                TLog.d(TAG, StringFog.decrypt("") + items)
                if (items.isEmpty()) {
                    findViewById<ConstraintLayout>(R.id.cl_new_user).visibility = View.GONE
                } else {
                    findViewById<ConstraintLayout>(R.id.cl_new_user).visibility = View.VISIBLE
                    mNewUserAdapter.setItems(items)
                    mNewUserAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun updateNewUserBubble(check: Boolean = false) {
        if (enableLotteryNewUserBubble()) {
            val listBubbleView = arrayListOf<NewUserBubbleView>(
                findViewById(R.id.newUserGiftTaskItem1), findViewById(R.id.newUserGiftTaskItem2), findViewById(R.id.newUserGiftTaskItem3),
                findViewById(R.id.newUserGiftTaskItem4), findViewById(R.id.newUserGiftTaskItem5)
            )
            var isPreTaskAllClaimed = true // preTaskStatusAllClaimed
            LotteryHelper.newUserGifts.forEachIndexed { index, task ->
                listBubbleView[index].setEnableGet(task.enable)
                listBubbleView[index].setOnClickListener {
                    if (task.enable) {
                        doTask(StringFog.decrypt(""), "")
                    } else if (task.getTaskStatus() == LotteryConst.TASK_STATUS.DONE) {
                        showTipsDialog(StringFog.decrypt(""), 1)
                    } else if (isPreTaskAllClaimed) {
                        showTipsDialog(StringFog.decrypt(""), 0)
                    } else {
                        doTask(task.task_id, task.trigger)
                    }
                }
                isPreTaskAllClaimed = isPreTaskAllClaimed && !task.enable
            }
            if (isPreTaskAllClaimed && check) {
                findViewById<ConstraintLayout?>(R.id.cl_new_user_bubble)?.isVisible = false
                return
            }
            // 检查是否在有效期内
            val bubbleExpireTime = firstInstallTimestamp + NEW_USER_BUBBLE_TOTAL_DURATION
            val remainingTime = bubbleExpireTime - System.currentTimeMillis()
            val shouldShow = remainingTime in 0..<NEW_USER_BUBBLE_TOTAL_DURATION

            findViewById<ConstraintLayout?>(R.id.cl_new_user_bubble)?.isVisible = shouldShow
            if (!shouldShow) return
                
            findViewById<CountDownTextView?>(R.id.textNewUserBubbleTime)?.startCountDown(remainingTime / 1000)
        } else {
            findViewById<ConstraintLayout?>(R.id.cl_new_user_bubble)?.isVisible = false
        }
    }

    private fun setupTextNewUserBubbleTime() {
        findViewById<CountDownTextView?>(R.id.textNewUserBubbleTime)?.let {
            it.setNormalText(StringFog.decrypt(""))
            it.setCountDownText("", "")
            it.setCloseKeepCountDown(false)
            it.setCountDownClickable(false)
            it.setShowFormatTime(true)
            it.setForceEnableHHMMSS(true)
            it.setEnableDDHHMMSS(true)
            it.setTimeFormatDDHHMM(StringFog.decrypt(""))
        }
        findViewById<CountDownTextView?>(R.id.textNewUserBubbleTime)?.run {
            setOnCountDownFinishListener { updateNewUserBubble() }
        }
    }

    private fun updateTasks(checkTask: Boolean = false, taskId: String = "") {
        mPageInfo?.run {
            val items: Items = Items()
            this.tasks?.forEach { task ->
                if (task.isDailyTaskShow(checkTask, taskId)) { items.add(task) }
            }
            TLog.d(TAG, StringFog.decrypt("") + items)
            mTaskAdapter.setItems(items)
            mTaskAdapter.notifyDataSetChanged()
        }
    }

    private fun updateSign() {
        mPageInfo?.sign_in?.run {
            TLog.d(TAG, StringFog.decrypt("") + enable + StringFog.decrypt("") + getSignStatus() + StringFog.decrypt("") + total_sign_in_num)
            findViewById<View?>(R.id.view_sign)?.visibility = if (enable) View.VISIBLE else View.GONE
            when (getSignStatus()) {
                LotteryConst.SIGN_STATUS.NOT_SIGN -> {
                    findViewById<TextView?>(R.id.tv_sign)?.setText(R.string.lottery_action_sign)
                    findViewById<TextView?>(R.id.tv_sign)?.isSelected = false
                }
                LotteryConst.SIGN_STATUS.WAIT_AWARD -> {
                    findViewById<TextView?>(R.id.tv_sign)?.setText(R.string.lottery_action_get_award)
                    findViewById<TextView?>(R.id.tv_sign)?.isSelected = false
                }
                LotteryConst.SIGN_STATUS.HAS_SIGN -> {
                    findViewById<TextView?>(R.id.tv_sign)?.setText(R.string.lottery_action_complete_sign)
                    findViewById<TextView?>(R.id.tv_sign)?.isSelected = true
                }
                else -> {
                }
            }
            mSignAdapter.register(LotterySignAward::class.java, LotterySignBinder(total_sign_in_num))
            val items: Items = Items()
            award?.run { items.addAll(this) }
            mSignAdapter.setItems(items)
            mSignAdapter.notifyDataSetChanged()
        }
    }

    private fun updateClaimUser() {
        mPageInfo?.claim_users
        findViewById<ConstraintLayout?>(R.id.cl_claim_user)?.visibility = View.GONE
    }

    private fun tryShowSwitchDialog() {
        TLog.d(TAG, StringFog.decrypt("") + mPageInfo +
                StringFog.decrypt("") + isFirstSwitch +
                StringFog.decrypt("") + Lottery.enableShowCardWhenEnter() +
                StringFog.decrypt("") + mPageInfo?.getDrawStatus() +
                StringFog.decrypt("") + Lottery.shouldShowTutorial())

        if (Lottery.shouldShowTutorial()) {
            // 延迟显示新手引导
            window.decorView.postDelayed({ Lottery.showTutorial(this) }, 500)
            return
        }
        
        findViewById<LotteryPanelView?>(R.id.panel_view)?.startCheckHandWhenEnter()
        
        if (isFirstSwitch) {
            window.decorView.postDelayed({ Lottery.showSwitchDialog(supportFragmentManager) }, 1000)
        } else {
            val drawStatus = mPageInfo?.getDrawStatus(true)
            needCheckShowCardWhenEnter = drawStatus == null

            if (Lottery.enableShowCardWhenEnter() && drawStatus == LotteryConst.DRAW_STATUS.USE_CARD) {
                window.decorView.postDelayed({ showCardDialog() }, 500)
            } else {
                checkAutoTask()
            }
        }
    }

    private fun checkAutoTask() {
        if (!Lottery.requireLotteryLoginHandler().handleLogin(this, false)) return
        if (isMamaulSignEnable()) return
        when (mSource) {
            StringFog.decrypt("") -> {
                watchAd(StringFog.decrypt(""), StringFog.decrypt(""), signVideoAdSpace)
            }
            else -> {
                mPageInfo?.sign_in?.run {
                    when (getSignStatus()) {
                        LotteryConst.SIGN_STATUS.NOT_SIGN -> {
                            sign()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun isMamaulSignEnable(): Boolean {
        var result = true
        if (Lottery.isConfigValid()) {
            result = Lottery.requireLotteryConfig().manulSign
        }
        return result
    }


    private fun updateLoadFail(code: Int, msg: String?) {
        TLog.d(TAG, StringFog.decrypt("") + code + StringFog.decrypt("") + msg)
    }

    private fun handlePlayFail(code: Int, msg: String?) {
        TLog.d(TAG, StringFog.decrypt("") + code + StringFog.decrypt("") + msg)
        if (code == 2040) {
            showTipsDialog(StringFog.decrypt(""), 0)
        }

        findViewById<LotteryPanelView?>(R.id.panel_view)?.setFinishIndex(-1)
    }

    override fun onPlayResult(result: LotteryPlayResult?, code: Int, msg: String?) {
        if (null != result) {
            mPageInfo = LotteryHelper.getPageInfo()
            mPlayResult = result
            val finishIndex = LotteryHelper.getFinishIndex(mPageInfo?.site_maps, result.site_map)
            findViewById<LotteryPanelView?>(R.id.panel_view)?.setFinishIndex(finishIndex)
            RxBus.getInstance().post(LotteryEvent.OnDrawWheel)
        } else {
            handlePlayFail(code, msg)
            startCheckHandAfterPlay()
        }
    }

    override fun onTaskResult(result: LotteryTaskResult?, action: String?, code: Int, msg: String?) {
        if (null != result) {
            mPageInfo = LotteryHelper.getPageInfo()
            ToastCompat.makeText(this, R.string.lottery_toast_more_chance, Toast.LENGTH_SHORT).show()
            updateChance()
            updateNewUser(false, result.task?.task_id ?: "")
            updateTasks(false, result.task?.task_id ?: "")
            if (result.task?.task_id == StringFog.decrypt("") && (action == StringFog.decrypt("") || action == StringFog.decrypt(""))) {
                mTaskRequestDone = true
                checkVideoResult()
            }
            recordTaskComplete(result.task?.task_id)
        } else {
            TLog.d(TAG, StringFog.decrypt("") + code + StringFog.decrypt("") + msg)
        }
    }

    override fun onNewUserGiftTaskResult(playResult: LotteryPlayResult?, action: String?, taskId: String?, code: Int, msg: String?) {
        if (null != playResult) {
            mPageInfo = LotteryHelper.getPageInfo()
            mPlayResult = playResult
            updateChance()
            updateFragments()
            if (action == StringFog.decrypt("") || action == StringFog.decrypt("")) {
                mNewUserGiftTaskRequestDone = true
                checkVideoResult()
            }
        } else {
            if (code == 2040) {
                showTipsDialog(StringFog.decrypt(""), 0)
            }
        }
        updateNewUserBubble(false)
    }

    override fun onSignResult(result: LotterySignResult?, code: Int, msg: String?) {
        if (null != result) {
            mPageInfo = LotteryHelper.getPageInfo()
            updateSign()
            showSignResultDialog(result)
        } else {
            TLog.d(TAG, StringFog.decrypt("") + code + StringFog.decrypt("") + msg)
        }
    }


    private fun checkVideoResult() {
        if (mVideoAction == StringFog.decrypt("") || mVideoAction == StringFog.decrypt("")) {
            if (mTaskRequestDone) {
                mTaskRequestDone = false
                runWheel()
                mVideoAction = ""
            } else {
                startCheckHandAfterPlay()
            }
        } else if (mVideoAction == StringFog.decrypt("") || mVideoAction == StringFog.decrypt("")) {
            if (mNewUserGiftTaskRequestDone) {
                mNewUserGiftTaskRequestDone = false
                showPlayResultDialog(true, mVideoAction)
                mVideoAction = ""
            }
        } else if (mVideoAction == StringFog.decrypt("")) {
            if (null != mSignAwardResult) {
                showSignAwardResultDialog(mSignAwardResult!!)
            }
            mVideoAction = ""
            mSignAwardResult = null
        } else if (mVideoAction == StringFog.decrypt("") && isProcessingVideoActionCard) {
            isProcessingVideoActionCard = false
            runWheel()
            mVideoAction = ""
        }
    }

    override fun onGetSignAwardResult(result: LotterySignAwardResult?, code: Int, msg: String?) {
        if (null != result) {
            mPageInfo = LotteryHelper.getPageInfo()
            updateFragments()
            updateSign()
            mSignAwardResult = result
            checkVideoResult()
        } else {
            TLog.d(TAG, StringFog.decrypt("") + code + StringFog.decrypt("") + msg)
            ToastCompat.makeText(this, getString(R.string.lottery_network_error), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPanelStateStart(auto: Boolean) {
        TLog.d(TAG, StringFog.decrypt("") + auto)
        if (!Lottery.requireLotteryLoginHandler().handleLogin(this, true)) {
            startCheckHandAfterPlay()
            return
        }

        LotteryHelper.setPlayed()
        mPageInfo?.run {
            TLog.d(TAG, StringFog.decrypt("") + getDrawStatus())
            when (getDrawStatus()) {
                LotteryConst.DRAW_STATUS.HAS_CHANCE -> {// 剩余次数大于0可以直接玩
                    play()
                }
                LotteryConst.DRAW_STATUS.USE_CARD -> {// 可使用免广告卡片
                    showCardDialog()
                }
                LotteryConst.DRAW_STATUS.VIDEO_TASK -> {// 观看广告
                    watchAd(StringFog.decrypt(""), StringFog.decrypt(""))
                }
                LotteryConst.DRAW_STATUS.OTHER_TASK -> {// 其他任务
                    showTipsDialog(StringFog.decrypt(""), 0)
                }
                LotteryConst.DRAW_STATUS.NO_CHANCE -> {// 次数用完
                    showTipsDialog(StringFog.decrypt(""), 0)
                }
                else -> {
                }
            }
            if (auto) {
                recordData(StringFog.decrypt(""), getDrawStatus().toString())
                LotteryRecordHelper.luckyDrawClick(getDrawStatus().toString(), getDrawStatus() == LotteryConst.DRAW_STATUS.USE_CARD)
            }
        }
    }

    override fun onPanelStateStop() {
        TLog.d(TAG, StringFog.decrypt(""))
        updateChance()
        updateFragments()
        showPlayResultDialog(false)
    }

    private fun loadPageInfo() {
        TLog.d(TAG, StringFog.decrypt(""))
        mPresenter.loadPageInfo()
    }

    private fun loadNotifyInfo() {
        TLog.d(TAG, StringFog.decrypt(""))
        mPresenter.loadNotifyInfo()
    }

    private fun play() {
        TLog.d(TAG, StringFog.decrypt(""))
        findViewById<LotteryPanelView?>(R.id.panel_view)?.start()
        mPresenter.play()
    }

    private fun doTask(taskId: String, action: String) {
        TLog.d(TAG, StringFog.decrypt("") + taskId + StringFog.decrypt("") + action)
        mPresenter.doTask(taskId, action)
    }

    internal fun sign() {
        TLog.d(TAG, StringFog.decrypt(""))
        mPresenter.sign()
    }

    private fun getSignAward() {
        TLog.d(TAG, StringFog.decrypt(""))
        mPresenter.getSignAward()
    }

    internal fun runWheel() {
        TLog.d(TAG, StringFog.decrypt(""))
        findViewById<LotteryPanelView?>(R.id.panel_view)?.playAgain()
    }

    private fun redeem(type: String) {
        TLog.d(TAG, StringFog.decrypt("") + type)
        val intent = Intent(this@LotteryActivity, RewardRedeemActivity::class.java)
        intent.putExtra(StringFog.decrypt(""), StringFog.decrypt(""))
        intent.putExtra(StringFog.decrypt(""), type)
        startActivity(intent)
    }

    internal fun watchAd(action: String, source: String, adSpace: Int = mVideoAdSpace) {
        TLog.d(TAG, StringFog.decrypt("") + action + StringFog.decrypt("") + source)
        if (!Lottery.requireLotteryLoginHandler().handleLogin(this, true)) return
        showLoadingDialog()
        AdHelper.showVideoAd(this, TAG, adSpace, object : AdHelper.VideoAdsShowCallback {
            override fun timeOut() {
                TLog.d(TAG, StringFog.decrypt(""))
                ToastCompat.makeText(this@LotteryActivity, R.string.video_ads_load_timeout, Toast.LENGTH_SHORT).show()
                dismissLoadingDialog()
                processStartCheckHandAfterPlay()
            }

            override fun onFailed() {
                TLog.d(TAG, StringFog.decrypt(""))
                ToastCompat.makeText(this@LotteryActivity, R.string.video_ads_load_fail, Toast.LENGTH_SHORT).show()
                dismissLoadingDialog()
                processStartCheckHandAfterPlay()
            }

            override fun onShown() {
                TLog.d(TAG, StringFog.decrypt(""))
                dismissLoadingDialog()
                UsageHelper.record(StringFog.decrypt(""), mutableMapOf(
                    StringFog.decrypt("") to source
                ))
            }

            override fun onRewarded() {
                TLog.d(TAG, StringFog.decrypt(""))
                dismissLoadingDialog()
                when (action) {
                    StringFog.decrypt("") -> {
                        doTask(StringFog.decrypt(""), action)
                    }
                    StringFog.decrypt("") -> {
                        mPresenter.doNewUserGiftTask(action, source)
                    }
                    StringFog.decrypt("") -> {
                        mPresenter.doNewUserGiftTask(action, source)
                    }
                    StringFog.decrypt("") -> {
                        doTask(StringFog.decrypt(""), action)
                    }
                    StringFog.decrypt("") -> {
                        doTask(StringFog.decrypt(""), action)
                    }
                    StringFog.decrypt("") -> {
                        getSignAward()
                    }
                    StringFog.decrypt("") -> {

                    }
                    else -> {
                    }
                }
            }

            override fun onDismissed() {
                TLog.d(TAG, StringFog.decrypt(""))
                dismissLoadingDialog()
                mVideoAction = action
                checkVideoResult()
            }

            private fun processStartCheckHandAfterPlay() {
                if (action == StringFog.decrypt("") || action == StringFog.decrypt("")) {
                    startCheckHandAfterPlay()
                }
            }
        })
    }

    private fun loadNagaAds(nagaAdsId: Int = Lottery.nagaNativeAdId) {
        if (nagaAdsId != 0) {
            val source = com.valdevan.games.android.common.base.ad.AdHelper.getAdEventId()
            bbase.usage().recordADShouldShow(nagaAdsId, source)
            bbase.carrack().recordImpressionOnFill(nagaAdsId, true)
            com.valdevan.games.android.common.base.ad.AdHelper.requestNagaAds(nagaAdsId, source,
                { status, _, _ ->
                    controlNagaIconVisible(status == 1)
                },
                object : com.valdevan.games.android.common.base.ad.AdHelper.AdsFailCallback {
                    override fun onFailed() {
                        controlNagaIconVisible(false)
                    }
                }
            )
        } else {
            controlNagaIconVisible(false)
        }
    }

    internal fun controlNagaIconVisible(isVisible: Boolean) {
        findViewById<ImageView?>(R.id.naga_icon)?.isVisible = isVisible
        findViewById<ImageView?>(R.id.naga_icon_close)?.isVisible = isVisible
    }

    internal fun showRuleDialog() {
        TLog.d(TAG, StringFog.decrypt(""))
        LotteryRulesDialog.showDialog(supportFragmentManager, mPageInfo?.rule_text)

        recordData(StringFog.decrypt(""))
    }

    private fun showCardDialog() {
        TLog.d(TAG, StringFog.decrypt(""))
        LotteryCardDialog.show(supportFragmentManager)
        recordData(StringFog.decrypt(""))
    }

    private fun showTipsDialog(type: String, status: Int = 0) {
        TLog.d(TAG, StringFog.decrypt("") + type + StringFog.decrypt("") + status)
        LotteryTipsDialog.show(supportFragmentManager, mSource, type, status)
        recordTipsPopShow(type)
    }

    private fun showPlayResultDialog(autoRoll: Boolean, action: String? = null) {
        TLog.d(TAG, StringFog.decrypt("") + mPlayResult)
        if (null != mPlayResult) {
            when (mPlayResult?.prize?.kind) {
                StringFog.decrypt("") -> {
                    LotteryResultDialog.show(supportFragmentManager, mSource, GsonUtils.toJson(mPlayResult!!))
                }
                StringFog.decrypt("") -> {
                    showTipsDialog(StringFog.decrypt(""), if (mPageInfo?.isVideoTaskComplete() == true) 0 else 1)
                }
                StringFog.decrypt("") -> {
                    LotteryResultDialog.show(supportFragmentManager, mSource, GsonUtils.toJson(mPlayResult!!))
                }
                else -> {
                }
            }

            val buttonText = if (Lottery.enableResultDialogText()) {
                when(LotteryHelper.getPageInfo()?.getDrawStatus()) {
                    LotteryConst.DRAW_STATUS.HAS_CHANCE -> StringFog.decrypt("")
                    LotteryConst.DRAW_STATUS.VIDEO_TASK -> StringFog.decrypt("")
                    LotteryConst.DRAW_STATUS.OTHER_TASK -> StringFog.decrypt("")
                    else -> StringFog.decrypt("")
                }
            } else {
                StringFog.decrypt("")
            }
            // 记录幸运抽奖展示
            if (!autoRoll) {
                recordPlayResultShow(mPlayResult?.prize?.award_type, buttonText)
            } else {
                UsageHelperExt.record(StringFog.decrypt(""),
                                    StringFog.decrypt("") to mPlayResult?.prize?.award_type,
                                    StringFog.decrypt("") to mPlayResult?.prize?.award_num,
                                    StringFog.decrypt("") to if (action == StringFog.decrypt("")) { StringFog.decrypt("") } else { StringFog.decrypt("") })
            }

        }
        mPlayResult = null
    }

    private fun showSignResultDialog(result: LotterySignResult) {
        TLog.d(TAG, StringFog.decrypt(""))
        LotterySignDialog.show(supportFragmentManager, mSource, GsonUtils.toJson(result))
        recordSignShow(result.prize?.award_type)
    }

    private fun showSignAwardResultDialog(result: LotterySignAwardResult) {
        TLog.d(TAG, StringFog.decrypt(""))
        LotterySignAwardDialog.show(supportFragmentManager, mSource, GsonUtils.toJson(result))
        recordSignResultShow(result.prize?.award_type)
    }

    private fun showLoadingDialog() {
        mLoadingDialog?.dismiss()
        mLoadingDialog = LoadingDialog()
        mLoadingDialog?.show(supportFragmentManager, StringFog.decrypt(""))
    }

    private fun dismissLoadingDialog() {
        mLoadingDialog?.dismiss()
    }

    // 统计埋点上报

    private fun recordData(event: String) {
        UsageHelper.record(event, mutableMapOf(
            StringFog.decrypt("") to mSource,
            StringFog.decrypt("") to intent.getStringExtra(StringFog.decrypt(""))
        ))
    }

    private fun recordDataWithBackground(event: String) {
        UsageHelper.record(event, mutableMapOf(
            StringFog.decrypt("") to mSource,
            StringFog.decrypt("") to intent.getStringExtra(StringFog.decrypt("")),
            StringFog.decrypt("") to Lottery.background
        ))
    }

    internal fun recordData(event: String, drawStatus: String) {
        UsageHelper.record(event, mutableMapOf(
            StringFog.decrypt("") to mSource,
            StringFog.decrypt("") to drawStatus,
            StringFog.decrypt("") to Lottery.requireLotteryLoginHandler().isLogin,
            StringFog.decrypt("") to intent.getStringExtra(StringFog.decrypt(""))
        ))
    }

    private fun recordTaskClick(taskId: String, status: String) {
        UsageHelper.record(StringFog.decrypt(""), mutableMapOf(
            StringFog.decrypt("") to mSource,
            StringFog.decrypt("") to taskId,
            StringFog.decrypt("") to status,
            StringFog.decrypt("") to Lottery.requireLotteryLoginHandler().isLogin
        ))
    }

    private fun recordTaskComplete(taskId: String?) {
        UsageHelper.record(StringFog.decrypt(""), mutableMapOf(
            StringFog.decrypt("") to taskId
        ))
    }

    private fun recordSignShow(awardType: String?) {
        UsageHelper.record(StringFog.decrypt(""), mutableMapOf(
            StringFog.decrypt("") to mSource,
            StringFog.decrypt("") to awardType
        ))
    }

    private fun recordPlayResultShow(awardType: String?, buttonText: String?) {
        UsageHelper.record(StringFog.decrypt(""), mutableMapOf(
            StringFog.decrypt("") to mSource,
            StringFog.decrypt("") to awardType,
            StringFog.decrypt("") to buttonText
        ))
    }

    private fun recordSignResultShow(awardType: String?) {
        UsageHelper.record(StringFog.decrypt(""), mutableMapOf(
            StringFog.decrypt("") to mSource,
            StringFog.decrypt("") to awardType
        ))
    }

    private fun recordTipsPopShow(type: String) {
        if (type == StringFog.decrypt("")) return
        UsageHelper.record(StringFog.decrypt(""), mutableMapOf(
            StringFog.decrypt("") to mSource,
            StringFog.decrypt("") to type
        ))
    }

    private fun recordNotifyDialogShow(showCount: Int, id: String, action: Int) {
        UsageHelper.record(StringFog.decrypt(""), mutableMapOf(
            StringFog.decrypt("") to showCount,// 用于区分是第几次展示
            StringFog.decrypt("") to id,// 通知id
            StringFog.decrypt("") to action// 通知动作
        ))
    }
}
