/*
 * A bottom-sheet filter that lets the user toggle text labels and reports the chosen label texts
 * to an OnFilterListener. onCreateDialog inflates the subclass layout and calls initView, which
 * wires the title bar, scroll view, OK and reset buttons, then runs createItems and createGroups
 * before re-marking views whose text is already in selectionData. Selection lives in two places
 * kept in step: the selectionData titles and each view's isSelected flag. setSelectData(List) must
 * therefore be called before the dialog is created for a preselection to show.
 */
package com.calnetor.iia.report.dehydration.overview.filter.industry

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean
import com.calnetor.iia.module_common.view.scrollview.ListenerScrollView
import com.calnetor.iia.report.R
import com.calnetor.iia.report.dehydration.overview.filter.base.OnFilterListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.ArrayList

abstract class BaseFilterFragment : BottomSheetDialogFragment() {

    private var filterListener: OnFilterListener? = null

    fun setFilterListener(listener: OnFilterListener?) {
        filterListener = listener
    }
    private lateinit var rootView: View

    private val titleBar: DYTitleBar by lazy { rootView.findViewById(R.id.common_title_bar) }
    private val scrollView: ListenerScrollView by lazy { rootView.findViewById(R.id.scrollView) }
    /**
     * Titles of selected labels in selection order, without duplicates when changed through
     * clicks; OK turns them into the result.
     */
    private var selectionData:MutableList<String> = mutableListOf()
    protected val mViewList: ArrayList<View> = arrayListOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        rootView = LayoutInflater.from(context).inflate(getLayout(), null)
        dialog.setContentView(rootView)
        initView()
        // The sheet is forced to full height and, once laid out, its peek height is set to the
        // measured height so it opens showing the whole content; before the posted block runs,
        // measuredHeight is still 0.
        val bottomSheet = dialog.window!!.findViewById<View>(R.id.design_bottom_sheet)
        val mDialogBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.post {
            mDialogBehavior.peekHeight = bottomSheet.measuredHeight
        }
        return dialog
    }

    private fun initView(){
        titleBar.setLeftButtonClickListener {
            if(filterListener != null) {
                filterListener?.onCancel()
                dismiss()
            }
        }
        scrollView.setScrollViewListener(object : ListenerScrollView.ScrollViewListener {
            override fun onScrollChanged(scrollView: ListenerScrollView?, x: Int, y: Int, oldx: Int, oldy: Int) {
                // The dialog is cancelable only while the scroll view sits at the top (y == 0).
                if(y == 0){
                    dialog?.setCancelable(true)
                } else {
                    dialog?.setCancelable(false)
                }
            }
        })
        val btnOk = rootView.findViewById<View>(R.id.btn_ok)
        btnOk?.setOnClickListener {
            if(filterListener != null) {
                // Each title becomes a new CheckBoxBean carrying only that title.
                val filterList = selectionData.map {
                    val cb = CheckBoxBean()
                    cb.title = it
                    cb
                }.toList()
                filterListener?.onApply(filterList)
                dismiss()
            }
        }
        val btnReset = rootView.findViewById<View>(R.id.btn_reset)
        btnReset?.setOnClickListener {
            // Reset clears flags and titles but neither notifies the listener nor closes the
            // sheet.
            for(ele in mViewList){
                ele.isSelected = false
            }
            selectionData.clear()
        }
        createItems(rootView)
        createGroups(rootView)

        //预记录数据更新文字选中状态
        if (selectionData.isNotEmpty()) {
            // Matching is by displayed text; break marks only the first TextView with that text,
            // and titles with no matching view stay in selectionData and are still reported on OK.
            for (textTitle in selectionData) {
                for (ele in mViewList) {
                    if (ele is TextView) {
                        if (textTitle == ele.text.toString()) {
                            ele.isSelected = true
                            break
                        }
                    }
                }
            }
        }
    }

    abstract fun createItems(v: View)

    abstract fun createGroups(v: View)

    abstract fun getLayout(): Int

    abstract fun getClickListener(): View.OnClickListener

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the dismiss() calls after OK and the title bar
        // button, so onCancel follows those too.
        if(filterListener != null) { filterListener?.onCancel() }
    }

    fun setSelectData(data:List<String>){
        selectionData = data.toMutableList()
    }

    /**
     * The first view of a group acts as select-all. Example with group [A, B, C], all clear:
     * clicking B checks C, finds it clear and selects only B; clicking C then finds B selected, so
     * A is selected too; clicking B again clears A and B. A null group or a view outside the group
     * is ignored.
     */
    fun checkGroupClicked(group: List<TextView>?, cv: TextView) {
        if (group != null && group.contains(cv)) {
            val select = cv.isSelected
            if (group[0] == cv) {
               for(ele in group){
                   setSelectData(ele,!select)
               }
            } else {
                if (select) {//取消操作，选中组第一行转变为未选中
                    setSelectData(group[0],false)
                } else {
                    var isSelectAll = true
                    for (s in group) {
                        if (s != group[0] && s != cv && !s.isSelected) {
                            isSelectAll = false
                        }
                    }
                    if (isSelectAll) {//选中操作，发现除了第一行都选中，转变为选中全部状态
                        setSelectData(group[0],true)
                    }
                }
                setSelectData(cv,!select)
            }
        }
    }

    private fun setSelectData(obj:TextView , isAdd:Boolean){
        val title = obj.text.toString()
        if(isAdd){
            if (!selectionData.contains(title)) {
                selectionData.add(title)
            }
        } else {
            selectionData.remove(title)
        }
        obj.isSelected = isAdd
    }
}
