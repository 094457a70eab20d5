package com.baidu.ocr.ui.camera;

import android.app.Activity;

/**
 * Stand-in for the Baidu OCR SDK's camera screen (vendor UI, not served). BaiduOcr only names it
 * as the target of its capture intent, which it starts after a successful token request.
 */
public class CameraActivity extends Activity {
}
