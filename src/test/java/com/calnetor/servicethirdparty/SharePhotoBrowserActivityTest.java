/*
 * Opens the share photo browser the way a caller does, through its static show, then builds the
 * started screen from that intent and checks that a long press on a page brings up a dialog. The
 * pictures point at a local server that serves none, so the pager is checked without any image
 * loading.
 */
package com.calnetor.servicethirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calnetor.common.LocalServer;
import com.calnetor.common_imageloader.R;
import com.calnetor.common_imageloader.view.imageviewer.PhotoBrowserActivity;
import com.calnetor.servicethirdparty.share.SharePhotoBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SharePhotoBrowserActivityTest {

    @Test
    public void aLongPressOnAPictureOffersToShareIt() {
        // the pictures come from this machine (none is served: 404)
        LocalServer server = new LocalServer(Collections.emptyMap());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SharePhotoBrowserActivity.show(host, 0, Arrays.asList(
                new PhotoBrowserActivity.Info(server.getUrl() + "/1.png", null),
                new PhotoBrowserActivity.Info(server.getUrl() + "/2.png", null)));
        // show only starts the screen; the intent carries the picture list and the start index
        // that the built activity reads.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SharePhotoBrowserActivity.class.getName(), started.getComponent().getClassName());

        SharePhotoBrowserActivity activity = Robolectric.buildActivity(SharePhotoBrowserActivity.class, started).setup().get();
        // Idling lets the pager lay out its pages before child 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.common_viewpage);
        assertEquals(2, pager.getAdapter().getCount());
        View page = pager.getChildAt(0);
        // performLongClick returns true only if a listener consumed the press.
        assertTrue(page.performLongClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        server.close();
    }
}
