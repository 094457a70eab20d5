/*
 * Lets the user choose which home entries appear, keeping between four and nine. Page data loads
 * in the background through HomeFunctionPageDataHelper. The saved names from
 * HomeFunctionCustomStore are then matched back to entries, and the page renders one grid of
 * selected items plus one grid per config section holding the unselected ones. Tapping a selected
 * item removes it, tapping a section item adds it, and each change rebuilds every grid from
 * `selectedItems`. The right title action saves the names, notifies the sync bridge, posts a bus
 * event and closes the screen.
 */
package com.calnetor.irr.home.homev2.main.enter.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnetor.common_bus.BusManager
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.router.event.AppMainActivityRouterEvent
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.home.R
import com.calnetor.irr.home.common.RequestKt
import com.calnetor.irr.rrp_api.home.enter.HomeEnterBean

class MyFunctionCustomActivity : BaseTitleActivity() {

    companion object {
        /**
         * Lower bound enforced by `removeSelectedItem` and by the top-up in
         * `ensureMinimumSelectedItems`.
         */
        private const val MIN_SELECTED_COUNT = 4
        /**
         * Upper bound enforced while restoring and in `addSelectedItem`.
         */
        private const val MAX_SELECTED_COUNT = 9
        private const val GRID_SPAN_COUNT = 5
    }

    private val request by lazy { RequestKt() }

    private var configSections: List<HomeFunctionPageDataHelper.SectionData> = emptyList()
    private var allEntries: List<HomeEnterBean> = emptyList()

    private lateinit var selectedAdapter: HomeFunctionCustomAdapter
    /**
     * Display and save order of the chosen entries. Items are matched by `name`, not by identity.
     */
    private val selectedItems = mutableListOf<HomeEnterBean>()

    private lateinit var rvSelected: RecyclerView
    private lateinit var tvSelectedCount: TextView
    private lateinit var tvSelectedEmpty: TextView
    private lateinit var llSectionContainer: LinearLayout

    override fun getContentLayoutRes(): Int = R.layout.home_activity_my_function_custom

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar()
        initViews()
        // Must run after `initViews`, because `bindPageData` writes to the lateinit views and the
        // adapter.
        loadEntries()
    }

    private fun initTitleBar() {
        mTitleBar?.apply {
            setTitleText("编辑")
            setSubtitleText("编辑调整位置，最少剩4个")
            setLeftTextVisible(true)
            setLeftText("取消")
            setLeftTextClickListener { finish() }
            setRightTextVisible(true)
            setRightText("完成")
            setRightTextClickListener { saveSelection() }
        }
    }

    private fun initViews() {
        rvSelected = findViewById(R.id.rv_selected_functions)
        tvSelectedCount = findViewById(R.id.tv_selected_count)
        tvSelectedEmpty = findViewById(R.id.tv_selected_empty)
        llSectionContainer = findViewById(R.id.ll_section_container)

        selectedAdapter = HomeFunctionCustomAdapter(HomeFunctionCustomAdapter.Mode.SELECTED, {
            removeSelectedItem(it)
        })
        rvSelected.layoutManager = GridLayoutManager(this, GRID_SPAN_COUNT)
        rvSelected.adapter = selectedAdapter
        rvSelected.itemAnimator = null
        rvSelected.isNestedScrollingEnabled = false
    }

    private fun loadEntries() {
        HomeFunctionPageDataHelper
            .loadPageData(request)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextObserver<HomeFunctionPageDataHelper.PageData>() {
                override fun onNext(t: HomeFunctionPageDataHelper.PageData) {
                    bindPageData(t)
                }
            })
    }

    private fun bindPageData(pageData: HomeFunctionPageDataHelper.PageData) {
        configSections = pageData.sections
        allEntries = pageData.entries
        restoreSelectedItems()
        renderPage()
    }

    /**
     * Example: saved names [a, x, b] and entries [a, b, c, d, e], with no entry named x. The loop
     * keeps [a, b], and the top-up makes it [a, b, c, d].
     */
    private fun restoreSelectedItems() {
        val selectedNames = HomeFunctionCustomStore.getSelectedEnterNames()
        // Entries with a null name are keyed by the empty string. With duplicate names, the last
        // entry wins.
        val entryMap = allEntries.associateBy { it.name.orEmpty() }
        selectedItems.clear()
        selectedNames.forEach { name ->
            if (selectedItems.size >= MAX_SELECTED_COUNT) {
                return@forEach
            }
            entryMap[name]?.let { selectedItems.add(it) }
        }
        // Nothing saved (or nothing matched): fall back to the first entries
        if (selectedItems.isEmpty()) {
            selectedItems.addAll(allEntries.take(MAX_SELECTED_COUNT))
        }
        // If fewer than four named entries exist in total, the list stays below the minimum.
        ensureMinimumSelectedItems()
    }

    private fun renderPage() {
        // Passes a copy, so later changes to `selectedItems` do not alter the list the adapter
        // holds.
        selectedAdapter.submitList(selectedItems.toList())
        tvSelectedCount.text = "已添加 ${selectedItems.size}/9"
        tvSelectedEmpty.visibility = if (selectedItems.isEmpty()) View.VISIBLE else View.GONE

        // Sections are rebuilt from scratch on every render, each with a new inflated view and
        // adapter.
        llSectionContainer.removeAllViews()
        val selectedNames = selectedItems.mapNotNull { it.name }.toSet()

        configSections.forEach { sectionData ->
            val items = sectionData.items.filter { it.name.isNullOrEmpty().not() && it.name !in selectedNames }
            if (items.isEmpty()) {
                return@forEach
            }
            val sectionView = LayoutInflater.from(this).inflate(
                R.layout.home_view_function_custom_section,
                llSectionContainer,
                false
            )
            sectionView.findViewById<TextView>(R.id.tv_section_title).text = sectionData.title
            val rvSection = sectionView.findViewById<RecyclerView>(R.id.rv_section_functions)
            rvSection.layoutManager = GridLayoutManager(rvSection.context, GRID_SPAN_COUNT)
            val adapter = HomeFunctionCustomAdapter(HomeFunctionCustomAdapter.Mode.AVAILABLE, {
                addSelectedItem(it)
            })
            adapter.submitList(items)
            rvSection.adapter = adapter
            rvSection.itemAnimator = null
            rvSection.isNestedScrollingEnabled = false
            llSectionContainer.addView(sectionView)
        }
    }

    private fun addSelectedItem(item: HomeEnterBean) {
        // An entry whose name is already selected is ignored silently, without a toast.
        if (selectedItems.any { it.name == item.name }) {
            return
        }
        if (selectedItems.size >= MAX_SELECTED_COUNT) {
            Toast.makeText(this, "首页功能最多显示9个", Toast.LENGTH_SHORT).show()
            return
        }
        selectedItems.add(item)
        renderPage()
    }

    private fun removeSelectedItem(item: HomeEnterBean) {
        // Checked before removing, so the UI can never take the list below four.
        if (selectedItems.size <= MIN_SELECTED_COUNT) {
            Toast.makeText(this, "首页功能最少保留4个", Toast.LENGTH_SHORT).show()
            return
        }
        // Removes every selected entry sharing that name, not only the tapped instance.
        selectedItems.removeAll { it.name == item.name }
        renderPage()
    }

    private fun ensureMinimumSelectedItems() {
        // Appends entries in `allEntries` order, skipping blank names and names already present.
        if (selectedItems.size >= MIN_SELECTED_COUNT) {
            return
        }
        val matched = selectedItems.mapNotNull { it.name }.toMutableSet()
        allEntries.forEach { entry ->
            val name = entry.name.orEmpty()
            if (name.isEmpty() || matched.contains(name)) {
                return@forEach
            }
            selectedItems.add(entry)
            matched.add(name)
            if (selectedItems.size >= MIN_SELECTED_COUNT) {
                // Returns from the whole method as soon as four entries are reached.
                return
            }
        }
    }

    private fun saveSelection() {
        // Entries with a null name are left out of the stored names, but the sync bridge still
        // receives the full list.
        val selectedNames = selectedItems.mapNotNull { it.name }
        HomeFunctionCustomStore.saveSelectedEnterNames(selectedNames)
        HomeFunctionSelectionSyncBridge.notifySelectionSaved(selectedItems.toList())
        // Posted before `finish`, with the route value "home".
        BusManager.getBus().post(AppMainActivityRouterEvent("home"))
        finish()
    }
}
