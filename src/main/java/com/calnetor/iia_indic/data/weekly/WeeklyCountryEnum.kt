package com.calnetor.iia_indic.data.weekly

/**
 * The countries of the weekly macro data, in tab order; code is what the server is asked with.
 */
enum class WeeklyCountryEnum(val country: String, val code: String) {
    CHINA("中国", "CN"),
    USA("美国", "US")
}
