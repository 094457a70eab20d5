/*
 * Shows a WeChat-binding screen. On creation it asks for the bound WeChat ID and for a
 * verification code. Replies come back through networkFinished, which tells them apart by
 * operation type and fills the views. The latest code is kept in mCopyString so the copy button
 * can put it on the clipboard, and the refresh button asks for a new one. Refresh is disabled
 * while a code request runs and turned back on by either callback, and both open buttons launch
 * WeChat only when the Umeng share API reports it installed.
 */
package com.calnetor.irr.gongyong.modules.user.collection;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.network.manager.WechatBindRequestManager;
import com.calnetor.irr.gongyong.comm.network.model.WechatBindService;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 绑定微信账户
 */
@Route(path = "/user/wechat/bind/mian")
public class BindWeChatActivity extends BaseTitleActivity {
    @BindView(R.id.tv_code_info)
    TextView mTvCodeInfo;
    @BindView(R.id.btn_refresh)
    ImageView mBtnRefresh;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.tv_wechat_name)
    TextView mTvWechatName;

    /**
     * 复制的验证码
     */
    private String mCopyString = "";

    /**
     * 获取微信的验证码或ID
     */
    private WechatBindRequestManager mRequestManager;

    /**
     * 获取的数据
     */
    private WechatBindService mService;

    /**
     * 微信分享的接口
     */
    private UMShareAPI umShareAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before mBtnRefresh is used below, otherwise the annotated view
        // fields are still null.
        ButterKnife.bind(this);
        umShareAPI = UMShareAPI.get(this);
        mRequestManager = new WechatBindRequestManager();
        //  优先获取微信ID
        mRequestManager.getWeChatIdInfo(this, this, this);
        // Stays disabled until networkFinished or onErrorResponse turns it back on, so taps during
        // the first load do not send more code requests.
        mBtnRefresh.setEnabled(false);
        showWaitDialog("");
        mRequestManager.getWeChatCode(this, this, this);
        mTitleBar.setRightTextVisible(true);
        mTitleBar.setRightText(R.string.wechat_bind_help);
        mTitleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/user/wechat/bind/help").navigation();
            }
        });
    }

    @Override
    protected int getContentLayoutRes() {
        return com.calnetor.irr.gongyong.R.layout.activity_wechat_share;
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.btn_refresh, R.id.btn_go_attention, R.id.btn_copy, R.id.btn_open_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                //  点击更新，更新数据
                mBtnRefresh.setEnabled(false);
                showWaitDialog("");
                mRequestManager.getWeChatCode(this, this, this);
                break;
            case R.id.btn_go_attention:
            case R.id.btn_open_wechat:
                //  打开微信
                if (!umShareAPI.isInstall(BindWeChatActivity.this, SHARE_MEDIA.WEIXIN)) {
                    DYToast.makeText(
                            BaseApp.getInstance().getApplicationContext(),
                            "未安装微信",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // An explicit component with MAIN and LAUNCHER opens WeChat at its home
                    // screen. NEW_TASK makes it start in its own task rather than on top of this
                    // activity.
                    Intent intent = new Intent();
                    ComponentName cmp = new ComponentName("com.tencent.mm",
                            "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    this.startActivity(intent);
                }
                break;
            case R.id.btn_copy:
                //  点击复制，复制值
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the code last shown by networkFinished. Before any code has arrived, it
                // copies the field's initial value.
                ClipData clipData = ClipData.newPlainText(null, mCopyString);
                clipboardManager.setPrimaryClip(clipData);
                DYToast.makeText(
                        BaseApp.getInstance().getApplicationContext(),
                        getString(com.calnetor.irr.gongyong.R.string.wechat_message12),
                        Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess response, int code, String tag) {
        // Runs for every reply, including the ID reply, so the wait dialog and refresh button
        // reset on whichever request finishes.
        hideWaitDialog();
        mBtnRefresh.setEnabled(true);
        // A negative code leaves the name, message, code text and mCopyString as they were.
        if (code < 0) {
            //  请求失败时不更新界面
            return;
        }
        if ("/wechat/id".equals(operationType)) {
            if (mService.getBindBean() != null && mService.getBindBean().getInfo() != null) {
                // For example, if info is abc, the name view reads 我是"abc" and the same value is
                // put into the wechat_message13 format string.
                String mWechatId = mService.getBindBean().getInfo();
                //当前微信绑定
                mTvWechatName.setText("我是\"" + mWechatId + "\"");
                //  展示提示文案
                mTvMessage.setText(String.format(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.wechat_message13), mWechatId));
            }
        } else if ("/wechat/code".equals(operationType)) {
            // Only a positive value replaces the code. A reply of 482913 becomes "482913", both
            // shown and copied, while 0 or a negative value keeps the previous code.
            if (mService.getBindBean() != null && mService.getBindBean().getData() > 0) {
                mCopyString = String.valueOf(mService.getBindBean().getData());
                mTvCodeInfo.setText(mCopyString);
            }
        }
    }

    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
        // Failed requests only reset the dialog and button; every text keeps its earlier value.
        hideWaitDialog();
        mBtnRefresh.setEnabled(true);
    }


    @Override
    public BaseBusinessProcess initService() {
        // The reference is kept so networkFinished reads the bind bean from the same object that
        // is handed back here.
        mService = new WechatBindService();
        return mService;
    }
}
