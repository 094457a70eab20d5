/*
 * Shows one clue entry as a name, a change percentage and a volume. The change text is colored by
 * the sign of pc. The view registers with the skin manager, so on a skin change applySkin rebuilds
 * the background and replays the last bean. Tapping the view opens stock detail for the bean's
 * ticker.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.clue

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.HsMarketStarlingLastMsgBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import skin.support.SkinCompatManager
import skin.support.widget.SkinCompatSupportable

class ClueItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    SkinCompatSupportable {

    /**
     * Remembers the volume visibility from the last non-null setBean, so applySkin can replay it.
     */
    private var visibilityState = 0

    private val tvName: TextView by lazy {
        findViewById<TextView>(R.id.tv_name)
    }
    private val tvChangePct: TextView by lazy {
        findViewById<TextView>(R.id.tv_change_pct)
    }
    private val tvVolume: TextView by lazy {
        findViewById<TextView>(R.id.tv_volume)
    }
    private val container: View by lazy {
        findViewById<View>(R.id.container)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.stockmarket_view_v2_clue_item, this)
        // Registration makes the skin manager call applySkin on skin changes.
        SkinCompatManager.addSkinView(context, this)
        // With no bean set, a tap only reaches the analytics calls.
        RxJavaUtils.viewClick(this) { view ->
            clueBean?.let {
                ARouter.getInstance().build("/stock/detail")
                    .withString("ticker", it.msgBean.t)
                    .navigation()
            }
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        if (Build.VERSION.SDK_INT >= 16) {
            // The background is a rounded rectangle whose color comes from the current skin.
            container.background = createRectRadius("stockmarket_clue_cluster_bg", 4)
        }
    }

    /**
     * Declared after init, so its null initializer runs after the init block. This is harmless
     * because init reads the field only inside the click lambda, which runs later.
     */
    private var clueBean: HsMarketStarlingLastMsgBean.FormatBean? = null

    fun setBean(bean: HsMarketStarlingLastMsgBean.FormatBean?, visibilityState: Int) {
        clueBean = bean
        // The null path shows "--" but keeps the text color from any earlier bean. It also leaves
        // visibilityState unchanged.
        if (bean == null) {
            tvChangePct.text = "--"
            tvName.text = "--"
            tvVolume.text = "--"
            tvVolume.visibility = visibilityState
        } else {
            this.visibilityState = visibilityState
            tvChangePct.text = bean.changePct
            tvName.text = bean.msgBean.sn
            tvVolume.text = bean.valuleBean.value
            tvVolume.visibility = visibilityState
            // A null pc counts as 0. For example, pc 1.2 takes the tc_market_zhang color, -0.5
            // takes tc_market_die, and null or 0 take tc_market_default.
            val pc = bean.msgBean.pc ?: 0.0
            if (pc > 0) {
                tvChangePct.setTextColor(
                    SkinColorUtils.getSkinColor(
                        context,
                        "tc_market_zhang"
                    )
                )
            } else if (pc < 0) {
                tvChangePct.setTextColor(
                    SkinColorUtils.getSkinColor(
                        context,
                        "tc_market_die"
                    )
                )
            } else {
                tvChangePct.setTextColor(
                    SkinColorUtils.getSkinColor(
                        context,
                        "tc_market_default"
                    )
                )
            }
        }

    }

    /**
     * Resolves the color by skin resource name and converts the radius from dp to px. For example,
     * radius 4 becomes dp2px(4).
     */
    private fun createRectRadius(color: String, radius: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(SkinColorUtils.getSkinColor(Utils.getContext(), color))
        drawable.cornerRadius = ScreenUtils.dp2px(radius).toFloat()
        return drawable
    }


    /**
     * Colors are resolved once when set, so both the background and the change color must be
     * rebuilt to follow a new skin.
     */
    override fun applySkin() {
        if (Build.VERSION.SDK_INT >= 16) {
            container.background = createRectRadius("stockmarket_clue_cluster_bg", 4)
        }
        clueBean?.let {
            setBean(it, visibilityState)
        }
    }

}
