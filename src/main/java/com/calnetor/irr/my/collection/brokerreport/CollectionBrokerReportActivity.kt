/*
 * Shows either saved favorites or offline PDFs in one RvWrapper list, switched by a radio group.
 * Both view-model LiveData streams feed setList, which copies the bean's cellType onto RvWrapper.
 * The title bar's clear button then reads that type to build the matching removal call. Every
 * view-model call here passes 7.
 */
package com.calnetor.irr.my.collection.brokerreport

import android.os.Bundle
import android.widget.RadioGroup
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.irr.my.R
import com.calnetor.irr.my.collection.CollectionDataViewModel
import com.calnetor.irr.my.common.bean.CollectionBean
import com.calnetor.irr.rrp_api.report.bean.LocalPDFBean

/**
 * 收藏券商报告
 */
@Route(path = "/my/collection/brokerreport")
class CollectionBrokerReportActivity : BaseTitleActivity() {

    private val mRadioGroup by lazy {
        findViewById<RadioGroup>(R.id.rg_group)
    }
    private val mRvWrapper by lazy {
        RvWrapper(this, rootView)
    }
    /**
     * 1 selects favorites and 2 selects offline PDFs, matching CellBean.cellType.
     */
    private var mCellType = 1

    override fun getContentLayoutRes(): Int {
        return R.layout.my_activity_collection_broker_report
    }
    private val mViewModel by viewModels<CollectionDataViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each check change shows loading and requests the matching list. The reply arrives
        // through the observers registered below, not here.
        mRadioGroup.setOnCheckedChangeListener { group, id ->
            mRvWrapper.showLoading()
            if (id == R.id.rb_button_01) {
                mCellType = 1
                mViewModel.getFavoriteList(7)
            } else {
                mCellType = 2
                mViewModel.getPdfList(7)
            }
        }

        mTitleBar.setRightBtnText("清空")
        mTitleBar.setRightButtonClickListener {
            val list = mRvWrapper.list
            if (!list.isNullOrEmpty()) {
                // The type is read from the wrapper, which setList updates from the last data
                // shown, so it follows the list on screen rather than the radio state.
                if (mRvWrapper.mCellType == 1) {
                    var favoriteIds = ""
                    list.forEach {
                        if (it is CollectionBean.FavoriteList.Favorite) {
                            // For example, objectIds 5 and 9 build "5,9,", and the trim below
                            // turns it into "5,9".
                            favoriteIds += it.objectId.toString() + ","
                        }
                    }
                    // With no Favorite items the string stays empty, so the trim is skipped and
                    // removeFavorite still runs.
                    if (favoriteIds.length > 1) {
                        favoriteIds = favoriteIds.substring(0, favoriteIds.length - 1)
                    }
                    mViewModel.removeFavorite(7, favoriteIds)
                } else {
                    // PDFs are removed by an int array of ids instead of a joined string.
                    val objectIds = mutableListOf<Int>()
                    list.forEach { any ->
                        if (any is LocalPDFBean) {
                            objectIds.add(any.objectId)
                        }
                    }
                    mViewModel.removePDF(7, objectIds.toIntArray())
                }
            }
        }
        // Both streams go to setList, and the bean's cellType, not the radio button, picks the
        // list shown.
        mViewModel.mCollectionListData.observe(this, {
            setList(it)
        })
        mViewModel.mPdfListData.observe(this, {
            setList(it)
        })
    }

    private fun setList(dataBean: CellBean?) {
        dataBean?.run {
            mRvWrapper.mCellType = cellType
            when (cellType) {
                1 -> {
                    // A null or empty list shows the no-data state, and hideLoading runs only when
                    // items are set.
                    if (!CollectionUtils.isEmpty(favoriteList)) {
                        mRvWrapper.hideLoading()
                        mRvWrapper.setList(favoriteList)
                    } else {
                        mRvWrapper.onNoDataFail()
                    }
                }
                2 -> {
                    if (!CollectionUtils.isEmpty(pdfList)) {
                        mRvWrapper.hideLoading()
                        mRvWrapper.setList(pdfList)
                    } else {
                        mRvWrapper.onNoDataFail()
                    }
                }
                else -> {
                    mRvWrapper.onNoDataFail()
                }
            }
        } ?: mRvWrapper.onNoDataFail()
    }

    override fun onResume() {
        super.onResume()
        // Favorites load here only while no favorites value exists yet. Resuming after data has
        // arrived does not refetch, and the view-model keeps that value across recreation.
        if (mViewModel.mCollectionListData.value == null) {
            mRvWrapper.showLoading()
            mViewModel.getFavoriteList(7)
        }
    }
}
