/*
 * Robolectric tests of the one-tap login page. open() sets the UI config with the button text and
 * the privacy checkbox state. It then builds the activity from an intent with a masked number,
 * operator, credentials and the autoFinish flag. The tests look views up by fixed ids, with 1002
 * showing the number, 1007 the login button and 1009 the privacy checkbox. They check how clicks
 * count toward the attempt limit, when the page finishes and what dismissLoginAuthActivity leaves
 * behind.
 */
package cn.jiguang.verifysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifySDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CtLoginActivityTest {

    private ActivityController<CtLoginActivity> open(String operator, boolean autoFinish, boolean privacyChecked) {
        // Set before the activity is built, so the config is in place when setup() creates the
        // page.
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                .setLogBtnText("本机号码一键登录").setPrivacyState(privacyChecked).build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CtLoginActivity.class)
                .putExtra("mobile", "189****0000")
                .putExtra("operator", operator)
                .putExtra("appId", "id")
                .putExtra("appSecret", "secret")
                .putExtra("autoFinish", autoFinish);
        // setup() runs create, start and resume, so the views exist when the tests look them up.
        return Robolectric.buildActivity(CtLoginActivity.class, intent).setup();
    }

    @Test
    public void showsTheMaskedNumberAndLoginButton() {
        CtLoginActivity activity = open("CT", true, true).get();
        assertEquals("189****0000", ((TextView) activity.findViewById(1002)).getText().toString());
        TextView login = activity.findViewById(1007);
        assertEquals("本机号码一键登录", login.getText().toString());
        assertTrue(login.isEnabled());
    }

    @Test
    public void loginWithoutPrivacyConsentUsesNoAttempt() {
        CtLoginActivity activity = open("CU", false, false).get();
        TextView login = activity.findViewById(1007);
        // Clicks past the limit with the box unchecked; the final assertion shows that none of
        // them counted.
        for (int i = 0; i < CtLoginActivity.MAX_LOGIN_CNT + 1; i++) {
            login.performClick();
        }
        ((CheckBox) activity.findViewById(1009)).setChecked(true);
        login.performClick();
        // The first counted attempt failed offline and leaves two more.
        assertTrue(login.isEnabled());
    }

    @Test
    public void loginButtonStaysOffAfterThreeAttempts() {
        // With autoFinish false the page stays open after each result, so only the button changes:
        // two clicks leave it on and the third turns it off.
        CtLoginActivity activity = open("CU", false, true).get();
        TextView login = activity.findViewById(1007);
        login.performClick();
        login.performClick();
        assertTrue(login.isEnabled());
        login.performClick();
        assertFalse(login.isEnabled());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void autoFinishClosesThePageAfterTheResult() {
        // With autoFinish set, the result of the first click closes the page.
        CtLoginActivity activity = open("CT", true, true).get();
        activity.findViewById(1007).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dismissClosesThePageOnceAndClearsTheRunningFlag() {
        ActivityController<CtLoginActivity> controller = open("CU", true, true);
        // The flag is raised by hand, so the later assertion shows that the dismissal cleared it
        // rather than that it was never set.
        VerifySDK.getInstance().isLoginRunning.set(true);
        JVerificationInterface.dismissLoginAuthActivity();
        assertTrue(controller.get().isFinishing());
        assertFalse(VerifySDK.getInstance().isLoginRunning.get());
        // Runs the rest of the lifecycle so the activity is torn down after the checks.
        controller.pause().stop().destroy();
    }
}
