/*
 * Shows the recommended institutions list with a "more" link. onViewCreated binds the ll_content
 * subtree, and initView sets the "more" route and a 10dp divider. bindData hides the list group
 * for a null or empty list, or else installs a fresh adapter. The adapter inflates one item per
 * row, each holding an OrgContentView, and passes it that row's position and bean.
 */
package com.calnetor.iia.fund.topflow.widget

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.fund.R
import com.calnetor.iia.fund.common.beans.OrgBean
import com.calnetor.iia.fund.databinding.DyFundOrgRecommendLayoutBinding
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration

class OrgRecommendView(ctx: Context) : BaseStatusCardView(ctx) {

    private var binding: DyFundOrgRecommendLayoutBinding? = null

    override fun getLayout(): Int {
        return R.layout.dy_fund_org_recommend_layout
    }

    override fun onViewCreated(rootView: View?) {
        val contentView = rootView?.findViewById<View>(R.id.ll_content)
        binding = contentView?.let { DyFundOrgRecommendLayoutBinding.bind(it) }
        initView()
    }

    override fun destroy() {
    }

    private fun initView() {
        binding?.run {
            tvMore.setOnClickListener {
                ARouter.getInstance().build("/rrporg/history").navigation()
            }
            // The divider is added once here, so later bindData calls that replace the adapter
            // don't stack dividers.
            viewRecycler?.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .color(Color.parseColor("#f3f3f3"))
                    .size(ScreenUtils.dp2px(10f)).build()
            )
        }
    }

    fun bindData(orgList: List<OrgBean?>?) {
        binding?.groupList?.apply {
            // A new adapter is built on every non-empty call instead of updating the old one's
            // data.
            visibility = if (orgList.isNullOrEmpty()) {
                View.GONE
            } else {
                binding?.viewRecycler?.adapter = OrgRecommendAdapter(orgList)
                View.VISIBLE
            }
        }
    }

    private class OrgRecommendAdapter(private val orgList: List<OrgBean?>) :
        RecyclerView.Adapter<OrgRecommendViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): OrgRecommendViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.dy_fund_item_org_recommend, parent, false)
            return OrgRecommendViewHolder(view)
        }

        override fun onBindViewHolder(holder: OrgRecommendViewHolder, position: Int) {
            // getOrNull gives null for an index outside the list. OrgContentView.bindData skips
            // null beans, so the row keeps its earlier content.
            holder.bindData(position, orgList.getOrNull(position))
        }

        override fun getItemCount(): Int {
            return orgList.size
        }
    }

    private class OrgRecommendViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The item layout must contain an OrgContentView with id org_content_view. The position is
         * passed on so only the first row shows the tips icon.
         */
        private val orgContentView: OrgContentView = view.findViewById(R.id.org_content_view)

        fun bindData(position: Int, bean: OrgBean?) {
            orgContentView.bindData(position, bean)
        }

    }
}
