/*
 * Stock quote passed through Android Parcels, where the secondary constructor reads back fields in
 * exactly writeToParcel's order.
 */
package com.calnetor.iia.news.common.bean

import android.os.Parcel
import android.os.Parcelable

data class Stock(
    val change: Double?,
    val chgPct: Double?,
    val lastPrice: Double?,
    val shortName: String?,
    val suspension: Int?,
    val ticker: String?
) : Parcelable {

    /**
     * Body properties sit outside the primary constructor, so equals, hashCode and copy ignore
     * them.
     */
    var isAdded: Boolean = false

    var chgPctStr: CharSequence? = null

    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
        // Read after the six constructor values; a byte of 1 means true.
        isAdded = parcel.readByte() != 0.toByte()
        chgPctStr = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(change)
        parcel.writeValue(chgPct)
        parcel.writeValue(lastPrice)
        parcel.writeString(shortName)
        parcel.writeValue(suspension)
        parcel.writeString(ticker)
        parcel.writeByte(if (isAdded) 1 else 0)
        // Only plain text survives, so any styling spans are dropped and it returns as a String.
        parcel.writeString(chgPctStr?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so it is exposed as the static field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<Stock> {
        override fun createFromParcel(parcel: Parcel): Stock {
            return Stock(parcel)
        }

        override fun newArray(size: Int): Array<Stock?> {
            return arrayOfNulls(size)
        }
    }
}
