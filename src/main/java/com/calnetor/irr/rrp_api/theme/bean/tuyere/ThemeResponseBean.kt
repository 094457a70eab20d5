/*
 * Carries a theme list, a feed list and an integer type, and copies them through an Android
 * Parcel. Each list is written as a typed list and read back with its element's CREATOR.
 */
package com.calnetor.irr.rrp_api.theme.bean.tuyere

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

/**
 * type takes part in equals and hashCode, so it is parcelled along with the lists.
 */
data class ThemeResponseBean(
    
    @field:Expose val themeList: MutableList<ThemeBean>?,
    
    @field:Expose val feedList: List<ThemeClueBean>?,
    val type: Int
) : Parcelable {
    // type is parcelled after the two lists
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(ThemeBean.CREATOR),
            parcel.createTypedArrayList(ThemeClueBean.CREATOR),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a marker and comes back as null from createTypedArrayList, so
        // null and empty lists stay distinct after parcelling.
        parcel.writeTypedList(themeList)
        parcel.writeTypedList(feedList)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemeResponseBean> {
        override fun createFromParcel(parcel: Parcel): ThemeResponseBean {
            return ThemeResponseBean(parcel)
        }

        override fun newArray(size: Int): Array<ThemeResponseBean?> {
            return arrayOfNulls(size)
        }
    }
}
