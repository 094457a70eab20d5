/*
 * Lists the report home's tabs in declaration order, each constant overriding fragment with a
 * getter that calls its own newInstance. obtainTabList keeps all five tabs only when hasAuth is 0.
 * For any other value FEEDBACK_QA is dropped, leaving four.
 */
package com.calnetor.iia.report.main.v5.page

import androidx.fragment.app.Fragment
import com.calnetor.iia.report.main.v5.page.case_.CaseShareFragment
import com.calnetor.iia.report.main.v5.page.feedback.FeedbackQaFragment
import com.calnetor.iia.report.main.v5.page.plate.PlateFragment
import com.calnetor.iia.report.main.v5.page.recommend.RecommendFragment
import com.calnetor.iia.report.main.v5.page.stock.StockPoolFragment

/**
 * 研报首页的标签页；fragment 每次取都是新的一页
 */
enum class ReportPageRouterEnum(val title: String) {
    RECOMMEND("推荐") {
        override val fragment: Fragment get() = RecommendFragment.newInstance()
    },
    PLATE("板块脱水") {
        override val fragment: Fragment get() = PlateFragment.newInstance()
    },
    STOCK_POOL("股票池") {
        override val fragment: Fragment get() = StockPoolFragment.newInstance()
    },
    CASE_SHARE("案例分享") {
        override val fragment: Fragment get() = CaseShareFragment.newInstance()
    },
    FEEDBACK_QA("用户反馈") {
        override val fragment: Fragment get() = FeedbackQaFragment.newInstance()
    };

    abstract val fragment: Fragment

    /**
     * hasAuth 2, for instance, gives RECOMMEND, PLATE, STOCK_POOL and CASE_SHARE.
     */
    companion object {
        /**
         * hasAuth: 1 有权限，2 已购买无权限，0 都没有；未购买时多一页用户反馈与问答
         */
        fun obtainTabList(hasAuth: Int): List<ReportPageRouterEnum> =
            if (hasAuth == 0) values().toList() else values().filter { it != FEEDBACK_QA }
    }
}
