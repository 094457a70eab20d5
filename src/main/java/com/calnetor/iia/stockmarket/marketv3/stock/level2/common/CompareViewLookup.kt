/*
 * A function object that finds the compare view inside the held view on each call, giving null
 * when the view is null or lacks it.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.common

import android.view.View
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.view.CompareView

/**
 * 延迟查找对比视图
 */
internal class CompareViewLookup(private val view: View?) : () -> CompareView? {
    override fun invoke(): CompareView? {
        return view?.findViewById(R.id.compare)
    }

}
