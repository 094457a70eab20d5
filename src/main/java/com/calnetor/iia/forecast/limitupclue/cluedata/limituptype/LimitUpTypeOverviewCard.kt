/*
 * Card that shows limit-up stocks of one type, switched by a radio group between type 1 and type
 * 2. The host sets mViewModel and mLifecycleOwner. visible() then observes mLimitUpData and
 * requests data if none is cached. A radio change shows loading and requests the new type. The
 * observer fills the title, the first button's label, the list and the "more" link from whatever
 * data arrives.
 */
package com.calnetor.iia.forecast.limitupclue.cluedata.limituptype

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.forecast.R
import com.calnetor.iia.forecast.limitupclue.cluedata.ClueDataViewModel
import com.calnetor.iia.forecast.limitupclue.common.model.LimitUpStockBean
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.view.statusview.SimpleStatusView
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.Locale

/**
 *  Desc: 涨停板类型一览card
 */
class LimitUpTypeOverviewCard(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs) {
    /**
     * Without mLifecycleOwner, visible() still requests data, but nothing observes it.
     */
    var mViewModel: ClueDataViewModel? = null
    var mLifecycleOwner: LifecycleOwner? = null

    private val mWrapper by lazy { RvWrapper(findViewById(R.id.fl_list)) }
    private val mTitle: TextView by lazy { findViewById(R.id.tv_label_01) }
    private val mRadioButton1: TextView by lazy { findViewById(R.id.rb_button_01) }

    private var commonStatusView: SimpleStatusView? = null
    private var commonLlContainer: LinearLayout? = null
    private var tvMore: TextView? = null


    /**
     * 1 for rb_button_01 and 2 for any other choice. The observer reads it, and the "more" link
     * sends it on.
     */
    private var mStockType: Int = 1

    override fun getLayout(): Int {
        return R.layout.forecast_limit_up_type_overview_card
    }

    override fun onViewCreated(view: View?) {
        commonStatusView = findViewById(R.id.common_status_view)
        commonLlContainer = findViewById(R.id.common_ll_container)
        tvMore = findViewById(R.id.tv_more)
        tvMore?.visibility = View.GONE
        // Any checked id other than rb_button_01 maps to type 2.
        findViewById<RadioGroup>(R.id.rg_group)?.setOnCheckedChangeListener { group, i ->
            val type = if (i == R.id.rb_button_01) 1 else 2
            commonStatusView?.showLoading()
            commonStatusView?.visibility = View.VISIBLE
            commonLlContainer?.visibility = View.GONE

            mViewModel?.requestLimitUpData(type)
            mStockType = type
            // Reports the choice to both analytics libraries.
            ViewClickHookAop.trackRadioGroup(group, i)
            SensorsDataAutoTrackHelper.trackRadioGroup(group, i)
        }
    }

    override fun visible() {
        super.visible()
        if (mLifecycleOwner != null) {
            // Each call observes anew, so the observer of an earlier call goes first.
            mViewModel?.mLimitUpData?.removeObservers(mLifecycleOwner!!)
            mViewModel?.mLimitUpData?.observe(mLifecycleOwner!!, Observer<LimitUpStockBean> { data ->
                if (data == null) {
                    commonStatusView?.visibility = View.VISIBLE
                    commonLlContainer?.visibility = View.GONE
                    commonStatusView?.onNoDataFail()
                    mTitle.text = "涨停板类型一览"
                    mRadioButton1.text = "一字涨停"
                    tvMore?.visibility = View.GONE
                } else {
                    commonStatusView?.visibility = View.GONE
                    commonLlContainer?.visibility = View.VISIBLE
                    commonStatusView?.hideLoading()

                    // data.title is formatted as a month-day date in the Chinese locale and put
                    // before the card name.
                    val title = IiaTimeManager.format(Locale.CHINA,"M月d日", data.title) + " - 涨停板类型一览"
                    mTitle.text = title
                    tvMore?.visibility = View.GONE
                    // Only type 1 updates the button label and may show the link. For type 2 the
                    // link stays hidden and the label keeps its last text.
                    if (mStockType == 1) {
                        mRadioButton1.text = "一字涨停（总计${data.total}只）"
                        // A total of 21 shows the link and 20 hides it. The link opens the full
                        // list for the current mStockType.
                        if (data.total > 20) {
                            tvMore?.visibility = View.VISIBLE
                            tvMore?.setOnClickListener {
                                // 跳转 更多
                                ARouter.getInstance()
                                        .build("/robotforecast/clue/stock/more")
                                        .withInt("limit_up_stock_type", mStockType).navigation()
                            }
                        } else {
                            tvMore?.visibility = View.GONE
                        }
                    }
                    mWrapper.setList(data.list)
                }
            })
        }

        // With a cached value, the new observer above receives it from LiveData once the owner is
        // active, so only an empty view model starts a request.
        val data = mViewModel?.mLimitUpData?.value
        if (data == null) {
            commonStatusView?.showLoading()
            // 如果没有数据则请求
            mViewModel?.requestLimitUpData(mStockType)
        }
    }

    override fun destroy() {

    }
}
