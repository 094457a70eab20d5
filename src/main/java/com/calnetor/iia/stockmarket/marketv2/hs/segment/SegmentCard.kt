/*
 * Builds a market card with a summary line of clickable stock tags above a two-page pager of tree
 * maps, industry on page 0 and theme on page 1. onViewCreated binds the views, gets two
 * activity-scoped view models, wires the pager and tabs, and then lets LiveData drive the UI.
 * Summary data goes to setSummary, brief data goes to each page's setTree, and a time flag hides
 * the whole container. MarketHsViewModel is given the same SegmentViewModel instance, so both
 * share one segment state.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.segment

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.widget.DYTabLayout
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.TagsTextView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketMarketV2HsSegmentCardBinding
import com.calnetor.iia.stockmarket.marketv2.hs.MarketHsViewModel
import com.calnetor.irr.rrp_api.robotmarket.bean.NewAreaMsg
import com.calnetor.irr.rrp_api.robotmarket.bean.StockBeanAbs

class SegmentCard(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs) {
    /**
     * This row is shown by setSummary only when lastAbs is present, and it stays hidden otherwise.
     */
    private var tagContainer: LinearLayout? = null
    private var tvValue: TagsTextView? = null

    override fun getLayout(): Int {
        return R.layout.stockmarket_market_v2_hs_segment_card
    }

    /**
     * This is set only when the container id is found in the created view, and the more button
     * handler depends on it.
     */
    private var binding: StockmarketMarketV2HsSegmentCardBinding? = null

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onViewCreated(view: View?) {
        view?.findViewById<View>(R.id.rl_hs_market_segment_container)?.let {
            binding = StockmarketMarketV2HsSegmentCardBinding.bind(it)
        }
        view?.let { root ->
            val mModel = ViewModelProvider(context as FragmentActivity)[MarketHsViewModel::class.java]
            // Both providers are keyed on the hosting activity, so every view in that activity
            // gets the same model instances. The context cast throws if the context is not a
            // FragmentActivity.
            val segmentModel = ViewModelProvider(context as FragmentActivity)[SegmentViewModel::class.java]
            tagContainer = this.rootView.findViewById(R.id.ll_tag_container)
            tvValue = this.rootView.findViewById<TagsTextView?>(R.id.tv_value)?.apply {
                setOnClickListener {
                    ARouter
                        .getInstance()
                        .build("/robotmarket/main")
                        .withInt("tab", 1)
                        .navigation()
                }
            }

            val tabLayout = root.findViewById<DYTabLayout>(R.id.tab_layout)
            val viewPager = root.findViewById<ViewPager>(R.id.viewpager)
            // Page changes are reported to the shared segment model.
            viewPager.addOnPageChangeListener(PageChangeListener(segmentModel))
            // Index 0 is industry and index 1 is theme, which matches the adapter's title order
            // and the more button's tab mapping.
            val list = mutableListOf<View>()
            val industryView = SegmentPageView(context).apply {
                type = "industry"
            }
            val conceptView = SegmentPageView(context).apply {
                type = "theme"
            }
            list.add(industryView)
            list.add(conceptView)
            viewPager.adapter = Adapter(list)
            // The adapter must be set first so the tabs can read its page count and titles.
            tabLayout.setupWithViewPager(viewPager)

            mModel.segmentViewModel = segmentModel
            segmentModel.segmentMsgCardData.observe(context as FragmentActivity) {
                setSummary(it)
            }
            // The pager becomes visible on the first brief update, and a null value makes the page
            // show its placeholder on both maps.
            segmentModel.segmentIndustryBriefData.observe(context as FragmentActivity) {
                viewPager.visibility = VISIBLE
                if (it != null) {
                    industryView.setTree(it)
                } else {
                    industryView.setTree(null)
                }
            }
            segmentModel.segmentConceptBriefData.observe(context as FragmentActivity) {
                viewPager.visibility = VISIBLE
                if (it != null) {
                    conceptView.setTree(it)
                } else {
                    conceptView.setTree(null)
                }
            }
            // The whole segment container is hidden while the flag is true and shown again when it
            // turns false.
            mModel.timeOn0915To0925.observe(context as FragmentActivity) {
                findViewById<View>(R.id.rl_hs_market_segment_container).visibility = if (it) {
                    GONE
                } else {
                    VISIBLE
                }
            }
        }
        // This is wired only when binding exists. It sends tab 0 for the industry page and tab 1
        // for any other page.
        binding?.btnMore?.let { moreButton ->
            RxJavaUtils.viewClick(moreButton) {
                ARouter.getInstance()
                        .build("/market/segment/detail")
                        .withInt("tab", if (binding?.viewpager?.currentItem == 0) 0 else 1)
                        .navigation()
            }
        }
    }

    /**
     * The tag row is hidden first, so a null summary, or one without lastAbs, leaves it hidden.
     * The text is data, a space, then lastAbs or nothing, so data "A" with lastAbs "B" gives "A
     * B". Each stockBeanAbsList entry becomes one clickable tag, in list order. Exceptions are
     * printed and swallowed, so a failure partway through leaves the view partly updated.
     */
    @SuppressLint("SetTextI18n")
    fun setSummary(summary: NewAreaMsg?) {
        tagContainer?.visibility = GONE
        summary?.let {
            try {
                if (it.socketAreaMsg.lastAbs != null) tagContainer?.visibility = VISIBLE
                val value = it.data + " " + (it.socketAreaMsg.lastAbs ?: "")
                tvValue?.setSpannableText(value)
                tvValue?.text = value
                val list = ArrayList<TagsTextView.TagBinder>()
                for (stockBeanAbs in it.socketAreaMsg.stockBeanAbsList) {
                    list.add(getTags(stockBeanAbs))
                }
                tvValue?.setClickableTags(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A click on the tag opens the stock detail screen for that entry's ticker.
     */
    private fun getTags(stockBeanAbs: StockBeanAbs): TagsTextView.TagBinder {
        return TagsTextView.TagBinder(stockBeanAbs.name) { _ ->
            ARouter.getInstance()
                .build("/stock/detail")
                .withString("ticker", stockBeanAbs.ticker)
                .navigation()
        }
    }

    override fun destroy() {}

    /**
     * Pages are pre-built views. instantiateItem attaches the stored instance and destroyItem only
     * detaches it, so a page keeps its tree data when it is reattached. isViewFromObject compares
     * identity because the view itself is the key. The titles hold only two entries, so a list
     * longer than two would make getPageTitle throw.
     */
    class Adapter(val list: List<View>) : PagerAdapter() {
        private val titles = mutableListOf("行业板块", "概念板块")
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = list[position]
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }
}
