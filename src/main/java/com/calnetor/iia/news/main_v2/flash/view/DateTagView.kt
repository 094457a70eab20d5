/*
 * Shows a timestamp in milliseconds as month, day and full weekday name, using Chinese locale
 * formatting. The layout is inflated into this view once, and each setDate call rewrites only the
 * text.
 */
package com.calnetor.iia.news.main_v2.flash.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calnetor.iia.news.databinding.NewsViewDateTagBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date of a flash news day, e.g. "12月14日 星期一".
 */
class DateTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = NewsViewDateTagBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDate(date: Long) {
        binding.tvDate.text = SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA).format(Date(date))
    }
}
