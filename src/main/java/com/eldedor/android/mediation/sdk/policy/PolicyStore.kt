package com.eldedor.android.mediation.sdk.policy

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Handler
import android.os.HandlerThread
import com.eldedor.android.mediation.api.IMaterialSettings
import com.eldedor.android.mediation.http.HttpCmd
import com.eldedor.android.mediation.http.OkHttpProcessor
import com.eldedor.android.mediation.sdk.MediationManager
import org.json.JSONArray
import org.json.JSONObject
import java.util.EnumMap
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/** The event kinds that the policy counts, one table each. */
enum class EventTable { Request, Fill, NoFill, Impression, Click, FastClick }

/** One recorded event: network name, loader name (value), space id (status), placement (type). */
data class PolicyRecord(val name: String, val value: String, val status: Int, val type: String, val timestamp: Long)

/** A time window of a request policy: at most [count] requests in [duration] seconds. */
data class PolicySlot(val duration: Int, val count: Int)

/** A frequency policy from the policy server: caps per day, request windows and the ads it applies to. */
class PolicyConfig(
    val name: String?,
    val limit: Int,
    val priority: Int,
    val count: Int,
    val expireTime: Long,
    val interval: Int,
    val slots: List<PolicySlot>,
    val networks: List<String>,
    val placements: List<String>
)

/** Reads, parses and fetches the policies. */
object PolicyManager {
    fun isResponseOk(response: String?): Boolean = try {
        JSONObject(response ?: "").optInt("code", -1) == 0
    } catch (e: Exception) {
        false
    }

    private fun strings(arr: JSONArray?): List<String> =
        if (arr == null) emptyList() else (0 until arr.length()).map { arr.optString(it) }

    fun parsePolicies(response: String): List<PolicyConfig> {
        val arr = JSONObject(response).optJSONArray("policies") ?: return emptyList()
        return (0 until arr.length()).map { i ->
            val o = arr.getJSONObject(i)
            val slots = o.optJSONArray("slots")
            PolicyConfig(
                o.optString("name"), o.optInt("limit"), o.optInt("priority"), o.optInt("count"),
                o.optLong("expire_time"), o.optInt("interval"),
                if (slots == null) emptyList() else (0 until slots.length()).map {
                    PolicySlot(slots.getJSONObject(it).optInt("duration"), slots.getJSONObject(it).optInt("count"))
                },
                strings(o.optJSONArray("networks")), strings(o.optJSONArray("placements"))
            )
        }
    }

    /** Fetches the policies for the current token in the background, keeps them and applies them. */
    fun fetchPolicy(context: Context, settings: IMaterialSettings) {
        Thread {
            try {
                val params = hashMapOf<String, Any>("token" to (MediationManager.sUtility?.token ?: ""), "pkg" to context.packageName)
                OkHttpProcessor.getInstance().getSync(HttpCmd.GET_POLICY.url, params).use { response ->
                    val body = response.body()?.string()
                    if (response.isSuccessful && isResponseOk(body)) {
                        settings.policy = body
                        MediationManager.sPolicyControl?.replacePolicies(parsePolicies(body!!))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }
}

/** The events of the last day, kept in a database beside the in-memory lists. */
internal class PolicyDatabase(context: Context) : SQLiteOpenHelper(context, "mediation_policy.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        for (t in EventTable.values()) {
            db.execSQL("CREATE TABLE ${t.name} (name TEXT, value TEXT, status INTEGER, type TEXT, timestamp INTEGER)")
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        @Volatile private var instance: PolicyDatabase? = null
        fun get(context: Context): PolicyDatabase =
            instance ?: synchronized(this) { instance ?: PolicyDatabase(context.applicationContext).also { instance = it } }
    }
}

/** Loads the last day's events of every table, oldest first. */
internal class PolicyTableLoader(private val control: PolicyControl) : () -> Map<EventTable, LinkedList<PolicyRecord>> {
    override fun invoke(): Map<EventTable, LinkedList<PolicyRecord>> {
        val map = EnumMap<EventTable, LinkedList<PolicyRecord>>(EventTable::class.java)
        val db = PolicyDatabase.get(control.context).writableDatabase
        val after = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
        for (t in EventTable.values()) {
            db.delete(t.name, "timestamp < ?", arrayOf(after.toString()))
            val list = LinkedList<PolicyRecord>()
            db.query(t.name, null, null, null, null, null, "timestamp ASC").use { c ->
                while (c.moveToNext()) {
                    list.add(PolicyRecord(c.getString(0) ?: "", c.getString(1) ?: "", c.getInt(2), c.getString(3) ?: "", c.getLong(4)))
                }
            }
            map[t] = list
        }
        return map
    }
}

/** The handler of the thread that writes the events to the database. */
internal object BackgroundHandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        val thread = HandlerThread("mediation-policy")
        thread.start()
        return Handler(thread.looper)
    }
}

internal class RecordEventTask(private val control: PolicyControl, private val table: EventTable, private val record: PolicyRecord) : Runnable {
    override fun run() {
        val values = ContentValues()
        values.put("name", record.name)
        values.put("value", record.value)
        values.put("status", record.status)
        values.put("type", record.type)
        values.put("timestamp", record.timestamp)
        PolicyDatabase.get(control.context).writableDatabase.insert(table.name, null, values)
    }
}

internal class RemoveRecordsTask(
    private val control: PolicyControl, private val status: Int, private val value: String, private val type: String, private val table: EventTable
) : Runnable {
    override fun run() {
        PolicyDatabase.get(control.context).writableDatabase
            .delete(table.name, "status = ? AND value = ? AND type = ?", arrayOf(status.toString(), value, type))
    }
}
