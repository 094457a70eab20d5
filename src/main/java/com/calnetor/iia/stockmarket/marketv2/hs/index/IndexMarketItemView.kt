/*
 * Shows one index tile with name, last price, change and rise/flat/fall counts. setBean binds the
 * text and colours and, when the price differs from the last one seen, animates the background
 * from the bean's default colour to a colour picked by the price move. applySkin cancels any
 * running animation and rebinds the stored bean so skin colours resolve again. A tap opens the
 * index detail route for the stored bean.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.index

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.stockmarket.R
import skin.support.SkinCompatManager
import skin.support.widget.SkinCompatSupportable

class IndexMarketItemView : RelativeLayout , SkinCompatSupportable {

    /**
     * These lazy lookups resolve on first access, after the constructor has inflated the layout.
     */
    private val tvName: TextView by lazy {
        findViewById(R.id.tv_name)
    }
    private val tvIndex: TextView by lazy {
        findViewById(R.id.tv_index)
    }
    private val tvChange: TextView by lazy {
        findViewById(R.id.tv_change)
    }
    private val vIndicator: IndexCompareView by lazy {
        findViewById(R.id.v_compare)
    }
    private val vBackground: View by lazy {
        findViewById(R.id.ll_container)
    }
    /**
     * This is the price from the last completed flash. It stays null until the first posted block
     * runs.
     */
    private var preLastPrice: Double? = null
    private var colorAnimator: ObjectAnimator? = null
    /**
     * The last bound bean, read by the click handler and by applySkin.
     */
    private var data:IndexMarketItemBean? = null

    /**
     * Every constructor inflates the layout, registers with SkinCompatManager so applySkin is
     * called on skin changes, and sets the click handler.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.stockmarket_view_v2_index, this)
        SkinCompatManager.addSkinView(getContext(), this)
        setOnClickListener {
            data?.let {
                // secId is the ticker with ".ZICN" appended, so "000001" becomes "000001.ZICN".
                ARouter.getInstance().build("/stock/index/detail").withString("secId", "${it.ticker}.ZICN").navigation()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.stockmarket_view_v2_index, this)
        SkinCompatManager.addSkinView(getContext(), this)
        setOnClickListener {
            data?.let {
                ARouter.getInstance().build("/stock/index/detail").withString("secId", "${it.ticker}.ZICN").navigation()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.stockmarket_view_v2_index, this)
        SkinCompatManager.addSkinView(getContext(), this)
        setOnClickListener {
            data?.let {
                ARouter.getInstance().build("/stock/index/detail").withString("secId", "${it.ticker}.ZICN").navigation()
            }
        }
    }

    fun setBean(bean: IndexMarketItemBean) {
        data = bean
        tvName.text = bean.name
        tvIndex.text = bean.lastPrice
        tvChange.text = "${bean.change}  ${bean.changePct}"

        tvIndex.setTextColor(bean.color)
        tvChange.setTextColor(bean.color)
        vIndicator.setData(bean.rise, bean.flat, bean.fall)
        // Equal prices, including both null, skip the flash. A rebind from applySkin with an
        // unchanged price therefore only reapplies text and colours.
        if (bean.price == preLastPrice) {
            return
        }
        // Flash the background red on a rise and green on a fall compared with the previous price
        vBackground.post {
            if (bean.price != null) {
                // On the first non-null price, preLastPrice is null, so the bean's existing
                // backgroundColor is kept but the animation still runs.
                if (preLastPrice != null) {
                    if (bean.price!! > preLastPrice!!) {
                        bean.backgroundColor = SkinColorUtils.getSkinColor(Utils.getContext(), "color_10r7_r4")
                    } else if (bean.price!! < preLastPrice!!) {
                        bean.backgroundColor = SkinColorUtils.getSkinColor(Utils.getContext(), "color_10g3_g4")
                    }
                }
            } else {
                // A null price uses the neutral background colour.
                bean.backgroundColor = SkinColorUtils.getSkinColor(Utils.getContext(), "stockmarket_six_index_background")
            }
            startBackgroundAnimator(bean.defaultBackgroundColor, bean.backgroundColor)
            preLastPrice = bean.price
        }
    }

    private fun startBackgroundAnimator(startColor: Int, endColor: Int) {
        // ObjectAnimator sets backgroundColor on vBackground over 2000 ms. ArgbEvaluator blends
        // each colour channel instead of stepping through the raw int values.
        colorAnimator = ObjectAnimator.ofInt(vBackground, "backgroundColor", startColor, endColor)
        colorAnimator?.apply {
            duration = 2000
            setEvaluator(ArgbEvaluator())
            repeatMode = ValueAnimator.RESTART
        }?.start()
    }

    override fun applySkin() {
        // The running flash is stopped before the rebind so it doesn't keep old-skin colours.
        colorAnimator?.cancel()
        data?.let {
            setBean(it)
        }
    }
}
