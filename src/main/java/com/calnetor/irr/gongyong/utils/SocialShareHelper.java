/*
 * Shows a bottom share menu for an activity and sends the chosen target's share through
 * ServiceThirdParty. For the conference entry, it instead issues a share request through
 * SocialShareManager, and the outcome comes back as a toast through the NetCallBack methods.
 * Callers set the title, content and url, and optionally a bitmap, id and type, then call either
 * showMenu or shareTo directly. clear() drops the held activity and recycles the bitmap, after
 * which showMenu and both toast callbacks do nothing.
 */
package com.calnetor.irr.gongyong.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.Utils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.social.model.SocialShareManager;
import com.calnetor.servicethirdparty.EPlatform;
import com.calnetor.servicethirdparty.ServiceThirdParty;
import com.calnetor.servicethirdparty.share.IShareApi;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Deprecated
public class SocialShareHelper implements View.OnClickListener, NetCallBack, NetCallBack.InitService {
    private Activity activity;
    private Dialog menuDialog;
    /**
     * Empty defaults mean web and SMS shares still get strings when a setter was never called.
     */
    private String shareTitle = "";
    private String shareContent = "";
    private String shareUrl = "";

    private SocialShareManager mRequestManager;
    /**
     * shareId and type are read only by shareToConference. Types 0, 1 and 7 select the news,
     * announcement and quanshang requests, and any other type sends nothing.
     */
    private Long shareId;
    private int type;

    /**
     * Applied to the menu dialog on the next showMenu call, not to one that is already showing.
     */
    private boolean mCancelable = true;
    private BaseBusinessProcess mService;
    private View.OnClickListener mOnCancelClickListener;
    /**
     * When set, shares go out as this image instead of a web page; the helper recycles it when it
     * is replaced or on clear().
     */
    private Bitmap shareBitmap;

    public SocialShareHelper(Activity activity) {
        this.activity = activity;
        mRequestManager = new SocialShareManager();
    }

    public void setShareId(Long shareId) {
        this.shareId = shareId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    /** Runs instead of the plain dismiss when the menu's cancel is tapped. */
    public void setOnCancelClickListener(View.OnClickListener listener) {
        mOnCancelClickListener = listener;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    /**
     * Returns false before the first showMenu, because menuDialog is still null.
     */
    public boolean isDialogShow() {
        return null != menuDialog && menuDialog.isShowing();
    }

    public void setShareBitmap(Bitmap bitmap) {
        // The previously held bitmap is recycled before the new one is stored, so a caller must
        // not keep drawing the old one.
        clearShareImage();
        this.shareBitmap = bitmap;
    }

    public void setShareContent(String content) {
        // Content over 56 characters keeps its first 55 plus an ellipsis, so a 60-character text
        // becomes 58 characters; text of exactly 56 is kept whole.
        if (content.length() > 56) {
            content = content.substring(0, 55) + "...";
        }
        this.shareContent = content;

    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // This helper is set as a click listener only on views inside menuDialog, so menuDialog is
        // non-null here.
        VdsAgent.onClick(this, v);
        // With a cancel listener set, a cancel tap runs it, closes the menu and stops. Without
        // one, every tap closes the menu first, and a cancel tap then matches no target below.
        if(null != mOnCancelClickListener && v.getId() == R.id.share_cancel) {
            mOnCancelClickListener.onClick(v);
            menuDialog.dismiss();
            return;
        } else {
            menuDialog.dismiss();
        }

        if (v.getId() == R.id.share_fans) {
            shareTo(EPlatform.WEIXIN_FRIENDS);
        } else if (v.getId() == R.id.share_weixin) {
            shareTo(EPlatform.WEIXIN);
        } else if (v.getId() == R.id.share_sm) {
            shareTo(EPlatform.SMS);
        } else if (v.getId() == R.id.share_weibo) {
            shareTo(EPlatform.SINA);
        } else if (v.getId() == R.id.share_conference) {
            // Uses the type that is set at the moment of the tap.
            shareToConference(type);
        }
    }

    public void showMenu(boolean showFans, boolean showWB, boolean showSm, boolean showWeibo, boolean showConference) {
        // The conference entry is forced hidden unless User.INSTANCE.isZuHu() holds, whatever the
        // caller asked for.
        if (!User.INSTANCE.isZuHu()) {
            showConference = false;
        }

        // Nothing is shown for a missing or finishing activity. Any exception while building or
        // showing the menu is caught and ignored, and no menu appears.
        try {
            if (activity != null && !activity.isFinishing()) {
                // A new dialog is built on each call and replaces the reference that isDialogShow
                // and onClick use.
                menuDialog = new Dialog(activity, R.style.BottomDialogStyle);
                menuDialog.setContentView(R.layout.social_share_menu_dialog);
                menuDialog.setCancelable(mCancelable);
                initSubview(showFans, showWB, showSm, showWeibo, showConference);

                Window window = menuDialog.getWindow();
                if (window != null) {
                    window.setGravity(Gravity.BOTTOM);
                    // 设置窗口弹出动画
                    window.setWindowAnimations(R.style.share_menu_animation);
                }

                menuDialog.show();
                VdsAgent.showDialog(menuDialog);


            }
        } catch (Exception e) {
        }
    }

    /**
     * Each optional target either gets this helper as its click listener or is set to GONE, with
     * the change reported to VdsAgent; the cancel view always gets the listener.
     */
    private void initSubview(boolean showFans, boolean showWB, boolean showSm, boolean showWeibo, boolean showConference) {
        menuDialog.findViewById(R.id.share_cancel).setOnClickListener(this);
        if (showFans) {
            menuDialog.findViewById(R.id.share_fans).setOnClickListener(this);
        } else {
            View shareFans = menuDialog.findViewById(R.id.share_fans);
            shareFans.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shareFans,View.GONE);
        }

        if (showWB) {
            menuDialog.findViewById(R.id.share_weixin).setOnClickListener(this);
        } else {
            View shareWX = menuDialog.findViewById(R.id.share_weixin);
            shareWX.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shareWX,View.GONE);
        }

        if (showSm) {
            menuDialog.findViewById(R.id.share_sm).setOnClickListener(this);
        } else {
            View shareSm = menuDialog.findViewById(R.id.share_sm);
            shareSm.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shareSm,View.GONE);
        }
        // The weibo entry is hidden on every call, whatever showWeibo is.
        View shareWeiBo = menuDialog.findViewById(R.id.share_weibo);
        shareWeiBo.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(shareWeiBo,View.GONE);

        if (showConference) {
            menuDialog.findViewById(R.id.share_conference).setOnClickListener(this);
        } else {
            View shareConference = menuDialog.findViewById(R.id.share_conference);
            shareConference.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shareConference,View.GONE);
        }

        ViewGroup.LayoutParams lp = menuDialog.getWindow()
                .getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Rect rect = new Rect();
        View view = menuDialog.getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        // The menu's window attributes take the display's pixel width.
        lp.width = dm.widthPixels;
    }

    /**
     * 分享
     */
    public void shareTo(EPlatform shareTo) {
        // 微信朋友圈 微信好友 新浪微博 短信
        switch (shareTo) {
            // Both WEIXIN targets use the WeiXin share API for the given platform, while SINA has
            // its own API.
            case WEIXIN:
                doShare(ServiceThirdParty.INSTANCE.getWeiXin().getShareApi(shareTo));
                break;
            case WEIXIN_FRIENDS:
                doShare(ServiceThirdParty.INSTANCE.getWeiXin().getShareApi(shareTo));
                break;
            case SINA:
                doShare(ServiceThirdParty.INSTANCE.getSina().getShareApi());
                break;
            case SMS:
                // SMS sends only text, the title and url on two lines, and ignores the content and
                // the bitmap.
                ServiceThirdParty.INSTANCE.getSms().text(activity, String.format("%s\n%s", shareTitle, shareUrl));
                break;
            default:
                break;
        }
    }

    /**
     * 分享到调研
     */
    private void shareToConference(int type) {
        if (mRequestManager != null) {
            // 新闻分享到调研
            if (type == 0) {
                // this fills both callback arguments, since the class implements NetCallBack and
                // NetCallBack.InitService.
                mRequestManager.shareNewsRequest(shareId, 1, "", this, this, null);
            } else if (type == 1) {
                mRequestManager.shareAnnouncementRequest(shareId, 1, "", this, this, null);
            } else if (type == 7) {
                mRequestManager.shareQuanShangRequest(shareId, 1, "", this, this, null);
            }
        }
    }

    private void doShare(IShareApi shareApi) {
        // A set bitmap takes priority: the image is shared, and the url, title and content are not
        // sent.
        if(null != shareBitmap) {
            // 分享图片
            shareApi.image(activity, shareBitmap);
        } else {
            // 分享网页
            shareApi.web(activity, shareUrl, R.drawable.ic_share_icon, shareTitle, shareContent);
        }
    }

    /**
     * After this, showMenu shows nothing and the network callbacks show no toast, since each of
     * them checks activity.
     */
    public void clear() {
        activity = null;
        clearShareImage();
    }

    private void clearShareImage() {
        if (null != shareBitmap && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
        }
        shareBitmap = null;
    }

    @Override
    public BaseBusinessProcess initService() {
        // Creates the BaseBusinessProcess once and returns the same one on later calls; until the
        // first call, networkFinished ignores results.
        if (mService == null) {
            mService = new BaseBusinessProcess();
        }
        return mService;
    }

    @Override
    public void networkFinished(String costId, BaseBusinessProcess beanRequest, int count, String token) {
        // Ignores results with a count of zero or less, those arriving before initService has
        // run, and those arriving after clear(). The toast text depends on the request path, and
        // any other path shows nothing.
        if (count <= 0 || mService == null || activity == null) {
            return;
        }
        if ("/announcement/shareAndComment".equals(costId)) {
            // The toast uses the activity as its context but reads its text through
            // Utils.getContext().
            Toast toast = Toast.makeText(activity, Utils.getContext().getString(R.string.share_announcement_succeed), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else if ("/news/shareAndComment".equals(costId)) {
            Toast toast = Toast.makeText(activity, Utils.getContext().getString(R.string.share_news_succeed), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else if("/externalReport/shareAndComment".equals(costId)) {
            Toast toast = Toast.makeText(activity, Utils.getContext().getString(R.string.share_quanshang_succeed), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    @Override
    public void onErrorResponse(String costId, String exceptionMsg, String responseMsg, Throwable throwable) {
        // Every error shows the same failure toast, whatever the costId; none after clear().
        if (activity == null) {
            return;
        }
        Toast toast = Toast.makeText(activity, Utils.getContext().getString(R.string.share_failed), Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
