/*
 * onCreate reads the share type and registers a WbShareHandler. On a fresh start only, it builds a
 * WeiboMultiMessage from intent extras and the static image fields. The same handler later turns
 * the returned intent into one of three callbacks, each showing a long toast. onDestroy recycles
 * the static bitmap, so a caller has to set it again for every launch.
 */
package com.calnetor.servicethirdparty.sina;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calnetor.common_utils.log.LogUtils;
import com.calnetor.common_utils.string.StringUtil;
import com.calnetor.common_utils.toast.ToastUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

/**
 * Sends one message to Weibo as soon as it is created and finishes once a result comes back
 * through onActivityResult or onNewIntent. Image content arrives through the static fields mShareBitmap and
 * mImageFilePathName, which must be set before launch.
 */
public class WeiBoShareActivity extends AppCompatActivity implements WbShareCallback {
    /**
     * Created in onCreate and used by both the send path and the result path, so it must exist
     * before onNewIntent or onActivityResult runs.
     */
    private WbShareHandler mHandler;
    private Handler mDelayHandler = new Handler();

    public static final String WEIBO_SHARE_TYPE = "WEIBO_SHARE_TYPE";

    public static final String WEIBO_TEXT_CONTENT_KEY = "WEIBO_TEXT_CONTENT_KEY";

    public static final String WEIBO_WEB_PAGE_TITLE_KEY = "WEIBO_WEB_PAGE_TITLE_KEY";
    public static final String WEIBO_WEB_PAGE_DESCRIPTION_KEY = "WEIBO_WEB_PAGE_DESCRIPTION_KEY";
    public static final String WEIBO_WEB_PAGE_URL_KEY = "WEIBO_WEB_PAGE_URL_KEY";
    public static final String WEIBO_WEB_PAGE_THUMB_KEY = "WEIBO_WEB_PAGE_THUMB_KEY";

    /**
     * These static fields are shared by all instances, so each launch sees whatever the caller set
     * last.
     */
    public static Bitmap mShareBitmap = null;
    public static String mImageFilePathName;

    private int mShareType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, so an intent without a type shares text.
        mShareType = this.getIntent().getIntExtra(WEIBO_SHARE_TYPE, 0);
        mHandler = new WbShareHandler(this);
        // registerApp runs before doShare so the handler is ready when shareMessage is called.
        mHandler.registerApp();

        // A recreated instance waits for the result of the share already in progress.
        if (savedInstanceState == null) {
            doShare();
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // The result is parsed before finish, so the success, cancel or fail toast is still
        // triggered.
        mHandler.doResultIntent(intent, this);
        LogUtils.i("onNewIntent");
        finish();
    }

    protected void doShare() {
        // Types other than 0, 1 and 2 leave every object unset and send an empty message.
        WeiboMultiMessage message = new WeiboMultiMessage();

        // share type: 0 = text, 1 = image, 2 = web page
        if (mShareType == 0) {
            message.textObject = getTextObject();
        }

        if (mShareType == 1) {
            message.imageObject = getImageObject();
        }

        if (mShareType == 2) {
            // For a web page the title doubles as the post text and is also copied into the
            // webpage object below.
            if (this.getIntent().hasExtra(WEIBO_WEB_PAGE_TITLE_KEY)) {
                message.textObject = new TextObject();
                message.textObject.text = this.getIntent().getStringExtra(WEIBO_WEB_PAGE_TITLE_KEY);
            }

            message.mediaObject = getWebpageObject();
        }

        mHandler.shareMessage(message, false);
    }

    protected TextObject getTextObject() {
        // Returns null when the extra is missing, so a text share with no text leaves textObject
        // unset.
        if (this.getIntent().hasExtra(WEIBO_TEXT_CONTENT_KEY)) {
            final TextObject textObject = new TextObject();
            textObject.text = this.getIntent().getStringExtra(WEIBO_TEXT_CONTENT_KEY);
            return textObject;
        }
        return null;
    }

    protected ImageObject getImageObject() {
        // The bitmap comes first, then the file path; with neither, the message gets no image
        // object. For example, when both are set, only the bitmap is sent.
        if (null != mShareBitmap) {
            final ImageObject mediaObject = new ImageObject();
            mediaObject.setImageObject(mShareBitmap);
            return mediaObject;
        } else if (!StringUtil.isEmpty(mImageFilePathName)) {
            final ImageObject mediaObject = new ImageObject();
            mediaObject.imagePath = mImageFilePathName;
            return mediaObject;
        }
        return null;
    }

    protected WebpageObject getWebpageObject() {
        final WebpageObject webpageObject = new WebpageObject();

        // Each webpage field is filled only if its extra is present; absent ones keep the SDK
        // defaults.
        if (this.getIntent().hasExtra(WEIBO_WEB_PAGE_TITLE_KEY)) {
            webpageObject.title = this.getIntent().getStringExtra(WEIBO_WEB_PAGE_TITLE_KEY);
        }

        if (this.getIntent().hasExtra(WEIBO_WEB_PAGE_DESCRIPTION_KEY)) {
            webpageObject.description = this.getIntent().getStringExtra(WEIBO_WEB_PAGE_DESCRIPTION_KEY);
        }

        if (this.getIntent().hasExtra(WEIBO_WEB_PAGE_URL_KEY)) {
            webpageObject.actionUrl = this.getIntent().getStringExtra(WEIBO_WEB_PAGE_URL_KEY);
        }

        if (this.getIntent().hasExtra(WEIBO_WEB_PAGE_THUMB_KEY)) {
            webpageObject.setThumbImage((Bitmap) this.getIntent().getParcelableExtra(WEIBO_WEB_PAGE_THUMB_KEY));
        }
        return webpageObject;
    }

    @Override
    public void onWbShareSuccess() {
        ToastUtils.showLongToastSafe(this, "分享成功");
    }

    @Override
    public void onWbShareCancel() {
        ToastUtils.showLongToastSafe(this, "取消分享");
    }

    @Override
    public void onWbShareFail() {
        ToastUtils.showLongToastSafe(this, "分享失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is handed to the handler, and the activity then finishes, whatever the
        // request or result code.
        mHandler.doResultIntent(data, this);
        LogUtils.i("onActivityResult");

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the shared bitmap, and nulling it stops a later instance from using a
        // recycled one.
        if (null != mShareBitmap) {
            mShareBitmap.recycle();
        }
        mShareBitmap = null;
    }
}
