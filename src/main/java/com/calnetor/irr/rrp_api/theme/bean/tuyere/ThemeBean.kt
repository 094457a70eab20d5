/*
 * Holds one concept with its change percent, id and name, filled by Gson and passed between
 * screens as a Parcelable in field order.
 */
package com.calnetor.irr.rrp_api.theme.bean.tuyere

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

/**
 * 热点快照页涨幅top5的概念
 */
data class ThemeBean(
    //概念板块涨幅
    @Expose val chgPct: Double?,
    //概念id
    @Expose val themeId: Int?,
    //概念名
    @Expose val themeName: String?
) : Parcelable {

    /**
     * Declared in the class body, so it is left out of equals, hashCode, copy and toString. It is
     * not parceled either, so a copy rebuilt from a Parcel starts with it null.
     */
    var chgPctStr: CharSequence? = null

    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    /**
     * Writes only the three constructor fields, in the order the Parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(chgPct)
        parcel.writeValue(themeId)
        parcel.writeString(themeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemeBean> {
        override fun createFromParcel(parcel: Parcel): ThemeBean {
            return ThemeBean(parcel)
        }

        override fun newArray(size: Int): Array<ThemeBean?> {
            return arrayOfNulls(size)
        }
    }
}
