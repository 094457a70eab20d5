/*
 * Shows the slots of the user's current group in a list and loads chart details only for the rows
 * near what is on screen. onViewCreated wires the buttons, adapter and list listeners. onVisible
 * subscribes once to DataGroupManager.bus and calls refreshPage, which either fills the adapter
 * and starts a load or shows the empty state and may download the slot list. startLoadDataDetails
 * asks getRequestDataList which indicators to fetch, turns the response into cached chart entries,
 * and then has refreshCurCellList redraw the visible rows. The isOnRequest flag stops a new load
 * from starting while one is still running.
 */
package com.calnetor.irr.gongyong.modules.slotv2

import android.view.View
import android.widget.AbsListView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.comm.view.CListView
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils
import com.calnetor.irr.gongyong.modules.slot.main.DataSlotListAdapter
import com.calnetor.irr.gongyong.modules.slot.main.SwitchGroupPopupWindow
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager
import com.calnetor.irr.gongyong.modules.slot.model.DataMonitoringDetailsCache
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean
import com.calnetor.irr.gongyong.utils.ConstantUtils
import com.calnetor.irr.rrp_api.indic.ISlotService
import com.calnetor.irr.rrp_api.indic.bean.DataListRequest
import com.calnetor.irr.rrp_api.indic.bean.EMonthType
import com.google.protobuf.ExtensionRegistry
import com.googlecode.protobuf.format.JsonFormat
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.observers.DisposableObserver

class MySlotListFragment : BaseFragment() {
    private var mListAdapter: DataSlotListAdapter? = null
    private var mGroupPopupWindow: SwitchGroupPopupWindow? = null
    /**
     * Subscription to the group event bus. It is created at most once, in onVisible, and disposed
     * in onDestroy.
     */
    private var mDisposableObserver: DisposableObserver<Any>? = null
    private var btnMySlots: View? = null
    private var listView: CListView? = null
    /**
     * True from the moment a detail request is subscribed until doFinally or onNext clears it.
     * startLoadDataDetails returns early while it is set.
     */
    private var isOnRequest = false

    private var btnEdit: View? = null

    @get:JvmName("lazySlotService")
    private val slotService by lazy{
        ARouter.getInstance().navigation(ISlotService::class.java)
    }
    /**
     * Returns the lazily resolved service. Callers check it for null before sending any request.
     */
    private fun getSlotService(): ISlotService? {
        slotService.let {
            return it
        }
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.gongyong_slot_v2_my_list_fragment
    }

    override fun onViewCreated(rootView: View?) {
        DataGroupManager.checkGroupVersion(null)
        rootView?.findViewById<View>(R.id.tv_btn_add_stock)?.setOnClickListener { view ->
            ARouter.getInstance().build("/rrphome/data/indicator/search").navigation()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        btnMySlots = rootView?.findViewById(R.id.fl_btn_my_slots)
        btnMySlots?.setOnClickListener { view ->
            showGroupPopupWindow(view)
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        btnEdit = rootView?.findViewById(R.id.tv_btn_edit)
        btnEdit?.setOnClickListener { view ->
            ARouter.getInstance().build("/rrphome/data/monitor/edit").navigation()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        listView = rootView?.findViewById(R.id.listView)
        // The adapter's callback starts the same detail load as scrolling and refreshing do.
        mListAdapter = DataSlotListAdapter(activity, true){
            startLoadDataDetails()
        }
        listView?.adapter = mListAdapter
        // Loading waits for the idle state, so a fling fetches only for the rows it stops on, not
        // for every frame in between.
        listView?.setScrollStateChangeListence{ scrollState ->
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // 当不滚动时
                startLoadDataDetails()
            }
        }
        listView?.setonRefreshListener {
            // Pull-to-refresh drops the cached slot chart beans, so the next load rebuilds them.
            DataMonitoringDetailsCache.clearSlotChartCache()
            startLoadDataDetails()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mDisposableObserver?.dispose()
    }

    override fun onVisible(isVisibleToUser: Boolean) {
        super.onVisible(isVisibleToUser)
        if(isVisibleToUser){
            // Subscribes only once. If the bus is still null, the next visible event tries again.
            // refreshPage still runs either way.
            if(mDisposableObserver == null && DataGroupManager.bus != null){
                // The result is cast because subscribeWith returns the observer it was given,
                // typed as NextObserver.
                mDisposableObserver = DataGroupManager.bus?.compose(RxJavaUtils.observableIoToMain<String>())
                    ?.subscribeWith(object : NextObserver<Any>() {
                        override fun onNext(t: Any) {
                            onDataEvent(t.toString())
                        }
                    }) as DisposableObserver<Any>?
            }
            refreshPage()
        }
    }

    private fun onDataEvent(event: String) {
        // Events are ignored while the fragment is not resumed. The refreshPage in onVisible
        // catches up when it becomes visible again.
        if (!isResumed) return
        when (event) {
            "EVENT_DATA_GROUP_MANAGER_SIMPLE_TREE_CHANGED", "EVENT_DATA_GROUP_MANAGER_CUR_GROUP_CHANGED" -> listView?.post{
                refreshPage()
            }
            "EVENT_DELETE_SLOT_CHANGED" -> {
                ToastUtils.showShortToastSafe(context, R.string.delete_succeed)
            }
            else -> {
            }
        }
    }

    private fun refreshPage() {
        val slotList = DataGroupManager.curGroupSlotList
        mRootView?.findViewById<TextView>(R.id.tv_cur_group)?.text =
            if (DataGroupManager.currentGroupBean != null) DataGroupManager.currentGroupBean?.name else "默认分组"
        // A null list and an empty list both show the empty state.
        val showEmptyView = slotList == null || slotList.isEmpty()
        if (!showEmptyView) {
            btnEdit?.visibility = View.VISIBLE
            listView?.visibility = View.VISIBLE
            mRootView?.findViewById<View>(R.id.tv_btn_add_stock)?.visibility = View.GONE
            mListAdapter?.setList(slotList)
            startLoadDataDetails()
        } else {
            btnEdit?.visibility = View.GONE
            listView?.visibility = View.GONE
            mRootView?.findViewById<View>(R.id.tv_btn_add_stock)?.visibility = View.VISIBLE
            mListAdapter?.resetClearData()
            // The download happens only when logged in and only when the list is null, meaning
            // never loaded. A loaded but empty group does not trigger repeated downloads. A null
            // callback result leaves the empty state as it is.
            if (User.isLogin() && slotList == null) {
                DataGroupManager.downLoadSlotListFormNetwork { ret ->
                    if (ret != null) {
                        listView?.post {
                            refreshPage()
                        }
                    }
                }
            }
        }
    }

    private fun startLoadDataDetails() {
        val request = DataListRequest()
        val slotBeans = getRequestDataList(request)
        // The request is built first because its emptiness decides whether anything needs
        // fetching. The method stops when nothing is missing, when there is no service, or when a
        // load is already running.
        if (request.isEmpty() || getSlotService() == null || isOnRequest) {
            return
        }
        // Set before subscribing and cleared once the request ends, whether it succeeds or fails.
        isOnRequest = true
        getSlotService()?.getDefaultDataDetails(request)?.map { dataListResponse ->

            if (dataListResponse.getCode() < 0) return@map null
            val dataDetailNewList = dataListResponse.getIndicatorListDataInfo()?.let {
                // For each item, NaN ratios are zeroed, the bean is serialised with Gson, and the
                // JSON is merged into a protobuf builder. The result is then converted into a
                // chart entry and cached by indicator.
                val dataList = it.dataInfoItems?.map { item ->
                    if (item.yoy.isNaN()) {
                        item.yoy = 0.0 //避免同比出现NAN
                    }
                    if (item.qoq.isNaN()) {
                        item.qoq = 0.0 //避免环比出现NAN
                    }
                    val builder = DataDetailNewProto.DataDetailNewList.newBuilder()
                    val data = GsonUtils.createGsonString(item)
                    // JsonFormat parses the Gson JSON into the protobuf message. An empty
                    // extension registry means no extensions are resolved.
                    JsonFormat().merge(data, ExtensionRegistry.getEmptyRegistry(), builder)
                    val chartEntity = DataChartUtils.analysisDataChartEntry(
                        builder.build(),
                        DataChartUtils.getBeginIntervalByFrequency(item.frequency)
                    )
                    DataMonitoringDetailsCache.addDataDetailToCache(chartEntity)
                    chartEntity
                }
                return@let dataList
            }

            // Each slot in the requested window gets its slot chart bean rebuilt for its default
            // month and cached under its slotId as a string. This happens inside map, before the
            // result reaches the observer.
            slotBeans.forEach { item ->
                val monthType = DataChartUtils.getSlotDefaultMonth(item)
                val slotBean = DataChartUtils.analysisSlotBean(item, monthType)
                DataMonitoringDetailsCache.putSlotChartBeanToCache(item.slotId.toString(), slotBean)
            }
            return@map dataDetailNewList
        }?.compose(RxJavaUtils.observableIoToMain<List<DataChartUtils.DataChartBean>>())
            ?.doFinally { isOnRequest = false }
            ?.subscribe(object : NextObserver<List<DataChartUtils.DataChartBean>>(){
                override fun onNext(t: List<DataChartUtils.DataChartBean>) {
                    // The flag is cleared here as well as in doFinally, so it is already false
                    // when refreshCurCellList runs.
                    isOnRequest = false
                    refreshCurCellList()
                }
            })
    }

    /**
     * Redraws rows from two above the first visible row to one below the last visible row, clamped
     * to the list. Example: first 0, last 5, size 4 gives start -2→0 and end 6→3, so rows 0..3 are
     * updated. Equal bounds fall back to notifyDataSetChanged. An empty list (end -1) only ends
     * the refresh.
     */
    private fun refreshCurCellList() {
        val cListView = listView ?: return
        val listAdapter = mListAdapter ?: return
        val curGroupSlotList = listAdapter.list
        var startIndex = cListView.firstVisiblePosition - 2
        var endIndex = cListView.lastVisiblePosition + 1
        if (startIndex < 0) startIndex = 0
        if (endIndex >= curGroupSlotList.size) endIndex = curGroupSlotList.size - 1
        if (startIndex < endIndex) {
            for (i in startIndex..endIndex) {
                listAdapter.updateItem(i, cListView)
            }
        } else if (startIndex == endIndex) {
            listAdapter.notifyDataSetChanged()
        }
        // Always ends the pull-to-refresh indicator, even when no row was redrawn.
        cListView.onRefreshComplete()
    }

    /**
     * Fills the request for rows from one above the first visible row to the last visible row. It
     * returns every slot in that window, even slots whose indicators added nothing. Example: first
     * 3, last 8, size 6 gives rows 2..5. With an empty list, end becomes -1 and the loop does not
     * run.
     */
    private fun getRequestDataList(request: DataListRequest): List<DataSlotBean> {
        val curGroupSlotList = mListAdapter?.list
        val list = listView
        val slotBeanList = ArrayList<DataSlotBean>()
        if(curGroupSlotList == null || list == null) return slotBeanList
        var startIndex = list.firstVisiblePosition
        var endIndex = list.lastVisiblePosition
        // A negative last position means the list is not laid out yet. In that case two rows from
        // the first position are assumed.
        if (endIndex < 0) {
            endIndex = startIndex + 1
        }
        startIndex -= 1
        if (startIndex < 0) startIndex = 0
        if (endIndex >= curGroupSlotList.size) endIndex = curGroupSlotList.size - 1

        for (i in startIndex..endIndex) {
            val slot = curGroupSlotList[i]
            slotBeanList.add(slot)
            val dataDetails = slot.indics
            val slotMonth = DataChartUtils.getSlotDefaultMonth(slot)
            dataDetails?.forEach { indicator ->
                val dataChartBean = DataMonitoringDetailsCache.getDataCache(indicator.indicID)
                val beginChartInterval = DataChartUtils.getBeginIntervalByFrequency(indicator.frequency)
                // An indicator without cached chart data is always requested.
                if (dataChartBean == null) {
                    // The month type is converted between the two enums by constant name.
                    request.addIndic(indicator.indicID, indicator.frequency, indicator.periodDate, EMonthType.valueOf(slotMonth.toString()))
                } else {
                    // A cached indicator is fetched again only when its frequency's default span
                    // is shorter than the slot's month. Its cached month type must also be shorter
                    // than that month and not ALL_TYPE.
                    if (beginChartInterval.month < slotMonth.month) {
                        if (dataChartBean.monthType.month < slotMonth.month && dataChartBean.monthType != ConstantUtils.EMonthType.ALL_TYPE) {
                            request.addIndic(indicator.indicID, indicator.frequency, indicator.periodDate, EMonthType.valueOf(slotMonth.toString()))
                        }
                    }
                }
            }
        }
        return slotBeanList
    }

    /**
     * Logged-out users are sent to the login route instead. The popup and its listeners are built
     * once and reused. Its group list is set again before every show, so it reflects the current
     * groupBeans.
     */
    private fun showGroupPopupWindow(v: View?) {
        if (!User.isLogin()) {
            ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            return
        }
        if (activity == null) {
            return
        }

        if (mGroupPopupWindow == null) {
            mGroupPopupWindow = SwitchGroupPopupWindow(activity, activity!!.window)
            mGroupPopupWindow?.setOnCreateClickListener { view ->
                mGroupPopupWindow?.dismiss()
                ARouter.getInstance().build("/rrphome/data/group/create")
                    .withString("bundle_group_type", "create")
                    .navigation()
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            mGroupPopupWindow?.setOnEditClickListener { view ->
                mGroupPopupWindow?.dismiss()
                ARouter.getInstance().build("/rrphome/data/group/edit").navigation()
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            mGroupPopupWindow?.setOnItemClickListener { parent, view, position, id ->
                val selectGroup = DataGroupManager.groupBeans[position]
                val curGroup = DataGroupManager.currentGroupBean
                if (selectGroup != null && curGroup != null && curGroup.id != selectGroup.id) {
                    DataGroupManager.setCurrentGroup(selectGroup.id)
                }
                ViewClickHookAop.trackListView(parent, view, position)
                SensorsDataAutoTrackHelper.trackListView(parent, view, position)
            }
        }
        mGroupPopupWindow?.setGroupList(DataGroupManager.groupBeans)
        mGroupPopupWindow?.showTop(v)
    }
}
