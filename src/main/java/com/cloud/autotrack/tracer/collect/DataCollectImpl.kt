package com.cloud.autotrack.tracer.collect

import com.cloud.autotrack.debugView.module.LogModule
import com.cloud.autotrack.tracer.IExternalCollect
import com.cloud.autotrack.tracer.Tracer
import com.cloud.autotrack.tracer.model.DataNode
import com.cloud.autotrack.tracer.utils.TraceLog
import com.cloud.autotrack.tracer.utils.Utils
import com.cloud.typedef.TrackType
import com.valdevan.games.free.merge.building.android.StringFog

/**
 * desc : 用户行为动作监听，根据用户行为绘制对应的节点
 */
internal class DataCollectImpl private constructor() : IPageCollect,
  IEventCollect, ISessionCollect, IExternalCollect {

  var mOriginPageRecord: DataNode? = null
  var mCurrentPageName: String? = null
  private val mPageIdName by lazy { HashMap<String, String>() }
  private val mPageCollector: IPageCollect by lazy { PageCollector() }
  private val mEventCollector: IEventCollect by lazy { EventCollector() }
  private val mSessionCollector: ISessionCollect by lazy { SessionCollector() }
  private val mExternalCollector: IExternalCollect by lazy { ExternalCollector() }

  companion object {
    @Volatile
    private var mInstance: DataCollectImpl? = null
    fun getInstance(): DataCollectImpl = mInstance ?: synchronized(this) {
      mInstance ?: DataCollectImpl().also { mInstance = it }
    }
  }

  /**
   * ---------------------------------- IPageCollect ----------------------------------------------------
   */
  override fun onPageRecord(
    pageName: String,
    startTime: Long,
    pauseTime: Long,
    pageId: String?,
    source: TrackType.Page?,
  ): DataNode {
    val it = mPageCollector.onPageRecord(
      pageName,
      startTime,
      pauseTime,
      mPageIdName[pageName],
      source
    )
    mOriginPageRecord = it
    DataChainCreator.createRecords(TrackType.Event.PAGE_HIDE)
    return it
  }
  /**
   * ---------------------------------- IEventCollect ---------------------------------------------------
   */
  override fun onSessionEventStart(eventName: String) {
    mEventCollector.onSessionEventStart(eventName)
  }

  override fun onSessionEventRestart(eventName: String) {
    mEventCollector.onSessionEventRestart(eventName)
  }

  override fun onSessionPause(trackName: String?) {
    val page = DataChainCreator.createRecords(TrackType.Event.SESSION_PAUSE)
    mEventCollector.onSessionPause(page)
  }

  override fun onSessionStop(trackName: String?) {
    val page = DataChainCreator.createRecords(TrackType.Event.SESSION_END)
    mEventCollector.onSessionStop(page)
  }

  /**
   * ---------------------------------- ISessionCollect ---------------------------------------------------
   */
  override fun onTotalSessionStart() {
    mSessionCollector.onTotalSessionStart()
  }

  override fun onTotalSessionEnd() {
    mSessionCollector.onTotalSessionEnd()
  }

  override fun onPageShow(pageName: String, title: String?, url: String?, referrer: String?) {
    LogModule.getInstance().log(StringFog.decrypt("") + pageName)
    val pageId = mOriginPageRecord?.id
    val originPageName = mOriginPageRecord?.name
    val uuid = Utils.createPageId()
    this.mCurrentPageName = pageName
    mPageIdName[pageName] = uuid
    mEventCollector.onPageShow(pageName, pageId, originPageName, uuid)
  }

  override fun onPageHide(pageName: String, title: String?, url: String?, referrer: String?) {
    LogModule.getInstance().log(StringFog.decrypt("") + pageName)
    val pageId = mOriginPageRecord?.id
    mEventCollector.onPageHide(pageName, pageId, mOriginPageRecord?.name, mPageIdName[pageName])
  }

  override fun onClick(elementName: String, url: String, info: String?) {
    val elementUrl = try {
      if (url.lastIndexOf('#') == -1) url else url.substring(url.lastIndexOf('#') + 1)
    } catch (e: Exception) {
      e.toString()
    }
    LogModule.getInstance().log(StringFog.decrypt("") + elementUrl)
    mEventCollector.onClick(elementName, url, mPageIdName[mCurrentPageName])
  }

  /**
   * ---------------------------------- IExternalCollect ---------------------------------------------------
   */
  override fun onPushNotificationClick(pushMessage: String?) {
    TraceLog.e(StringFog.decrypt(""), StringFog.decrypt("") + pushMessage);
    DataChainCreator.fillOrigin()
    Tracer.getInstance().setFromNotificationPush(true)
    mExternalCollector.onPushNotificationClick(pushMessage)
  }

  override fun onNormalNotificationClick(title:String?, notificationId:String?, isOngoing:Boolean){
    TraceLog.e(StringFog.decrypt(""), StringFog.decrypt("") +notificationId);
    DataChainCreator.fillOrigin()
    if(isOngoing){
      Tracer.getInstance().setFromOngoingNotification(true)
    }else{
      Tracer.getInstance().setFromNotificationLaunch(true)
    }
    mExternalCollector.onNormalNotificationClick(title, notificationId, isOngoing)
  }

  override fun onOuterPopupClick(outerPopupId: String?, outerPopupName: String?) {
    TraceLog.e(StringFog.decrypt(""), StringFog.decrypt("") +outerPopupName);
    DataChainCreator.fillOrigin()
    Tracer.getInstance().setFromOuterPopup(true)
    mExternalCollector.onOuterPopupClick(outerPopupId, outerPopupName)
  }

  override fun onADEvent(
    type: TrackType.Ad,
    adId: String,
    source: String?,
    extra: String?,
    dynamicContext: String?,
  ) {
    TraceLog.e(StringFog.decrypt(""), StringFog.decrypt("") +adId);
    mExternalCollector.onADEvent(type, adId, source, extra, mPageIdName[mCurrentPageName])
  }

  fun peekPageId(): String? {
    return mPageIdName[mCurrentPageName]
  }

}
