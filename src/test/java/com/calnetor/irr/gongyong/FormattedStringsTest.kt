/*
 * Formats each listed string resource with sample values of the types its callers pass, and
 * asserts that every value's text appears in the result. A template that drops or misplaces a
 * placeholder then fails, and the message names the resource's entry. info_number is listed twice,
 * once with a String and once with an Int, so both kinds of argument are checked against the same
 * template.
 */
package com.calnetor.irr.gongyong

import com.calnetor.iia.module_common.ModuleCommonTestApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Each string the code formats, formatted as its callers do (String.format or getString with values), shows every value it is given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class FormattedStringsTest {

    @Test
    fun formattedStringsShowTheirValues() {
        val res = RuntimeEnvironment.getApplication().resources
        // The values are of the types the callers pass: a count or index as Int, the rest as the String they build.
        val calls = listOf<Pair<Int, Array<Any>>>(
            R.string.ad_log_info to arrayOf(2, "https://a.cn/b"), R.string.comment_count to arrayOf("12"),
            R.string.comment_number to arrayOf(7), R.string.delete_group_prompt to arrayOf("新能源"),
            R.string.export_count to arrayOf(3), R.string.format_comment to arrayOf("看好"),
            R.string.freq_place_holder to arrayOf("月"), R.string.info_number to arrayOf("5"), R.string.info_number to arrayOf(6),
            R.string.input_search_key_hint to arrayOf("研报"), R.string.issue_price to arrayOf("12.5"),
            R.string.latest_place_holder to arrayOf("0.20%"), R.string.million_yuan to arrayOf("1.23"),
            R.string.month_accur to arrayOf(4), R.string.month_on_list to arrayOf(8), R.string.month_suffix to arrayOf("11"),
            R.string.no_inquiry_attantion_4 to arrayOf("公告"), R.string.page_count to arrayOf(31),
            R.string.percent_str_ofs to arrayOf("2.50"), R.string.percent_str_ofs_positive to arrayOf("3.50"),
            R.string.plus_of_value to arrayOf("1.20万"), R.string.relative_stock_and_ticker to arrayOf("贵州茅台", "600519"),
            R.string.research_count to arrayOf("9"), R.string.search_million_yuan to arrayOf("15.98"),
            R.string.search_num_of_car to arrayOf(1200), R.string.search_percent_str_ofs to arrayOf("45.60"),
            R.string.share_number to arrayOf(13), R.string.source_article to arrayOf("银行业展望"),
            R.string.stock_deliver_detail to arrayOf("万科A"), R.string.stock_diagnose_friend_helped to arrayOf("李四"),
            R.string.sure_delete_data to arrayOf("CPI"), R.string.unit_of_wan_stock to arrayOf("300.00"),
            R.string.wechat_message13 to arrayOf("wx_irr"), R.string.year_suffix to arrayOf("2026"), R.string.yuan_ to arrayOf("8.88"))
        for ((id, values) in calls) {
            // String.format ignores arguments beyond the template's placeholders, so a dropped
            // value passes here and only the check below catches it. A conversion that does not
            // fit the value, such as %d given a String, throws and fails the test instead.
            val text = String.format(res.getString(id), *values)
            for (value in values) {
                // Each value is compared by its toString as a substring: the Int 31 must appear as
                // "31", and relative_stock_and_ticker must hold both the name and the ticker.
                assertTrue("${res.getResourceEntryName(id)} reads \"$text\" without $value", text.contains(value.toString()))
            }
        }
    }
}
