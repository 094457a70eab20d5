/*
 * Binds clue search rows to two cell layouts keyed by the ClueSearchCellEnum ordinals. Rows may be
 * ClueSearchMultiModel wrappers or bare models; convert unwraps them and binds by model type.
 * Column rows get a name, intro, avatar and follow button, and clue rows get a title, summary,
 * time, image and up to three stocks and three keywords. The follow button and the stock and
 * keyword views are registered as child clicks, so the owner's child-click listener receives those
 * taps.
 */
package com.calnetor.iia.search.v2.clue

import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.iia.search.R
import com.calnetor.iia.search.v2.clue.model.ClueResultModel
import com.calnetor.iia.search.v2.clue.model.ClueSearchCellEnum
import com.calnetor.iia.search.v2.clue.model.ClueSearchMultiModel
import com.calnetor.iia.search.v2.clue.model.ColumnResultModel

/**
 * The clue search's list: the columns found, with their follow button, then the clues with their
 * stocks and keywords.
 */
class ClueSearchRvAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * Read on each convert, so a change applies only to rows bound afterwards.
     */
    private var title4Line = false

    init {
        addItemType(ClueSearchCellEnum.COLUMN.ordinal, R.layout.search_item_column_layout)
        addItemType(ClueSearchCellEnum.CLUE.ordinal, R.layout.search_item_clue_layout)
    }

    /** Trump clues show their title on up to four lines. */
    fun setTitle4Line(fourLines: Boolean) {
        title4Line = fourLines
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // A ClueSearchMultiModel is unwrapped to its inner model, and any other item is matched as
        // it is; an item of neither model type is left unbound.
        when (val model = (item as? ClueSearchMultiModel)?.t ?: item) {
            is ColumnResultModel -> {
                helper.setText(R.id.tvColumnName, model.columnName)
                    .setText(R.id.tvColumnIntro, model.intro)
                    .addOnClickListener(R.id.btnFollow)
                helper.getView<CheckedTextView>(R.id.btnFollow).apply {
                    isChecked = model.isFollow
                    text = if (model.isFollow) "已关注" else "关注"
                }
                Imageloader.showImageView(helper.itemView.context, R.color.color_B13, model.avatar, helper.getView<ImageView>(R.id.ivAvatar))
            }
            is ClueResultModel -> {
                // Trump mode allows 4 lines; otherwise the title is cut at 2.
                helper.getView<TextView>(R.id.tvClueTitle).maxLines = if (title4Line) 4 else 2
                // Column name and time are joined by two spaces, and a null one is dropped, so a
                // clue with no column name shows only its time.
                helper.setText(R.id.tvClueTitle, model.title)
                    .setText(R.id.tvClueDes, model.summary)
                    .setText(R.id.tvClueTime, listOfNotNull(model.columnName, model.time).joinToString("  "))
                    .setGone(R.id.cvClueImg, !model.imgUrl.isNullOrEmpty())
                if (!model.imgUrl.isNullOrEmpty()) {
                    Imageloader.showImageView(helper.itemView.context, R.color.color_B13, model.imgUrl, helper.getView<ImageView>(R.id.ivClueImg))
                }
                // Stocks and keywords each fill three fixed slots.
                bindTargets(helper, model.stockList, intArrayOf(R.id.tvStock1, R.id.tvStock2, R.id.tvStock3))
                bindTargets(helper, model.keywordList, intArrayOf(R.id.tvKeyword1, R.id.tvKeyword2, R.id.tvKeyword3))
            }
        }
    }

    /**
     * Fills the views in ids from the front of the list. Slot i shows the i-th target's name or is
     * hidden, so targets past the third never show and a null list hides every slot. For example,
     * two stocks show tvStock1 and tvStock2 and hide tvStock3.
     */
    private fun bindTargets(helper: BaseViewHolder, targets: List<Pair<String, ClueResultModel.TargetModel>>?, ids: IntArray) {
        ids.forEachIndexed { index, id ->
            val target = targets?.getOrNull(index)
            val view = helper.getView<TextView>(id)
            view.visibility = if (target == null) View.GONE else View.VISIBLE
            // Shows the highlighted name held in the target model, not the tag-free first element
            // of the pair.
            view.text = target?.second?.targetName ?: ""
            // The click is registered even on slots that are hidden.
            helper.addOnClickListener(id)
        }
    }
}
