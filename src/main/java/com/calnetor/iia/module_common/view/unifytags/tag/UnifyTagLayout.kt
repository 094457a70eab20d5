/*
 * Combines an optional leading icon with a TagContainerLayout, both inflated from
 * common_view_unify_tag into this layout by every constructor. Callers pass tags through setTags
 * or configure tagContainer directly, and toggle the icon with setIconVisible.
 */
package com.calnetor.iia.module_common.view.unifytags.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.calnetor.common_view.widget.tag.TagContainerLayout
import com.calnetor.common_view.widget.tag.TagView
import com.calnetor.iia.module_common.R

class UnifyTagLayout : LinearLayout {

    private val ivTag: AppCompatImageView
    val tagContainer: TagContainerLayout

    constructor(context: Context) : super(context) {
        // Inflating with this as the parent attaches the layout's children here and returns this
        // view, so the lookups search its own subtree.
        val root = View.inflate(this.context, R.layout.common_view_unify_tag, this)
        ivTag = root.findViewById(R.id.iv_tag)
        tagContainer = root.findViewById(R.id.tag_container)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val root = View.inflate(this.context, R.layout.common_view_unify_tag, this)
        ivTag = root.findViewById(R.id.iv_tag)
        tagContainer = root.findViewById(R.id.tag_container)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val root = View.inflate(this.context, R.layout.common_view_unify_tag, this)
        ivTag = root.findViewById(R.id.iv_tag)
        tagContainer = root.findViewById(R.id.tag_container)
    }

    fun setTags(tagItems: List<TagView.TagItem>) {
        tagContainer.setTags(tagItems)
    }

    /**
     * Hiding uses GONE, so the icon also gives up its space and the tags move into it.
     */
    fun setIconVisible(isVisible: Boolean) {
        if (isVisible) {
            ivTag.visibility = View.VISIBLE
        } else {
            ivTag.visibility = View.GONE
        }
    }
}
