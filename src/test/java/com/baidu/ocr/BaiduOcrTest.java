/*
 * Covers BaiduOcr before any access token exists. open must not start the camera and must show the
 * not-initialised toast. onActivityResult must pass over the two results before the last one. An
 * OK result for the general recognition request then reports an error instead of text.
 */
package com.baidu.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduOcrTest {

    @Test
    public void withoutATokenTheCameraStaysClosedAndRecognitionFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaiduOcr ocr = BaiduOcr.init(activity, "aip.license");
        ocr.open(activity);
        // No started activity shows that the camera page was never launched.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("文字识别还未初始化！", ShadowToast.getTextOfLatestToast());

        List<String> results = new ArrayList<>();
        BaiduOcr.IBaiduOcrListener listener = new BaiduOcr.IBaiduOcrListener() {
            @Override public void onError(String error) { results.add("error"); }
            @Override public void onResult(String result) { results.add(result); }
        };
        ocr.onActivityResult(activity, BaiduOcr.REQUEST_CODE_GENERAL_BASIC, Activity.RESULT_CANCELED, listener);
        ocr.onActivityResult(activity, 1, Activity.RESULT_OK, listener);
        // Neither of the two results above reached the listener.
        assertTrue(results.isEmpty());
        // Without a token no recognition runs, so exactly one onError is recorded.
        ocr.onActivityResult(activity, BaiduOcr.REQUEST_CODE_GENERAL_BASIC, Activity.RESULT_OK, listener);
        assertEquals(1, results.size());
        assertEquals("error", results.get(0));
    }
}
