package com.valdevan.games.android.fragtask.api.bean

import android.os.Parcel
import android.os.Parcelable
import com.valdevan.games.free.merge.building.android.StringFog
import com.google.gson.annotations.SerializedName

/**
 * Fields are all non-null, so the parcel holds exactly three ints: award as 1 or 0, then fragNum,
 * then level.
 */
data class CatLevelItem(
    @SerializedName("award") val award: Boolean,
    @SerializedName("frag_num") val fragNum: Int,
    @SerializedName("level") val level: Int
):Parcelable {
    override fun describeContents() = 0
    override fun toString(): String {
        return "${StringFog.decrypt("egBMKlFDAFQvRVMOHlZPUUsFBQ==")}$award${StringFog.decrypt("FUFeFFVSK00LDA==")}$fragNum${StringFog.decrypt("FUFUA0JQCQU=")}$level${StringFog.decrypt("EA==")}"
    }

    companion object CREATOR : Parcelable.Creator<CatLevelItem> {
        /**
         * The read order must match writeToParcel; a swap would exchange fragNum and level with no
         * error raised.
         */
        override fun createFromParcel(parcel: Parcel): CatLevelItem {
            return CatLevelItem(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CatLevelItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (award) 1 else 0)
        parcel.writeInt(fragNum)
        parcel.writeInt(level)
    }
}
