/*
 * A bottom-anchored, full-width share dialog with two toggle images that choose between the WEIXIN
 * and WEIXIN_FRIENDS platforms, plus share and cancel buttons. Callers chain the setters to fill
 * in the id, title, content and url, then call showDialog with an activity. Sharing does nothing
 * until showDialog has stored that activity. The share button hands the stored text to a lazily
 * made SocialShareHelper and then closes the dialog.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.utils.SocialShareHelper;
import com.calnetor.servicethirdparty.EPlatform;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class IndustryFrameworkShareDialog extends Dialog {
    @BindView(R.id.iv_btn_pengyouquan)
    ImageView mIvBtnPengyouquan;
    @BindView(R.id.iv_btn_weixin)
    ImageView mIvBtnWeixin;
    @BindView(R.id.tv_cancel)
    TextView   mTvCancel;
    @BindView(R.id.tv_share)
    TextView   mTvShare;

    /**
     * These share fields are set through the chained setters and read only when the share button
     * is tapped.
     */
    private String         mId;
    private String         mTitle;
    private String         mContent;
    private String         mShareUrl;


    private BaseActivity mActivity;
    private SocialShareHelper mSocialShareHelper;

    public IndustryFrameworkShareDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    public IndustryFrameworkShareDialog setId(String id) {
        mId = id;
        return this;
    }

    /**
     * Overloads Dialog's CharSequence setTitle and only stores the share title, so the window
     * title is left unchanged.
     */
    public IndustryFrameworkShareDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public IndustryFrameworkShareDialog setContent(String content) {
        mContent = content;
        return this;
    }

    public IndustryFrameworkShareDialog setShareUrl(String url) {
        mShareUrl = url;
        return this;
    }

    /**
     * The layout must be set before binding so that the annotated views exist. mIvBtnPengyouquan
     * starts selected, which makes it the default platform choice.
     */
    private void init() {
        setContentView(R.layout.socail_share_industry_framework);
        ButterKnife.bind(this);
        mIvBtnPengyouquan.setSelected(true);
    }

    @OnClick({R.id.iv_btn_pengyouquan, R.id.iv_btn_weixin, R.id.tv_cancel, R.id.tv_share})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_btn_pengyouquan) {
            // Each toggle flips its own state and sets the other to the opposite, so after any
            // toggle tap exactly one is selected. For example, tapping mIvBtnPengyouquan while it
            // is selected leaves only mIvBtnWeixin selected.
            mIvBtnPengyouquan.setSelected(!mIvBtnPengyouquan.isSelected());
            mIvBtnWeixin.setSelected(!mIvBtnPengyouquan.isSelected());
        } else if (id == R.id.iv_btn_weixin) {
            mIvBtnWeixin.setSelected(!mIvBtnWeixin.isSelected());
            mIvBtnPengyouquan.setSelected(!mIvBtnWeixin.isSelected());
        } else if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_share) {
            doShare();
        }
    }

    private void doShare() {
        if (!mIvBtnWeixin.isSelected() && !mIvBtnPengyouquan.isSelected()) {
            return;
        }

        // mActivity stays null until showDialog runs, so in that case this returns without sharing
        // or dismissing.
        if (null == mActivity) {
            return;
        }

        // Made on the first share and reused on later ones.
        if (null == mSocialShareHelper) {
            mSocialShareHelper = new SocialShareHelper(mActivity);
        }


        // If mIvBtnWeixin is selected, WEIXIN is used; otherwise WEIXIN_FRIENDS is used.
        EPlatform ePlatform = mIvBtnWeixin.isSelected() ? EPlatform.WEIXIN : EPlatform.WEIXIN_FRIENDS;
        mSocialShareHelper.setShareTitle(mTitle);
        // The helper shortens content longer than 56 characters.
        mSocialShareHelper.setShareContent(mContent);
        mSocialShareHelper.setShareUrl(mShareUrl);
        mSocialShareHelper.shareTo(ePlatform);

        dismiss();
    }


    /**
     * Does nothing when the dialog has no window or activity is null; otherwise it stores the
     * activity for doShare to use.
     */
    public void showDialog(final BaseActivity activity) {
        Window window = getWindow();
        if (window == null || null == activity) {
            return;
        }

        mActivity = activity;


        final Display display = activity.getWindowManager().getDefaultDisplay();
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        // Before showing, the dialog window is widened to the display's pixel width and anchored
        // to the bottom with the share menu animation.
        lp.width = size.x;
        getWindow().setAttributes(lp);

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_menu_animation);

        show();
        // Reports the show to the VdsAgent tracker after the dialog is shown.
        VdsAgent.showDialog((Dialog) this);
    }


}
