/*
 * Binds one analyst row in a ranking list. It looks up its child views once, fills them from an
 * AnalystCellBean on each bind, and turns a tap into either a follow callback or navigation to the
 * analyst detail route. setContent must call initView first, because the cached view fields start
 * null and the click handlers are attached there.
 */
package com.calnetor.iia.report.main.rank.holders

import android.content.Context
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.report.R
import com.calnetor.iia.report.common.bean.AttentionUploadBean
import com.calnetor.iia.report.main.rank.model.AnalystCellBean

/**
 * followBlock comes from whoever creates the holder. It receives the analyst id, name and
 * organisation name when the follow button is tapped.
 */
class RankAnalystHolder(context: Context, view: View, val followBlock: (AttentionUploadBean) -> Unit) : BaseHolder<MultiItemEntity>(context, view) {

    private var tvName: TextView? = null
    private var tvFans: TextView? = null
    private var ivAvatar: ImageView? = null
    private var tvIntro: TextView? = null
    private var btnFollow: CheckedTextView? = null


    /**
     * Each lookup has a null guard, so a recycled holder reuses the views it already found. The
     * follow listener is attached only once for the same reason.
     */
    private fun initView() {
        if (tvName == null) {
            tvName = layoutView?.findViewById(R.id.tv_name)
        }
        if (tvFans == null) {
            tvFans = layoutView?.findViewById(R.id.tv_fans)
        }
        if (ivAvatar == null) {
            ivAvatar = layoutView?.findViewById(R.id.iv_avatar)
        }
        if (tvIntro == null) {
            tvIntro = layoutView?.findViewById(R.id.tv_intro)
        }
        if (btnFollow == null) {
            btnFollow = layoutView?.findViewById(R.id.btn_follow)
            btnFollow?.setOnClickListener {
                // The bean is read through getBean() when the tap happens rather than captured
                // here. Any bean that is not an AnalystCellBean is ignored.
                getBean()?.let {
                    if (it is AnalystCellBean) {
                        followBlock.invoke(AttentionUploadBean(it.id, it.name, it.analystBean.orgName))
                    }
                }
            }
        }
        layoutView?.setOnClickListener {
            getBean()?.let {
                if (it is AnalystCellBean) {
                    with(it.analystBean) {
                        ARouter.getInstance()
                            .build("/contact/analyst/detail")
                            .withString("authorName", authorName)
                            .withString("authorId", authorId.toString())
                            .navigation()
                    }
                }
            }
        }
    }


    override fun setContent(context: Context, bean: MultiItemEntity) {
        initView()
        if (bean is AnalystCellBean) {
            tvName?.text = bean.name
            tvFans?.text = "粉丝${bean.fansStr}"
            tvIntro?.text = bean.intro
            btnFollow?.isChecked = bean.followStatus
            // Without an avatar view only the image steps are skipped, because the text fields
            // above are already set.
            if (ivAvatar == null) {
                return
            }
            if (bean.avatarUrl.isNullOrEmpty()) {
                // Clearing first cancels any load still running for an earlier bean, so a recycled
                // row cannot later show another analyst's picture over the placeholder.
                Glide.with(ivAvatar!!).clear(ivAvatar!!)
                ivAvatar?.setImageResource(R.drawable.common_ic_person_header)
            } else {
                Glide.with(ivAvatar!!)
                    .asBitmap()
                    .load(bean.avatarUrl)
                    .error(R.drawable.common_ic_person_header)
                    .into(ivAvatar!!)
            }
        }
    }
}
