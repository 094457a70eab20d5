/*
 * A card header that shows a title, an icon and a prev/next pager around a clickable label,
 * tracking a zero-based index within totalSize. Button clicks move the index by one within bounds,
 * report it through callBlock, then update which buttons are enabled. Tapping the label reports
 * the current index through stockClick. The view never changes rightBtnText itself, so the label
 * only changes when the caller sets it.
 */
package com.calnetor.iia.paper.main.v2.morning.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.calnetor.iia.paper.databinding.PaperCardTitleWithControlViewBinding

class CardTitleWithControlView constructor(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs) {

    private val binding = PaperCardTitleWithControlViewBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? = "--"
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var stockClick: ((Int) -> Unit)? = null

    var rightBtnText: String? = "--"
        set(value) {
            field = value
            binding.tvStockName.text = value
        }

    /**
     * Changing the size re-checks the buttons against the current index, which does not move. For
     * example, totalSize 3 at index 0 enables only next, and 0 or 1 disables both.
     */
    var totalSize = 0
        set(value) {
            field = value
            refreshBtnStatus()
        }

    var iconRes: Int? = null
        set(value) {
            field = value
            if (value != null) {
                binding.ivIcon.setImageResource(value)
            }
        }

    /**
     * Zero-based position that starts at 0; the navigation methods keep it within 0..totalSize-1.
     */
    private var curIndex = 0

    var callBlock: ((Int) -> Unit)? = null

    fun showControlView(visible: Boolean) {
        if (visible) {
            binding.btnPrev.visibility = View.VISIBLE
            binding.btnNext.visibility = View.VISIBLE
            binding.tvStockName.visibility = View.VISIBLE
        } else {
            binding.btnPrev.visibility = View.GONE
            binding.btnNext.visibility = View.GONE
            binding.tvStockName.visibility = View.GONE
        }
    }

    /**
     * The refresh runs even when the index is already 0, so the button state still follows the
     * latest totalSize.
     */
    private fun showPrevData() {
        if (curIndex > 0) {
            curIndex -= 1
            callBlock?.invoke(curIndex)
        }
        refreshBtnStatus()
    }

    private fun showNextData() {
        // With totalSize 3, forward moves stop at index 2; callBlock fires only when the index
        // actually changes.
        if (curIndex < totalSize - 1) {
            curIndex += 1
            callBlock?.invoke(curIndex)
        }
        refreshBtnStatus()
    }

    private fun refreshBtnStatus() {
        binding.btnPrev.isEnabled = curIndex > 0
        binding.btnNext.isEnabled = curIndex < totalSize - 1
    }

    init {
        binding.btnPrev.setOnClickListener {
            showPrevData()
        }
        binding.btnNext.setOnClickListener {
            showNextData()
        }
        binding.tvStockName.setOnClickListener {
            stockClick?.invoke(curIndex)
        }
    }
}
