package com.valdevan.games.android.fragtask.api.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valdevan.games.android.fragtask.FragTaskConstants

/** The fragments of one prize: collected so far and needed to claim it. */
data class FragItem(
    @SerializedName("frag_type") val fragType: String,
    @SerializedName("image") val image: String,
    @SerializedName("intro_name") val introName: String,
    @SerializedName("user_current_get_num") val userCurrentGetNum: Float,
    @SerializedName("min_claim_num") val minClaimNum: Float
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fragType)
        dest.writeString(image)
        dest.writeString(introName)
        dest.writeFloat(userCurrentGetNum)
        dest.writeFloat(minClaimNum)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FragItem> = object : Parcelable.Creator<FragItem> {
            override fun createFromParcel(parcel: Parcel) = FragItem(
                parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
                parcel.readFloat(), parcel.readFloat()
            )

            override fun newArray(size: Int): Array<FragItem?> = arrayOfNulls(size)
        }

        /** The image of a prize type, from the fragment list last loaded ("" when unknown). */
        @JvmStatic
        fun prizeImageUrl(fragType: String): String =
            FragTaskConstants.fragTaskInfoCache?.findFragItemByType(fragType)?.image ?: ""
    }
}
