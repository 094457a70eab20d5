/*
 * Shows the user's broker-report items in two tabs: favorites with cell type 1 and locally saved
 * PDFs with cell type 2, both requested from CollectionDataViewModel with category 7. Changing the
 * radio tab shows loading and starts the matching fetch. Both LiveData results pass through
 * setList, which records the cell type on RvWrapper and then either fills the list or shows the
 * no-data state. The title bar's right button clears everything currently listed, and it builds
 * the id argument in the format that the current cell type needs.
 */
package com.calnetor.irr.my.favorite.brokerreport

import android.os.Bundle
import android.widget.RadioGroup

import androidx.activity.viewModels

import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.irr.my.R
import com.calnetor.irr.my.common.bean.CollectionBean
import com.calnetor.irr.my.collection.brokerreport.CellBean
import com.calnetor.irr.my.favorite.CollectionDataViewModel
import com.calnetor.irr.rrp_api.report.bean.LocalPDFBean

class CollectionBrokerReportActivity : BaseTitleActivity() {

    private val mViewModel: CollectionDataViewModel by viewModels()
    private val mRadioGroup: RadioGroup by lazy { findViewById(R.id.rg_group) }
    private val mRvWrapper: RvWrapper by lazy { RvWrapper(this, rootView) }

    /**
     * The clear button does not read this field; it reads mRvWrapper.mCellType, which follows the
     * most recently delivered data rather than the selected tab.
     */
    private var mCellType: Int = 1

    override fun getContentLayoutRes(): Int = R.layout.my_activity_collection_broker_report

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            mRvWrapper.showLoading()
            if (checkedId == R.id.rb_button_01) {
                mCellType = 1
                mViewModel.getFavoriteList(7)
            } else {
                mCellType = 2
                mViewModel.getPdfList(7)
            }
        }

        mTitleBar.setRightBtnText("清空")
        mTitleBar.setRightButtonClickListener {
            mRvWrapper.list?.let {
                if (it.isNotEmpty()) {
                    if (mRvWrapper.mCellType == 1) {
                        // Favorite ids are joined into a comma-separated string. For example, ids
                        // 12 and 34 build "12,34," and the trailing comma is then trimmed to give
                        // "12,34".
                        var objectIds = ""
                        it.forEach{
                            if(it is CollectionBean.FavoriteList.Favorite) {
                                objectIds += it.objectId.toString() + ","
                            }
                        }
                        // When no item is a Favorite, the string stays empty, skips the trim, and
                        // is passed on as an empty string.
                        if (objectIds.length > 1) {
                            objectIds = objectIds.substring(0, objectIds.length - 1)
                        }
                        mViewModel.removeFavorite(7, objectIds)
                    } else {
                        val objectIds: ArrayList<Int> = ArrayList()
                        it.forEach {
                            // Items that are not LocalPDFBean are skipped, so the array holds only
                            // PDF object ids.
                            if(it is LocalPDFBean) {
                                objectIds.add(it.objectId)
                            }
                        }
                        mViewModel.removePDF(7, objectIds.toIntArray())
                    }
                }
            }
        }
        mViewModel.mCollectionListData.observe(this) {
            setList(it)
        }
        mViewModel.mPdfListData.observe(this) {
            setList(it)
        }
    }

    private fun setList(dataBean: CellBean?) {
        if (dataBean != null) {
            // The cell type is stored before branching, so the clear button uses the right id
            // format even when the no-data state is shown.
            mRvWrapper.mCellType = dataBean.cellType
            when (dataBean.cellType) {
                1 -> {
                    if (!CollectionUtils.isEmpty(dataBean.favoriteList)) {
                        mRvWrapper.hideLoading()
                        mRvWrapper.list = dataBean.favoriteList
                    } else {
                        mRvWrapper.onNoDataFail()
                    }
                }
                2 -> {
                    if (!CollectionUtils.isEmpty(dataBean.pdfList)) {
                        mRvWrapper.hideLoading()
                        mRvWrapper.list = dataBean.pdfList
                    } else {
                        mRvWrapper.onNoDataFail()
                    }
                }
                else -> {
                    mRvWrapper.onNoDataFail()
                }
            }
        } else {
            mRvWrapper.onNoDataFail()
        }
    }

    override fun onResume() {
        super.onResume()
        // The value is null only until the first favorites result arrives, so returning to this
        // screen later does not trigger a reload.
        if (mViewModel.mCollectionListData.value == null) {
            mRvWrapper.showLoading()
            mViewModel.getFavoriteList(7)
        }
    }
}
