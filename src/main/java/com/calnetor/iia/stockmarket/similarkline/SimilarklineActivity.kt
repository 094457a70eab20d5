/*
 * Lists securities whose k-line resembles a chosen one. onCreate injects the route's securityId
 * and securityName, sets the title from the name, attaches a recycler wrapper to the view model,
 * and starts the view model with the id. A null or empty id makes the view model fetch the index
 * matches instead. Each row shows name, period, similarity and later change, and a tap opens that
 * security's detail page.
 */
package com.calnetor.iia.stockmarket.similarkline

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R

/**
 * The securities whose k-line resembles that of the security the route names (securityId,
 * securityName); a row opens that security's detail.
 */
open class SimilarklineActivity : BaseTitleActivity() {

    /**
     * JvmField makes this a plain public field, which the injector assigns directly.
     */
    @JvmField
    @Autowired(name = "securityId")
    var securityId: String? = null

    @JvmField
    @Autowired(name = "securityName")
    var securityName: String? = null

    /**
     * Created on first access through ViewModelProvider, which hands back the same instance across
     * configuration changes of this activity.
     */
    protected val viewModel by lazy { ViewModelProvider(this).get(SimilarKlineViewModel::class.java) }

    override fun getContentLayoutRes(): Int = R.layout.stockmarket_similar_kline_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before title() and viewModel.start, which read the injected fields.
        ARouter.getInstance().inject(this)
        setTitleStr(title())
        RvWrapper(this, rootView, viewModel)
        viewModel.start(securityId)
    }

    /**
     * A missing name leaves only the suffix; subclasses replace the whole title.
     */
    protected open fun title(): String = "${securityName ?: ""}相似K线"

    class RvWrapper(context: Context, rootView: View, model: SimilarKlineViewModel) :
        BaseRecyclerWrapper<SimilarKlineBean>(context, rootView, EThemeColor.LIGHT, model) {
        override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View =
            LayoutInflater.from(context).inflate(R.layout.stockmarket_item_similar_kline, parent, false)

        override fun createItemHolder(context: Context?, parent: View?, viewType: Int,
                                      params: androidx.recyclerview.widget.RecyclerView.ViewHolder?): BaseHolder<SimilarKlineBean> =
            Holder(context, parent)
    }

    /** Name and code, the matched period, the similarity and the later change (red up, green down). */
    class Holder(context: Context?, parent: View?) : BaseHolder<SimilarKlineBean>(context, parent) {
        private val tvName: TextView? = parent?.findViewById(R.id.tv_name)
        private val tvPeriod: TextView? = parent?.findViewById(R.id.tv_period)
        private val tvSimilarity: TextView? = parent?.findViewById(R.id.tv_similarity)
        private val tvChange: TextView? = parent?.findViewById(R.id.tv_change)

        init {
            parent?.setOnClickListener {
                // Taps on a row whose bean has no ticker, or an empty one, do nothing.
                bean?.ticker?.takeIf { it.isNotEmpty() }?.let { ticker ->
                    ARouter.getInstance().build("/stock/detail").withString("ticker", ticker).navigation()
                }
            }
        }

        override fun setContent(context: Context?, bean: SimilarKlineBean?) {
            // A null bean leaves the texts from the previous binding in place.
            bean ?: return
            tvName?.text = "${bean.name ?: "--"} ${bean.ticker ?: ""}"
            tvPeriod?.text = "${bean.startDate ?: "--"} ~ ${bean.endDate ?: "--"}"
            tvSimilarity?.text = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(bean.similarity)
            tvChange?.text = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(bean.laterChgPct, true)
            // A missing change counts as zero and shows grey; a positive value such as 0.035 shows
            // red and a negative one such as -0.01 shows green.
            val chg = bean.laterChgPct ?: 0.0
            tvChange?.setTextColor(if (chg > 0) Color.rgb(0xE5, 0x3E, 0x3E) else if (chg < 0) Color.rgb(0x1A, 0xA3, 0x4A) else Color.GRAY)
        }
    }
}
