package com.calnetor.iia.announce.financialreport.detail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.webkit.WebView;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.servicethirdparty.share.ShareDialogFactory;

/**
 * Shares the report page as a picture: the web view drawn as it stands, under the title bar's
 * title.
 */
public class FinancialReportShareDialog extends ShareDialogFactory {

    public FinancialReportShareDialog(Activity activity, WebView webView, DYTitleBar titleBar) {
        super(String.valueOf(titleBar.getTitleText()), "", capture(webView), activity);
    }

    private static Bitmap capture(WebView webView) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, webView.getWidth()), Math.max(1, webView.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        webView.draw(canvas);
        return bitmap;
    }
}
