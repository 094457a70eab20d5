/*
 * Shows another account's personal zone. The name and avatar come from intent extras, and each
 * resume requests that account's publish counts, which fill the comment, report and
 * morning-meeting entries when the response arrives. Tapping an entry opens the matching list
 * route, passing the account and a zone type constant. The service and request manager are created
 * lazily and reused for the activity's life, and networkFinished reads its results from the
 * service.
 */
package com.calnetor.irr.gongyong.modules.connection.comment.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.MinePublishInfosProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.comment.CommentRequestManager;
import com.calnetor.irr.gongyong.modules.comment.CommentService;
import com.calnetor.irr.gongyong.modules.comment.EZoneType;
import com.calnetor.irr.gongyong.modules.mine.view.MineItemView;
import com.calnetor.irr.gongyong.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZoneActivity extends BaseActivity {
    @BindView(R.id.iv_user_icon)
    CircleImageView mIvUserIcon;

    @BindView(R.id.titleBar)
    DYTitleBar mTitleBar;

    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;

    @BindView(R.id.item_comment)
    MineItemView mItemComment;

    @BindView(R.id.item_report_research)
    MineItemView mItemReportResearch;

    @BindView(R.id.item_morning_research)
    MineItemView mItemMorningResearch;

    /**
     * Each field stays null when its extra is absent, and the later empty checks treat null and
     * empty alike.
     */
    private String mUsername;
    private String mAvatar;
    private String mAccount;

    private CommentService mService;
    private CommentRequestManager mRequestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_zone);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("bundle_comment_username")) {
                mUsername = getIntent().getStringExtra("bundle_comment_username");
            }

            if (getIntent().hasExtra("bundle_account")) {
                mAccount = getIntent().getStringExtra("bundle_account");
            }

            if (getIntent().hasExtra("bundle_user_avatar")) {
                mAvatar = getIntent().getStringExtra("bundle_user_avatar");
            }
        }


        // When the name is missing or empty, the text view is left untouched.
        if (!TextUtils.isEmpty(mUsername)) {
            mTvUsername.setText(mUsername);
        }

        if (!TextUtils.isEmpty(mAvatar)) {
            // The avatar extra is appended to the base URL from Config to form the address
            // GlideUtils loads.
            String iconUrl = Config.INSTANCE.getUserloginUrl().concat(mAvatar);
            GlideUtils.displayAvatar(this, mIvUserIcon, iconUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 请求个人发布数量信息
        if (!TextUtils.isEmpty(mAccount)) {
            // Requesting on every resume refreshes the counts after returning from a list screen;
            // with no account nothing is sent and the entries keep their current text.
            getRequestManager().sendGetPublishCountInfoRequest(this, this, mAccount, this);
        }
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess bp, int code, String msg) {
        // The wait dialog is hidden for every response, including failures and other operation
        // types.
        hideWaitDialog();
        // A non-positive code or a missing process counts as failure and leaves the counts as they
        // were.
        if (code > 0 && bp != null) {
            // 判断状态
            if ("/personal/count".equals(operationType)) {
                // 请求成功
                final MinePublishInfosProto.MinePublishInfoCountsInfo countsInfo = mService.getMinePublishCountsInfo();
                if (countsInfo != null) {
                    // Each count is written only when the message carries it, so absent fields
                    // keep their previous text; for example, a comment count of 12 becomes "12"
                    // formatted into the research_count string resource.
                    if (countsInfo.hasCommentCount()) {
                        mItemComment.
                                setItemRightCount(String.
                                        format(getString(com.calnetor.irr.gongyong.R.string.research_count), String.valueOf(countsInfo.getCommentCount())));
                    }

                    if (countsInfo.hasReportCount()) {
                        mItemReportResearch.
                                setItemRightCount(String.
                                        format(getString(com.calnetor.irr.gongyong.R.string.research_count), String.valueOf(countsInfo.getReportCount())));
                    }

                    if (countsInfo.hasMeetingCount()) {
                        mItemMorningResearch.
                                setItemRightCount(String.format(getString(com.calnetor.irr.gongyong.R.string.research_count), String.valueOf(countsInfo.getMeetingCount())));
                    }
                }
            }
        }
    }

    @Override
    public void onErrorResponse(String operationType, String uri, String msg, Throwable throwable) {
        super.onErrorResponse(operationType, uri, msg, throwable);
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.item_report_research, R.id.item_comment, R.id.leftButton, R.id.item_morning_research})
    public void onViewClick(View view) {
        // All three list routes receive the same account and a zone type constant; the comment
        // route also passes bundleIsMyComment as false.
        switch (view.getId()) {
            case R.id.item_report_research: {
                // 研报分享
                ARouter.getInstance().
                        build("/zone/report").
                        withString("bundle_account", mAccount).
                        withSerializable("bundle_zone_type", EZoneType.REPORT).
                        navigation();
                break;
            }

            case R.id.item_morning_research: {
                // 晨会分享
                ARouter.getInstance().
                        build("/zone/meeting").
                        withString("bundle_account", mAccount).
                        withSerializable("bundle_zone_type", EZoneType.MEETING).
                        navigation();
                break;
            }

            case R.id.item_comment: {
                // 评论
                ARouter.getInstance().build("/user/comments").
                        withString("bundle_account", mAccount).
                        withBoolean("bundleIsMyComment", false).
                        withSerializable("bundle_zone_type", EZoneType.COMMENT).
                        navigation();
                break;
            }

            case R.id.leftButton: {
                // The title bar's left button closes this screen.
                finish();
                break;
            }
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        // Created once and reused, so repeated calls return the same service whose results
        // networkFinished reads.
        if (mService == null) {
            mService = new CommentService();
        }

        return mService;
    }

    private CommentRequestManager getRequestManager() {
        // Created lazily on the first resume that has an account.
        if (mRequestManager == null) {
            mRequestManager = new CommentRequestManager();
        }

        return mRequestManager;
    }
}
