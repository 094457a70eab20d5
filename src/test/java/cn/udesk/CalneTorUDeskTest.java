/*
 * Checks the customer-service setup for a user without an account. After openFeedBack, the SDK
 * config identifies the guest by Cloud's device id and carries a device description. It holds no
 * nick_name and lists two navigation entries, with ids 11 and then 22.
 */
package cn.udesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.udesk.config.UdeskConfig;

import com.calnetor.common_cloud.Cloud;
import com.calnetor.common_utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalneTorUDeskTest {

    @Test
    public void aGuestChatIsKeyedByTheDeviceWithoutAccountFields() {
        Utils.init(RuntimeEnvironment.getApplication());
        CalneTorUDesk.INSTANCE.openFeedBack();
        // The config is read back from the SDK singleton that openFeedBack filled in.
        UdeskConfig config = UdeskSDKManager.getInstance().getUdeskConfig();
        assertEquals(Cloud.INSTANCE.getDeviceId(), config.defaultUserInfo.get("sdk_token"));
        assertTrue(config.defaultUserInfo.get("description").contains("Android; OS "));
        assertFalse(config.defaultUserInfo.containsKey("nick_name"));
        assertEquals(11, config.navigations.get(0).getId());
        assertEquals(22, config.navigations.get(1).getId());
    }
}
