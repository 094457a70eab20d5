/*
 * Each IShareApi method builds an explicit intent for WeiBoShareActivity and starts it from the
 * given activity. The intent carries a share type (0 text, 1 image, 2 web page) and the content
 * extras, and the Weibo work happens in that activity. The image share passes its bitmap through a
 * static field of that activity instead of the intent.
 */
package com.calnetor.servicethirdparty.sina;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.calnetor.servicethirdparty.share.IShareApi;

/**
 * Weibo sharing: each share starts WeiBoShareActivity with the share type and content it reads.
 */
public class Sina {

    /**
     * Returns a new instance on each call; it holds no state of its own.
     */
    public IShareApi getShareApi() {
        return new IShareApi() {
            @Override
            public void text(Activity activity, String text) {
                Intent intent = intent(activity, 0);
                intent.putExtra(WeiBoShareActivity.WEIBO_TEXT_CONTENT_KEY, text);
                activity.startActivity(intent);
            }

            @Override
            public void image(Activity activity, Bitmap bitmap) {
                // The activity takes the bitmap from this static field and recycles it when done.
                WeiBoShareActivity.mShareBitmap = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                activity.startActivity(intent(activity, 1));
            }

            @Override
            public void web(Activity activity, String url, Bitmap thumb, String title, String content) {
                Intent intent = intent(activity, 2);
                intent.putExtra(WeiBoShareActivity.WEIBO_WEB_PAGE_TITLE_KEY, title);
                intent.putExtra(WeiBoShareActivity.WEIBO_WEB_PAGE_DESCRIPTION_KEY, content);
                intent.putExtra(WeiBoShareActivity.WEIBO_WEB_PAGE_URL_KEY, url);
                // The thumbnail is attached only when given, so the activity may find no thumb
                // extra.
                if (thumb != null) {
                    intent.putExtra(WeiBoShareActivity.WEIBO_WEB_PAGE_THUMB_KEY, thumb);
                }
                activity.startActivity(intent);
            }
        };
    }

    /**
     * Shared by all three shares, so every intent carries WEIBO_SHARE_TYPE.
     */
    private static Intent intent(Activity activity, int type) {
        Intent intent = new Intent(activity, WeiBoShareActivity.class);
        intent.putExtra(WeiBoShareActivity.WEIBO_SHARE_TYPE, type);
        return intent;
    }
}
