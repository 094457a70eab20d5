/*
 * Fills each organization search row with the item's name and type.
 */
package com.calnetor.iia.fund.topflow.search

import com.calnetor.iia.fund.R
import com.calnetor.iia.fund.databinding.DyFundItemOrgSearchLayoutBinding
import com.calnetor.irr.rrp_api.fund.bean.OrgSearchBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 机构搜索结果：一行一家机构，名称与类型。
 */
class OrgSearchRvAdapter : BaseQuickAdapter<OrgSearchBean.Item, BaseViewHolder>(R.layout.dy_fund_item_org_search_layout) {
    override fun convert(helper: BaseViewHolder, item: OrgSearchBean.Item) {
        // bind looks up views already in the row's itemView; it inflates nothing.
        val binding = DyFundItemOrgSearchLayoutBinding.bind(helper.itemView)
        binding.tvOrgName.text = item.orgName
        binding.tvOrgType.text = item.orgType
    }
}
