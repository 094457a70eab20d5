/*
 * Builds the notification entry activity with a link as its intent data, then reads Robolectric's
 * record of started activities to check that the entry starts the splash with that same link and
 * is finishing.
 */
package com.calnetor.irr.launch

import android.content.Intent
import android.net.Uri
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.CompanyNotificationMainActivity
import com.calnetor.irr.launch.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The push vendors' entry: a tapped notification's link goes on to the splash, and the entry closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class NotificationEntryTest {

    @Test
    fun vendorChannelEntryHandsTheLinkToTheSplash() {
        val link = Uri.parse("calnetor://app/news?id=7")
        val intent = Intent(RuntimeEnvironment.getApplication(), CompanyNotificationMainActivity::class.java).setData(link)
        val entry = Robolectric.buildActivity(CompanyNotificationMainActivity::class.java, intent).setup().get()
        // Read from the entry's own shadow; the started intent must keep the tapped link as its
        // data.
        val next = shadowOf(entry).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertEquals(link, next.data)
        assertTrue(entry.isFinishing)
    }
}
