/*
 * Shows a card listing calendar events for the paper date held in a shared view model, alongside
 * an announcement list driven by a presenter. When a non-blank date arrives, both lists are shown,
 * the presenter is started for that date, and the calendar events are fetched. The fetch first
 * shows a header and a loading row, then keeps the raw response and turns it into header, content,
 * empty, more or fold cells. The stored response is parsed again when the user taps the more/fold
 * row. initLiveData only observes anything once onViewCreated has set dateViewModel.
 */
package com.calnetor.iia.paper.main.v2.morning.calendarevent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.common.net.rx.BaseNetObserver
import com.calnetor.iia.announce.event.common.event.RvV2Wrapper
import com.calnetor.iia.module_common.base.card.BaseLazyStatusCardView
import com.calnetor.iia.module_common.utils.DateUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.common.Request
import com.calnetor.iia.paper.common.beans.response.PaperCalendarEventBean
import com.calnetor.iia.paper.databinding.PaperMorningV2CalendarEventLayoutBinding
import com.calnetor.iia.paper.main.morning.model.MorningPaperInfo
import com.calnetor.iia.paper.main.morning.viewmodel.PaperMainViewModel
import com.calnetor.iia.paper.main.v2.PaperV2ViewModel
import com.calnetor.iia.paper.main.v2.morning.MorningPaperV2ViewModel
import com.calnetor.iia.paper.morning.main.announcementevent.trigger.Presenter
import com.calnetor.iia.paper.morning.main.calendar.ECalendarCellType
import com.calnetor.iia.paper.morning.main.calendar.FutureCalendarCellViewBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class CalendarEventV2Card @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseLazyStatusCardView(context, attrs) {

    /**
     * Built on the first bindViewData call and reused after that, so the more/fold click listener
     * is attached once.
     */
    private var mAdapter: CalendarEventV2Adapter? = null

    /**
     * Receives the current date and is started again on every non-blank date update.
     */
    private var mPresenter: Presenter? = null

    /**
     * Stays null if sl_content is not found, and then every binding?. call below does nothing.
     */
    private var binding: PaperMorningV2CalendarEventLayoutBinding? = null
    private var viewModel : MorningPaperV2ViewModel? = null
    private var dateViewModel : PaperMainViewModel? = null

    override fun getLayout(): Int {
        return R.layout.paper_morning_v2_calendar_event_layout
    }

    override fun onViewCreated(view: View?) {
        initAnnounceEvent(view)
        // The binding is attached to the sl_content child rather than to the root view passed in.
        val sl_content = view?.findViewById<View>(R.id.sl_content)
        if(sl_content!=null) {
            binding = PaperMorningV2CalendarEventLayoutBinding.bind(sl_content)
        }
        val context = context
        // View models come from the hosting context's store, so they are shared with it; if the
        // context is not a ViewModelStoreOwner both stay null and no date is ever observed.
        if(context is ViewModelStoreOwner){
            viewModel= ViewModelProvider(context).get(MorningPaperV2ViewModel::class.java)
            dateViewModel = ViewModelProvider(context).get(PaperV2ViewModel::class.java)
        }
    }


    private fun initAnnounceEvent(view: View?) {
        if(view!=null) {
            // The wrapper and the presenter point at each other; refresh and load-more are turned
            // off, so the announcement list changes only through presenter.start().
            val rvWrapper = RvV2Wrapper(context, view, EThemeColor.LIGHT,13,2)
            mPresenter = Presenter(context, rvWrapper, bindToLifecycle())
            rvWrapper.presenter = mPresenter
            rvWrapper.canRefresh = false
            rvWrapper.moreEnable = false
        }
    }

    override fun initLiveData(ctx: Context) {
        if(ctx is LifecycleOwner){
            // Runs on each date update; a null or blank date hides both lists and skips any
            // request.
            dateViewModel?.paperDateResource?.observe(ctx, Observer<MorningPaperInfo> {dateInfo->
                if (dateInfo?.date.isNullOrBlank()){
                    binding?.llCalendar?.visibility = View.GONE
                    binding?.commonRecyclerview?.visibility = View.GONE
                }else{
                    binding?.llCalendar?.visibility = View.VISIBLE
                    binding?.commonRecyclerview?.visibility = View.VISIBLE
                    mPresenter?.date = dateInfo.date
                    mPresenter?.start()
                    // The date cannot be null here, because this branch is reached only when
                    // isNullOrBlank was false.
                    request(dateInfo.date!!)
                }

            })
        }
    }

    private var mRequest: Request? = null
    /**
     * Creates one Request lazily and reuses it for every fetch.
     */
    private fun getRequest(): Request {
        if (mRequest == null) {
            mRequest = Request()
        }
        return mRequest!!
    }

    /**
     * Last raw response, parsed again by the more/fold click instead of fetching again.
     */
    private var mOriginalNetData: BaseRoboBean<PaperCalendarEventBean>? = null
    private var mRequestDate: String? = null
    private fun request(date: String) {
        // Once a response has been stored, later calls for the same date return here, so only a
        // new date from the observer fetches again; the stored data is also what the more/fold
        // toggle re-parses.
        if (mOriginalNetData != null && date == mRequestDate) {
            return
        }
        mRequestDate = date
        // Observable.just(1) only starts the chain; observing on the main thread lets the header
        // and loading placeholder be bound before flatMap swaps in the network call.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    val cellViewBeanList = mutableListOf<FutureCalendarCellViewBean>()
                    cellViewBeanList.add(FutureCalendarCellViewBean(ECalendarCellType.HEADER))
                    cellViewBeanList.add(FutureCalendarCellViewBean(ECalendarCellType.LOADING))
                    bindViewData(cellViewBeanList)
                }
                .flatMap { getRequest().getPaperCalendarEventList(date) }
                .compose(bindToLifecycle())
                .map { netBean ->
                    mOriginalNetData = netBean
                    // A fresh response is always parsed with showAll false, so each new date opens
                    // on the collapsed first page.
                    parseNetData(netBean, false)
                }
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : BaseNetObserver<List<FutureCalendarCellViewBean>>() {
                    override fun doNext(tableList: List<FutureCalendarCellViewBean>) {
                        bindViewData(tableList)
                    }

                    override fun doError(e: Throwable) {
                        // Errors render the same header plus empty row as a null response.
                        bindViewData(parseNetData(null, false))
                    }

                    override fun doComplete() {}

                })
    }

    /**
     * The result always begins with a header cell. Example with showAll false: 15 events give
     * header, 10 content cells and MORE (12 cells), while 8 events give header and 8 content
     * cells. With showAll true, 15 events give header, 15 content cells and FOLD_UP (17 cells).
     */
    private fun parseNetData(netBean: BaseRoboBean<PaperCalendarEventBean>?, showAll: Boolean): MutableList<FutureCalendarCellViewBean> {
        val tableList = mutableListOf<FutureCalendarCellViewBean>()
        if (netBean == null) {
            tableList.add(FutureCalendarCellViewBean(ECalendarCellType.HEADER))
            tableList.add(FutureCalendarCellViewBean(ECalendarCellType.EMPTY))
            return tableList
        }
        // Only code 1 counts as success; any other code, or null data, yields just a header and an
        // empty row.
        val succeed = netBean.code == 1
        if (succeed) {
            val dateResult = netBean.data
            if (dateResult != null) {
                handleTableHeader(tableList, dateResult.beginDate, dateResult.endDate)
                val eventList = dateResult.eventList
                if (eventList.isNullOrEmpty()) { //无数据
                    tableList.add(FutureCalendarCellViewBean(ECalendarCellType.EMPTY))
                    return tableList
                }
                // The capacity is only a size hint; showAll can still add more than ONE_PAGE_COUNT
                // items.
                val curList = ArrayList<PaperCalendarEventBean.EventItemBean>(ONE_PAGE_COUNT)
                var hasMore = false
                var hasFold = false
                if (!showAll && eventList.size > ONE_PAGE_COUNT) { //列表1页显示，显示更多
                    hasMore = true
                    curList.addAll(eventList.subList(0, ONE_PAGE_COUNT))
                } else {
                    curList.addAll(eventList)
                    if (eventList.size > ONE_PAGE_COUNT) { //收起
                        hasFold = true
                    }
                }
                for (event in curList) {
                    val eventTime = event.eventDate
                    val stockName = event.secShortName
                    val eventName = event.eventDesc

                    val cellViewBean = FutureCalendarCellViewBean(ECalendarCellType.CONTENT)
                    val contentBean = FutureCalendarCellViewBean.ContentBean()
                    contentBean.stockName = stockName
                    contentBean.eventName = eventName
                    contentBean.ticker = event.ticker
                    // Dashes are removed before DateUtils reads the month and day, which are
                    // joined by MONTH_TEXT, so month 3 and day 5 give 3月5; a null eventDate shows
                    // "--".
                    eventTime?.replace("-", "")?.let {
                        contentBean.dateText = (DateUtils.getMonthFromDate(it).toString() + MONTH_TEXT
                                + DateUtils.getDayFromDate(it))
                    } ?: run {
                        contentBean.dateText = "--"
                    }
                    cellViewBean.contentBean = contentBean
                    tableList.add(cellViewBean)
                }
                if (hasMore) {
                    tableList.add(FutureCalendarCellViewBean(ECalendarCellType.MORE))
                }
                if (hasFold) {
                    tableList.add(FutureCalendarCellViewBean(ECalendarCellType.FOLD_UP))
                }
            } else {
                tableList.add(FutureCalendarCellViewBean(ECalendarCellType.HEADER))
                tableList.add(FutureCalendarCellViewBean(ECalendarCellType.EMPTY))
                return tableList
            }
        } else {
            tableList.add(FutureCalendarCellViewBean(ECalendarCellType.HEADER))
            tableList.add(FutureCalendarCellViewBean(ECalendarCellType.EMPTY))
            return tableList
        }
        return tableList
    }

    /**
     * Holds no teardown logic.
     */
    override fun destroy() {

    }

    /**
     * 往前台表头数据
     */
    private fun handleTableHeader(tableList: MutableList<FutureCalendarCellViewBean>, startDate: String?, endDate: String?) {
        // If either bound is missing, a plain header with no date text is added, so the list still
        // starts with a header.
        if (startDate == null || endDate == null) {
            tableList.add(FutureCalendarCellViewBean(ECalendarCellType.HEADER))
            return
        }
        val start = startDate.replace("-", "")
        val end = endDate.replace("-", "")
        val startMonth = DateUtils.getMonthFromDate(start)
        val startDay = DateUtils.getDayFromDate(start)
        val endMonth = DateUtils.getMonthFromDate(end)
        val endDay = DateUtils.getDayFromDate(end)
        val headerViewBean = FutureCalendarCellViewBean(ECalendarCellType.HEADER)
        val contentBean = FutureCalendarCellViewBean.ContentBean()
        // Start month 3 day 4 and end month 3 day 10 give "3/4-3/10" followed by the
        // paper_future_week_event string.
        contentBean.dateText = (startMonth.toString() + SEPARATOR + startDay + LINE
                + endMonth + SEPARATOR + endDay + context.getString(R.string.paper_future_week_event))
        headerViewBean.contentBean = contentBean
        tableList.add(headerViewBean)
    }

    /**
     * Each call replaces the adapter's whole list and assigns the adapter to llCalendar again.
     */
    private fun bindViewData(tableList: List<FutureCalendarCellViewBean>) {
        if (mAdapter == null) {
            mAdapter = CalendarEventV2Adapter(context)
            mAdapter?.apply {
                setMoreClickListener { v ->
                    var expandMore = false
                    // The direction is read from the row's label: if it equals paper_expand_more,
                    // the stored data is parsed with every event, otherwise it is cut back to the
                    // first page.
                    if (v is TextView) {
                        val v1 = context.getString(R.string.paper_expand_more)
                        val v2 = v.getText().toString()
                        expandMore = v1 == v2
                        // This parses mOriginalNetData again rather than issuing a new network
                        // request.
                        Single.just(mOriginalNetData)
                                .map { netBean -> parseNetData(netBean, expandMore) }
                                .compose(RxJavaUtils.singleIoToMain())
                                .subscribe(object : SingleObserver<MutableList<FutureCalendarCellViewBean>> {
                                    override fun onSubscribe(d: Disposable) {}
                                    override fun onSuccess(newList: MutableList<FutureCalendarCellViewBean>) {
                                        mAdapter?.setList(newList)
                                        // Assigning the adapter again, as bindViewData also does,
                                        // makes the list rebind with the new cells.
                                        binding?.llCalendar?.adapter = mAdapter
                                    }

                                    override fun onError(e: Throwable) {

                                    }
                                })
                        // Set straight after subscribing, so the tapped row reads as loading until
                        // the parsed list is set.
                        v.setText(R.string.loading)
                    }
                }
            }
        }
        mAdapter?.setList(tableList)
        binding?.llCalendar?.adapter = mAdapter
    }

    companion object {
        /**
         * The most events shown before a MORE row is added.
         */
        private val ONE_PAGE_COUNT = 10
        /**
         * SEPARATOR and LINE build the month/day range in the header text.
         */
        private val SEPARATOR = "/"
        private val LINE = "-"
        /**
         * Suffix placed between month and day in each event row's date text.
         */
        private val MONTH_TEXT = "月"
    }
}
