/*
 * Loads one page of the organisation and clue feed and turns it into ListBean rows. On page 1, the
 * organisation and clue requests run concurrently in viewModelScope, and the page starts with
 * header rows. Later pages load only clues. headerCount remembers how many header rows page 1
 * added, so clue positions keep counting from 0 across pages.
 */
package com.calnetor.iia.fund.topflow.pages.recommend

import androidx.lifecycle.viewModelScope

import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.text.CenteredImageSpan
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.fund.R
import com.calnetor.iia.fund.common.beans.ListBean
import com.calnetor.iia.fund.common.beans.OrgBean
import com.calnetor.iia.fund.common.beans.OrgClueBean
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.TimeUtils

import kotlinx.coroutines.async

class OrgClueViewModel : BasePageViewModel<ListBean>() {

    // Number of header rows (recommend card, title) placed at the top of page 1.
    private var headerCount = 0

    override suspend fun fetchData(pageNow: Int) {
        val deferredOrg =
            if (pageNow == 1) viewModelScope.async { topOrgRsp() } else null
        val deferredClue = viewModelScope.async { topClueRsp(pageNow) }

        val orgResponse = deferredOrg?.await()
        val clueResponse = deferredClue.await()

        if (pageNow == 1) {
            clean()
        }

        // offset drops by one for each header row added, so on page 1 it ends at 0, -1 or -2.
        var offset = 0
        val newList = mutableListOf<ListBean>()
        val orgList = orgResponse?.data?.list
        if (orgResponse != null && !orgList.isNullOrEmpty()) {
            (orgList as List<OrgBean>).forEach {
                it.predictRetStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.predictRet?:0.0, true)
                // Tags are joined with single spaces, e.g. ["a", "b"] gives "a b". Null tags give
                // an empty string.
                val value = it.tags?.fold(StringBuffer()) { acc, s ->
                    if (acc.isNotEmpty()) {
                        acc.append(" ")
                    }
                    acc.append(s)
                }
                it.tagsStr = if (value != null) { value.toString() } else ""
            }
            // The recommend row carries the whole response data, not a single OrgBean.
            // setCardContent later reads its list.
            newList.add(ListBean(0, orgResponse.data))
            offset--
            LogUtils.i("org_clue_index offset=$offset")
        }

        if (clueResponse != null) {
            val clueList = clueResponse.data?.list
            if (clueList != null) {
                // The title row is added only on page 1, and only when both the organisation list
                // and this page's clue list are non-empty.
                if (pageNow == 1 && clueList.isNotEmpty()) {
                    val orginList = orgResponse?.data?.list
                    if (orgResponse != null && !orginList.isNullOrEmpty()) {
                        newList.add(ListBean(1, null))
                        offset--
                        LogUtils.i("org_clue_index offset=$offset")
                    }
                }

                // Positions continue after the clue rows already held. For example, page 1 with
                // two header rows and ten clues sets headerCount to 2 and positions 0 to 9. On
                // page 2, a list size of 12 gives oldListLen 10, so positions run from 10 to 19.
                val oldListLen = if (this.list.isNullOrEmpty()) 0 else this.list.size - headerCount
                LogUtils.i("org_clue_index oldListLen=$oldListLen")

                (clueList as List<OrgClueBean>).forEachIndexed { index, orgClueBean ->
                    orgClueBean.publishTimeStr = TimeUtils.formatDateByCompareNow(orgClueBean.publishTime?:0L)
                    val builder = RichTextUtils.MultiBuilder(Utils.getContext())

                    // Only an explicit false adds the image span. A null free flag gives the plain
                    // title.
                    if (orgClueBean.free == false) {
                        builder.appendSpanList("[image]", CenteredImageSpan(Utils.getContext(), R.drawable.dy_fund_ic_vip))
                        builder.appendText(" ")
                    }
                    orgClueBean.titleStr = builder.appendText(orgClueBean.title).build()
                    val bean = ListBean(2, orgClueBean)
                    bean.position = oldListLen + index
                    // Only the final clue of a page that the response marks as last gets
                    // isLastItem.
                    if (clueResponse.data.isLastPage == true && index == clueList.size - 1) {
                        bean.isLastItem = true
                    }
                    newList.add(bean)
                }
            }
        }

        if (pageNow == 1) {
            headerCount = -offset
        }
        onNewDataList(newList, Int.MAX_VALUE)
    }
}
