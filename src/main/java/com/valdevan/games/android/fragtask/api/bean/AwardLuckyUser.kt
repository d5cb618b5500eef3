package com.valdevan.games.android.fragtask.api.bean

import android.os.Parcel
import android.os.Parcelable
import com.valdevan.games.free.merge.building.android.StringFog
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so the parcel format adds a presence flag before each value.
 */
data class AwardLuckyUser(
    @SerializedName("enable") val enable: Boolean?,
    @SerializedName("stock_num") val stockNum: Int?,
    @SerializedName("users") val users: List<Int>?
):Parcelable {
    override fun describeContents() = 0
    override fun toString(): String {
        return "${StringFog.decrypt("eBZZFFB5EFsNSGMQU0UQVVcAWgpRCA==")}$enable${StringFog.decrypt("FUFLEltWDnYTXAs=")}$stockNum${StringFog.decrypt("FUFNFVFHFgU=")}$users${StringFog.decrypt("EA==")}"
    }

    /**
     * Reads must mirror writeToParcel exactly: flag, then value, field by field in declaration
     * order.
     */
    companion object CREATOR : Parcelable.Creator<AwardLuckyUser> {
        override fun createFromParcel(parcel: Parcel): AwardLuckyUser {
            return AwardLuckyUser(
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) {
                    // The count written first sizes the list; a flag of 0 yields null instead of
                    // an empty list, so null and empty survive the round trip separately.
                    val len = parcel.readInt()
                    ArrayList<Int>(len).apply {
                        var index = len
                        while (index != 0) {
                            add(parcel.readInt())
                            index--
                        }
                    }
                } else {
                    null
                },
            )
        }

        override fun newArray(size: Int): Array<AwardLuckyUser?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Layout is an int flag (1 present, 0 null) before each field; a Boolean is stored as 1 or 0,
     * and users as its size followed by each id, so a list of 3 ids takes 5 ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (enable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (enable) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (stockNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(stockNum)
        } else {
            parcel.writeInt(0)
        }
        if (users != null) {
            parcel.writeInt(1)
            parcel.writeInt(users.size)
            users.forEach {
                parcel.writeInt(it)
            }
        } else {
            parcel.writeInt(0)
        }
    }
}
