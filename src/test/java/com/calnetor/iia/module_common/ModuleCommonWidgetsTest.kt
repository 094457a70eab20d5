/*
 * Builds module_common's shared widgets on a bare AppCompat host or on the application context,
 * and checks how each one turns its input into views, text spans or listener calls. Popups are
 * shown against the host's decor view, and the main looper is drained so their rows are laid out
 * before they are tapped. View model changes are also followed by idle() before the status view is
 * read. The auto-task view is driven by moving the main looper's clock forward by a set duration.
 */
package com.calnetor.iia.module_common

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.inter.view.ISortView
import com.calnetor.iia.module_common.base.bean.CommonTagsMessageBean
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseStatusWrapper
import com.calnetor.iia.module_common.utils.CustomTagHandler
import com.calnetor.iia.module_common.utils.SpanUtils
import com.calnetor.iia.module_common.view.SortTextView
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxPopupWindow
import com.calnetor.iia.module_common.view.checkfilter.MultiCheckBoxPopupWindow
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.linearlayout.BaseLinearLayoutAdapter
import com.calnetor.iia.module_common.view.linearlayout.LinearLayoutListView
import com.calnetor.iia.module_common.view.points.AutoCompleteTaskView
import com.calnetor.iia.module_common.view.richtext.wrapper.RichTextWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The shared widgets of module_common: short lists, rich text, styled text, sort headers, the
 * check-box filter popups and the page status wrapper.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleCommonWidgetsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(R.layout.common_merge_recyclerview_loadmore_status)
        }
    }

    /**
     * Creates a fresh resumed host on each call; the widgets use it as their context or parent
     * window.
     */
    private fun activity(): Activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    @Test
    fun linearListShowsOneBoundChildPerItem() {
        val context = RuntimeEnvironment.getApplication()
        class Holder(view: TextView) : LinearLayoutListView.LinearLayoutViewHolder(view)
        val adapter = object : BaseLinearLayoutAdapter<String, Holder>(context) {
            override fun onCreateViewHolder(position: Int, parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))
            override fun onBindViewHolder(holder: Holder, position: Int, viewType: Int) {
                (holder.itemView as TextView).text = "$position:${getItem(position)}"
            }
        }
        adapter.setList(listOf("a", "b", "c"))
        val list = LinearLayoutListView(context)
        list.setAdapter(adapter)

        // setAdapter creates one child per list item and binds each with its position, so three
        // items give "0:a", "1:b" and "2:c".
        assertEquals(listOf("0:a", "1:b", "2:c"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        // An index past the end returns null rather than throwing.
        assertNull(adapter.getItem(3))
        adapter.setList(listOf("x"))
        // After a new list is set, attaching the adapter again rebuilds the children, leaving one
        // child for the single item.
        list.setAdapter(adapter)
        assertEquals(1, list.childCount)
    }

    @Test
    fun richTextHandsLinksToTheContentListenerAndOtherTapsToTheView() {
        val textView = TextView(activity())
        val wrapper = RichTextWrapper(textView)
        val urls = mutableListOf<String>()
        var viewClicks = 0
        wrapper.setContentClickListener { urls.add(it) }
        wrapper.setViewClickListener { viewClicks++ }
        wrapper.setContent("<div>看好 <a href=\"stock/600000\">浦发</a></div>")

        // The div and anchor tags are dropped from the shown text, and the anchor becomes one
        // clickable span.
        assertEquals("看好 浦发", textView.text.toString())
        val link = (textView.text as Spanned).getSpans(0, textView.text.length, ClickableSpan::class.java).single()
        link.onClick(textView)
        // A tap on the view right after a link tap does not reach the view listener; only the next
        // tap counts as a view click.
        textView.performClick()
        assertEquals(listOf("stock/600000"), urls)
        assertEquals(0, viewClicks)

        textView.performClick()
        assertEquals(1, viewClicks)
    }

    @Test
    fun taggedNamesAreColouredWhateverTheOrderOfTheirTags() {
        val textView = TextView(activity())
        // The tags are listed in the opposite order to the names in the text.
        val bean = CommonTagsMessageBean("资金流入<tag>平安银行</tag>与<tag>招商银行</tag>", listOf(
            CommonTagsMessageBean.TagBean("COLOR", "1", "招商银行"),
            CommonTagsMessageBean.TagBean("COLOR", "-1", "平安银行")))
        CustomTagHandler.handleRichText(textView, bean)
        val text = textView.text as Spanned
        assertEquals("资金流入平安银行与招商银行", text.toString())
        val coloured = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .associate { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() to it.foregroundColor }
        // Colours follow each tag's name, not its position in the list: the name tagged "1" and
        // the name tagged "-1" each get their own colour.
        assertEquals(mapOf("招商银行" to Color.rgb(255, 68, 57), "平安银行" to Color.rgb(23, 180, 73)), coloured)
    }

    @Test
    fun spanStylesOnlyThePieceAppendedLast() {
        // setForegroundColor styles the piece appended just before it, so only "买入" is coloured,
        // not the label before it or the mark after it.
        val text = SpanUtils().append("评级：").append("买入").setForegroundColor(Color.RED).append("!").create()
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals("买入", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())
    }

    @Test
    fun sortHeaderCyclesNormalDescAscAndTellsTheListener() {
        val header = TextView(activity())
        val sort = SortTextView(header.context, header)
        val told = mutableListOf<ISortView.ESort>()
        sort.setSortChangedListener { told.add(it) }
        repeat(3) { header.performClick() }
        // Three taps go from the starting state through REVERSE and POSITIVE back to NORMAL, and
        // the listener is told each time.
        assertEquals(listOf(ISortView.ESort.REVERSE, ISortView.ESort.POSITIVE, ISortView.ESort.NORMAL), told)
        // Index 2 of compoundDrawables is the right-hand drawable, where the sort arrow is set.
        assertTrue(header.compoundDrawables[2] != null)
    }

    /**
     * Shows the popup at the top of the host window and drains the looper, so its rows exist
     * before they are tapped.
     */
    private fun laidOutRows(popup: CheckBoxPopupWindow, activity: Activity): RecyclerView {
        popup.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        idle()
        return popup.contentView.findViewById(R.id.common_recyclerview)
    }

    @Test
    fun singleChoicePopupChecksTheTappedItemAloneAndReportsIt() {
        val activity = activity()
        val popup = CheckBoxPopupWindow(activity)
        val list = listOf(CheckBoxBean("2023", true, null), CheckBoxBean("2024", false, null))
        popup.setList(list)
        var tapped = -1
        popup.setOnItemClickListener { _, _, position, _ -> tapped = position }
        laidOutRows(popup, activity).getChildAt(1).performClick()

        assertEquals(1, tapped)
        // The tapped item becomes the selection, and the earlier check is cleared on the caller's
        // own bean.
        assertEquals("2024", popup.selection.title)
        assertFalse(list[0].isChecked)
    }

    @Test
    fun multiChoicePopupTogglesButKeepsTheLastCheckedItem() {
        val activity = activity()
        // The true argument makes at least one item stay checked.
        val popup = MultiCheckBoxPopupWindow(activity, true)
        popup.setList(listOf(CheckBoxBean("A", true, null), CheckBoxBean("B", false, null)))
        val rows = laidOutRows(popup, activity)
        rows.getChildAt(1).performClick()
        // Tapping B checks it alongside A.
        assertEquals(listOf("A", "B"), popup.selectedList.map { it.title })
        rows.getChildAt(0).performClick()
        // Unchecking A leaves only B; tapping B, the last checked item, keeps it checked.
        rows.getChildAt(1).performClick()
        assertEquals(listOf("B"), popup.selectedList.map { it.title })

        popup.setMastSelectOne(false)
        // With that rule off, the last item can be unchecked and the selection becomes empty.
        rows.getChildAt(1).performClick()
        assertTrue(popup.selectedList.isEmpty())
    }

    @Test
    fun statusWrapperFollowsTheViewModelAndRetriesTheFirstPage() {
        val activity = activity()
        var requests = 0
        val viewModel = object : BasePageViewModel<String>() {
            override fun startRequest(page: Int) {
                requests++
            }
        }
        val root = LayoutInflater.from(activity).inflate(R.layout.common_merge_recycler_view_status_view, null)
        val wrapper = BaseStatusWrapper(activity, root, EThemeColor.LIGHT, viewModel)
        val statusView = root.findViewById<View>(R.id.common_status_view)

        // Failing and delivering data both post to the status view without calling startRequest,
        // so requests stays 0 until the refresh.
        viewModel.onFail()
        idle()
        assertEquals(View.VISIBLE, statusView.visibility)
        assertFalse(wrapper.isNormal)

        viewModel.onNewDataList(listOf("a"), 1)
        idle()
        assertEquals(View.GONE, statusView.visibility)
        assertTrue(wrapper.isNormal)

        // A refresh asks for the first page once and shows the status view again while it waits.
        viewModel.onRefresh(true)
        idle()
        assertEquals(1, requests)
        assertEquals(View.VISIBLE, statusView.visibility)
    }

    @Test
    fun autoTaskCompletesWhenItsRingRunsFullButNotWhenCancelled() {
        val view = AutoCompleteTaskView(activity())
        var completed = 0
        view.completeTaskAction = { completed++ }
        // The ring lasts one second, and each idleFor moves the clock two seconds, past its end.
        view.actDuration = 1000
        view.startTask()
        // Cancelling before the ring ends means the completion action is never called.
        view.cancelTask()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(0, completed)
        view.startTask()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        // A full run calls the completion action exactly once.
        assertEquals(1, completed)
    }
}
