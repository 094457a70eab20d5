/*
 * Adapts plain titles for a SlidingTabLayout and re-applies its tab selection styling.
 * format2CommonTabList wraps each title, in order, in a CustomTabEntity whose selected and
 * unselected icons are both ic_launcher. fixedSlidingTabBold calls the layout's
 * updateTabSelection(0) by reflection and ignores any failure.
 */
package com.calnetor.iia.module_common.utils

import com.calnetor.iia.module_common.R
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import java.lang.reflect.Method

fun format2CommonTabList(titleList: List<String>): ArrayList<CustomTabEntity> {
    return ArrayList<CustomTabEntity>().apply {
        addAll(
            titleList.map { title ->
                object : CustomTabEntity {
                    override fun getTabTitle(): String {
                        return title
                    }

                    override fun getTabSelectedIcon(): Int {
                        return R.drawable.ic_launcher
                    }

                    override fun getTabUnselectedIcon(): Int {
                        return R.drawable.ic_launcher
                    }

                }
            }
        )
    }
}

/** The same, called on the titles. */
@JvmName("format2CommonTabListOf")
fun List<String>.format2CommonTabList(): ArrayList<CustomTabEntity> = format2CommonTabList(this)

fun fixedSlidingTabBold(tabLayout: SlidingTabLayout?) {
    //fix 飞鸽tablayout 字体加粗不生效
    try {
        var superClz: Class<*>? = tabLayout?.javaClass
        var m: Method? = null
        if (superClz != null) {
            // getDeclaredMethod sees only methods declared on the exact class, so for
            // SkinSlidingTabLayout the lookup moves one level up. Any other subclass throws
            // NoSuchMethodException, which the empty catch swallows.
            superClz = if (superClz.simpleName == "SkinSlidingTabLayout") {
                superClz.superclass
            } else {
                superClz
            }
        }
        if (superClz != null) {
            m = superClz.getDeclaredMethod("updateTabSelection", Int::class.java)
        }
        m?.isAccessible = true
        m?.invoke(tabLayout, 0)
    } catch (e: Exception) {
    }
}
