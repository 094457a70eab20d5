/*
 * Shows a card with a square rectangle tree map of event returns for the last 1, 7 or 30 days,
 * plus the date range the data covers. The card shares an activity-scoped view model with the host
 * activity. requestData asks that view model for data, shows a loading state and hides the map.
 * When the view model's observed data changes, the observer hides the loading state and passes the
 * data to refreshView, which lays out and shows the rectangles. Tapping a rectangle opens
 * AnnounceDataActivity for that item's type.
 */
package com.calnetor.iia.announce.event.mainv2

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.calnetor.common.tracking.Tracking.INSTANCE as Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.announce.R
import com.calnetor.iia.announce.event.main.daily.distribute.model.EventDistributeInfo
import com.calnetor.iia.announce.event.main.daily.distribute.model.RectTreeMapModel
import com.calnetor.iia.announce.event.main.daily.distribute.model.RectangleTreeMapRectCalculator
import com.calnetor.iia.announce.event.main.daily.distribute.widget.RectTreeMapView
import com.calnetor.iia.announce.event.main.data.AnnounceDataActivity
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.view.bubble.SimpleTextBubbleView
import com.calnetor.iia.module_common.view.statusview.SimpleStatusView
import com.calnetor.irr.rrp_api.announce.bean.event.EventIncreaseBean

/**
 * 事件收益
 */
class AnnounceEventTypeShouYiCard(context: Context, attrs: AttributeSet?) :
        BaseStatusCardView(context, attrs) {

    private var tvDate: TextView? = null
    private var rectTreeMap: RectTreeMapView? = null
    private var statusView: SimpleStatusView? = null

    private var viewModel: AnnounceEventMainV2ViewModel? = null

    override fun getLayout() = R.layout.announce_event_main_card_type_shouyi

    override fun onViewCreated(view: View) {
        tvDate = view.findViewById(R.id.tv_date)

        rectTreeMap = view.findViewById(R.id.rect_tree_map_view)
        statusView = view.findViewById(R.id.common_status_view)

        rectTreeMap?.let {
            // The map is made square, with each side equal to the screen width minus 30dp. For
            // example, if getScreenWidth gives 1080 and dp2px(30f) gives 90, the map is 990 by
            // 990.
            val rectWidth = ScreenUtils.getScreenWidth(it.context) - ScreenUtils.dp2px(30f)
            it.layoutParams.width = rectWidth.toInt()
            it.layoutParams.height = rectWidth.toInt()
            // Only rectangles whose data is an ItemEventIncreaseBean react to taps. Other data
            // types are ignored.
            it.setOnRectItemClickListener { model ->
                if (model.data is EventIncreaseBean.ItemEventIncreaseBean) {
                    val data: EventIncreaseBean.ItemEventIncreaseBean =
                            model.data as EventIncreaseBean.ItemEventIncreaseBean

                    val intent = Intent(it.context, AnnounceDataActivity::class.java)
                    intent.putExtra("dataType", data.type)
                    it.context.startActivity(intent)
                }
            }
        }
        val tvTezhi = view.findViewById<View>(R.id.tv_tezhi_desc)
        tvTezhi.setOnClickListener {
            val bubbleView = SimpleTextBubbleView.Builder(context, tvTezhi)
                    .setContent("剔除了行业因子与风格因子影响的事件收益。")
                    .build()
            bubbleView.showAsDropDown(tvTezhi, 0, -30)
        }


        // The change listener is only attached here. No request is sent until the user picks a
        // tab.
        initRadioGroup(view)

        // The view model is scoped to the activity, so this card sees the same instance and
        // LiveData as the rest of that screen.
        viewModel = ViewModelProvider(context as FragmentActivity)
                .get(AnnounceEventMainV2ViewModel::class.java)
        viewModel?.todayEventPercentData?.observe(context as FragmentActivity) {
            statusView?.hideLoading()
            refreshView(it)
        }

        // This runs after viewModel is assigned. If it ran earlier, the safe call would skip the
        // request, but the loading state would still show.
        requestData(1)
    }

    private fun initRadioGroup(view: View) {
        val radioGroup = view.findViewById<RadioGroup>(R.id.rg_group)
        // The checked id is matched against each child's id to find its index. Index 0 maps to 1
        // day, 1 to 7 days and 2 to 30 days. If no child matches, for example when id is -1 after
        // a clear, nothing is requested or tracked.
        radioGroup.setOnCheckedChangeListener { group, id ->
            for (i in 0 until group.childCount) {
                if (group.getChildAt(i).id == id) {

                    val label = when (i) {
                        0 -> {
                            //近1日
                            requestData(1)
                            "近1日"
                        }
                        1 -> {
                            //近7日
                            requestData(7)
                            "近7日"
                        }
                        2 -> {
                            //近30日
                            requestData(30)
                            "近30日"
                        }
                        else -> {
                            ""
                        }
                    }

                    //点击跟踪
                    Tracking.helper.clickTrack(
                            ClickTrackInfo.Builder()
                                    .setModuleId(13) //模块id
                                    .setPageId(2) //页面id
                                    .setClickId(0) //点击事件id
                                    .setName("全A股市场Tab按钮")
                                    .setInfo(label) //按钮上的文案
                                    .build()
                    )
                }
            }
        }
    }

    /**
     * Every period change hides the map and shows loading until the observer delivers new data.
     */
    private fun requestData(dayPeriod: Int) {
        viewModel?.sendFetchEventIncreasePercentRequest(dayPeriod)
        statusView?.showLoading()
        rectTreeMap?.visibility = View.INVISIBLE

    }

    private fun refreshView(data: EventDistributeInfo?) {
        data ?: return
        rectTreeMap?.let { it ->
            //数据就绪视图可见
            it.visibility = View.VISIBLE

            //日期
            val fromDate = data.fromTimeText
            val toDate = data.toTimeText
            // Only fromDate is checked. If it is set, the text reads "from - to". If it is empty,
            // the text is "--" even when toDate has a value.
            if (!TextUtils.isEmpty(fromDate)) {
                val date = "${fromDate} - ${toDate}"
                tvDate?.text = date
            } else {
                tvDate?.text = "--"
            }

            // The map and date are shown before this check, but with an empty list the map is
            // hidden again and no new rectangles are set.
            if (data.rectModelList.isNullOrEmpty()) {
                it.visibility = View.INVISIBLE
                return
            }

            // The rectangles are computed from the view's measured size, so they fill the area
            // that was actually laid out.
            val rectTreeMapWidth = it.measuredWidth
            val rectTreeMapHeight = it.measuredHeight

            val canvasPadding = Rect(0, 0, rectTreeMapWidth, rectTreeMapHeight)

            //计算矩形排布
            val rects = RectangleTreeMapRectCalculator
                    .calcRects(canvasPadding, data.rectModelList as? List<RectTreeMapModel>)
            it.setRectTreeMapList(rects)
        }
    }

    override fun destroy() {

    }

}
