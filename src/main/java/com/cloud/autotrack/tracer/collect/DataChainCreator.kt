package com.cloud.autotrack.tracer.collect

import com.cloud.autotrack.tracer.Tracer
import com.cloud.autotrack.tracer.model.AdNode
import com.cloud.autotrack.tracer.model.ClickNode
import com.cloud.autotrack.tracer.model.DataNode
import com.cloud.autotrack.tracer.model.NotificationNode
import com.cloud.autotrack.tracer.model.PageEventNode
import com.cloud.autotrack.tracer.model.PageNode
import com.cloud.autotrack.tracer.model.SessionEventNode
import com.cloud.autotrack.tracer.model.toAdRecord
import com.cloud.autotrack.tracer.model.toClickRecord
import com.cloud.autotrack.tracer.model.toEventRecord
import com.cloud.autotrack.tracer.model.toNotificationEventRecord
import com.cloud.autotrack.tracer.model.toPageRecord
import com.cloud.autotrack.tracer.model.toSessionEventRecord
import com.cloud.autotrack.tracer.utils.DataSender
import com.cloud.typedef.TrackTarget
import com.cloud.typedef.TrackType
import com.valdevan.games.free.merge.building.android.StringFog

/**
 * desc : 串联数据节点，并发送数据
 */
internal class DataChainCreator {

  companion object {

    private var mHead: DataNode? = null
    var mTail: DataNode? = null
    var mLastPageName: String? = null

    /**
     * 用户行为事件点串联
     */
    fun addNodeToChain(node: DataNode) {
      if (mHead == null && mTail == null) {
        mHead = node
        mTail = mHead
      } else {
        mTail?.next = node
        node.pre = mTail
        mTail = node
        if (mHead == null) {
          mHead = node
        }
      }
    }

    /**
     * 填充公共属性
     */
    fun fillOrigin() {
      val tracer = Tracer.getInstance()
      val origin = tracer.origin
      var tmp = mHead
      while (tmp != null) {
        if (tmp.origin == null) {
          tmp.origin = origin
        }
        tmp = tmp.next
      }
    }

    fun createRecords(event: TrackType.Event): String? {
      val action = when (event) {
        TrackType.Event.SESSION_PAUSE -> TrackTarget.PAUSE
        TrackType.Event.SESSION_END -> TrackTarget.CLOSE
        else -> TrackTarget.PAGE_TRANSFOR
      }
      fillOrigin()
      var stopTail: DataNode? = null
      //pageHide时生成的数据,只包含两个pageNode之前的记录
      if (action === TrackTarget.PAGE_TRANSFOR) {
        var tail = mTail
        var cnt = 0 // 结束点位的pageNode计数
        while (tail != null) {
          if (tail is PageNode) {
            cnt++
            if (cnt >= 2) {
              stopTail = tail.next
              while (stopTail !is PageNode && stopTail !is PageEventNode && stopTail != null) {
                stopTail = stopTail.next
              }
              break
            }
          }
          if (tail == mHead) {
            return null
          }
          tail = tail.pre
        }
        if (stopTail == null) {
          return null
        }
      }
      var leafPageName: String? = null
      while (mHead != stopTail && mHead != null) {
        val node = mHead
        if (node is PageNode) {
          val record = node.toPageRecord()
          val map = record?.also {
            leafPageName = it.name
            mLastPageName = it.name
          }?.toMap()
          DataSender.onDataSend(StringFog.decrypt(""), map, StringFog.decrypt(""))
        } else if (node is PageEventNode) {
          DataSender.onDataSend(StringFog.decrypt(""), node.toEventRecord().toMap(), StringFog.decrypt(""))
        } else if (node is ClickNode) {
          DataSender.onDataSend(StringFog.decrypt(""), node.toClickRecord().toMap(), StringFog.decrypt(""))
        } else if (node is SessionEventNode) {
          DataSender.onDataSend(StringFog.decrypt(""), node.toSessionEventRecord().toMap())
        } else if (node is NotificationNode) {
          DataSender.onDataSend(StringFog.decrypt(""), node.toNotificationEventRecord().toMap())
        } else if (node is AdNode) {
          DataSender.onDataSend(StringFog.decrypt(""), node.toAdRecord().toMap())
        }
        mHead = mHead?.next
        mHead?.pre = null
      }
      if (mHead == null) {
        mTail = null
      }
      leafPageName = if (leafPageName == null) mLastPageName else leafPageName
      if (action === TrackTarget.PAUSE || action === TrackTarget.CLOSE) {
        mLastPageName = null
      }
      return leafPageName
    }

  }
}
