/*
 * Builds the content view of a BottomDialog in code. The view is a vertical layout with two
 * horizontal rows of icon-and-title grid items and a divider between them, followed by a
 * full-width divider and one bottom button. Callers set options on the nested Builder with chained
 * setters and then call attach. attach stores the dialog, copies the settings into a new
 * BottomGridViewBuilder and returns the generated view. Each GridItem is given the views made for
 * it. Tapping an item runs its action and then dismisses the dialog, while tapping the button only
 * dismisses it.
 */
package com.calnetor.iia.module_common.view.dialog.bottom

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.LinearLayoutCompat.LayoutParams
import androidx.core.content.ContextCompat

import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.R

/**
 * The constructor is private, so instances come only from Builder.attach. Every field below is
 * read from the builder once, at construction.
 */
class BottomGridViewBuilder private constructor(builder: Builder) {

    /**
     * Holds the settings and their defaults. Setters return this same Builder for chaining, and
     * the getters let the outer class's field initializers read the private values.
     */
    class Builder {
        private var backgroundRes: Int? = null
        /**
         * Stays null until attach runs. getContext reads this dialog's context, so no view can be
         * generated before attach.
         */
        private var dialog: BottomDialog? = null
        private var backgroundColorRes: Int = R.color.color_W1
        private var containerPadding: Int = ScreenUtils.dp2px(5f)
        private var maxCountInRow: Int = 4
        private var firstRow: List<GridItem> = emptyList()
        private var secondRow: List<GridItem> = emptyList()
        private var itemIconSize: Int = ScreenUtils.dp2px(80f)
        private var itemTextSize: Float = 12f
        private var itemTextColorRes: Int = R.color.color_H7
        private var buttonText: String = "取消"
        private var buttonTextSize: Float = 16f
        private var buttonTextColorRes: Int = R.color.color_W1
        private var buttonBackgroundColorRes: Int = R.color.color_B13

        /**
         * The dialog is stored before construction because the new instance reads its dialog and
         * context from this builder while it is being built. Each call builds a fresh view tree
         * and points the GridItems at the newest views.
         */
        fun attach(dialog: BottomDialog): LinearLayoutCompat {
            this.dialog = dialog
            return BottomGridViewBuilder(builder = this).generateContentView()
        }

        fun getContext(): Context? = dialog?.context

        fun getDialog() = dialog

        fun getBackgroundRes() = backgroundRes

        fun setBackgroundRes(res: Int): Builder {
            this.backgroundRes = res
            return this
        }

        fun getBackgroundColorRes() = backgroundColorRes

        fun setBackgroundColorRes(backgroundColorRes: Int): Builder {
            this.backgroundColorRes = backgroundColorRes
            return this
        }

        fun getContainerPadding() = containerPadding

        fun setContainerPadding(padding: Int): Builder {
            this.containerPadding = padding
            return this
        }

        fun getMaxCountInRow() = maxCountInRow

        fun setMaxCountInRow(count: Int): Builder {
            this.maxCountInRow = count
            return this
        }

        fun getFirstRow(): List<GridItem> = firstRow

        fun setFirstRow(row: List<GridItem>): Builder {
            this.firstRow = row
            return this
        }

        fun getSecondRow(): List<GridItem> = secondRow

        fun setSecondRow(row: List<GridItem>): Builder {
            this.secondRow = row
            return this
        }

        fun getIconSize() = itemIconSize

        fun setIconSize(size: Int): Builder {
            this.itemIconSize = size
            return this
        }

        fun getItemTextSize() = itemTextSize

        fun setItemTextSize(size: Float): Builder {
            this.itemTextSize = size
            return this
        }

        fun getItemTextColorRes() = itemTextColorRes

        fun setItemTextColorRes(itemTextColorRes: Int): Builder {
            this.itemTextColorRes = itemTextColorRes
            return this
        }

        fun getButtonText() = buttonText

        fun setButtonText(text: String): Builder {
            this.buttonText = text
            return this
        }

        fun getButtonTextSize() = buttonTextSize

        fun setButtonTextSize(size: Float): Builder {
            this.buttonTextSize = size
            return this
        }

        fun getButtonTextColorRes() = buttonTextColorRes

        fun setButtonTextColorRes(buttonTextColorRes: Int): Builder {
            this.buttonTextColorRes = buttonTextColorRes
            return this
        }

        fun getButtonBackgroundColorRes() = buttonBackgroundColorRes

        fun setButtonBackgroundColorRes(buttonBackgroundColorRes: Int): Builder {
            this.buttonBackgroundColorRes = buttonBackgroundColorRes
            return this
        }
    }

    /**
     * Open so subclasses can override action. The view references are filled in by generateItem,
     * so they stay null until attach has built the grid.
     */
    open class GridItem(
        var title: String,
        var icon: Int
    ) {
        /**
         * The JvmName annotations rename the property's JVM getter and setter, which would
         * otherwise clash with the explicit getIconView and setIconView functions below.
         */
        @get:JvmName("iconViewValue") @set:JvmName("iconViewValue") var iconView: ImageView? = null
        private var containerView: View? = null
        private var titleView: TextView? = null

        fun setTitleView(titleView: TextView) {
            this.titleView = titleView
        }

        fun setIconView(iconView: ImageView) {
            this.iconView = iconView
        }

        fun setContainerView(containerView: View) {
            this.containerView = containerView
        }

        fun getTitleView(): TextView? = titleView

        fun getContainerView(): View? = containerView

        fun getIconView(): ImageView? = iconView

        /**
         * Called from the item's click listener before the dialog is dismissed. The default body
         * does nothing.
         */
        open fun action() {

        }
    }

    /**
     * Initialized in declaration order from the builder. Scalar settings are copied, but firstRow
     * and secondRow are the same list objects the builder holds.
     */
    private var dialog: BottomDialog? = builder.getDialog()
    private var context: Context? = builder.getContext()
    private var bacgroundRes: Int? = builder.getBackgroundRes()
    private val backgroundColorRes: Int = builder.getBackgroundColorRes()
    private val containerPadding: Int = builder.getContainerPadding()
    private val maxCountInRow: Int = builder.getMaxCountInRow()
    private val firstRow: List<GridItem> = builder.getFirstRow()
    private val secondRow: List<GridItem> = builder.getSecondRow()
    private val itemIconSize: Int = builder.getIconSize()
    private val itemTextSize: Float = builder.getItemTextSize()
    private val itemTextColorRes: Int = builder.getItemTextColorRes()
    private val buttonText: String = builder.getButtonText()
    private val buttonTextSize: Float = builder.getButtonTextSize()
    private val buttonTextColorRes: Int = builder.getButtonTextColorRes()
    private val buttonBackgroundColorRes: Int = builder.getButtonBackgroundColorRes()

    /**
     * Children are added in top-to-bottom order: first row, a margined divider, second row, then a
     * full-width divider and the button below the padded content block.
     */
    private fun generateContentView(): LinearLayoutCompat {
        val container = LinearLayoutCompat(context!!)
        container.orientation = LinearLayoutCompat.VERTICAL
        container.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // A background drawable, when set, takes precedence over the background color.
        if (bacgroundRes != null) {
            container.background = ContextCompat.getDrawable(container.context, bacgroundRes!!)
        } else {
            container.setBackgroundColor(ContextCompat.getColor(container.context, backgroundColorRes))
        }

        val contentContainer = LinearLayoutCompat(container.context)
        contentContainer.orientation = LinearLayoutCompat.VERTICAL
        contentContainer.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        contentContainer.setPadding(0, containerPadding, 0, containerPadding)

        contentContainer.addView(generateItems(firstRow))
        contentContainer.addView(generateDivider(15f))
        contentContainer.addView(generateItems(secondRow))

        container.addView(contentContainer)
        // The no-argument divider has zero margins, so it spans the full width between the rows
        // and the button.
        container.addView(generateDivider())
        container.addView(generateButton())

        return container
    }

    /**
     * All items of a list go into a single horizontal row that is never wrapped. The screen width
     * is split evenly among them.
     */
    private fun generateItems(items: List<GridItem>): LinearLayoutCompat {
        val container = LinearLayoutCompat(context!!)
        container.orientation = LinearLayoutCompat.HORIZONTAL
        container.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        // 空行没有条目，不计算条目宽度
        if (items.isEmpty()) {
            // Returning here also avoids dividing by items.size, which would be zero.
            return container
        }

        // For example, a screen width of 1080 px with 4 items gives 270 px per item, and with 5
        // items gives 216 px. Any remainder from the integer division is left unused.
        val itemWidth = ScreenUtils.getScreenWidth(context) / items.size

        // When the cell is wider than the icon, the height is the icon size plus dp2px(15f).
        // Otherwise the height equals the cell width. dp2px(20f) is then added to make room for
        // the title's fixed height. For example, a 270 px cell with a 240 px icon gives 240 +
        // dp2px(15f) + dp2px(20f).
        val itemHeight = (if (itemWidth > itemIconSize) {
            itemIconSize + ScreenUtils.dp2px(15f)
        } else {
            itemWidth
        }) + ScreenUtils.dp2px(20f)

        items.forEach {
            container.addView(generateItem(it, itemWidth, itemHeight))
        }

        return container
    }

    private fun generateItem(item: GridItem, itemWidth: Int, itemHeight: Int): LinearLayoutCompat {
        val container = LinearLayoutCompat(context!!)
        container.orientation = LinearLayoutCompat.VERTICAL
        container.layoutParams = LayoutParams(itemWidth, itemHeight)
        // The item keeps references to its views so callers can change them after the dialog is
        // built.
        item.setContainerView(container)

        val logoImg = AppCompatImageView(context!!)
        // A height of 0 with weight 1 makes the icon take the vertical space left after the title.
        // Its width stays itemIconSize, centered, even when the cell is narrower than that.
        logoImg.layoutParams = LayoutParams(
            itemIconSize,
            0,
            1F
        ).apply {
            gravity = Gravity.CENTER
        }
        logoImg.setImageDrawable(ContextCompat.getDrawable(logoImg.context, item.icon))
        item.setIconView(logoImg)
        container.addView(logoImg)

        val titleTxt = AppCompatTextView(context!!)
        titleTxt.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(20f))
        titleTxt.text = item.title
        titleTxt.textSize = itemTextSize
        titleTxt.gravity = Gravity.CENTER_HORIZONTAL
        titleTxt.setTextColor(ContextCompat.getColor(titleTxt.context, itemTextColorRes))
        item.setTitleView(titleTxt)
        container.addView(titleTxt)

        // The item's action runs first, then the dialog is dismissed.
        container.setOnClickListener {
            item.action()
            dialog?.dismiss()
        }

        return container
    }

    /**
     * Draws a 1 px tall line across the parent's width, with the same dp2px(margin) margin on all
     * four sides, in color_H2.
     */
    private fun generateDivider(margin: Float): View {
        return View(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1).apply {
                setMargins(
                    ScreenUtils.dp2px(margin),
                    ScreenUtils.dp2px(margin),
                    ScreenUtils.dp2px(margin),
                    ScreenUtils.dp2px(margin)
                )
            }
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_H2))
        }
    }

    private fun generateDivider(): View {
        return generateDivider(0f)
    }

    private fun generateButton(): AppCompatTextView {
        val button = AppCompatTextView(context!!)
        button.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(50f))
        button.text = buttonText
        button.textSize = buttonTextSize
        button.setTextColor(ContextCompat.getColor(button.context, buttonTextColorRes))
        button.gravity = Gravity.CENTER
        button.setBackgroundColor(ContextCompat.getColor(button.context, buttonBackgroundColorRes))
        // Only dismisses the dialog; it does not run any item action.
        button.setOnClickListener {
            dialog?.dismiss()
        }
        return button
    }

}
