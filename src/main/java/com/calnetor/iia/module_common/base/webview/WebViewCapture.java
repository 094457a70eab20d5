package com.calnetor.iia.module_common.base.webview;

import android.webkit.WebView;

/**
 * Capturing a whole web page, beyond the part on screen, into an image.
 */
public class WebViewCapture {

    /**
     * Must run before the first WebView of the process is created: lets WebViews draw the whole
     * document, not only the visible part, so a capture gets the full page.
     */
    public static void prepareWebViewConfigBeforeWebViewLoaded() {
        WebView.enableSlowWholeDocumentDraw();
    }
}
