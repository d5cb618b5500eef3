package com.valdevan.games.android.fragtask.api.bean

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.valdevan.games.free.merge.building.android.StringFog
import com.google.gson.annotations.SerializedName

data class FragInfo(
    @SerializedName("fragments")
    var fragments: List<FragItem>?,
    @SerializedName("period") val period: String?
) : Parcelable {

    override fun describeContents() = 0

    /** The fragment of this prize type, if the list has it. */
    fun findFragItemByType(fragType: String?): FragItem? = fragments?.firstOrNull { it.fragType == fragType }
    override fun toString(): String {
        return StringFog.decrypt("fxNZAX1bA1dOV0QCUVpdXk0SBQ==") + fragments + StringFog.decrypt("FUFIA0ZcClxb") + period+ StringFog.decrypt("EA==")
    }

    /**
     * The field order written here must match createFromParcel exactly: presence flag, count,
     * items, then period.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        var fragments = fragments
        if (fragments != null) {
            // A leading 1 or 0 marks whether the list exists, so null and an empty list stay
            // distinct after a round trip.
            dest.writeInt(1)
            dest.writeInt(fragments.size)
            for (frag in fragments) {
                // Items are written inline, with no per-item marker, so the reader must call
                // FragItem.CREATOR once per counted item.
                frag.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(period)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<FragInfo?> = object : Creator<FragInfo?> {
            override fun createFromParcel(parcel: Parcel): FragInfo? {
                var fragments: ArrayList<FragItem>?
                if (parcel.readInt() != 0) {
                    var len = parcel.readInt()
                    fragments =
                        ArrayList<FragItem>(len)
                    // Reads exactly len items; a count of zero gives an empty list, not null.
                    while (len != 0) {
                        fragments.add(FragItem.CREATOR.createFromParcel(parcel) as FragItem)
                        len--
                    }
                } else {
                    fragments = null
                }
                // period is read last because it was written after the list.
                return FragInfo(fragments, parcel.readString())
            }

            override fun newArray(size: Int): Array<FragInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
