package com.valdevan.games.android.fragtask.api.bean

import com.valdevan.games.free.merge.building.android.StringFog
import com.google.gson.annotations.SerializedName

/**
 * Request body naming the task by its id under the key "task_id".
 */
data class DoTaskReq(
    @SerializedName("task_id") val taskId: String
){
    override fun toString(): String {
        return "${StringFog.decrypt("fQ5sB0deN10XGUICRVxxVAQ=")}$taskId${StringFog.decrypt("EA==")}"
    }
}
