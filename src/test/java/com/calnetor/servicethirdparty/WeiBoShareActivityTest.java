/*
 * Drives the Weibo share screen through the Sina share API: a web share or image share on a host
 * activity records a start intent, which is then used to build WeiBoShareActivity. The tests check
 * the extras that intent carries, that a result arriving through onActivityResult or onNewIntent
 * shows a toast and finishes, and that the static shared bitmap is recycled and cleared on
 * destroy.
 */
package com.calnetor.servicethirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.calnetor.servicethirdparty.sina.Sina;
import com.calnetor.servicethirdparty.sina.WeiBoShareActivity;
import com.sina.weibo.sdk.share.WbShareHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeiBoShareActivityTest {

    /**
     * A fresh host per call keeps each test's started-activity queue apart; the returned intent is
     * the one the web share asked for.
     */
    private Intent webShareIntent() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Sina().getShareApi().web(host, "https://example.org/a", null, "标题", "摘要");
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void weiboWebShareStartsTheShareScreenWithThePage() {
        Intent intent = webShareIntent();
        assertEquals(WeiBoShareActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra(WeiBoShareActivity.WEIBO_SHARE_TYPE, -1));
        assertEquals("https://example.org/a", intent.getStringExtra(WeiBoShareActivity.WEIBO_WEB_PAGE_URL_KEY));
        WeiBoShareActivity activity = Robolectric.buildActivity(WeiBoShareActivity.class, intent).setup().get();
        // Right after setup the screen stays open, waiting for the share result.
        assertEquals(false, activity.isFinishing());
    }

    @Test
    public void aResultFinishesWithItsToast() {
        WeiBoShareActivity done = Robolectric.buildActivity(WeiBoShareActivity.class, webShareIntent()).setup().get();
        // An error code of 0 with RESULT_OK counts as success; a cancel with no data counts as
        // failure, and both end the screen.
        shadowOf(done).callOnActivityResult(1, Activity.RESULT_OK, new Intent().putExtra(WbShareHandler.KEY_ERR_CODE, 0));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(done.isFinishing());

        WeiBoShareActivity failed = Robolectric.buildActivity(WeiBoShareActivity.class, webShareIntent()).setup().get();
        shadowOf(failed).callOnActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());
    }

    @Test
    public void aResultThroughANewIntentFinishes() {
        ActivityController<WeiBoShareActivity> controller = Robolectric.buildActivity(WeiBoShareActivity.class, webShareIntent()).setup();
        // The same error code delivered through a new intent gives the same success toast.
        controller.newIntent(new Intent().putExtra(WbShareHandler.KEY_ERR_CODE, 0));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theSharedBitmapIsRecycledWhenTheScreenCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        new Sina().getShareApi().image(host, bitmap);
        // The bitmap is read from the static field before the screen opens, since destroy sets
        // that field to null.
        Bitmap held = WeiBoShareActivity.mShareBitmap;
        ActivityController<WeiBoShareActivity> controller =
                Robolectric.buildActivity(WeiBoShareActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        controller.pause().stop().destroy();
        assertTrue(held.isRecycled());
        assertNull(WeiBoShareActivity.mShareBitmap);
    }
}
