/*
 * Exercises the push module's singleton and its helpers under Robolectric. CommonPush.INSTANCE is
 * configured by init and then initAlYun, which creates an AlYunPush client only when system
 * notifications are enabled. A later initAlYun keeps the first client, and the subscription URL
 * follows the environment until setSubService overrides it. AlYunPush is tested on its own for
 * refusing tags before registration and for handing out its pending notification once.
 * TopNotifyToast keeps a single current toast in its companion, reusing it for new messages and
 * dropping it on tap.
 */
package com.calnetor.common_push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.calnetor.common.net.Environment;
import com.calnetor.common_push.alyun.AlYunPush;
import com.calnetor.common_push.calnetor.DyNotificationBean;
import com.calnetor.common_push.calnetor.TopNotifyToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonPushTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aliyunPushStartsOnlyWithNotificationsOn() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications switched off, initAlYun must leave no client and the device token
        // stays empty.
        shadowOf(nm).setNotificationsEnabled(false);
        CommonPush.INSTANCE.init(app, Environment.STG, "1", "2", "device", false).initAlYun("key", "secret");
        assertNull(CommonPush.INSTANCE.getAlYunPush());
        assertEquals("", CommonPush.INSTANCE.getDeviceToken());
        // The subscription URL is picked from the environment given to init, so STG and PRD give
        // different values.
        assertEquals("adventure_rrp_stg", CommonPush.INSTANCE.getAdventureSubUrl());

        shadowOf(nm).setNotificationsEnabled(true);
        CommonPush.INSTANCE.init(app, Environment.PRD, "1", "2", "device", false).initAlYun("key", "secret");
        AlYunPush push = CommonPush.INSTANCE.getAlYunPush();
        assertNotNull(push);
        // A second initAlYun with other keys keeps the existing client rather than replacing it.
        CommonPush.INSTANCE.initAlYun("other", "keys");
        assertSame(push, CommonPush.INSTANCE.getAlYunPush());
        assertEquals("rrp_adventure", CommonPush.INSTANCE.getAdventureSubUrl());
        // setSubService returns the singleton, so it chains, and the value it sets takes over from
        // the environment-based one.
        assertEquals("sub", CommonPush.INSTANCE.setSubService("sub").getAdventureSubUrl());
    }

    @Test
    public void tagsAreRefusedUntilRegistrationSucceedsAndANotificationIsReadOnce() {
        AlYunPush push = new AlYunPush(app, "key", "secret", true, false);
        // Registration is requested, yet the bindTags call below still reports the failure code
        // straight away, before registration has succeeded.
        push.registerPushService();
        List<String> failures = new ArrayList<>();
        push.bindTags(new String[]{"news"}, new CommonCallback() {
            @Override public void onSuccess(String response) { failures.add("success"); }
            @Override public void onFailed(String errorCode, String errorMessage) { failures.add(errorCode); }
        });
        assertEquals("failed", failures.get(0));

        DyNotificationBean bean = new DyNotificationBean("irr://news/1");
        push.setCurAlChannelNotification(bean);
        assertSame(bean, push.getCurAlChannelNotification());
        // Reading the current notification clears it, so the second read gives null and a
        // notification is handed out once.
        assertNull(push.getCurAlChannelNotification());
    }

    @Test
    public void theTopToastIsReusedThenRemovedOnTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        TopNotifyToast.Companion.show(activity, "标题一", "内容一", "irr://a");
        TopNotifyToast toast = TopNotifyToast.Companion.getCurToast();
        TopNotifyToast.Companion.show(activity, "标题二", "内容二", "irr://b");
        // A second show while a toast is current rewrites that same view, both its title and its
        // URL, instead of adding another.
        assertSame(toast, TopNotifyToast.Companion.getCurToast());
        assertEquals("标题二", ((TextView) toast.findViewById(R.id.tv_notify_title)).getText().toString());
        assertEquals("irr://b", toast.getUrl());
        // The toast is attached to the activity's content frame.
        assertSame(content, toast.getParent());

        // A tap detaches the toast and clears the companion's reference, so the next show has to
        // build a new one.
        toast.performClick();
        assertNull(toast.getParent());
        assertNull(TopNotifyToast.Companion.getCurToast());
    }
}
