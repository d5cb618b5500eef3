package com.eldedor.android.mediation.sdk.policy

import android.content.Context
import android.text.TextUtils
import com.valdevan.games.free.merge.building.android.StringFog
import com.eldedor.android.mediation.api.IMaterialSettings
import com.eldedor.android.mediation.sdk.FunctionConfigEvent
import com.eldedor.android.mediation.sdk.MediationManager
import com.eldedor.android.mediation.sdk.commonres.FunctionConfigParser
import com.eldedor.android.mediation.sdk.commonres.FunctionConfigParser.AdRule
import com.eldedor.android.mediation.utility.DebugLog
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * 事件记录存储与广告投放策略评估引擎。
 * 记录请求、展示、点击事件，并根据策略规则判断是否允许请求。
 */
internal class PolicyControl(val context: Context, val settings: IMaterialSettings) {

    /** 事件记录缓存，按事件类型分类 */
    private val records by lazy(PolicyTableLoader(this))

    /** 提交记录变更任务的 Handler */
    private val handler by lazy(BackgroundHandlerFactory)

    /** 当前生效的策略列表 */
    private val policies = ArrayList<PolicyConfig>()

    init {
        val policy = settings.policy
        if (!TextUtils.isEmpty(policy)) {
            if (PolicyManager.isResponseOk(policy)) {
                policies.addAll(PolicyManager.parsePolicies(policy))
            }
        }

        if (MediationManager.sUtility?.token != null) {
            PolicyManager.fetchPolicy(context, settings)
        }
    }
    /**
     * 获取指定类型的最近一条记录的时间戳
     */
    fun findRecordTimeByType(table: EventTable, type: Int): Long {
        synchronized(this) {
            val map = records[table] ?: return 0L
            val itr = map.descendingIterator()
            while (itr.hasNext()) {
                val r = itr.next()
                if (r.status == type) {
                    return r.timestamp
                }
            }
        }
        return 0L
    }
    /**
     * 获取指定类型的最后一条记录的时间戳
     */
    fun getLastEventTime(table: EventTable, type: Int, name: String, key: String): Long {
        synchronized(this) {
            val map = records[table] ?: return 0L
            val itr = map.descendingIterator()
            while (itr.hasNext()) {
                val r = itr.next()
                if (r.status == type && r.value == name && r.type == key) {
                    return r.timestamp
                }
            }
        }
        return 0L
    }
    /**
     * 筛选与指定网络名称和 id 匹配的策略
     */
    private fun filterPolicies(networkName: String, id: String): List<PolicyConfig> {
        return policies.filter { it.matchesPolicy(networkName, id) }
    }

    /**
     * 获取最新的策略过期时间
     *
     * @param networkName 网络名称
     * @param id 广告位ID或资源id
     * @return 最新的过期时间戳，无匹配策略时返回0
     */
    fun getLatestPolicyTime(networkName: String, id: String): Long {
        return filterPolicies(networkName, id).map { it.expireTime }.maxOrNull() ?: 0L
    }
    /**
     * 替换策略
     * @param newPolicies 新的策略
     */
    fun replacePolicies(newPolicies: List<PolicyConfig>) {
        synchronized(this) {
            policies.clear()
            policies.addAll(newPolicies)
        }
    }

    /**
     * 判断策略的网络列表与广告位列表是否匹配给定的网络名称和 id
     */
    private fun PolicyConfig.matchesPolicy(networkName: String, id: String): Boolean {
        val networkMatched = networks.isEmpty() || networks.contains(StringFog.decrypt("")) ||
                networks.contains(StringFog.decrypt("")) || networks.contains(networkName)
        val idMatched = placements.isEmpty() || placements.contains(StringFog.decrypt("")) ||
                placements.contains(StringFog.decrypt("")) || placements.contains(id.removePrefix(networkName + "_"))
        return networkMatched && idMatched
    }

    /**
     * 判断此事件是否允许发生
     *
     * @param networkName 网络名称
     * @param counterType 计数器类型
     * @param id 广告位ID或资源id
     * @param type 请求类型
     * @param properties 用于记录评估结果的属性
     * @return 是否允许发生
     */
    fun canShow(networkName: String, counterType: Int, id: String, type: String, properties: HashMap<String, Any?>, debug: Boolean): Boolean {
        val filtered = filterPolicies(networkName, id)
        var policy: PolicyConfig? = null
        for (p in filtered) {
            if (!checkPolicyCaps(p, counterType, properties, debug)) {
                policy = p
                break
            }
        }

        return policy == null
    }

    /**
     * 判断此事件是否允许发生
     *
     * @param networkName 网络名称
     * @param counterType 计数器类型
     * @param id 广告位ID或资源id
     * @param type 请求类型
     * @param properties 用于记录评估结果的属性
     * @return 是否允许发生
     */
    fun canRequest(networkName: String, counterType: Int, id: String, type: String, properties: HashMap<String, Any?>, debug: Boolean): Boolean {
        val filtered = filterPolicies(networkName, id)
        var policy: PolicyConfig? = null
        for (p in filtered) {
            if (!checkPolicyRequests(p, networkName, counterType, id, type, properties, debug)) {
                policy = p
                break
            }
        }

        return policy == null
    }


    private fun checkPolicyRequests(policy: PolicyConfig?, networkName: String, counterType: Int, id: String, type: String, properties: HashMap<String, Any?>, debug: Boolean): Boolean {
        if (policy == null) {
            properties[StringFog.decrypt("")] = false
            return true
        }

        val name = policy.name ?: ""
        properties[StringFog.decrypt("")] = name
        properties[StringFog.decrypt("")] = true
        properties[StringFog.decrypt("")] = policy.limit
        properties[StringFog.decrypt("")] = policy.priority
        properties[StringFog.decrypt("")] = policy.count
        properties[StringFog.decrypt("")] = policy.expireTime
        properties[StringFog.decrypt("")] = policy.interval
        properties[StringFog.decrypt("")] = policy.slots.toString()

        if (MediationManager.sDebugMode) {
            DebugLog.e(StringFog.decrypt("") + name + StringFog.decrypt(""))
        }

        if (policy.slots.isNotEmpty()) {
            for (slot in policy.slots) {
                if (slot.duration > 0 && slot.count > 0) {
                    val duration = slot.duration * 1000L
                    val eventCount = countInWindow(EventTable.Request, policy, duration)
                    if (MediationManager.sDebugMode) {
                        val tag = FunctionConfigEvent(counterType)
                        DebugLog.e(tag, StringFog.decrypt("") + name + StringFog.decrypt("") + eventCount + "/" + slot.duration)
                    }
                    properties[StringFog.decrypt("")] = eventCount

                    if (eventCount >= slot.count) {
                        properties[StringFog.decrypt("")] = StringFog.decrypt("")
                        return false
                    }
                }
            }
        }

        if (policy.interval > 0) {
            val lastTime = getLastEventTime(EventTable.Request, counterType, id, type)
            val duration = System.currentTimeMillis() - lastTime
            if (MediationManager.sDebugMode) {
                val tag = FunctionConfigEvent(counterType)
                DebugLog.e(tag, StringFog.decrypt("") + name + "(" + type + StringFog.decrypt("") + duration + "/" + (policy.interval * 1000L))
            }
            properties[StringFog.decrypt("")] = duration

            if (lastTime > 0 && duration < policy.interval * 1000L) {
                properties[StringFog.decrypt("")] = StringFog.decrypt("")
                return false
            }
        }

        if (!checkPolicyCaps(policy, counterType, properties, debug)) {
            return false
        }

        return true
    }

    private fun checkPolicyCaps(policy: PolicyConfig?, counterType: Int, properties: HashMap<String, Any?>, debug: Boolean): Boolean {
        if (policy == null) {
            properties[StringFog.decrypt("")] = false
            return true
        }

        val name = policy.name ?: ""
        properties[StringFog.decrypt("")] = name
        properties[StringFog.decrypt("")] = true
        properties[StringFog.decrypt("")] = policy.limit
        properties[StringFog.decrypt("")] = policy.priority
        properties[StringFog.decrypt("")] = policy.count
        properties[StringFog.decrypt("")] = policy.expireTime
        properties[StringFog.decrypt("")] = policy.interval
        properties[StringFog.decrypt("")] = policy.slots.toString()

        val duration24h = TimeUnit.DAYS.toMillis(1)

        if (policy.expireTime > 0 && policy.count > 0) {
            val eventCount = countInWindow(EventTable.FastClick, policy, duration24h)
            properties[StringFog.decrypt("")] = eventCount

            if (debug && MediationManager.sDebugMode) {
                val tag = FunctionConfigEvent(counterType)
                DebugLog.e(tag, StringFog.decrypt("") + name + StringFog.decrypt("") + eventCount + "/" + (policy.count))
            }
            if (eventCount >= policy.count) {
                properties[StringFog.decrypt("")] = StringFog.decrypt("")
                return false
            }
        }

        if (policy.limit > 0) {
            val eventCount = countInWindow(EventTable.Impression, policy, duration24h)
            properties[StringFog.decrypt("")] = eventCount

            if (debug && MediationManager.sDebugMode) {
                val tag = FunctionConfigEvent(counterType)
                DebugLog.e(tag, StringFog.decrypt("") + name + StringFog.decrypt("") + eventCount + "/" + policy.limit)
            }
            if (eventCount >= policy.limit) {
                properties[StringFog.decrypt("")] = StringFog.decrypt("")
                return false
            }
        }

        if (policy.priority > 0) {
            val eventCount = countInWindow(EventTable.Click, policy, duration24h)
            properties[StringFog.decrypt("")] = eventCount

            if (debug && MediationManager.sDebugMode) {
                val tag = FunctionConfigEvent(counterType)
                DebugLog.e(tag, StringFog.decrypt("") + name + StringFog.decrypt("") + eventCount + "/" + policy.priority)
            }
            if (eventCount >= policy.priority) {
                properties[StringFog.decrypt("")] = StringFog.decrypt("")
                return false
            }
        }

        return true
    }
    /**
     * Counts events within a time window, respecting policy matching.
     *
     * @param table The event table to query.
     * @param policy The policy to match events against.
     * @param ms The time window size in milliseconds.
     * @return The count of matching events within the time window.
     */
    fun countInWindow(table: EventTable, policy: PolicyConfig, ms: Long): Int {
        synchronized(this) {
            var count = 0
            val after = System.currentTimeMillis() - ms
            val map = records[table]
            if (map != null) {
                val itr = map.descendingIterator()
                while (itr.hasNext()) {
                    val p = itr.next()
                    if (p.timestamp <= after) {
                        break
                    } else if (policy.matchesPolicy(p.name, p.value)) {
                        ++count
                    }
                }
            }
            return count
        }
    }
    /**
     * Returns the most recent timestamp of any record in the given table.
     */
    fun getLastRecordTime(table: EventTable): Long {
        return getLastRecordTimeByKeys(table)
    }
    /**
     * Returns the most recent timestamp of a record matching the given type.
     */
    fun getLastRecordTimeOfType(table: EventTable, status: Int): Long {
        return getLastRecordTimeByKeys(table, status)
    }
    /**
     * Returns the most recent timestamp of a record matching the given name.
     */
    fun getLastRecordTimeOfName(table: EventTable, status: Int, name: String): Long {
        return getLastRecordTimeByKeys(table, status, name)
    }
    /**
     * Returns the most recent timestamp of a record matching the given name and value.
     */
    fun getLastRecordTimeOfIdentity(table: EventTable, status: Int, name: String, value: String): Long {
        return getLastRecordTimeByKeys(table, status, name, value)
    }

    /**
     * Returns the most recent timestamp of a record matching the given key fields.
     */
    fun getLastRecordTimeByKeys(table: EventTable, status: Int = 0, name: String? = null, value: String? = null, type: String? = null): Long {
        synchronized(this) {
            val map = records[table] ?: return 0
            val itr = map.descendingIterator()
            while (itr.hasNext()) {
                val p = itr.next()
                if (status != 0 && status != p.status) {
                    continue
                }
                if (name != null && name != p.name) {
                    continue
                }
                if (value != null && value != p.value) {
                    continue
                }
                if (type != null && type != p.type) {
                    continue
                }
                return p.timestamp
            }
            return 0
        }
    }
    /**
     * Counts events within a time window matching the given key fields.
     */
    fun countKeyedInWindow(table: EventTable, status: Int, type: String, value: String, ms: Long): Int {
        synchronized(this) {
            var count = 0
            val after = System.currentTimeMillis() - ms
            val map = records[table]
            if (map != null) {
                val itr = map.descendingIterator()
                while (itr.hasNext()) {
                    val p = itr.next()
                    if (p.timestamp <= after) {
                        break
                    } else if (p.status == status && p.value == type && p.type == value) {
                        ++count
                    }
                }
            }
            return count
        }
    }
    /**
     * Counts events of a given type within a time window.
     */
    fun countTypeInWindow(table: EventTable, type: Int, ms: Long): Int {
        synchronized(this) {
            var count = 0
            val after = System.currentTimeMillis() - ms
            val map = records[table]
            if (map != null) {
                val itr = map.descendingIterator()
                while (itr.hasNext()) {
                    val p = itr.next()
                    if (p.timestamp <= after) {
                        break
                    } else if (p.status == type) {
                        ++count
                    }
                }
            }
            return count
        }
    }
    /**
     * Counts events matching an ad rule within a time window.
     */
    fun countFunctionEventsInWindow(table: EventTable, type: Int, rule: AdRule, ms: Long): Int {
        synchronized(this) {
            var count = 0
            val after = System.currentTimeMillis() - ms
            val map = records[table]
            if (map != null) {
                val itr = map.descendingIterator()
                while (itr.hasNext()) {
                    val r = itr.next()
                    if (r.timestamp <= after) {
                        break
                    } else if (r.status == type && FunctionConfigParser.matchesKey(rule.key, r.name, r.value)) {
                        ++count
                    }
                }
            }
            return count
        }
    }
    /**
     * Counts events by name within a time window.
     */
    fun countNamedInWindow(table: EventTable, name: String, ms: Long): Int {
        synchronized(this) {
            var count = 0
            val after = System.currentTimeMillis() - ms
            val map = records[table]
            if (map != null) {
                val itr = map.descendingIterator()
                while (itr.hasNext()) {
                    val p = itr.next()
                    if (p.timestamp <= after) {
                        break
                    } else if (p.name == name) {
                        ++count
                    }
                }
            }
            return count
        }
    }
    /**
     * Returns the most recent timestamp of a record matching an ad rule.
     */
    fun getLastFunctionEventTime(table: EventTable, status: Int, rule: AdRule): Long {
        synchronized(this) {
            val map = records[table] ?: return 0
            val itr = map.descendingIterator()
            while (itr.hasNext()) {
                val r = itr.next()
                if (r.status == status && FunctionConfigParser.matchesKey(rule.key, r.name, r.value)) {
                    return r.timestamp
                }
            }
            return 0
        }
    }
    /**
     * Removes records matching the given key fields from the cache and posts a removal task.
     */
    fun removeRecords(table: EventTable, eventType: Int, name: String, key: String) {
        synchronized(this@PolicyControl) {
            records[table]?.run {
                val removeList = arrayListOf<PolicyRecord>()
                for (r in this) {
                    if (r.status == eventType && r.value == name && r.type == key) {
                        removeList += r
                    }
                }
                removeAll(removeList)
            }
        }
        handler.post(RemoveRecordsTask(this, eventType, name, key, table))
    }
    /**
     * Records a new event into the cache and posts a task for it.
     */
    fun recordEvent(table: EventTable, name: String, id: String, status: Int, type: String) {
        val record = PolicyRecord(name, id, status, type, System.currentTimeMillis())
        synchronized(this@PolicyControl) {
            val map = records[table]
            pruneExpired(map)
            insertRecord(map, record)
        }
        handler.post(RecordEventTask(this, table, record))
    }
    /**
     * Removes records older than 24 hours from the head of the list.
     */
    private fun pruneExpired(map: LinkedList<PolicyRecord>?) {
        map?.run {
            val threshold = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
            var expiredCount = 0
            for (r in this) {
                if (r.timestamp < threshold) {
                    ++expiredCount
                } else {
                    break
                }
            }
            if (expiredCount > 0) {
                for (i in 1..expiredCount) {
                    remove()
                }
            }
        }
    }
    /**
     * Inserts a record into the list maintaining ascending timestamp order.
     */
    private fun insertRecord(map: LinkedList<PolicyRecord>?, record: PolicyRecord) {
        map?.run {
            val timestamp = record.timestamp
            if (isEmpty()) {
                add(record)
            } else if (last.timestamp <= timestamp) {
                add(record)
            } else {
                if (first.timestamp < timestamp) {
                    for (i in size - 1 downTo 0) {
                        if (get(i).timestamp <= timestamp) {
                            add(i + 1, record)
                            break
                        }
                    }
                } else {
                    addFirst(record)
                }
            }
        }
    }
}
