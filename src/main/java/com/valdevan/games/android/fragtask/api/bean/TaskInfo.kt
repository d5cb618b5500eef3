package com.valdevan.games.android.fragtask.api.bean

import android.os.Parcel
import android.os.Parcelable
import com.valdevan.games.free.merge.building.android.StringFog
import com.google.gson.annotations.SerializedName

data class TaskInfo(
    @SerializedName("tasks") var tasks: List<TaskItem>?
): Parcelable {
    // Presence flag, then the item count and the items themselves
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<TaskItem>(size).apply {
                repeat(size) {
                    add(TaskItem.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskInfo) return false

        if (tasks != other.tasks) return false

        return true
    }

    override fun hashCode(): Int {
        return tasks.hashCode()
    }

    override fun toString(): String {
        return StringFog.decrypt("") + tasks +
                StringFog.decrypt("")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        tasks?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, 0)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskInfo> = object : Parcelable.Creator<TaskInfo> {
            override fun createFromParcel(parcel: Parcel): TaskInfo {
                return TaskInfo(parcel)
            }

            override fun newArray(size: Int): Array<TaskInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
