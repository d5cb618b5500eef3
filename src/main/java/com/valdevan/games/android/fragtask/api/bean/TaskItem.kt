package com.valdevan.games.android.fragtask.api.bean

import android.os.Parcel
import android.os.Parcelable
import com.valdevan.games.free.merge.building.android.StringFog
import com.google.gson.annotations.SerializedName

data class TaskItem(
    @SerializedName("task_id") val taskId: String,
    @SerializedName("max_do_num") val maxDoNum: Int,
    @SerializedName("today_do_num") val todayDoNum: Int,
    @SerializedName("frag_num") val fragNum: Int
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskItem) return false

        if (taskId != other.taskId) return false
        if (maxDoNum != other.maxDoNum) return false
        if (todayDoNum != other.todayDoNum) return false
        if (fragNum != other.fragNum) return false

        return true
    }

    override fun hashCode(): Int {
        var result = taskId.hashCode()
        result = 31 * result + maxDoNum
        result = 31 * result + todayDoNum
        result = 31 * result + fragNum
        return result
    }

    override fun toString(): String {
        return StringFog.decrypt("") + taskId +
                StringFog.decrypt("") + maxDoNum +
                StringFog.decrypt("") + todayDoNum +
                StringFog.decrypt("") + fragNum +
                StringFog.decrypt("")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeInt(maxDoNum)
        parcel.writeInt(todayDoNum)
        parcel.writeInt(fragNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskItem> = object : Parcelable.Creator<TaskItem> {
            override fun createFromParcel(parcel: Parcel): TaskItem {
                return TaskItem(parcel)
            }

            override fun newArray(size: Int): Array<TaskItem?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val TASK_ID_LUCKY_WHEEL: String = StringFog.decrypt("")
        @JvmField
        val TASK_ID_COMPOUND_HMM_10: String = StringFog.decrypt("")
        @JvmField
        val TASK_ID_WATCH_VIDEO: String = StringFog.decrypt("")

        val LOTTERY_TASK: TaskItem by lazy {
            TaskItem(
                TASK_ID_LUCKY_WHEEL,
                Int.MAX_VALUE,
                -1,
                -1
            )
        }
    }
}
