/*
 * Shows every home entry as titled sections of five-column grids, with a search box that narrows
 * them to one result section. On create it loads page sections, drops the default-home section,
 * fetches one permission map for all items and keeps only permitted items in allSections. After
 * that it reads the review switch and, in review mode, also removes review-hidden items.
 * allSections is the source list and configSections the list on screen; every change goes through
 * filterProducts, which rebuilds configSections from the current search text and redraws all
 * section views.
 */
package com.calnetor.irr.home.homev2.main.enter.custom

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.home.R
import com.calnetor.irr.home.common.IServiceKt
import com.calnetor.irr.home.common.RequestKt
import com.calnetor.irr.home.homev2.main.enter.common.EHomeEnter
import com.calnetor.irr.home.homev2.main.enter.common.EnterTagsManager
import com.calnetor.irr.home.homev2.main.enter.custom.HomeFunctionPageDataHelper.SectionData
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.gray.GrayFuncEnum
import com.calnetor.irr.rrp_api.gray.IGrayFuncService
import com.calnetor.irr.rrp_api.home.enter.HomeEnterBean
import io.reactivex.Observable

class AllProductsActivity : BaseTitleActivity() {

    /**
     * Both are built on first use in loadEntries: request feeds page loading and apiService the
     * permission lookup.
     */
    private val request by lazy { RequestKt() }
    private val apiService by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }

    /**
     * Sections after permission filtering and, in review mode, review filtering; every search
     * starts from this list, and a section stays only while at least one item remains.
     */
    private var allSections: List<SectionData> = emptyList()
    /**
     * Sections currently drawn: allSections itself when the search text is blank, otherwise a
     * single search-result section or nothing.
     */
    private var configSections: List<SectionData> = emptyList()

    private lateinit var llSectionContainer: LinearLayout
    private lateinit var etSearch: EditText
    private lateinit var ivSearchClear: ImageView
    private lateinit var tvEmpty: TextView
    /**
     * Nullable, so the scroll-to-top step does nothing when this view is not found.
     */
    private var nsvContent: NestedScrollView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar()
        initViews()
        // Views must exist first, because loading ends in filterProducts, which uses the search
        // box, the clear icon and the container.
        loadEntries()
    }

    override fun getContentLayoutRes(): Int = R.layout.home_activity_all_products

    private fun initTitleBar() {
        mTitleBar?.setTitleText("全部产品")
    }

    private fun initViews() {
        llSectionContainer = findViewById(R.id.ll_section_container)
        etSearch = findViewById(R.id.et_search)
        ivSearchClear = findViewById(R.id.iv_search_clear)
        tvEmpty = findViewById(R.id.tv_empty)
        nsvContent = findViewById(R.id.nsv_content)

        initSearchView()
    }

    private fun initSearchView() {
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke with scrollToTop left true, so typing redraws all
                // sections and jumps back to the top; before data arrives allSections is empty, so
                // any text shows the empty hint.
                filterProducts(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        ivSearchClear.setOnClickListener {
            // Clearing the text fires the watcher above, which restores all sections and hides
            // this icon.
            etSearch.setText("")
        }
    }

    private fun loadEntries() {
        // Sections are loaded and the default-home section removed; then one permission request
        // covers the items of every remaining section, and the pair is delivered on the main
        // thread.
        HomeFunctionPageDataHelper.loadPageData(request)
            .map(::filterDefaultHomeSections)
            .flatMap { sections ->
                val allItems = sections.flatMap { it.items }
                HomeFunctionPermissionHelper.fetchPermissionMap(apiService, allItems).map { map ->
                    sections to map
                }
            }
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextObserver<Pair<List<SectionData>, Map<String, Boolean>>>() {
                override fun onNext(t: Pair<List<SectionData>, Map<String, Boolean>>) {
                    bindPageData(t.first, t.second)
                    // Runs only after binding, because the review filter works on allSections and
                    // bindPageData would otherwise overwrite its result.
                    fetchReviewSwitchAndRefresh()
                }
            })
    }

    /**
     * 审核模式下过滤首页/全部产品隐藏的模块
     */
    private fun fetchReviewSwitchAndRefresh() {
        fetchReviewSwitch()
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    // A false switch means review mode; true, which is also the fallback, leaves
                    // the list unchanged.
                    val isReviewMode = !t
                    if (isReviewMode) {
                        allSections = filterReviewHiddenSections(allSections)
                        // Redraws with the current search text and keeps the scroll position.
                        filterProducts(etSearch.text?.toString().orEmpty(), scrollToTop = false)
                    }
                }
            })
    }

    private fun fetchReviewSwitch(): Observable<Boolean> {
        val service = ARouter.getInstance().navigation(IGrayFuncService::class.java)
        // Returns true when the service is not found or the request fails, so review filtering is
        // skipped in both cases.
        return service?.fetchFuncSwitchByFuncType(GrayFuncEnum.CHANNEL_EXAMINE_SWITCH)
            ?.onErrorReturnItem(true)
            ?: Observable.just(true)
    }

    /**
     * Removes every section whose title equals DEFAULT_HOME_SECTION_TITLE exactly.
     */
    private fun filterDefaultHomeSections(pageData: HomeFunctionPageDataHelper.PageData): List<SectionData> =
        pageData.sections.filter { section -> section.title != DEFAULT_HOME_SECTION_TITLE }

    private fun filterReviewHiddenSections(sections: List<SectionData>): List<SectionData> =
        sections.mapNotNull { section ->
            val items = section.items.filterNot(HomeFunctionReviewHideStore::shouldHideWhenReview)
            // A section whose items are all hidden is dropped instead of being shown with an empty
            // grid.
            if (items.isEmpty()) null else section.copy(items = items)
        }

    private fun bindPageData(sections: List<SectionData>, permissionMap: Map<String, Boolean>) {
        // Items without permission are removed: a section of three items with two denied keeps
        // one, and a section with every item denied disappears.
        allSections = sections.mapNotNull { section ->
            val items = section.items.filter { item ->
                HomeFunctionPermissionHelper.hasItemPermission(item, permissionMap)
            }
            if (items.isEmpty()) null else section.copy(items = items)
        }
        // Re-applies text typed while loading, without scrolling, so an early search stays in
        // effect.
        filterProducts(etSearch.text?.toString().orEmpty(), scrollToTop = false)
    }

    private fun filterProducts(keyword: String, scrollToTop: Boolean = true) {
        val text = keyword.trim()
        // The trimmed text decides both the clear icon and the mode, so a query of only spaces
        // counts as no search.
        ivSearchClear.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE

        configSections = if (text.isEmpty()) {
            allSections
        } else {
            val allItems = allSections.flatMap { it.items }
            // Items are deduplicated by name before matching, keeping the first one per name;
            // every item with a null name maps to the empty key, so those collapse to one. For
            // example, item X present in two sections appears once.
            val filtered = allItems.distinctBy { it.name?.orEmpty().orEmpty() }.filter {
                matchesKeyword(it, text)
            }
            if (filtered.isEmpty()) {
                emptyList()
            } else {
                // Matches from all sections merge into one titled section, in allSections order.
                listOf(SectionData(SEARCH_RESULT_TITLE, filtered))
            }
        }

        renderPage()
        // The empty hint shows only for a search with no hits, not for an empty unfiltered list.
        tvEmpty.visibility = if (text.isNotEmpty() && configSections.isEmpty()) View.VISIBLE else View.GONE
        if (scrollToTop) {
            // Posted so the scroll happens after the new views are laid out.
            nsvContent?.post {
                nsvContent?.scrollTo(0, 0)
            }
        }
    }

    private fun renderPage() {
        // Every call rebuilds all section views and their adapters from scratch.
        llSectionContainer.removeAllViews()

        configSections.forEach { section ->
            val sectionView = LayoutInflater.from(this@AllProductsActivity)
                .inflate(R.layout.home_view_function_custom_section, llSectionContainer, false)
            sectionView.findViewById<TextView>(R.id.tv_section_title).text = section.title
            // The ?.let skips the tag when the section layout has no tag view; a blank tag hides
            // the view.
            sectionView.findViewById<TextView>(R.id.tv_section_tag)?.let { tagView ->
                val tag = section.tag.orEmpty()
                tagView.text = tag
                tagView.visibility = if (tag.isBlank()) View.GONE else View.VISIBLE
            }

            val rvFunctions = sectionView.findViewById<RecyclerView>(R.id.rv_section_functions)
            rvFunctions.layoutManager = GridLayoutManager(rvFunctions.context, GRID_SPAN_COUNT)
            rvFunctions.adapter = AllProductsAdapter(section.items, ::openEnter)
            rvFunctions.itemAnimator = null
            // Nested scrolling is off so the outer NestedScrollView handles scrolling for the
            // whole page.
            rvFunctions.isNestedScrollingEnabled = false
            llSectionContainer.addView(sectionView)
        }
    }

    private fun matchesKeyword(bean: HomeEnterBean, keyword: String): Boolean {
        // Case-insensitive substring match on title, subtitle, name or type; for example, the
        // keyword "pay" matches the title "Mobile Pay".
        return bean.title.orEmpty().contains(keyword, ignoreCase = true) ||
            HomeFunctionSubtitleStore.getSubtitle(bean).contains(keyword, ignoreCase = true) ||
            bean.name.orEmpty().contains(keyword, ignoreCase = true) ||
            bean.type.orEmpty().contains(keyword, ignoreCase = true)
    }

    /**
     * Tracking runs first, even when the route is empty and no navigation follows.
     */
    internal fun openEnter(item: HomeEnterBean, position: Int) {
        submitAllProductsFuncTrack(item, position)
        val router = item.routerPath.orEmpty()
        if (router.isNotEmpty()) {
            val normalized = router.trim()
            if (isUriRoute(normalized)) {
                ARouter.getInstance().build(Uri.parse(normalized)).navigation()
            } else {
                // For example, "home/main" becomes "/home/main".
                ARouter.getInstance().build(normalizeRouterPath(normalized)).navigation()
            }
        }
        // These three entries report no click to EnterTagsManager; all other entries report theirs
        // by name.
        when (item.name) {
            EHomeEnter.LITTER_I_READ_REPORT_NEW.name,
            EHomeEnter.ANNOUNCE_FIND.name,
            EHomeEnter.PICTURE_TECHNOLOGY.name -> Unit
            else -> EnterTagsManager.clickHomeEnter(item.name)
        }
    }

    private fun submitAllProductsFuncTrack(item: HomeEnterBean, position: Int) {
        // Only the title and the cell position within its section grid are reported.
        HomeTrackUtils.clickCustomFuncTrack(item.title, position)
    }

    private fun isUriRoute(route: String): Boolean {
        // A path such as "/home/main" parses with no scheme, so it returns false.
        return !Uri.parse(route).scheme.isNullOrBlank()
    }

    private fun normalizeRouterPath(route: String): String {
        return if (route.startsWith("/")) route else "/$route"
    }

    /**
     * Adapter over a fixed item list; each cell passes its item and its bound position to
     * onItemClick.
     */
    private class AllProductsAdapter(
        private val items: List<HomeEnterBean>,
        private val onItemClick: (HomeEnterBean, Int) -> Unit
    ) : RecyclerView.Adapter<AllProductsAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.home_item_function_custom_edit, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            // The action label of the shared item layout is hidden on this page.
            holder.tvAction.visibility = View.GONE
            holder.tvName.text = item.title.orEmpty()
            holder.bindSubtitle(item)
            // With neither a URL nor a resource, text from HomeFunctionIconNameStore replaces the
            // image; the Glide request is cleared first so a load left from a reused cell cannot
            // bring an image back.
            if (item.drawResUrl.isEmpty() && item.drawRes == 0) {
                Glide.with(holder.ivIcon).clear(holder.ivIcon)
                holder.ivIcon.visibility = View.GONE
                holder.tvIconText.visibility = View.VISIBLE
                holder.tvIconText.text = HomeFunctionIconNameStore.getIconName(item)
            } else {
                holder.ivIcon.visibility = View.VISIBLE
                holder.tvIconText.visibility = View.GONE
            }
            // A resource-only icon also clears any Glide load from the cell's previous item before
            // the resource is set.
            if (item.drawResUrl.isEmpty() && item.drawRes != 0) {
                Glide.with(holder.ivIcon).clear(holder.ivIcon)
                holder.ivIcon.setImageResource(item.drawRes)
            } else if (item.drawResUrl.isNotEmpty()) {
                // The resource, if any, shows until Glide replaces it with the URL image.
                holder.ivIcon.setImageResource(item.drawRes)
                Glide.with(holder.ivIcon).load(item.drawResUrl).dontAnimate().into(holder.ivIcon)
            }

            holder.bindTag(item)
            holder.itemView.setOnClickListener {
                // The position is taken when the cell is bound.
                onItemClick(item, position)
            }
        }

        override fun getItemCount(): Int = items.size

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
            val tvName: TextView = itemView.findViewById(R.id.tv_name)
            private val tvSubtitle: TextView = itemView.findViewById(R.id.tv_subtitle)
            val tvAction: TextView = itemView.findViewById(R.id.tv_action)
            val tvIconText: TextView = itemView.findViewById(R.id.tv_icon_text)
            private val tvTag: TextView = itemView.findViewById(R.id.tv_tag)

            /**
             * Each branch resets text, visibility and typeface because holders are reused across
             * items; a subtitle makes the name bold.
             */
            fun bindSubtitle(item: HomeEnterBean) {
                val subtitle = HomeFunctionSubtitleStore.getSubtitle(item)
                if (subtitle.isEmpty()) {
                    tvSubtitle.visibility = View.GONE
                    tvSubtitle.text = ""
                    tvName.setTypeface(null, Typeface.NORMAL)
                } else {
                    tvSubtitle.visibility = View.VISIBLE
                    tvSubtitle.text = subtitle
                    tvName.setTypeface(null, Typeface.BOLD)
                }
            }

            fun bindTag(item: HomeEnterBean) {
                // The item's own non-empty tag wins; otherwise the tag manager's tag for the item
                // name is used, and with neither the label is hidden.
                val tagText = item.tag?.takeIf { it.isNotEmpty() } ?: EnterTagsManager.getTag(item.name)
                if (tagText.isNullOrEmpty()) {
                    tvTag.visibility = View.GONE
                    tvTag.text = ""
                    return
                }
                tvTag.visibility = View.VISIBLE
                tvTag.text = tagText
                tvTag.setBackgroundResource(R.drawable.home_bg_all_products_section_tag)
            }
        }
    }

    companion object {
        /**
         * Number of cells in each grid row.
         */
        private const val GRID_SPAN_COUNT = 5
        private const val DEFAULT_HOME_SECTION_TITLE = "首页默认"
        private const val SEARCH_RESULT_TITLE = "搜索结果"
    }
}
