package com.valdevan.games.android.fragtask.api.bean

import com.valdevan.games.free.merge.building.android.StringFog
import com.google.gson.annotations.SerializedName

/**
 * Response body for a task action; Gson fills fields by the serialized names, and tasks may be
 * absent.
 */
data class DoTaskResp(
    @SerializedName("prizes")
    val prizes: List<String>,
    @SerializedName("tasks")
    val tasks: TaskInfo?) {
    override fun toString(): String {
        return StringFog.decrypt("fQ5sB0deN10VQR4TRF5CVUpc") + prizes + StringFog.decrypt("FUFMB0deFgU=") + tasks + StringFog.decrypt("EA==")
    }

}
