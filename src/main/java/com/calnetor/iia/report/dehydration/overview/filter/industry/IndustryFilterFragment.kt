/*
 * A concrete industry filter sheet whose layout holds 34 labels, tv_type_0 to tv_type_33, split
 * into six consecutive groups. createItems gives every label the same click listener, and
 * createGroups registers all 34 in mViewList for reset and preselection, then fills the groups
 * with 5, 8, 3, 4, 7 and 7 labels. A click is offered to all six groups through checkGroupClicked;
 * each label sits in exactly one group, so only that group reacts. The first label of each group,
 * tv_type_0, 5, 13, 16, 20 and 27, toggles its whole group.
 */
package com.calnetor.iia.report.dehydration.overview.filter.industry

import android.view.View
import android.widget.TextView
import com.calnetor.iia.report.R

class IndustryFilterFragment : BaseFilterFragment() {

    companion object {
        /**
         * No arguments are taken; the caller sets the listener and any preselection with
         * setFilterListener and setSelectData before the dialog is created.
         */
        fun newInstance(): IndustryFilterFragment {
            return IndustryFilterFragment()
        }
    }

    /**
     * Each list holds one group in layout order; index 0 is the group's select-all label, as
     * checkGroupClicked assumes. They stay empty until createGroups runs.
     */
    private val mGroupTmt = mutableListOf<TextView>()
    private val mGroupXiaoFei = mutableListOf<TextView>()
    private val mGroupFinancail = mutableListOf<TextView>() //金融3
    private val mGroupUpYou = mutableListOf<TextView>() //上游 4
    private val mGroupMiddleYou = mutableListOf<TextView>() //中游 5
    private val mGroupLand = mutableListOf<TextView>()

    /**
     * One listener shared by all labels; clicks on views that are not TextViews are ignored, and
     * checkGroupClicked skips groups that do not contain the view, so each click changes one
     * group.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener {
        if (it is TextView) {
            checkGroupClicked(mGroupTmt, it)
            checkGroupClicked(mGroupXiaoFei, it)
            checkGroupClicked(mGroupFinancail, it)
            checkGroupClicked(mGroupUpYou, it)
            checkGroupClicked(mGroupMiddleYou, it)
            checkGroupClicked(mGroupLand, it)
        }
    }

    /**
     * Returns the single shared instance, so every label goes through the same group logic.
     */
    override fun getClickListener(): View.OnClickListener {
        return clickListener
    }

    /**
     * The layout is expected to hold common_title_bar, scrollView and tv_type_0 to tv_type_33;
     * btn_ok and btn_reset are looked up with safe calls.
     */
    override fun getLayout(): Int {
        return R.layout.rrp_report_fragment_industry_filter
    }

    /**
     * Runs before createGroups, which works because the listener only reads the group lists when a
     * click arrives. Each id must exist in the layout, as the lookup result is used directly.
     */
    override fun createItems(v: View) {
        v.findViewById<View>(R.id.tv_type_0).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_1).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_2).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_3).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_4).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_5).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_6).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_7).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_8).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_9).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_10).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_11).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_12).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_13).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_14).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_15).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_16).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_17).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_18).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_19).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_20).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_21).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_22).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_23).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_24).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_25).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_26).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_27).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_28).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_29).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_30).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_31).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_32).setOnClickListener(getClickListener())
        v.findViewById<View>(R.id.tv_type_33).setOnClickListener(getClickListener())
    }

    override fun createGroups(v: View) {
        // All 34 labels go into mViewList, so reset clears every flag and a preselected title can
        // match any label.
        mViewList.add(v.findViewById<View>(R.id.tv_type_0))
        mViewList.add(v.findViewById<View>(R.id.tv_type_1))
        mViewList.add(v.findViewById<View>(R.id.tv_type_2))
        mViewList.add(v.findViewById<View>(R.id.tv_type_3))
        mViewList.add(v.findViewById<View>(R.id.tv_type_4))
        mViewList.add(v.findViewById<View>(R.id.tv_type_5))
        mViewList.add(v.findViewById<View>(R.id.tv_type_6))
        mViewList.add(v.findViewById<View>(R.id.tv_type_7))
        mViewList.add(v.findViewById<View>(R.id.tv_type_8))
        mViewList.add(v.findViewById<View>(R.id.tv_type_9))
        mViewList.add(v.findViewById<View>(R.id.tv_type_10))
        mViewList.add(v.findViewById<View>(R.id.tv_type_11))
        mViewList.add(v.findViewById<View>(R.id.tv_type_12))
        mViewList.add(v.findViewById<View>(R.id.tv_type_13))
        mViewList.add(v.findViewById<View>(R.id.tv_type_14))
        mViewList.add(v.findViewById<View>(R.id.tv_type_15))
        mViewList.add(v.findViewById<View>(R.id.tv_type_16))
        mViewList.add(v.findViewById<View>(R.id.tv_type_17))
        mViewList.add(v.findViewById<View>(R.id.tv_type_18))
        mViewList.add(v.findViewById<View>(R.id.tv_type_19))
        mViewList.add(v.findViewById<View>(R.id.tv_type_20))
        mViewList.add(v.findViewById<View>(R.id.tv_type_21))
        mViewList.add(v.findViewById<View>(R.id.tv_type_22))
        mViewList.add(v.findViewById<View>(R.id.tv_type_23))
        mViewList.add(v.findViewById<View>(R.id.tv_type_24))
        mViewList.add(v.findViewById<View>(R.id.tv_type_25))
        mViewList.add(v.findViewById<View>(R.id.tv_type_26))
        mViewList.add(v.findViewById<View>(R.id.tv_type_27))
        mViewList.add(v.findViewById<View>(R.id.tv_type_28))
        mViewList.add(v.findViewById<View>(R.id.tv_type_29))
        mViewList.add(v.findViewById<View>(R.id.tv_type_30))
        mViewList.add(v.findViewById<View>(R.id.tv_type_31))
        mViewList.add(v.findViewById<View>(R.id.tv_type_32))
        mViewList.add(v.findViewById<View>(R.id.tv_type_33))

        // Group of five, tv_type_0 to tv_type_4; tv_type_0 is its select-all label.
        mGroupTmt.add(v.findViewById<TextView>(R.id.tv_type_0))
        mGroupTmt.add(v.findViewById<TextView>(R.id.tv_type_1))
        mGroupTmt.add(v.findViewById<TextView>(R.id.tv_type_2))
        mGroupTmt.add(v.findViewById<TextView>(R.id.tv_type_3))
        mGroupTmt.add(v.findViewById<TextView>(R.id.tv_type_4))

        // Group of eight, tv_type_5 to tv_type_12, led by tv_type_5; selecting tv_type_6 to
        // tv_type_12 one by one also selects tv_type_5 on the last click.
        mGroupXiaoFei.add(v.findViewById<TextView>(R.id.tv_type_5))
        mGroupXiaoFei.add(v.findViewById<TextView>(R.id.tv_type_6))
        mGroupXiaoFei.add(v.findViewById<TextView>(R.id.tv_type_7))
        mGroupXiaoFei.add(v.findViewById<TextView>(R.id.tv_type_8))
        mGroupXiaoFei.add(v.findViewById<TextView>(R.id.tv_type_9))
        mGroupXiaoFei.add(v.findViewById<TextView>(R.id.tv_type_10))
        mGroupXiaoFei.add(v.findViewById<TextView>(R.id.tv_type_11))
        mGroupXiaoFei.add(v.findViewById<TextView>(R.id.tv_type_12))

        // Group of three, tv_type_13 to tv_type_15; with only two members besides the leader,
        // selecting both of them selects tv_type_13.
        mGroupFinancail.add(v.findViewById<TextView>(R.id.tv_type_13))
        mGroupFinancail.add(v.findViewById<TextView>(R.id.tv_type_14))
        mGroupFinancail.add(v.findViewById<TextView>(R.id.tv_type_15))

        // Group of four, tv_type_16 to tv_type_19, led by tv_type_16.
        mGroupUpYou.add(v.findViewById<TextView>(R.id.tv_type_16))
        mGroupUpYou.add(v.findViewById<TextView>(R.id.tv_type_17))
        mGroupUpYou.add(v.findViewById<TextView>(R.id.tv_type_18))
        mGroupUpYou.add(v.findViewById<TextView>(R.id.tv_type_19))

        // Group of seven, tv_type_20 to tv_type_26; clicking tv_type_20 while clear selects all
        // seven, and clicking it again clears all seven.
        mGroupMiddleYou.add(v.findViewById<TextView>(R.id.tv_type_20))
        mGroupMiddleYou.add(v.findViewById<TextView>(R.id.tv_type_21))
        mGroupMiddleYou.add(v.findViewById<TextView>(R.id.tv_type_22))
        mGroupMiddleYou.add(v.findViewById<TextView>(R.id.tv_type_23))
        mGroupMiddleYou.add(v.findViewById<TextView>(R.id.tv_type_24))
        mGroupMiddleYou.add(v.findViewById<TextView>(R.id.tv_type_25))
        mGroupMiddleYou.add(v.findViewById<TextView>(R.id.tv_type_26))

        // Group of seven, tv_type_27 to tv_type_33. Example: with tv_type_28 to tv_type_32
        // selected, clicking tv_type_33 finds every other member selected, so tv_type_27 is
        // selected too; clicking any member afterwards clears tv_type_27.
        mGroupLand.add(v.findViewById<TextView>(R.id.tv_type_27))
        mGroupLand.add(v.findViewById<TextView>(R.id.tv_type_28))
        mGroupLand.add(v.findViewById<TextView>(R.id.tv_type_29))
        mGroupLand.add(v.findViewById<TextView>(R.id.tv_type_30))
        mGroupLand.add(v.findViewById<TextView>(R.id.tv_type_31))
        mGroupLand.add(v.findViewById<TextView>(R.id.tv_type_32))
        mGroupLand.add(v.findViewById<TextView>(R.id.tv_type_33))
    }
}
