/*
 * Checks the full-screen image browser under Robolectric. Each test launches PhotoBrowserActivity
 * either through the static show entry point, replaying the Intent it started into a fresh
 * activity, or with a bare Intent. It then inspects the ViewPager and the page indicator text. A
 * LocalServer is started before each test and closed after it, so image URLs point at a live host
 * but load no images. The tests therefore cover paging, indicator and tap behaviour, not image
 * content.
 */
package com.calnetor.common_imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calnetor.common.LocalServer;
import com.calnetor.common_imageloader.view.imageviewer.PhotoBrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PhotoBrowserActivityTest {

    /** Serves the images (none: 404) from this machine. */
    private LocalServer server;

    @Before
    public void setUp() {
        server = new LocalServer(Collections.emptyMap());
    }

    @After
    public void tearDown() {
        server.close();
    }

    private String image(int n) {
        return server.getUrl() + "/" + n + ".png";
    }

    /**
     * Goes through show rather than building the Intent by hand, so the activity reads exactly the
     * extras that show writes; the assertion fails the test if show started nothing.
     */
    private PhotoBrowserActivity openFromShow(int position, String... images) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoBrowserActivity.show(host, position, images);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(PhotoBrowserActivity.class, started).setup().get();
    }

    @Test
    public void opensAtTheGivenPageWithItsIndicator() {
        PhotoBrowserActivity activity = openFromShow(1, image(1), image(2), image(3));
        ViewPager pager = activity.findViewById(R.id.common_viewpage);
        assertEquals(3, pager.getAdapter().getCount());
        // Pager positions are zero-based while the indicator is one-based: position 1 of 3 reads
        // 2/3.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.indicator)).getText().toString());
        // Changing the page afterwards must refresh the indicator, which shows a page listener is
        // wired and not just the initial text.
        pager.setCurrentItem(2);
        assertEquals("3/3", ((TextView) activity.findViewById(R.id.indicator)).getText().toString());
    }

    @Test
    public void anOutOfRangeStartIsClampedAndAPageTapCloses() {
        PhotoBrowserActivity activity = openFromShow(9, image(1), image(2));
        ViewPager pager = activity.findViewById(R.id.common_viewpage);
        // Asked for position 9 with only two images, the pager ends on the last valid index, 1.
        assertEquals(1, pager.getCurrentItem());
        // A tap on the first page view finishes the whole activity.
        pager.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noImagesLeavesAnEmptyPager() {
        // Only the position extra is given and no image list, so the activity must come up with no
        // adapter and an empty indicator.
        PhotoBrowserActivity activity = Robolectric.buildActivity(PhotoBrowserActivity.class,
                new Intent().putExtra("pos", 0)).setup().get();
        ViewPager pager = activity.findViewById(R.id.common_viewpage);
        assertEquals(null, pager.getAdapter());
        assertEquals("", ((TextView) activity.findViewById(R.id.indicator)).getText().toString());
    }
}
