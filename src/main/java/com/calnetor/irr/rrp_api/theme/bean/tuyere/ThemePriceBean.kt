/*
 * Holds a date string and three nullable prices, and copies them through an Android Parcel. The
 * secondary constructor reads the fields in the same order that writeToParcel writes them, so the
 * two must change together.
 */
package com.calnetor.irr.rrp_api.theme.bean.tuyere

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class ThemePriceBean(
    @field:Expose val dataDate: String?,
    
    @field:Expose val prevClosePrice: Double?,
    
    @field:Expose val highPrice: Double?,
    
    @field:Expose val lowPrice: Double?
) : Parcelable {
    /**
     * readValue returns null for a value written as null, so a missing price stays null and does
     * not become 0.0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataDate)
        // writeValue records a type tag, unlike writeDouble, which lets a null Double survive the
        // round trip.
        parcel.writeValue(prevClosePrice)
        parcel.writeValue(highPrice)
        parcel.writeValue(lowPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemePriceBean> {
        override fun createFromParcel(parcel: Parcel): ThemePriceBean {
            return ThemePriceBean(parcel)
        }

        override fun newArray(size: Int): Array<ThemePriceBean?> {
            return arrayOfNulls(size)
        }
    }
}
