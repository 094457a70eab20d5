/*
 * Shows today's announcement counts for twelve event categories on a card and opens a detail page
 * when a category is tapped. The card shares an activity-scoped view model: it binds its views,
 * observes the daily counts and then asks the view model to fetch them. Each entry that arrives is
 * matched on its event name to one count label. Eleven category buttons start AnnounceDataActivity
 * with the chosen EType, and one button navigates by router path instead.
 */
package com.calnetor.iia.announce.event.mainv2

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.announce.R
import com.calnetor.iia.announce.event.main.daily.distribute.model.EventDistributeInfo
import com.calnetor.iia.announce.event.main.data.AnnounceDataActivity
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.irr.rrp_api.announce.event.EType

/**
 * Description:  全部公告分类卡片
 */
class AnnounceEventTypeListCard : BaseStatusCardView {
    /**
     * Obtained from the hosting activity's ViewModelProvider, so it is the same instance any other
     * view in that activity gets.
     */
    private var viewModel: AnnounceEventMainV2ViewModel? = null

    /**
     * Count labels: they stay null until initView runs and are filled only by setTvCount.
     */
    private var tvCountYe: TextView? = null
    private var tvCountZhong: TextView? = null
    private var tvCountQuan: TextView? = null
    private var tvCountFen: TextView? = null
    private var tvCountFa: TextView? = null
    private var tvCountXian: TextView? = null
    private var tvCountGao: TextView? = null
    private var tvCountDong: TextView? = null
    private var tvCountCai: TextView? = null
    private var tvCountYa: TextView? = null
    private var tvCountPei: TextView? = null
    private var tvCountGu: TextView? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayout(): Int {
        return R.layout.announce_event_main_card_type_list
    }

    /**
     * initView must run before the observer is registered, or an early update would write to null
     * labels and be lost. The observer is registered before the fetch is sent, so the fetch result
     * is delivered to it.
     */
    override fun onViewCreated(view: View) {
        viewModel = ViewModelProvider(context as FragmentActivity).get(AnnounceEventMainV2ViewModel::class.java)
        initView(view)
        // Both this cast and the one above throw ClassCastException if the card is inflated in a
        // context that is not a FragmentActivity.
        viewModel?.todayEventCountsData?.observe(context as FragmentActivity) {
            // Names that match no branch are ignored. If a name appears twice, the later entry
            // overwrites the earlier one's label.
            for (info in it.originalList) {
                when (info.eventName) {
                    "重要股东买卖" -> setTvCount(tvCountGu, info)
                    "配股" -> setTvCount(tvCountPei, info)
                    "业绩预告" -> setTvCount(tvCountYe, info)
                    "分红送转" -> setTvCount(tvCountFen, info)
                    "大宗交易" -> setTvCount(tvCountZhong, info)
                    "定期财报" -> setTvCount(tvCountCai, info)
                    "权益变动" -> setTvCount(tvCountQuan, info)
                    "股权质押" -> setTvCount(tvCountYa, info)
                    "股票增发" -> setTvCount(tvCountFa, info)
                    "高管变化" -> setTvCount(tvCountGao, info)
                    "董事会公告" -> setTvCount(tvCountDong, info)
                    "限售股解禁" -> setTvCount(tvCountXian, info)
                    else -> {}
                }
            }
        }
        // Called on every onViewCreated, so each creation of the card triggers a new request.
        viewModel?.sendFetchEventDistributeRequest()
    }

    private fun initView(view: View) {
        tvCountYe = view.findViewById(R.id.tv_count_ye)
        tvCountZhong = view.findViewById(R.id.tv_count_zhong)
        tvCountQuan = view.findViewById(R.id.tv_count_quan)
        tvCountFen = view.findViewById(R.id.tv_count_fen)
        tvCountFa = view.findViewById(R.id.tv_count_fa)
        tvCountXian = view.findViewById(R.id.tv_count_xian)
        tvCountGao = view.findViewById(R.id.tv_count_gao)
        tvCountDong = view.findViewById(R.id.tv_count_dong)
        tvCountCai = view.findViewById(R.id.tv_count_cai)
        tvCountYa = view.findViewById(R.id.tv_count_ya)
        tvCountPei = view.findViewById(R.id.tv_count_pei)
        tvCountGu = view.findViewById(R.id.tv_count_gu)

        // Unlike the other eleven buttons, this one opens a router path rather than
        // AnnounceDataActivity with an EType.
        view.findViewById<View>(R.id.ll_btn_ye).setOnClickListener {
            ARouter.getInstance().build("/announce/event/category/main").navigation()
        }
        view.findViewById<View>(R.id.ll_btn_zhong).setOnClickListener {
            gotoAnnounceTypePage(EType.BLOCK_TRADING)
        }
        view.findViewById<View>(R.id.ll_btn_quan).setOnClickListener {
            gotoAnnounceTypePage(EType.RIGHTS_CHANGE)
        }
        view.findViewById<View>(R.id.ll_btn_fen).setOnClickListener {
            gotoAnnounceTypePage(EType.EQUDIV)
        }
        view.findViewById<View>(R.id.ll_btn_fa).setOnClickListener {
            gotoAnnounceTypePage(EType.VEQUSPO)
        }
        view.findViewById<View>(R.id.ll_btn_xian).setOnClickListener {
            gotoAnnounceTypePage(EType.SHARE_FLOATING_NEW)
        }
        view.findViewById<View>(R.id.ll_btn_gao).setOnClickListener {
            gotoAnnounceTypePage(EType.EXECUTIVE_CHANGES)
        }
        view.findViewById<View>(R.id.ll_btn_dong).setOnClickListener {
            gotoAnnounceTypePage(EType.BOARD_NOTICE)
        }
        view.findViewById<View>(R.id.ll_btn_cai).setOnClickListener {
            gotoAnnounceTypePage(EType.REGULAR_ACCOUNTING)
        }
        view.findViewById<View>(R.id.ll_btn_ya).setOnClickListener {
            gotoAnnounceTypePage(EType.SHARE_PLEDGE)
        }
        view.findViewById<View>(R.id.ll_btn_pei).setOnClickListener {
            gotoAnnounceTypePage(EType.RATIONED_SHARES)
        }
        view.findViewById<View>(R.id.ll_btn_gu).setOnClickListener {
            gotoAnnounceTypePage(EType.IMPORTANT_TRADING)
        }
    }

    /**
     * A count of zero or less leaves the label with whatever text it already has, not a cleared
     * value. For example, a count of 7 sets "（7）", wrapped in full-width parentheses.
     */
    private fun setTvCount(textView: TextView?, info: EventDistributeInfo.ItemEventInfo) {
        val count: Int = info.eventCount
        if (count > 0) {
            val content = "（$count）"
            textView?.text = content
        }
    }

    /**
     * Nothing is released here; the observer's lifetime follows the activity passed to observe.
     */
    override fun destroy() {}

    /**
     * Passes the type's own type value, not the enum itself, under the "dataType" extra. Uses the
     * card's context to start the activity.
     */
    private fun gotoAnnounceTypePage(type: EType) {
        val intent = Intent(context, AnnounceDataActivity::class.java)
        intent.putExtra("dataType", type.type)
        context.startActivity(intent)
    }
}
