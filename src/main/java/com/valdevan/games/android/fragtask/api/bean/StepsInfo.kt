package com.valdevan.games.android.fragtask.api.bean

import android.os.Parcel
import android.os.Parcelable
import com.valdevan.games.free.merge.building.android.StringFog
import com.google.gson.annotations.SerializedName

data class StepsInfo(
    @SerializedName("step_1") val step1: Int?,
    @SerializedName("step_2") val step2: Int?,
    @SerializedName("step_3") val step3: Int?
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepsInfo) return false

        if (step1 != other.step1) return false
        if (step2 != other.step2) return false
        if (step3 != other.step3) return false

        return true
    }

    override fun hashCode(): Int {
        var result = step1?.hashCode() ?: 0
        result = 31 * result + (step2?.hashCode() ?: 0)
        result = 31 * result + (step3?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringFog.decrypt("") + step1 +
                StringFog.decrypt("") + step2 +
                StringFog.decrypt("") + step3 +
                StringFog.decrypt("")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        step1?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        step2?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        step3?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepsInfo> = object : Parcelable.Creator<StepsInfo> {
            override fun createFromParcel(parcel: Parcel): StepsInfo {
                return StepsInfo(parcel)
            }

            override fun newArray(size: Int): Array<StepsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
