/*
 * Builds the share dialog with ShareDialogFactory on a bare Robolectric activity and finds each
 * target by the EPlatform tag on its view. It then checks which targets are offered, what a tap
 * starts and how each target is drawn. All three tests rely on that tag lookup, so a change to how
 * entries are tagged breaks every one of them.
 */
package com.calnetor.servicethirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnetor.servicethirdparty.share.ShareDialogFactory;
import com.calnetor.servicethirdparty.sina.WeiBoShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogFactoryTest {

    /**
     * Searches the dialog's content root for the view tagged with platform; a platform the dialog
     * leaves out yields null rather than an exception, which the SMS check relies on.
     */
    private static View entry(Dialog dialog, EPlatform platform) {
        ViewGroup root = (ViewGroup) dialog.findViewById(android.R.id.content);
        return root.findViewWithTag(platform);
    }

    @Test
    public void onlyEnabledPlatformsAreOfferedAndATapSharesAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<EPlatform> clicked = new ArrayList<>();
        // sms(false) drops the SMS entry, and the listener records each tapped platform in order,
        // so index 0 is the first tap.
        Dialog dialog = new ShareDialogFactory("标题", "摘要", null, "https://example.org/p", activity)
                .sms(false)
                .setShareClickListener(clicked::add)
                .getShareDialog(activity);
        dialog.show();
        assertNull(entry(dialog, EPlatform.SMS));

        entry(dialog, EPlatform.SINA).performClick();
        assertEquals(EPlatform.SINA, clicked.get(0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeiBoShareActivity.class.getName(), started.getComponent().getClassName());
        // The -1 default makes a missing extra fail; 2 is the same type the Weibo web share sends,
        // and the tap must also dismiss the dialog.
        assertEquals(2, started.getIntExtra(WeiBoShareActivity.WEIBO_SHARE_TYPE, -1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void smsSharesTheTitleAndLinkOnTwoLines() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // There is no sms(false) here, so the SMS entry is offered by default.
        Dialog dialog = new ShareDialogFactory("标题", "摘要", null, "https://example.org/p", activity).getShareDialog(activity);
        dialog.show();
        entry(dialog, EPlatform.SMS).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, started.getAction());
        // The body is the title, a newline, then the link; the summary is left out.
        assertEquals("标题\nhttps://example.org/p", started.getStringExtra("sms_body"));
    }

    @Test
    public void eachTargetShowsItsPictureAboveItsWord() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new ShareDialogFactory("标题", "摘要", null, "https://example.org/p", activity).getShareDialog(activity);
        dialog.show();
        // Runs the pending layout so each target has a measured size.
        shadowOf(Looper.getMainLooper()).idle();
        EPlatform[] targets = {EPlatform.WEIXIN, EPlatform.WEIXIN_FRIENDS, EPlatform.SINA, EPlatform.SMS};
        int[] pictures = {R.drawable.servicethirdparty_view_wechat_white, R.drawable.servicethirdparty_view_circle_white,
                R.drawable.servicethirdparty_view_micro_blog_white, R.drawable.servicethirdparty_ic_share_message};
        for (int i = 0; i < targets.length; i++) {
            TextView target = (TextView) entry(dialog, targets[i]);
            // Index 1 of left, top, right and bottom is the top drawable, the picture above the
            // word; a view taller than the picture leaves room for the text.
            Drawable picture = target.getCompoundDrawables()[1];
            assertEquals(pictures[i], shadowOf(picture).getCreatedFromResId());
            assertTrue(target.isShown() && target.getWidth() > 0 && target.getHeight() > picture.getIntrinsicHeight());
        }
    }
}
