/*
 * Fetches the theme course summary and turns it into display rows for the industry chain card.
 * parse builds up to two entries: a course count row and a newest course row that carries a detail
 * link. The rows are written back onto the response before it is posted to columnResource. A
 * failed request posts null.
 */
package com.calnetor.iia.news.theme.industry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.news.R
import com.calnetor.iia.news.common.bean.ThemeColumnResponse
import com.calnetor.iia.news.common.bean.ThemeColumnResponse.ThemeItemWrapperBean
import com.calnetor.iia.news.common.net.IServiceKt

/**
 * 主题中心- 产业链课程卡片
 */
class ThemeIndustryChainCardViewModel : ViewModel() {
    /**
     * Created on first use, without synchronization.
     */
    private val service: IServiceKt by lazy(LazyThreadSafetyMode.NONE) { ApiServiceGenerator.createService(IServiceKt::class.java) }
    /**
     * Holds the last response with displayItems filled in, or null after a failure.
     */
    val columnResource = MutableLiveData<ThemeColumnResponse?>()

    fun fetchThemeCourseNotice() {
        callNetwork({
            val response = service.fetchThemeCourseNotice(CommonConfig.getRrpMammonSubUrl())
            val data = response.data
            // Overwrites any displayItems from the server. When data is null nothing is set, and
            // null is posted.
            data?.displayItems = parse(data)
            // postValue delivers the value on the main thread, so this works from whichever thread
            // callNetwork runs the block on.
            columnResource.postValue(data)
        }, {
            columnResource.postValue(null)
        })
    }

    private fun parse(response: ThemeColumnResponse?): MutableList<ThemeItemWrapperBean>? {
        // Returns an empty list, never null, so a response with no count and no updates gives zero
        // rows.
        val list = mutableListOf<ThemeItemWrapperBean>()
        // A null or zero courseNum skips this row. With courseNum 5, the text reads 已更新5个主题
        // followed by the fixed tail.
        if ((response?.courseNum ?: 0) > 0) {
            list.add(
                ThemeItemWrapperBean(
                    R.drawable.news_ic_theme_industry_chain_update,
                    "主题课程",
                    RichTextUtils.MultiBuilder(Utils.getContext())
                        .appendText("已更新")
                        .appendColorSpan("${response?.courseNum}个", R.color.color_R7)
                        .appendText("主题，课程持续更新中，紧贴时兴投资机遇")
                        .build()
                )
            )
        }
        // Only the first updated course is shown; a null or empty list skips the row.
        val courseBean = response?.updateCourseList?.firstOrNull()
        if (courseBean != null) {
            list.add(
                ThemeItemWrapperBean(
                    R.drawable.news_ic_theme_industry_chain_new,
                    "近期上新",
                    RichTextUtils.MultiBuilder(Utils.getContext())
                        .appendColorSpan(courseBean.name, R.color.color_B13)
                        .appendText("，内含${courseBean.chainSecNum ?: 0}个核心产业链标的")
                        .build(),
                    "${CommonConfig.mRobotWebBaseUrl}/news/theme/detail?id=${courseBean.themeId}&tab=course"
                )
            )
        }
        return list
    }
}
