package com.daltedex.business.ad

import android.util.SparseBooleanArray
import android.view.ViewGroup

import com.daltedex.business.BBaseCore
import com.daltedex.business.func.carrack.CarrackManager
import com.valdevan.games.free.merge.building.android.StringFog
import com.eldedor.android.mediation.api.IIncentiveMaterial
import com.eldedor.android.mediation.api.IIncentiveMaterialListener
import com.eldedor.android.mediation.api.IPopupMaterial
import com.eldedor.android.mediation.api.IStripMaterial
import com.eldedor.android.mediation.api.LoadMaterialCallBack
import com.eldedor.android.mediation.api.OnMaterialClickListener
import com.eldedor.android.mediation.api.OnMaterialCloseListener

import java.util.LinkedHashMap
import java.util.UUID

import kotlin.jvm.JvmStatic

class CTAdManager private constructor() {
    companion object {
        const val CTAD_ERROR_NO_CACHE = 1
        const val CTAD_ERROR_LOAD_FAIL = 2
        const val CTAD_ERROR_NO_REQUEST = 3
        const val CTAD_ERROR_NOT_FOUND_CUSTOM_LAYOUT = 4

        const val BANNER_AD_GRAVITY_TOP = 0
        const val BANNER_AD_GRAVITY_BOTTOM = 1

        var enableDebugLog: Boolean = false

        private val mCTAdManager: CTAdManager by lazy { CTAdManager() }

        @JvmStatic
        fun getInstance(): CTAdManager {
            return mCTAdManager
        }
    }


    internal val preloadState = SparseBooleanArray()

    interface CTAdLoadListener {
        fun onSuccess()
        fun onFailed()
    }

    interface CTAdListener {
        //展示失败
        fun onShowFailed(errorNo: Int)

        //展示成功
        fun onShown()

        //触发关闭
        fun onClose()

        //点击
        fun onClick()
    }

    interface CTInterstitialAdListener : CTAdListener

    interface CTRewardedVideoAdListener : CTAdListener {
        fun onReward()
    }

    interface CTBannerAdListener : CTAdListener

    interface CTNativeAdListener : CTAdListener


    fun loadInterstitialAd(channel: Int) {
        loadAd(channel, null)
    }

    fun loadInterstitialAd(channel: Int, listener: CTAdLoadListener?) {
        loadAd(channel, listener)
    }

    fun loadRewardedVideoAd(channel: Int) {
        loadAd(channel, null)
    }

    fun loadRewardedVideoAd(channel: Int, listener: CTAdLoadListener?) {
        loadAd(channel, listener)
    }

    fun loadBannerAd(channel: Int) {
        loadAd(channel, null)
    }

    fun loadBannerAd(channel: Int, listener: CTAdLoadListener?) {
        loadAd(channel, listener)
    }

    fun showInterstitialAd(channel: Int) {
        showInterstitialAd(channel, null)
    }

    fun showInterstitialAd(channel: Int, listener: CTInterstitialAdListener?) {
        recordPreShow(channel)

        if (!preloadState.get(channel)) {
            listener?.onShowFailed(CTAD_ERROR_NO_REQUEST)
            recordPreShowFail(channel, CTAD_ERROR_NO_REQUEST)
            return
        } else {
            preloadState.put(channel, false)
        }
        val usageId = UUID.randomUUID().toString()
        // 从carrack取广告素材
        val popupMaterial = BBaseCore.modules().carrack().fetchPopupMaterial(channel)
        if (popupMaterial == null) {
            listener?.onShowFailed(CTAD_ERROR_NO_CACHE)
            recordPreShowFail(channel, CTAD_ERROR_NO_CACHE)
        } else {
            // 设置素材在popup后的行为
            popupMaterial.setOnMaterialClickListener(object : OnMaterialClickListener {
                override fun onMaterialClick() {
                    listener?.onClick()
                    BBaseCore.modules().usage().recordADClick(channel, usageId, null)
                }
            })
            // 设置素材的close Callback
            popupMaterial.setOnMaterialCloseListener(object : OnMaterialCloseListener {
                override fun onMaterialClose() {
                    listener?.onClose()
                }
            })
            popupMaterial.showAsPopup()

            BBaseCore.modules().usage().recordADShown(channel, usageId, null)
        }
    }

    fun loadAndShowInterstitialAd(channel: Int, listener: CTInterstitialAdListener?) {
        BBaseCore.modules().carrack().showMaterialByPopup(channel, object : OnMaterialClickListener {
            override fun onMaterialClick() {
                listener?.onClick()
            }
        }, object : OnMaterialCloseListener {
            override fun onMaterialClose() {
                listener?.onClose()
            }
        }, object : CarrackManager.OnPopupMaterialFetchCallback {
            override fun onSuccess(material: IPopupMaterial?) {
                listener?.onShown()
            }

            override fun onFailed() {
                listener?.onShowFailed(CTAD_ERROR_LOAD_FAIL)
            }
        }, true)
    }

    fun showRewardedVideoAd(channel: Int) {
        showRewardedVideoAd(channel, null)
    }

    fun showRewardedVideoAd(channel: Int, listener: CTRewardedVideoAdListener?) {
        recordPreShow(channel)

        if (!preloadState.get(channel)) {
            listener?.onShowFailed(CTAD_ERROR_NO_REQUEST)
            recordPreShowFail(channel, CTAD_ERROR_NO_REQUEST)
            return
        } else {
            preloadState.put(channel, false)
        }

        val usageId = UUID.randomUUID().toString()
        // 从carrack取广告素材
        val incentiveMaterial = BBaseCore.modules().carrack().fetchIncentiveMaterial(channel)
        if (incentiveMaterial == null) {
            listener?.onShowFailed(CTAD_ERROR_NO_CACHE)
            recordPreShowFail(channel, CTAD_ERROR_NO_CACHE)
        } else {
            // 设置素材在payload后的行为
            incentiveMaterial.setOnMaterialClickListener(object : OnMaterialClickListener {
                override fun onMaterialClick() {
                    listener?.onClick()
                    BBaseCore.modules().usage().recordADClick(channel, usageId, null)
                }
            })
            // 设置素材的close Callback
            incentiveMaterial.setOnMaterialCloseListener(object : OnMaterialCloseListener {
                override fun onMaterialClose() {
                    listener?.onClose()
                }
            })

            if (listener != null) {
                // 设置激励的listener
                incentiveMaterial.setIncentiveMaterialListener(object : IIncentiveMaterialListener {
                    override fun onRewarded() {
                        listener.onReward()
                    }
                })
            }
            incentiveMaterial.show(BBaseCore.app())

            BBaseCore.modules().usage().recordADShown(channel, usageId, null)
        }
    }

    fun loadAndShowRewardedVideoAd(channel: Int, listener: CTRewardedVideoAdListener?) {
        BBaseCore.modules().carrack().showIncentive(channel, object : IIncentiveMaterialListener {
            override fun onRewarded() {
                listener?.onReward()
            }
        }, object : OnMaterialClickListener {
            override fun onMaterialClick() {
                listener?.onClick()
            }
        }, object : OnMaterialCloseListener {
            override fun onMaterialClose() {
                listener?.onClose()
            }
        }, object : CarrackManager.OnIncentiveMaterialFetchCallback {
            override fun onSuccess(material: IIncentiveMaterial?) {
                listener?.onShown()
            }

            override fun onFailed() {
                listener?.onShowFailed(CTAD_ERROR_LOAD_FAIL)
            }
        }, true)
    }

    //在指定viewGroup里展示横、竖幅广告
    fun showBannerAd(channel: Int, viewGroup: ViewGroup) {
        showBannerAd(channel, viewGroup, null)
    }

    //在指定viewGroup里展示横、竖幅广告
    fun showBannerAd(channel: Int, viewGroup: ViewGroup, listener: CTBannerAdListener?) {
        recordPreShow(channel)

        if (!preloadState.get(channel)) {
            listener?.onShowFailed(CTAD_ERROR_NO_REQUEST)
            recordPreShowFail(channel, CTAD_ERROR_NO_REQUEST)
            return
        }
        val usageId = UUID.randomUUID().toString()
        // 从carrack取广告素材
        val stripMaterial = BBaseCore.modules().carrack().fetchStripMaterial(channel)
        if (stripMaterial == null) {
            listener?.onShowFailed(CTAD_ERROR_NO_CACHE)
        } else {
            // 设置素材点击行为
            stripMaterial.setOnMaterialClickListener(object : OnMaterialClickListener {
                override fun onMaterialClick() {
                    listener?.onClick()
                    BBaseCore.modules().usage().recordADClick(channel, usageId, null)
                }
            })
            // 设置素材的关闭事件回调
            stripMaterial.setOnMaterialCloseListener(object : OnMaterialCloseListener {
                override fun onMaterialClose() {
                    viewGroup.removeAllViews()
                    listener?.onClose()
                }
            })

            // 在viewGroup布局完成后展示素材
            viewGroup.post(Runnable {
                viewGroup.removeAllViews()
                stripMaterial.addStrip(viewGroup)
                listener?.onShown()
                BBaseCore.modules().usage().recordADShown(channel, usageId, null)
            })
        }
    }

    fun loadAndShowBannerAd(channel: Int, viewGroup: ViewGroup, listener: CTBannerAdListener?) {
        BBaseCore.modules().carrack().showStrip(channel, viewGroup, object : OnMaterialClickListener {
            override fun onMaterialClick() {
                listener?.onClick()
            }
        }, object : CarrackManager.OnStripMaterialFetchCallback {
            override fun onSuccess(material: IStripMaterial?) {
                listener?.onShown()
            }

            override fun onFailed() {
                listener?.onShowFailed(CTAD_ERROR_LOAD_FAIL)
            }
        }, true)
    }

    /**
     * 是否有指定广告位广告缓存
     */
    fun hasCache(channel: Int): Boolean {
        if (preloadState.get(channel)) {
            return BBaseCore.modules().carrack().hasCache(channel)
        }
        return false
    }

    private fun loadAd(channel: Int, listener: CTAdLoadListener?) {
        preloadState.put(channel, true)
        if (listener == null) {
            BBaseCore.modules().carrack().requestMaterialBySourceName(channel)
        } else {
            BBaseCore.modules().carrack().requestMaterialBySourceName(channel, object : LoadMaterialCallBack {
                override fun onFinished() {
                    listener.onSuccess()
                }

                override fun onFailed() {
                    listener.onFailed()
                }
            })
        }
    }

    private fun recordPreShow(channelId: Int) {
        BBaseCore.Modules.usage().record(StringFog.decrypt(""), mutableMapOf(Pair(StringFog.decrypt(""), channelId)))
    }

    internal fun recordPreShowFail(channelId: Int, failType: Int) {
        val args = LinkedHashMap<String, Any>()
        args[StringFog.decrypt("")] = channelId
        args[StringFog.decrypt("")] = failType
        val materialErrorCode = BBaseCore.modules().carrack().mediationManager.getMaterialErrorCode(channelId)
        args[StringFog.decrypt("")] = materialErrorCode.errorCode
        BBaseCore.Modules.usage().record(StringFog.decrypt(""), args)
    }
}
