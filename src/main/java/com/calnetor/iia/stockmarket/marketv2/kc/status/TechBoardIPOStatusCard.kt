/*
 * Shows how many tech board companies sit in each of up to six IPO stages, each stage in a fixed
 * slot with a label, count, coloured dot and tap target. onViewCreated binds the slot views, then
 * observes ipoStatusResource from the activity-scoped MarketTechBoardViewModel. Each emitted bean
 * sets the trade-date line and fills slots by their index in stateList. The card registers with
 * SkinCompatManager, and applySkin replays the current value through setTextValue so colours and
 * dot drawables reload for the new skin.
 */
package com.calnetor.iia.stockmarket.marketv2.kc.status

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.KcIPOStatusBean
import com.calnetor.iia.stockmarket.marketv2.kc.MarketTechBoardViewModel
import java.util.Locale
import skin.support.SkinCompatManager
import skin.support.widget.SkinCompatSupportable
import skin.support.widget.SkinCompatTextView
import skin.support.widget.SkinCompatView

class TechBoardIPOStatusCard(context: Context, attrs: AttributeSet) : BaseStatusCardView(context, attrs), SkinCompatSupportable {

    /**
     * Slot views are bound in onViewCreated and stay null if the inflated view is null or lacks an
     * id, so every write to them uses a safe call.
     */
    private var tvTodayDate: SkinCompatTextView? = null
    private var vArea1: View? = null
    private var tvLabel1: SkinCompatTextView? = null
    private var tvCount1: SkinCompatTextView? = null
    private var ivDot1: SkinCompatView? = null

    private var vArea2: View? = null
    private var tvLabel2: SkinCompatTextView? = null
    private var tvCount2: SkinCompatTextView? = null
    private var ivDot2: SkinCompatView? = null

    private var vArea3: View? = null
    private var tvLabel3: SkinCompatTextView? = null
    private var tvCount3: SkinCompatTextView? = null
    private var ivDot3: SkinCompatView? = null

    private var vArea4: View? = null
    private var tvLabel4: SkinCompatTextView? = null
    private var tvCount4: SkinCompatTextView? = null
    private var ivDot4: SkinCompatView? = null

    private var vArea5: View? = null
    private var tvLabel5: SkinCompatTextView? = null
    private var tvCount5: SkinCompatTextView? = null
    private var ivDot5: SkinCompatView? = null

    private var vArea6: View? = null
    private var tvLabel6: SkinCompatTextView? = null
    private var tvCount6: SkinCompatTextView? = null
    private var ivDot6: SkinCompatView? = null

    /**
     * Set only in onViewCreated when context is a FragmentActivity; while it is null, applySkin
     * does nothing.
     */
    private var viewModel: MarketTechBoardViewModel? = null

    init {
        // Registers this view so the skin library calls applySkin when the skin changes.
        SkinCompatManager.addSkinView(context, this)
    }

    override fun getLayout(): Int {
        return R.layout.stockmarket_tech_board_ipo_status_layout
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View?) {
        view?.let {
            tvTodayDate = it.findViewById(R.id.tvTodayDate)
            vArea1 = it.findViewById(R.id.vArea1)
            tvLabel1 = it.findViewById(R.id.tvLabel1)
            tvCount1 = it.findViewById(R.id.tvCount1)
            ivDot1 = it.findViewById(R.id.ivDot1)

            vArea2 = it.findViewById(R.id.vArea2)
            tvLabel2 = it.findViewById(R.id.tvLabel2)
            tvCount2 = it.findViewById(R.id.tvCount2)
            ivDot2 = it.findViewById(R.id.ivDot2)

            vArea3 = it.findViewById(R.id.vArea3)
            tvLabel3 = it.findViewById(R.id.tvLabel3)
            tvCount3 = it.findViewById(R.id.tvCount3)
            ivDot3 = it.findViewById(R.id.ivDot3)

            vArea4 = it.findViewById(R.id.vArea4)
            tvLabel4 = it.findViewById(R.id.tvLabel4)
            tvCount4 = it.findViewById(R.id.tvCount4)
            ivDot4 = it.findViewById(R.id.ivDot4)

            vArea5 = it.findViewById(R.id.vArea5)
            tvLabel5 = it.findViewById(R.id.tvLabel5)
            tvCount5 = it.findViewById(R.id.tvCount5)
            ivDot5 = it.findViewById(R.id.ivDot5)

            vArea6 = it.findViewById(R.id.vArea6)
            tvLabel6 = it.findViewById(R.id.tvLabel6)
            tvCount6 = it.findViewById(R.id.tvCount6)
            ivDot6 = it.findViewById(R.id.ivDot6)
        }

        // ViewModelProvider on the activity returns the same MarketTechBoardViewModel to every
        // view in that activity.
        if (context is FragmentActivity){
            viewModel = ViewModelProvider(context as FragmentActivity).get(MarketTechBoardViewModel::class.java)
            // Registers only while the LiveData has no observers, so repeated onViewCreated calls
            // do not stack observers. If viewModel is null, the test is null == false, which is
            // false, and nothing is registered. The observer follows the activity's lifecycle.
            if (viewModel?.ipoStatusResource?.hasObservers() == false){
                viewModel?.ipoStatusResource?.observe(context as FragmentActivity, Observer{
                    it?.let {
                        // Formats prevTradeDate as the date plus a short weekday in the Chinese
                        // locale and wraps it in full-width parentheses.
                        tvTodayDate?.text = "（${IiaTimeManager.format(
                            Locale.CHINA,
                            "yyyy-MM-dd E",
                            it.prevTradeDate
                        )}）"
                        // State n goes to slot n+1. Entries past index 5 are ignored, and slots
                        // with no matching entry keep their earlier content.
                        it.stateList.forEachIndexed { index, state ->
                            when(index){
                                0 ->  setTextValue(vArea1, tvLabel1, tvCount1, ivDot1, state)

                                1 ->  setTextValue(vArea2, tvLabel2, tvCount2, ivDot2, state)

                                2 ->  setTextValue(vArea3, tvLabel3, tvCount3, ivDot3, state)

                                3 ->  setTextValue(vArea4, tvLabel4, tvCount4, ivDot4, state)

                                4 ->  setTextValue(vArea5, tvLabel5, tvCount5, ivDot5, state)

                                5 -> setTextValue(vArea6, tvLabel6, tvCount6, ivDot6, state)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Fills one slot from a state. It runs on new data and on a skin change, so the click
     * listener, texts, colour and dot are all set again each time.
     */
    private fun setTextValue(
        area: View?,
        label: TextView?,
        count: TextView?,
        dot: View?,
        state: KcIPOStatusBean.State
    ) {
        // Tapping the slot opens the company list filtered by this state's numeric status.
        area?.setOnClickListener {
            ARouter.getInstance().build("/starmarket/company/list")
                .withInt("status", state.state)
                .navigation()
        }
        count?.let {
            // Appends 家 to the company count, so 3 becomes "3家".
            it.text = "${state.companyCount}家"
        }

        label?.let {
            it.text = state.stateDesc
        }
        // A count of zero uses color_50W1 and the stockmarket_oval_kechuang_dot_2 drawable. Any
        // other count uses color_W1 and stockmarket_oval_kechuang_dot. Drawables are fetched by
        // name through SkinColorUtils so the active skin's version is used.
        if (state.companyCount == 0){
            count?.let {
                it.setTextColor(ContextCompat.getColor(context, R.color.color_50W1))
            }

            val drawable = SkinColorUtils.getSkinDrawable(context, "stockmarket_oval_kechuang_dot_2")
            dot?.background = drawable
        }else {
            count?.let {
                it.setTextColor(ContextCompat.getColor(context, R.color.color_W1))
            }
            val drawable = SkinColorUtils.getSkinDrawable(context, "stockmarket_oval_kechuang_dot")
            dot?.background = drawable
        }
    }

    /**
     * Nothing to release here, because the data observer is tied to the activity lifecycle.
     */
    override fun destroy() {

    }

    /**
     * Re-applies the latest cached value without waiting for a new emission. A null value leaves
     * the card unchanged, and the date line is not redrawn.
     */
    override fun applySkin() {
        viewModel?.ipoStatusResource?.run {
            value
        }?.apply {
            stateList?.forEachIndexed { index, state ->
                when(index){
                    0 ->  setTextValue(vArea1, tvLabel1, tvCount1, ivDot1, state)

                    1 ->  setTextValue(vArea2, tvLabel2, tvCount2, ivDot2, state)

                    2 ->  setTextValue(vArea3, tvLabel3, tvCount3, ivDot3, state)

                    3 ->  setTextValue(vArea4, tvLabel4, tvCount4, ivDot4, state)

                    4 ->  setTextValue(vArea5, tvLabel5, tvCount5, ivDot5, state)

                    5 -> setTextValue(vArea6, tvLabel6, tvCount6, ivDot6, state)
                }
            }
        }
    }
}
