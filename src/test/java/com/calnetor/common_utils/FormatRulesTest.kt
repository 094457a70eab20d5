/*
 * Pins the exact output of the utility helpers: DateUtil's relative and absolute time text,
 * DataCleanManager's size text and cache clearing, GsonUtils' JSON conversions, and ColorUtil,
 * Base64Util and CollectionUtils. Each test builds its own input and compares exact strings or
 * numbers. Any change in rounding, unit steps or format patterns therefore shows up here. The
 * TemporaryFolder rule gives each test a fresh directory.
 */
package com.calnetor.common_utils

import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.common_utils.resource.ColorUtil
import com.calnetor.common_utils.security.Base64Util
import com.calnetor.common_utils.storage.DataCleanManager
import com.calnetor.common_utils.time.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The rules of the formatters and parsers: relative and absolute dates, cache sizes, JSON round
 * trips, colours and Base64.
 */
@RunWith(RobolectricTestRunner::class)
class FormatRulesTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Every parameter has a default, which gives the class a no-argument constructor; JSON that
     * names only count, as below, still yields a Bean.
     */
    class Bean(val name: String? = null, val count: Int = 0)

    @Test
    fun converTimeCountsWholeUnitsAgo() {
        // converTime takes seconds, not milliseconds, hence the division.
        val now = System.currentTimeMillis() / 1000
        // Each gap stays clear of a unit boundary, so a second passing mid-test changes nothing.
        assertEquals("刚刚", DateUtil.converTime(now - 30))
        assertEquals("1分钟前", DateUtil.converTime(now - 90))
        // 3500 seconds is 58 minutes and 20 seconds; the remainder is dropped, not rounded up.
        assertEquals("58分钟前", DateUtil.converTime(now - 3500))
        assertEquals("2小时前", DateUtil.converTime(now - 2 * 3600 - 5))
        assertEquals("3天前", DateUtil.converTime(now - 3 * 86400 - 5))
    }

    @Test
    fun datetimeTextRoundTripsAndDayDiffCountsWholeDays() {
        val stored = DateUtil.currentDatetime()
        assertTrue(stored.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")))
        val date = DateUtil.str2Date("2024-01-01 08:00:00")
        // getDayDiff counts whole 24-hour spans: exactly eight days apart gives 8, and one second
        // short gives 7.
        assertEquals(8, DateUtil().getDayDiff(date, DateUtil.str2Date("2024-01-09 08:00:00")))
        assertEquals(7, DateUtil().getDayDiff(date, DateUtil.str2Date("2024-01-09 07:59:59")))
        val jan31 = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse("20240131")!!.time
        assertEquals("01-31", DateUtil.getDay(jan31))
        // A date parsed from yyyyMMdd falls at local midnight, so the time part is all zeros.
        assertEquals("00:00:00.000", DateUtil.getSMillon(jan31))
    }

    @Test
    fun cacheSizeTextAndCleaning() {
        val dir = tmp.newFolder("cache")
        assertEquals("0K", DataCleanManager.getCacheSize(dir))
        File(dir, "a").writeBytes(ByteArray(1024))
        File(dir, "sub").mkdir()
        File(dir, "sub/b").writeBytes(ByteArray(512))
        // 1024 bytes plus 512 in a subfolder make 1536 bytes, shown as 1.50KB, so the size walks
        // subdirectories and prints two decimals.
        assertEquals("1.50KB", DataCleanManager.getCacheSize(dir))
        File(dir, "c").writeBytes(ByteArray(3 * 512 * 1024 - 1536))
        // The new file tops the total up to exactly 3 × 512 × 1024 bytes, shown as 1.50MB, so
        // units step by 1024.
        assertEquals("1.50MB", DataCleanManager.getCacheSize(dir))

        val app = org.robolectric.RuntimeEnvironment.getApplication()
        File(app.cacheDir, "x/y").apply { parentFile!!.mkdirs(); writeText("z") }
        DataCleanManager.cleanInternalCache(app)
        // Cleaning removes nested folders too, leaving cacheDir itself in place but empty.
        assertEquals(0, app.cacheDir.listFiles()!!.size)
    }

    @Test
    fun gsonReadsBeansListsAndMaps() {
        val json = GsonUtils.createGsonString(listOf(Bean("a", 1), Bean("b", 2)))
        val list = GsonUtils.changeGsonToList(json, Bean::class.java)
        assertEquals("b", list[1].name)
        assertEquals(2, GsonUtils.createGsonListBean("[\"x\",\"y\"]", String::class.java).size)
        assertEquals(3, GsonUtils.changeGsonToBean("{\"count\":3}", Bean::class.java).count)
        val map = GsonUtils.changeGsonToMaps<Any>("{\"principalName\":\"p\",\"n\":1}")
        assertEquals("p", map["principalName"])
        // A map parsed without a target type holds numbers as Double, so 1 reads back as 1.0.
        assertEquals(1.0, map["n"])
    }

    @Test
    fun colourBase64AndCollectionChecks() {
        // changeAlpha replaces only the alpha byte: 128 becomes 0x80 and the colour bits stay.
        assertEquals(0x80FFFFFF.toInt(), ColorUtil.changeAlpha(0xFFFFFFFF.toInt(), 128))
        // A negative alpha is clamped to 0.
        assertEquals(0x00FFFFFF, ColorUtil.changeAlpha(0xFFFFFFFF.toInt(), -5))
        assertEquals(0xFF333333.toInt(), ColorUtil.HextoColor("#ff333333"))
        val encoded = String(Base64Util.encode(ByteArray(100) { it.toByte() }))
        assertFalse(encoded.contains('\n'))
        // 100 bytes encode to ceil(100 / 3) × 4 = 136 characters with no line breaks, so the
        // encoder does not wrap its output.
        assertEquals(136, encoded.length)
        assertTrue(CollectionUtils.isEmpty(null))
        assertFalse(CollectionUtils.isNotEmpty(emptyList<Int>()))
    }
}
