/*
 * Exercises the user singletons under Robolectric with a real shared-preferences store. The tests
 * cover signing in by token, the tenant check, signing out with its bus event, the refresh-token
 * log screen, the device id and the environment-dependent avatar URLs. Setup runs before each
 * test: it initialises Utils with the application, opens the preferences the user state is read
 * from, and clears User. The singletons carry state from one test to the next.
 */
package com.calnetor.common_cloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnetor.baseapp.model.network.Environment;
import com.calnetor.common.Config;
import com.calnetor.common.TestRouter;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_cloud.log.RefreshTokenLogActivity;
import com.calnetor.common_cloud.user.DeviceManager;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_cloud.user.UserInfoManager;
import com.calnetor.common_cloud.user.UserManager;
import com.calnetor.common_cloud.user.bean.AccountBean;
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean;
import com.calnetor.common_cloud.user.error.Auth2LoginException;
import com.calnetor.common_cloud.user.event.LogoutEvent;
import com.calnetor.common_utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The login state: a token with an access token signs the user in and is kept in storage; a
 * sign-out forgets it and says so on the bus. Also the renewal log screen, the device id and the
 * avatar URLs.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTest {

    /**
     * Collects every LogoutEvent posted on the bus while it is registered.
     */
    public static class LogoutListener {
        final List<LogoutEvent> events = new ArrayList<>();

        @Subscribe
        public void onLogout(LogoutEvent event) {
            events.add(event);
        }
    }

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Utils needs the application before any manager is used.
        Utils.init(RuntimeEnvironment.getApplication());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("calnetor_cloud_user", Context.MODE_PRIVATE);
        // User is a shared singleton; clearing it stops a sign-in from one test leaking into the
        // next.
        User.INSTANCE.clear();
    }

    /**
     * Builds a token with the given access token and a fixed refresh token.
     */
    private static Oauth2TokenBean token(String accessToken) {
        Oauth2TokenBean bean = new Oauth2TokenBean();
        bean.setAccess_token(accessToken);
        bean.setRefresh_token("r-1");
        return bean;
    }

    @Test
    public void tokenSignsInAndIsKept() {
        assertFalse(User.INSTANCE.isLogin());
        User.INSTANCE.setTokenBean(token("a-1"));
        assertTrue(User.INSTANCE.isLogin());
        // The stored token is JSON that holds the access token field.
        assertTrue(prefs.getString("token", "").contains("\"access_token\":\"a-1\""));

        // a refused sign-in answers a token without an access token
        User.INSTANCE.setTokenBean(token(""));
        // An empty access token counts as signed out, even though a token object was set.
        assertFalse(User.INSTANCE.isLogin());
    }

    @Test
    public void tenantNeedsSignInAndTenantAccount() {
        AccountBean account = new AccountBean();
        account.setZuHuAccount(true);
        AccountBean.UserBean user = new AccountBean.UserBean();
        user.setPrincipalName("alice");
        account.setUser(user);
        User.INSTANCE.setAccountBean(account);
        // An account flagged as a tenant account is not a tenant while signed out; the check also
        // needs the token set below.
        assertFalse(User.INSTANCE.isZuHu());

        User.INSTANCE.setTokenBean(token("a-1"));
        assertTrue(User.INSTANCE.isZuHu());
        // The principal name is read from the account's user.
        assertEquals("alice", UserInfoManager.INSTANCE.getPrincipalName());
    }

    @Test
    public void signOutForgetsAndTellsTheBus() {
        User.INSTANCE.setTokenBean(token("a-1"));
        User.INSTANCE.setAccountBean(new AccountBean());
        LogoutListener listener = new LogoutListener();
        BusManager.getBus().register(listener);
        try {
            UserManager.INSTANCE.loginOut();
        } finally {
            // Unregistering in finally keeps the listener off the shared bus even if the sign-out
            // throws.
            BusManager.getBus().unregister(listener);
        }
        assertFalse(User.INSTANCE.isLogin());
        assertNull(User.INSTANCE.getAccountBean());
        // Both keys are removed from storage, not just emptied.
        assertFalse(prefs.contains("token"));
        assertFalse(prefs.contains("account"));
        // Exactly one LogoutEvent is posted for a single sign-out.
        assertEquals(1, listener.events.size());
    }

    @Test
    public void refreshLogScreenListsRenewalsWhileOn() {
        // This renewal runs before debug logging is on, so it must not appear in the log screen;
        // test() subscribes and records the outcome.
        UserManager.INSTANCE.getRefreshTokenObservable("Before").test();
        UserManager.INSTANCE.getRefreshTokenLog().setRefreshTokenDebug(true);
        // signed out there is no refresh token, so the renewal fails at once
        UserManager.INSTANCE.getRefreshTokenObservable("Splash").test().assertError(Auth2LoginException.class);

        // setup() takes the activity through its lifecycle so its views exist.
        RefreshTokenLogActivity activity = Robolectric.buildActivity(RefreshTokenLogActivity.class).setup().get();
        // The screen's root is a ScrollView whose first child is the TextView holding the log.
        ScrollView root = (ScrollView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String text = ((TextView) root.getChildAt(0)).getText().toString();
        // Each log line holds the tag passed in, the result word and the error message.
        assertTrue(text.contains("Splash 失败 no refresh token"));
        assertFalse(text.contains("Before"));
    }

    @Test
    public void deviceIdIsMadeOnceAndKept() {
        String id = DeviceManager.INSTANCE.getCheckedDeviceId();
        // The id has 32 characters, and the same id comes back from Cloud and from a second call.
        assertEquals(32, id.length());
        assertEquals(id, Cloud.INSTANCE.getDeviceId());
        assertEquals(id, DeviceManager.INSTANCE.getCheckedDeviceId());
    }

    @Test
    public void environmentPicksTheGatewayAndAvatarUrls() throws Exception {
        // the environment's own gateway, not the tests' one on this machine (TestRouter.pointHere), until the end
        Config.INSTANCE.setGateWayBaseUrl(null);
        Cloud.INSTANCE.setEnvironment(com.calnetor.common.net.Environment.STG);
        Cloud.INSTANCE.init();
        assertEquals(Environment.EType.STG, Environment.INSTANCE.getType());
        // In the staging environment a plain user id becomes a path under that environment's
        // gateway.
        assertEquals("https://gw.service-stg.example/usermaster/user/image/42", Cloud.INSTANCE.getUserHeader("42"));

        Cloud.INSTANCE.setEnvironment(com.calnetor.common.net.Environment.PRD);
        Cloud.INSTANCE.init();
        assertEquals("https://gw.service.example", Config.INSTANCE.getGateWayBaseUrl());
        // A value that is already a full URL is returned unchanged, and an empty value gives null.
        assertEquals("https://cdn.example/a.png", Cloud.INSTANCE.getUserHeader("https://cdn.example/a.png"));
        assertNull(Cloud.INSTANCE.getUserHeader(""));
        // Points the gateway back to the tests' own server for later tests.
        TestRouter.pointHere();
    }
}
