package com.valdevan.games.android.fragtask.api.bean

import android.os.Parcel
import android.os.Parcelable
import com.valdevan.games.free.merge.building.android.StringFog
import com.google.gson.annotations.SerializedName

/**
 * Parcel order is levels, startDay, stopDay, timeout; createFromParcel depends on this same order.
 */
data class CatLevelInfo(
    @SerializedName("levels") var levels: List<CatLevelItem>?,
    @SerializedName("start_day") val startDay: Long?,
    @SerializedName("stop_day") val stopDay: Long?,
    @SerializedName("timeout") val timeout: Boolean
):Parcelable {

    // Highest level among the items, or 1 when there are none
    fun findMaxLevel(): Int {
        // Keeps the first item holding the highest level, e.g. levels 2, 5, 3 give 5; null or
        // empty levels give 1.
        return levels?.fold<CatLevelItem,CatLevelItem?>(null) { acc, more ->
            return@fold if (acc != null) if (acc.level >= more.level) acc else more else more
        }?.level ?: 1
    }

    /**
     * Sum of fragNum over all items, e.g. 3 + 4 = 7; null or empty levels give 0.
     */
    fun totalFragNum(): Int {
        var num = 0
        levels?.forEach {
            num += it.fragNum
        }
        return num
    }

    override fun describeContents() = 0
    override fun toString(): String {
        return "${StringFog.decrypt("egBMKlFDAFQvX1AMHltdRlwNS1s=")}$levels${StringFog.decrypt("FUFLElVHEXwHSAs=")}$startDay${StringFog.decrypt("FUFLEltFIVkfDA==")}$stopDay${StringFog.decrypt("FUFMD1lQCk0SDA==")}$timeout${StringFog.decrypt("EA==")}"
    }

    companion object CREATOR : Parcelable.Creator<CatLevelInfo> {
        override fun createFromParcel(parcel: Parcel): CatLevelInfo {
            return CatLevelInfo(
                if (parcel.readInt() != 0) {
                    val len = parcel.readInt()
                    ArrayList<CatLevelItem>(len).apply {
                        var index = len
                        while (index != 0) {
                            add(CatLevelItem.createFromParcel(parcel))
                            index--
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<CatLevelInfo?> {
            return arrayOfNulls(size)
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (levels != null) {
            parcel.writeInt(1)
            // levels is a var, so the compiler does not smart-cast it after the null check and !!
            // is required here.
            parcel.writeInt(levels!!.size)
            levels!!.forEach {
                // Each item writes its own three ints inline, and the reader consumes them in the
                // same sequence through CatLevelItem.createFromParcel.
                it.writeToParcel(parcel,0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (startDay != null) {
            parcel.writeInt(1)
            parcel.writeLong(startDay)
        } else {
            parcel.writeInt(0)
        }
        if (stopDay != null) {
            parcel.writeInt(1)
            parcel.writeLong(stopDay)
        } else {
            parcel.writeInt(0)
        }
        // timeout is non-null, so it is written as a bare 1 or 0 with no presence flag.
        parcel.writeInt(if (timeout) 1 else 0)
    }
}
