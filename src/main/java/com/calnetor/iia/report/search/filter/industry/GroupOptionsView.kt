/*
 * Shows one FilterOptionGroup as a title above a flow of tag options and reports the selection as
 * strings. bindData stores the group and installs an Adapter over its options. The TagFlowLayout
 * holds the selected index set that getSelectedOptions maps back to strings. The Adapter keeps its
 * own index set so that position 0 acts as an "all" toggle, and reset and selectOption write the
 * selection through the adapter.
 */
package com.calnetor.iia.report.search.filter.industry

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.report.R
import com.calnetor.iia.report.search.filter.bean.FilterOptionGroup
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class GroupOptionsView : BaseStatusCardView {

    private var mData: FilterOptionGroup? = null
    /**
     * Nullable: if the layout has no flow_layout, every selection method does nothing or returns
     * null.
     */
    private val flowLayout: TagFlowLayout? by lazy { findViewById(R.id.flow_layout) }

    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    override fun getLayout(): Int {
        return R.layout.rrp_report_group_options_layout
    }

    fun bindData(bean: FilterOptionGroup) {
        mData = bean
        val groupName: AppCompatTextView? = findViewById(R.id.tv_group_title)
        groupName?.text = bean.groupName
        // A null options list installs no adapter, so the flow keeps whatever adapter it had.
        bean.options?.let {
            flowLayout?.adapter = Adapter(it)
        }
    }

    fun getGroupName(): String? {
        return mData?.groupName
    }

    fun getOptions(): List<String>? {
        return mData?.options
    }

    fun getSelectedOptions(): List<String>? {
        val options = mData?.options
        // Null for no group or an empty options list; otherwise each selected index maps to its
        // option and an out-of-range index maps to "", e.g. options [All, A, B] with {0, 2} gives
        // [All, B].
        if (options.isNullOrEmpty()) return null
        return flowLayout?.selectedList?.map {
            if (it >= 0 && it <= options.lastIndex) {
                options[it]
            } else {
                ""
            }
        }
    }

    fun reset() {
        (flowLayout?.adapter as? Adapter)?.selectedOptions?.clear()
        flowLayout?.adapter?.setSelectedList(emptySet())
    }

    fun selectOption(index: Int, t: String) {
        val selectedList = flowLayout?.selectedList
        // Adds to the layout's current selection and reapplies it, leaving earlier picks checked.
        selectedList?.add(index)
        flowLayout?.adapter?.setSelectedList(selectedList)
    }

    override fun destroy() {

    }

    private class Adapter(datas: List<String>) : TagAdapter<String>(datas) {

        /**
         * Mirror of selected positions used for the "all" logic at position 0; replaced, not
         * mutated, when "all" is first picked.
         */
        var selectedOptions = mutableSetOf<Int>()
        private val datas: List<String>

        init {
            this.datas = datas
        }

        override fun getView(parent: FlowLayout, position: Int, t: String?): View {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.rrp_report_item_group_option, parent, false)
            val tvOption: AppCompatTextView? = view.findViewById(R.id.tv_option)
            tvOption?.text = t
            return view
        }

        override fun onSelected(position: Int, view: View?) {
            //如果当前选中的是‘全部’则将其他的也给选上
            if (position == 0) {
                if (selectedOptions.contains(0)) {
                    // Taking 0 when it is not yet held replaces the set with every index and
                    // pushes it to the layout, e.g. three options become {0, 1, 2}.
                    selectedOptions.add(position)
                } else {
                    selectedOptions = mutableSetOf()
                    for (i in datas.indices) {
                        selectedOptions.add(i)
                    }
                    setSelectedList(selectedOptions)
                }
            } else {
                selectedOptions.add(position)
            }
            val tvOption: AppCompatTextView? = view?.findViewById(R.id.tv_option)
            tvOption?.isSelected = true
        }

        override fun unSelected(position: Int, view: View?) {
            // Releasing a held 0 clears everything; releasing another position also drops 0, e.g.
            // {0, 1, 2} minus 2 gives {1}, so "all" unchecks.
            if (position == 0 && selectedOptions.contains(0)) {
                selectedOptions.clear()
                setSelectedList(selectedOptions)
            } else {
                selectedOptions.remove(position)
                if (selectedOptions.contains(0)) {
                    selectedOptions.remove(0)
                    setSelectedList(selectedOptions)
                }
            }
            val tvOption: AppCompatTextView? = view?.findViewById(R.id.tv_option)
            tvOption?.isSelected = false
        }
    }
}
