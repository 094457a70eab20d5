package com.calnetor.irr.balance.coupon.main

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.calnetor.irr.balance.R

/**
 * The text views of a coupon row (balance_item_coupon), looked up by id.
 */
internal fun View.findTvPrice(): AppCompatTextView = findViewById(R.id.tv_price)

internal fun View.findTvCondition(): AppCompatTextView = findViewById(R.id.tv_condition)

internal fun View.findTvTitle(): AppCompatTextView = findViewById(R.id.tv_title)

internal fun View.findTvDesc(): AppCompatTextView = findViewById(R.id.tv_desc)

internal fun View.findTvDate(): AppCompatTextView = findViewById(R.id.tv_date)
