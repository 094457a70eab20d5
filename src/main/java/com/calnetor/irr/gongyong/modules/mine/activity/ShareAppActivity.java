/*
 * Share screen that prepares one social share helper with a title, text and URL taken from string
 * resources, then acts on taps. Two buttons share through that helper to two WeChat targets, two
 * more open the share URL in a viewer app, and the back icon finishes the screen. The helper is
 * cleared and dropped in onDestroy.
 */
package com.calnetor.irr.gongyong.modules.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.utils.SocialShareHelper;
import com.calnetor.servicethirdparty.EPlatform;

/**
 * 分享
 * <p>
 */
@Route(path = "/user/share")
public class ShareAppActivity extends BaseActivity{

    /**
     * Created once in init and released in onDestroy; the share buttons assume it is set between
     * those two calls.
     */
    private SocialShareHelper mSocialShareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_share_app);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The null check keeps an existing helper and its settings from being built again if init
        // runs a second time.
        if (mSocialShareHelper == null) {
            mSocialShareHelper = new SocialShareHelper(this);
            mSocialShareHelper.setShareTitle(getString(R.string.share_title));
            mSocialShareHelper.setShareContent(getString(R.string.share_message));
            mSocialShareHelper.setShareUrl(getString(R.string.share_url));
        }
    }

    /**
     * Overridden with an empty body, so network changes have no effect on this screen.
     */
    @Override
    public void onNetworkStateChanged(NetworkState state) {}


    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.tv_share_friends, R.id.tv_share_weixin, R.id.tv_link, R.id.tv_product_desc, R.id.iv_back_})
    public void onClick(View view) {

        switch (view.getId()) {
            case com.calnetor.irr.R.id.tv_share_friends:
                mSocialShareHelper.shareTo(EPlatform.WEIXIN);
                break;
            case com.calnetor.irr.R.id.tv_share_weixin:
                mSocialShareHelper.shareTo(EPlatform.WEIXIN_FRIENDS);
                break;
            case com.calnetor.irr.R.id.tv_link:
            // The link and the product description both open the same share URL with ACTION_VIEW.
            case com.calnetor.irr.R.id.tv_product_desc:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(getString(R.string.share_url));
                intent.setData(uri);
                startActivity(intent);
                break;
            case com.calnetor.irr.R.id.iv_back_:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is cleared before the reference is dropped, so its resources are released
        // while it can still be reached.
        if(null != mSocialShareHelper){
            mSocialShareHelper.clear();
        }
        mSocialShareHelper = null;
    }

}
