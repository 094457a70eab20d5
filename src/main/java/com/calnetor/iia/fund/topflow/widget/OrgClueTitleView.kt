/*
 * A card view that only supplies its layout.
 */
package com.calnetor.iia.fund.topflow.widget

import android.content.Context
import com.calnetor.iia.fund.R
import com.calnetor.iia.module_common.base.card.BaseStatusCardView

/**
 * 机构线索列表的标题行。
 */
class OrgClueTitleView(ctx: Context) : BaseStatusCardView(ctx) {

    override fun getLayout(): Int {
        return R.layout.dy_fund_org_clue_title_layout
    }

    /**
     * The card holds nothing to release, so destroy is empty.
     */
    override fun destroy() {
    }
}
