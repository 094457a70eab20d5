/*
 * A FrameLayout that inflates its own button row and wires each button to an ARouter navigation.
 * Four buttons use path routes, and one builds a web URI from a configured base URL. All setup
 * happens in init, so placing the view in a layout is enough.
 */
package com.calnetor.iia.stockmarket.foresight.common.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.stockmarket.databinding.StockmarketForesightEnterViewBinding

class ForesightEnterView : FrameLayout {

    private var binding: StockmarketForesightEnterViewBinding

    /**
     * Kotlin runs the init block after this super call, so context is ready when inflation starts.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        // Passing this with true attaches the inflated layout as the view's child.
        binding =
            StockmarketForesightEnterViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.btnMagicStock.setOnClickListener {
            ARouter.getInstance().build("/box/main").withInt("tab", 1).navigation()
        }

        binding.btnIndustry.setOnClickListener {
            ARouter.getInstance()
                .build("/rotation/industry/main")
                .navigation()
        }

        binding.btnLimitUp.setOnClickListener {
            // The route receives id as the string "3", not as an int.
            ARouter.getInstance().build("/mall/goods/detail/tools")
                .withString("id", "3")
                .navigation()
        }

        binding.btnWatchMarket.setOnClickListener {
            ARouter.getInstance().build("/robotforecast/main").navigation()
        }

        binding.btnGoodMsg.setOnClickListener {
            // The target depends on CommonConfig.mRobotWebBaseUrl at click time, and columnId
            // stays fixed at 109.
            val uri = Uri.parse("${CommonConfig.mRobotWebBaseUrl}/mall/goods/detail/column?columnId=109")
            ARouter.getInstance().build(uri).navigation()
        }
    }
}
