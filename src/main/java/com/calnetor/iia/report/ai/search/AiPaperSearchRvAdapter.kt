/*
 * Binds each AI paper search result into a row. The title is shown with its em-tagged parts
 * highlighted in colour, or "--" when blank, followed by the formatted date and a cover image
 * loaded with Glide.
 */
package com.calnetor.iia.report.ai.search

import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.utils.HighlightTextUtils
import com.calnetor.iia.report.R
import com.calnetor.iia.report.common.bean.AiPaperSearchBean

class AiPaperSearchRvAdapter(@LayoutRes layoutResId: Int = R.layout.report_item_ai_paper_layout) :
    BaseQuickAdapter<AiPaperSearchBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: AiPaperSearchBean) {
        helper.setText(
            R.id.tv_content,
            if (item.title.isNullOrBlank()) {
                "--"
            } else {
                HighlightTextUtils.highlightEmTagText(
                    item.title,
                    ContextCompat.getColor(Utils.getContext(), R.color.color_R7))
            }
        ).setText(
            R.id.tv_update, item.formatDate
        )

        helper.getView<ImageView>(R.id.iv_img)?.apply {
            // Rows are recycled, so the blank case clears any pending Glide load and the old
            // image. setGone with false hides the preview view, and true shows it.
            if (item.imgUrl.isNullOrBlank()) {
                helper.setGone(R.id.iv_preview, false)
                Glide.with(this).clear(this)
                setImageDrawable(null)
            } else {
                helper.setGone(R.id.iv_preview, true)
                // The placeholder also serves as the error image, and dontAnimate skips the fade
                // when the image appears.
                Glide.with(this)
                    .load(item.imgUrl)
                    .placeholder(R.drawable.rrp_report_ic_placeholder)
                    .error(R.drawable.rrp_report_ic_placeholder)
                    .dontAnimate()
                    .into(this)

            }
        }
    }
}
