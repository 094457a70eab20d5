/*
 * Builds the mixed row list for the fund search screen and publishes it through
 * resultListResource. Each search fetches the matching funds and then the hot funds on the IO
 * dispatcher. It turns them into a section header, rows and a divider, and posts the whole list at
 * once. A single match is shown as a detailed FundsItemInfo, while several matches and all hot
 * funds become FundsSimpleInfo rows. Private helpers replace missing fields with "--" and choose a
 * text colour from the sign of each value.
 */
package com.calnetor.iia.search.v2.fund

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.search.R
import com.calnetor.iia.search.v2.common.info.SearchDividerInfo
import com.calnetor.iia.search.v2.common.info.SearchSectionInfo
import com.calnetor.iia.search.v2.common.info.funds.FundsItemInfo
import com.calnetor.iia.search.v2.common.info.funds.FundsSimpleInfo
import com.calnetor.irr.rrp_api.fund.IFundService
import com.calnetor.irr.rrp_api.fund.bean.FundListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FundsSearchViewModel : ViewModel() {


    /**
     * Receives one list per search. The list is empty when both requests return nothing.
     */
    val resultListResource = MutableLiveData<List<MultiItemEntity>>()

    fun doSearch(input: String) {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared. The two
        // requests below run one after the other, and the hot list is fetched on every search
        // regardless of the input.
        viewModelScope.launch {
            val result = ArrayList<MultiItemEntity>()
            val list = withContext(Dispatchers.IO) {
                fundService.searchFundList(input)
            }
            val hotList = withContext(Dispatchers.IO) {
                fundService.getHotFundList()
            }
            if (!list.isNullOrEmpty()) {
                result.add(SearchSectionInfo("基金产品"))
                // For example, 3 matches give a header, 3 simple rows with only the third marked
                // isLast, and then a divider. Exactly 1 match gives a header, 1 detailed row and a
                // divider.
                if (list.size > 1)  {
                    list.forEachIndexed { index, fundInfoBean ->
                        result.add(formatSimpleBean(fundInfoBean, index == list.size - 1))
                    }
                } else {
                    list.firstOrNull()?.also {
                        result.add(formatPreciseBean(it))
                    }
                }
                // The divider is added only after the search section, to separate it from the
                // hot-fund section.
                result.add(SearchDividerInfo())
            }

            if(!hotList.isNullOrEmpty()){
                result.add(SearchSectionInfo("热门基金"))
                hotList.forEachIndexed { index, fundInfoBean ->
                    result.add(formatSimpleBean(fundInfoBean, index == hotList.size - 1))
                }
            }

            // postValue hands the list to the main thread. If several values are posted before
            // delivery, observers see only the latest.
            resultListResource.postValue(result)
        }
    }

    /**
     * Null name, code or type becomes "--", and industry is the first theme or null. Weekly yield
     * and daily profit are formatted with a precision argument of 4.
     */
    private fun formatSimpleBean(bean: FundListBean.FundInfoBean, isLast: Boolean): FundsSimpleInfo {
        return FundsSimpleInfo(
            fundsName = bean.fundName ?: "--",
            ticker = bean.fundCode ?: "--",
            type = bean.fundType ?: "--",
            industry = bean.fundTheme?.firstOrNull(),
            chgPctStr = bean.increaseRecentYear.formatDoubleNum(),
            chgPctColor = bean.increaseRecentYear.formatColorInt(),
            isGolden = bean.isClassics ?: false,
            isMoneyFund = bean.monetary ?: false,
            weeklyYieldStr = bean.weeklyYield?.let { NumberFormatUtils.anyNumber2StringWithPercent(it, true, 4) } ?: "--",
            weeklyYieldColor = bean.weeklyYield.formatColorInt(),
            dailyProfitStr = bean.dailyProfit?.let { NumberFormatUtils.number2Round(it, 4) } ?: "--",
            isLast = isLast,
            etfLof = bean.etfLof
        )
    }




    /**
     * Adds the day change, the net value and a short date to the simple fields. The date is kept
     * only when tradeDate is exactly 10 characters, so "yyyy-MM-dd" becomes "MM-dd" and any other
     * length becomes "--".
     */
    private fun formatPreciseBean(bean: FundListBean.FundInfoBean): FundsItemInfo {
        return FundsItemInfo(
            fundsName = bean.fundName ?: "--",
            ticker = bean.fundCode ?: "--",
            type = bean.fundType ?: "--",
            chgPctStr = bean.increaseRecentYear.formatDoubleNum(),
            chgPctColor = bean.increaseRecentYear.formatColorInt(),
            dayChgPctStr = bean.latestIncreaseValue.formatDoubleNum(),
            dayChgPctColor = bean.latestIncreaseValue.formatColorInt(),
            netValueStr = bean.latestNetValue.toString(),
            date = bean.tradeDate?.takeIf { it.length == 10 }?.substring(5,10) ?: "--",
            isGolden = bean.isClassics ?: false,
            isMoneyFund = bean.monetary ?: false,
            weeklyYieldStr = bean.weeklyYield?.let { NumberFormatUtils.anyNumber2StringWithPercent(it, true, 4) } ?: "--",
            weeklyYieldColor = bean.weeklyYield.formatColorInt(),
            dailyProfitStr = bean.dailyProfit?.let { NumberFormatUtils.number2Round(it, 4) } ?: "--",
            etfLof = bean.etfLof
        )
    }



    /**
     * A null value shows as "--". Any other value is formatted as a percentage by
     * NumberFormatUtils.
     */
    private fun Double?.formatDoubleNum():String {
        return this?.let { NumberFormatUtils.anyNumber2StringWithPercent(it, true) } ?: "--"
    }

    private fun Double?.formatColorInt():Int {
        // Only values below zero get color_G3. Zero, positive values and null all get color_R7, so
        // -0.5 maps to G3 and 0.0 maps to R7.
        val textRId = if (this != null && this < 0.0) R.color.color_G3 else R.color.color_R7
        return ContextCompat.getColor(Utils.getContext(), textRId)
    }


    /**
     * The fund service is looked up through ARouter on its first use, which happens when doSearch
     * first runs its requests.
     */
    private val fundService by lazy { ARouter.getInstance().navigation(IFundService::class.java) }

}
