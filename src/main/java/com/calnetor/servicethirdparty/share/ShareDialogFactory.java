/*
 * getShareDialog builds the dialog in code through createContentView, which subclasses override to
 * wrap the entry row; each entry's tap calls the overridable share. The other setters must run
 * before getShareDialog, because entries and colours are read when the views are built.
 * setShareFilePath is read only when an entry is tapped, so a preview can be rendered after the
 * dialog exists. share picks its target in this order: SMS text, mini program card, rendered file,
 * web page, bitmap, then the title as text.
 */
package com.calnetor.servicethirdparty.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnetor.servicethirdparty.EPlatform;
import com.calnetor.servicethirdparty.R;
import com.calnetor.servicethirdparty.ServiceThirdParty;

/**
 * Builds the share dialog: one entry per enabled platform (WeChat chat, moments, Weibo, SMS; all
 * on unless turned off) and a cancel entry. A tap tells the click listener, shares and closes the
 * dialog. With a url a web page is shared (the bitmap as its thumbnail), without one the bitmap
 * itself; a mini program path turns the WeChat chat share into a mini program card.
 */
public class ShareDialogFactory {

    /**
     * Called just before the share, and only for platform entries; the cancel entry never calls
     * it.
     */
    public interface IShareClickListener {
        void onShareClick(EPlatform platform);
    }

    protected final String mTitle;
    protected final String mContent;
    protected final Bitmap mBitmap;
    protected final String mUrl;
    protected final Activity mActivity;

    /**
     * false gives a dark grey background with white text; true gives a white background with dark
     * text.
     */
    private boolean mWhite;
    private boolean mWeibo = true;
    private boolean mWechatFriend = true;
    private boolean mWechatCircle = true;
    private boolean mSms = true;
    private boolean mHorizontal;
    private String mMiniProgramPath;
    private Bitmap mMiniProgramThumb;
    private String mShareFilePath;
    private IShareClickListener mShareClickListener;

    public ShareDialogFactory(String title, String content, Bitmap bitmap, String url, Activity activity) {
        mTitle = title;
        mContent = content;
        mBitmap = bitmap;
        mUrl = url;
        mActivity = activity;
    }

    /**
     * Shares the bitmap as an image.
     */
    public ShareDialogFactory(String title, String content, Bitmap bitmap, Activity activity) {
        this(title, content, bitmap, null, activity);
    }

    /**
     * A copy that stays usable after the source bitmap is recycled; null for null.
     */
    public static Bitmap cloneBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // getConfig can return null, in which case ARGB_8888 is used; false makes the copy
        // immutable.
        return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
    }

    public ShareDialogFactory isWhite(boolean white) {
        mWhite = white;
        return this;
    }

    public ShareDialogFactory weibo(boolean show) {
        mWeibo = show;
        return this;
    }

    public ShareDialogFactory wechatFriend(boolean show) {
        mWechatFriend = show;
        return this;
    }

    public ShareDialogFactory wechatCircle(boolean show) {
        mWechatCircle = show;
        return this;
    }

    public ShareDialogFactory sms(boolean show) {
        mSms = show;
        return this;
    }

    /**
     * Shows the entries in a column at the right, for landscape screens.
     */
    public ShareDialogFactory setHorizontal(boolean horizontal) {
        mHorizontal = horizontal;
        return this;
    }

    public ShareDialogFactory setMiniProgram(String path) {
        return setMiniProgram(path, null);
    }

    /**
     * thumb is the card's picture; without one the bitmap is used.
     */
    public ShareDialogFactory setMiniProgram(String path, Bitmap thumb) {
        mMiniProgramPath = path;
        mMiniProgramThumb = thumb;
        return this;
    }

    /**
     * An image file to share instead of the page, such as a rendered preview.
     */
    public void setShareFilePath(String path) {
        mShareFilePath = path;
    }

    public ShareDialogFactory setShareClickListener(IShareClickListener listener) {
        mShareClickListener = listener;
        return this;
    }

    public Dialog getShareDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContentView(context, dialog));
        Window window = dialog.getWindow();
        if (window != null) {
            // In horizontal mode the window docks at the end edge, full height and content width;
            // otherwise it sits at the bottom, full width and content height.
            window.setGravity(mHorizontal ? Gravity.END : Gravity.BOTTOM);
            window.setLayout(mHorizontal ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    mHorizontal ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    protected View createContentView(Context context, Dialog dialog) {
        // Hook for subclasses that add views around the entries, as the preview factory does.
        return createPlatformView(context, dialog);
    }

    /**
     * The entries, each its picture above its word; each carries its platform as tag.
     */
    protected LinearLayout createPlatformView(Context context, Dialog dialog) {
        LinearLayout root = new LinearLayout(context);
        // In horizontal mode the entries form a column beside landscape content; otherwise they
        // form a row.
        root.setOrientation(mHorizontal ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(mWhite ? Color.WHITE : Color.rgb(0x22, 0x22, 0x22));
        if (mWechatFriend) {
            root.addView(entry(context, dialog, "微信好友", R.drawable.servicethirdparty_view_wechat_white, EPlatform.WEIXIN));
        }
        if (mWechatCircle) {
            root.addView(entry(context, dialog, "朋友圈", R.drawable.servicethirdparty_view_circle_white, EPlatform.WEIXIN_FRIENDS));
        }
        if (mWeibo) {
            root.addView(entry(context, dialog, "微博", R.drawable.servicethirdparty_view_micro_blog_white, EPlatform.SINA));
        }
        if (mSms) {
            root.addView(entry(context, dialog, "短信", R.drawable.servicethirdparty_ic_share_message, EPlatform.SMS));
        }
        // Cancel is always added, with no icon and a null platform, so its tap only dismisses the
        // dialog.
        root.addView(entry(context, dialog, "取消", 0, null));
        return root;
    }

    private TextView entry(Context context, Dialog dialog, String name, int icon, EPlatform platform) {
        TextView view = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(name);
        // An icon of 0 sets no top drawable, which is why the cancel entry shows only its word.
        view.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        view.setTextColor(mWhite ? Color.rgb(0x33, 0x33, 0x33) : Color.WHITE);
        view.setTag(platform);
        // On a tap, the listener runs first, then the share, then the dismiss; every entry
        // dismisses the dialog.
        view.setOnClickListener(v -> {
            if (platform != null) {
                if (mShareClickListener != null) {
                    mShareClickListener.onShareClick(platform);
                }
                share(platform);
            }
            dialog.dismiss();
        });
        return view;
    }

    protected void share(EPlatform platform) {
        if (platform == EPlatform.SMS) {
            // SMS shares text only: the title, plus the url on a second line when there is one;
            // bitmap, file and mini program settings are ignored.
            ServiceThirdParty.INSTANCE.getSms().text(mActivity, TextUtils.isEmpty(mUrl) ? mTitle : mTitle + "\n" + mUrl);
            return;
        }
        // Only the WeChat chat entry becomes a mini program card; moments falls through to the
        // usual share.
        if (platform == EPlatform.WEIXIN && !TextUtils.isEmpty(mMiniProgramPath)) {
            ServiceThirdParty.INSTANCE.getWxMiniProgram().share(mMiniProgramPath, mUrl, mTitle, mContent,
                    mMiniProgramThumb != null ? mMiniProgramThumb : mBitmap);
            return;
        }
        // Only Weibo and the two WeChat targets reach this point; the WeChat share api is chosen
        // by platform, chat or moments.
        IShareApi api = platform == EPlatform.SINA ? ServiceThirdParty.INSTANCE.getSina().getShareApi()
                : ServiceThirdParty.INSTANCE.getWeiXin().getShareApi(platform);
        // A rendered file takes precedence over the url and the bitmap; if decodeFile returns
        // null, the share falls back to the steps below.
        if (!TextUtils.isEmpty(mShareFilePath)) {
            Bitmap file = BitmapFactory.decodeFile(mShareFilePath);
            if (file != null) {
                api.image(mActivity, file);
                return;
            }
        }
        if (!TextUtils.isEmpty(mUrl)) {
            api.web(mActivity, mUrl, mBitmap, mTitle, mContent);
        } else if (mBitmap != null) {
            api.image(mActivity, mBitmap);
        } else {
            // With neither a url nor a bitmap, only the title is shared, as plain text.
            api.text(mActivity, mTitle);
        }
    }
}
