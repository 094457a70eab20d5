/*
 * Shows a bottom sheet where the user picks one series to overlay on the time-share chart of the
 * instrument named by code and type. The choices are fixed index items, an optional industry item
 * and a user-kept custom list. Each refresh reads the current selection and lists from the
 * superpose service, rebuilds the grid's flat item list and marks the matching item checked.
 * Selecting, removing or clearing runs as an Rx call observed on the main thread, and the chosen
 * code, type and display name then go to dismissBlock. Set code and type before viewModel, because
 * the setter reads type; adding items opens a search page whose result returns through
 * onActivityResult.
 */
package com.calnetor.iia.stockmarket.marketv3.superpose.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.common.TransactionTrendViewModel
import com.calnetor.iia.stockmarket.marketv3.common.view.TransactionTrendView
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.MarketEnum
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.servicestock.superpose.TimeShareSuperposeService
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import skin.support.widget.SkinCompatTextView

/**
 * dismissBlock gets the active overlay's code, type and name, or three empty strings when the
 * service reports none; it can fire after dismiss, since name lookups finish asynchronously.
 */
class TimeShareSuperposeDialog(var dismissBlock: ((superposeCode:String, superposeType:String, superposeName:String) -> Unit)? = null)
    : BottomSheetDialogFragment() {
    private var rvSuperpose: RecyclerView? = null
    private var btnCancel: SkinCompatTextView? = null
    /**
     * Edit mode for the custom list: convert reads it to show close icons and pick the manage
     * label, and it is reset whenever the selection is reported or the custom list becomes empty.
     */
    private var isInEdit = false

    companion object {
        /**
         * Leaves dismissBlock null and puts nothing in the bundle, so the caller assigns
         * dismissBlock, code and type through the properties.
         */
        fun newInstance(): TimeShareSuperposeDialog {
            val fragment = TimeShareSuperposeDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Every service call is keyed on this code/type pair; type is compared with MarketEnum type
     * strings and also with the literal "index".
     */
    var code = ""
    var type = ""

    /**
     * Observation starts only for stock instruments, only when type is already set and only when
     * the dialog is attached to a FragmentActivity; otherwise nothing subscribes and no industry
     * item can appear.
     */
    var viewModel: TransactionTrendViewModel? = null
        set(viewModel) {
            field = viewModel
            if(type == MarketEnum.STOCK.type){
                if(context is FragmentActivity && viewModel != null){
                    // The observer is bound to the host activity's lifecycle, not the dialog's, so
                    // it keeps updating the industry fields after the dialog closes.
                    viewModel.transactionTrendLiveData?.observe(
                        context as FragmentActivity, Observer<TransactionTrendView.DataBean?>{ data ->
                            if(data != null){
                                // also assigns even when the value is null, so a header without
                                // industry data clears the values from an earlier update.
                                data.headerData?.industryId.also { industryId = it }
                                data.headerData?.industryName.also { industryName = it }
                            }
                        }
                    )
                }
            }
        }

    /**
     * Both must be non-empty for the industry item to be listed; industryName is also the name
     * reported when the industry is the active overlay, with no lookup.
     */
    private var industryId:String? = null
    private var industryName:String? = null

    /**
     * Looked up by ARouter path on first use and cast with as?, so a missing or mismatched service
     * gives null and every ?. call on it does nothing.
     */
    private val superposeService by lazy {
        return@lazy ARouter.getInstance().build("/stockmarket/timeshare/superpose/service").navigation()
                as? TimeShareSuperposeService
    }

    private val stockService by lazy {
        return@lazy ARouter.getInstance().build("/service_stock/services").navigation() as? IStockTableService
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1000 with a true "result" extra reports the selection and closes; a null
        // intent or any other result leaves the dialog open.
        if(requestCode == 1000){
            if(data != null && data.getBooleanExtra("result", false)){
                updateSuperposeData()
                dismiss()
            }
        }
    }

    /**
     * Reports the current overlay through dismissBlock. Example: pair (c, INDUSTRY.type) with
     * industryName null gives (c, INDUSTRY.type, ""). For any other type the name comes from an
     * async stock lookup, and an error falls back to an empty name.
     */
    private fun updateSuperposeData(){
        isInEdit = false
        val pair = superposeService?.getSuperposeInfo(code, type)
        if (pair == null) {
            dismissBlock?.invoke("","","")
        } else {
            // The catch covers only exceptions thrown while building or subscribing; errors inside
            // the stream reach onError instead.
            try {
                if(pair.second == MarketEnum.INDUSTRY.type){
                    dismissBlock?.invoke(pair.first, pair.second, industryName?:"")
                } else {
                    stockService?.getStockInfoByType(pair.first, MarketEnum.typeOf(pair.second))
                            ?.compose(RxJavaUtils.observableIoToMain())
                            ?.subscribe(object : NextErrorObserver<StockBean>(){
                                override fun onNext(t: StockBean) {
                                    dismissBlock?.invoke(pair.first, pair.second, t.name)
                                }

                                override fun onError(throwable: Throwable) {
                                    dismissBlock?.invoke(pair.first, pair.second,  "")
                                }
                            })
                }
            } catch (exception: Exception) {

            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.stockmarket_dialog_time_share_superpose_layout,
                container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnCancel = view.findViewById(R.id.btnCancel)
        rvSuperpose = view.findViewById(R.id.rvSuperpose)
        // dismiss runs at once, before removal finishes; on a true result the callback still
        // reports whatever the service then returns, and errors are dropped.
        btnCancel?.setOnClickListener{
            isInEdit = false
            superposeService?.removeSuperpose(code, type)
                    ?.compose(RxJavaUtils.observableIoToMain())
                    ?.subscribe(object : NextErrorObserver<Any>(){
                        override fun onNext(t: Any) {
                            // The service emits Any; the code expects a Boolean success flag.
                            if(t as Boolean){
                                updateSuperposeData()
                            }
                        }

                        override fun onError(throwable: Throwable) {
                        }
                    })
            dismiss()
        }
        rvSuperpose?.run {
            // Four columns: section headers span all four and each item takes one cell. Example:
            // three indices plus an industry item fill one row, and the custom header starts the
            // next.
            val gridLayoutManager = GridLayoutManager(context, 4)
            gridLayoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    // getOrNull makes positions outside the data list fall back to a span of 1.
                    val item = rvAdapter.data.getOrNull(position)
                    return if(item != null && item.itemType in arrayOf(TimeShareSuperposeEnum.TEXT_SECTION.ordinal,
                                    TimeShareSuperposeEnum.CUSTOM_SECTION.ordinal)){
                        4
                    } else 1
                }
            }
            layoutManager = gridLayoutManager
            // The adapter is the fragment's single lazy instance, so a re-created view gets the
            // same adapter and its data.
            if(adapter == null){
                adapter = rvAdapter
            }
        }
    }

    /**
     * First fill happens here; the industry item appears only if the live data has already
     * delivered both values.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        refreshRvAdapter()
    }

    /**
     * A single child-click listener serves every item type and branches on the clicked view's id;
     * a position outside the data is ignored.
     */
    private val rvAdapter by lazy { InnerRvAdapter().also {
        it.setOnItemChildClickListener { _, view, position ->
            val item = it.data.getOrNull(position)
            if(item != null){
                when (view.id){
                    R.id.ivClose -> { //移除自定义项
                        if(item is CustomItemBean){
                            // Removal is keyed by secId, not code. On success it reports the
                            // selection, because the removed item may have been active, and
                            // rebuilds; errors share the toast path through onNext(false).
                            superposeService?.removeRelativeStock(code, type, item.stockBean.secId)
                                    ?.compose(RxJavaUtils.observableIoToMain<Any>())
                                    ?.subscribe(object : NextErrorObserver<Any>(){
                                        override fun onNext(t: Any) {
                                            if(t as Boolean){
                                                updateSuperposeData()
                                                refreshRvAdapter()
                                            } else {
                                                ToastUtils.showShortToast(context, "删除失败")
                                            }
                                        }

                                        override fun onError(throwable: Throwable) {
                                            onNext(false)
                                        }
                                    })
                        }
                    }

                    R.id.btnManage -> { //完成或管理按钮点击事件
                        // Rebuilding makes convert re-read isInEdit for the close icons and the
                        // manage label.
                        isInEdit = !isInEdit
                        refreshRvAdapter()
                    }

                    R.id.btnAddSuperpose -> { //自定义叠加项添加事件
                        val postcard = ARouter.getInstance().build("/stockmarket/timeshare/superpose/search")
                                .withString("code", code)
                                .withString("type", type)
                        // completion fills in the postcard's destination class and extras so a
                        // plain Intent can be built for startActivityForResult.
                        LogisticsCenter.completion(postcard)
                        // Started from this dialog, which stays open under the search page, so the
                        // result comes back through its onActivityResult with request code 1000.
                        startActivityForResult(Intent(activity, postcard.destination).putExtras(postcard.extras), 1000)
                    }

                    R.id.btnFixedItem -> { //固定叠加项点击事件
                        // Tapping the item that is already checked does nothing; the overlay type
                        // is INDUSTRY or INDEX depending on isIndustry.
                        if(item is FixedItemBean && !item.isChecked){
                            superposeService?.setSuperpose(code, type
                                    , item.stockBean.code, if(item.isIndustry)MarketEnum.INDUSTRY.type
                                    else MarketEnum.INDEX.type)
                                    ?.compose(RxJavaUtils.observableIoToMain())
                                    ?.subscribe(object : NextErrorObserver<Any>(){
                                        override fun onNext(t: Any) {
                                            if(t as Boolean){
                                                // Order matters here: rebuild, dismiss, then report;
                                                // the report may arrive after the sheet is gone.
                                                refreshRvAdapter()
                                                dismiss()
                                                updateSuperposeData()
                                            } else {
                                                ToastUtils.showShortToast(context, "异常错误，请稍后再试")
                                            }
                                        }

                                        override fun onError(throwable: Throwable) {
                                            onNext(false)
                                        }
                                    })
                        }
                    }

                    R.id.btnCustomItem -> { //自定义叠加项点击事件
                        if(item is CustomItemBean && !item.isChecked){
                            // Custom items send the market type stored on their own bean rather
                            // than a fixed INDEX or INDUSTRY type.
                            superposeService?.setSuperpose(code, type
                                    , item.stockBean.code, item.stockBean.type.type)
                                    ?.compose(RxJavaUtils.observableIoToMain())
                                    ?.subscribe(object : NextErrorObserver<Any>(){
                                        override fun onNext(t: Any) {
                                            if(t as Boolean){
                                                refreshRvAdapter()
                                                dismiss()
                                                updateSuperposeData()
                                            } else {
                                                ToastUtils.showShortToast(context, "异常错误，请稍后再试")
                                            }
                                        }

                                        override fun onError(throwable: Throwable) {
                                            onNext(false)
                                        }
                                    })
                        }
                    }
                }
            }
        }
    }}

    /**
     * True only when both code and type match. Example: ("A","index") against ("A","stock") is
     * false; a null comparePair matches only a fixed pair whose values are null.
     */
    private fun checkStatus(comparePair: Pair<String?, String?>?,
                                fixedPair: Pair<String?, String?>): Boolean{
        return comparePair?.first == fixedPair.first && comparePair?.second == fixedPair.second
    }

    /**
     * Builds, in order: the text header, the top indices (skipping the instrument itself when type
     * is "index"), the industry item if known, the custom header carrying the list size, the
     * custom items, then an add button while there are fewer than four customs. Example: 2 customs
     * gives an add button, 4 gives none. The selection is read once and shared by every
     * checkStatus call.
     */
    private fun refreshRvAdapter(){
        val pair = superposeService?.getSuperposeInfo(code, type)
        rvAdapter.let { adapter ->
            adapter.replaceData(mutableListOf(
                    TextSectionBean(),
                    *(superposeService?.top3Index?.filter { !(type == "index" && it.code == code) }
                            ?.map {
                                FixedItemBean(TimeShareItemBean(it.code, it.name, MarketEnum.INDEX),
                                        checkStatus(pair, Pair(it.code, MarketEnum.INDEX.type))) }
                            ?.toTypedArray()?: arrayOf<FixedItemBean>()),
                    *(if(!industryId.isNullOrEmpty() && !industryName.isNullOrEmpty()){
                        arrayOf<FixedItemBean>(
                                FixedItemBean(TimeShareItemBean(industryId!!, industryName!!, MarketEnum.INDUSTRY),
                                        checkStatus(pair, Pair(industryId!!, MarketEnum.INDUSTRY.type)),
                                        true))
                    } else arrayOf()),
                    CustomSectionBean().apply { superposeService?.getRelativeStockList(code, type)?.let { size = it.size } },
                    *(superposeService?.getRelativeStockList(code, type)?.map{
                        // Type "E" maps to STOCK and anything else to INDEX; this mapped type, not
                        // the raw one, decides whether the item shows checked.
                        val marketEnum = if(it.type == "E")MarketEnum.STOCK else MarketEnum.INDEX
                        return@map CustomItemBean(
                                TimeShareItemBean(it.code, it.name, marketEnum, it.secid),
                                checkStatus(pair, Pair(it.code, marketEnum.type)))
                        }?.toTypedArray() ?: arrayOf<CustomItemBean>()),
                    *(if(superposeService?.getRelativeStockList(code, type).isNullOrEmpty()){
                        // An empty custom list forces edit mode off, so the manage label returns
                        // to its normal state.
                        isInEdit = false
                        arrayOf<AddBtnBean>(AddBtnBean())
                    } else if ((superposeService?.getRelativeStockList(code, type)?.size?:0) < 4) {
                        arrayOf<AddBtnBean>(AddBtnBean())
                    } else {
                        arrayOf<AddBtnBean>()
                    })))
        }
        // Clearing is enabled only while the service reports an active overlay.
        btnCancel?.isEnabled = pair != null
    }

    /**
     * Registers one layout for each enum entry under its ordinal, so each bean's itemType must
     * equal the ordinal of its entry; the span lookup relies on the same ordinals.
     */
    private inner class InnerRvAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(
            mutableListOf()){
        init {
            TimeShareSuperposeEnum.values().forEach {
                addItemType(it.ordinal, it.layoutRes)
            }
        }

        /**
         * Binds by bean class; the views registered with addOnClickListener here are the ones the
         * fragment's child-click listener receives.
         */
        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            when(item){
                is CustomSectionBean -> {
                    // Manage is enabled only when customs exist; the limit hint shows once there
                    // are four or more, since setGone's flag here means visible.
                    helper.addOnClickListener(R.id.btnManage)
                            .setEnabled(R.id.btnManage, item.size > 0)
                            .setText(R.id.btnManage,
                                    if(isInEdit && item.size > 0) "完成" else "管理")
                            .setGone(R.id.tvLimitHint, !(item.size < 4))
                }

                is FixedItemBean -> {
                    helper.setText(R.id.btnFixedItem, item.stockBean.name)
                            .setChecked(R.id.btnFixedItem, item.isChecked)
                            .addOnClickListener(R.id.btnFixedItem
                                    , R.id.ivClose)
                }

                is CustomItemBean -> {
                    helper.setText(R.id.btnCustomItem, item.stockBean.name)
                            .setChecked(R.id.btnCustomItem, item.isChecked)
                            .addOnClickListener(R.id.btnCustomItem
                                    , R.id.ivClose)
                            .setGone(R.id.ivClose, isInEdit)
                }

                is AddBtnBean -> {
                    // Registering the add button routes its taps to the search-page branch of the
                    // child-click listener.
                    helper.addOnClickListener(R.id.btnAddSuperpose)
                }
            }
        }
    }
}
