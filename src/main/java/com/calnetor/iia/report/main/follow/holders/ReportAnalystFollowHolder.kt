/*
 * Fills the follow list's header card with up to five analyst slots and a link to the full follow
 * screen. setContent acts only on AnalystHeaderCellBean and takes the first five list entries by
 * index. It passes each entry, with its slot's container, avatar and name views, to
 * setItemAnalyst. That method shows and wires a filled slot and hides an empty one.
 */
package com.calnetor.iia.report.main.follow.holders

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.report.R
import com.calnetor.iia.report.common.bean.AnalystNetBean
import com.calnetor.iia.report.follow.AnalystFollowActivity
import com.calnetor.iia.report.main.follow.model.AnalystHeaderCellBean

import de.hdodenhof.circleimageview.CircleImageView

/**
 * 头部，分析师添加列表
 */
class ReportAnalystFollowHolder(context: Context, view: View) :
    BaseHolder<MultiItemEntity>(context, view) {
    override fun setContent(context: Context, bean: MultiItemEntity) {
        if(bean is AnalystHeaderCellBean){
            /*添加分析师列表*/

            val analystList = bean.analystList

            // getOrNull returns null past the end of the list. With two entries, items three to
            // five are null and their slots are hidden.
            val item1 = analystList.getOrNull(0)
            val item2 = analystList.getOrNull(1)
            val item3 = analystList.getOrNull(2)
            val item4 = analystList.getOrNull(3)
            val item5 = analystList.getOrNull(4)

            // When layoutView is null, nothing is bound. A view id missing from the layout reaches
            // setItemAnalyst as null and is skipped by its safe calls.
            layoutView?.let {
                // 卡片点击事件
                setItemAnalyst(item1, it.findViewById(R.id.ll_analyst_1),
                    it.findViewById(R.id.iv_header_1), it.findViewById(R.id.tv_analyst_1))
                setItemAnalyst(item2, it.findViewById(R.id.ll_analyst_2),
                    it.findViewById(R.id.iv_header_2), it.findViewById(R.id.tv_analyst_2))
                setItemAnalyst(item3, it.findViewById(R.id.ll_analyst_3),
                    it.findViewById(R.id.iv_header_3), it.findViewById(R.id.tv_analyst_3))
                setItemAnalyst(item4, it.findViewById(R.id.ll_analyst_4),
                    it.findViewById(R.id.iv_header_4), it.findViewById(R.id.tv_analyst_4))
                setItemAnalyst(item5, it.findViewById(R.id.ll_analyst_5),
                    it.findViewById(R.id.iv_header_5), it.findViewById(R.id.tv_analyst_5))

                // 添加更多
                it.findViewById<View>(R.id.btn_all)?.setOnClickListener {
                    // Opens the full follow screen with a plain activity intent, not the router
                    // used for slot taps.
                    context.startActivity(Intent(context, AnalystFollowActivity::class.java))
                }
            }
        }
    }

    private fun setItemAnalyst(itemBean: AnalystNetBean.ItemBean?,
                               layout: View?,
                               avatarView: CircleImageView?,
                               nameView: TextView?){
        if(itemBean != null){
            // VISIBLE is set explicitly because an earlier bind of this holder may have set the
            // slot to GONE in the else branch.
            layout?.visibility = View.VISIBLE
            layout?.setOnClickListener {
                // A tap routes to the analyst detail path with the real name and the cid as a
                // string.
                ARouter.getInstance().build("/contact/analyst/detail").withString("authorName", itemBean.userRealName)
                    .withString("authorId", itemBean.cid.toString()).navigation()
            }
            nameView?.text = itemBean.userRealName
            if (avatarView != null) {
                // The default person header drawable shows while the portrait loads and stays if
                // loading fails.
                Glide.with(avatarView)
                    .asBitmap()
                    .load(itemBean.portraitUrl)
                    .dontAnimate()
                    .placeholder(R.drawable.common_ic_person_header)
                    .error(R.drawable.common_ic_person_header)
                    .into(avatarView)
            }
        } else {
            layout?.visibility = View.GONE
        }
    }
}
