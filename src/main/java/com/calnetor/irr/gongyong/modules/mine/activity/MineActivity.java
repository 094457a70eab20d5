package com.calnetor.irr.gongyong.modules.mine.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.view.MultiTouchView;
import com.calnetor.bdb.rrp.common.pb.bean.MinePublishInfosProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.activity.BaseMenuActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.modules.comment.CommentRequestManager;
import com.calnetor.irr.gongyong.modules.comment.CommentService;
import com.calnetor.irr.gongyong.modules.comment.EZoneType;
import com.calnetor.irr.gongyong.modules.feedback.FeedbackHelper;
import com.calnetor.irr.gongyong.modules.mine.view.MineItemView;
import com.calnetor.common_cloud.user.bean.AccountBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.LoginReason;
import com.calnetor.irr.gongyong.modules.user.model.UserIdentityInformationService;
import com.calnetor.irr.gongyong.modules.webmail.model.WebMailManager;
import com.calnetor.irr.gongyong.modules.webmail.model.WebMailService;
import com.calnetor.irr.gongyong.utils.DYCallUsUtil;
import com.calnetor.irr.gongyong.utils.GlideUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.paas.message.webmail.model.PopWebMailProto;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * This is the personal-centre screen at "/main/home/mine". Views are bound by ButterKnife in
 * onCreate and must not be touched before then.
 */
@Route(path = "/main/home/mine")
public class MineActivity extends BaseMenuActivity {
    @BindView(R.id.leftBtn)
    Button mBackBtn;
    @BindView(R.id.iv_user_icon)
    CircleImageView mIvUserIcon;
    @BindView(R.id.tv_userName)
    TextView mTvUsername;
    @BindView(R.id.iv_notice)
    ImageView mIvNotice;
    @BindView(R.id.iv_notice_dot)
    ImageView mIvNoticeDot;
    @BindView(R.id.item_report_research)
    MineItemView mItemReportResearch;
    @BindView(R.id.item_comment)
    MineItemView mItemComment;
    @BindView(R.id.item_contact)
    MineItemView mItemContact;
    @BindView(R.id.item_setting)
    MineItemView mItemSetting;
    @BindView(R.id.item_share_app)
    MineItemView mItemShareApp;
    @BindView(R.id.item_feedback_mine)
    MineItemView mItemFeedbackMine;
    @BindView(R.id.view_pointer)
    MultiTouchView mBlankView;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.ll_myResearchLayout)
    LinearLayout mMyResearchLayout;
    @BindView(R.id.ll_relationLayout)
    LinearLayout mRelationLayout;
    @BindView(R.id.ll_collectionLayout)
    LinearLayout mCollectionLayout;
    @BindView(R.id.item_robot_wechart)
    MineItemView mRobotWechart;
    @BindView(R.id.ll_robot_wechart)
    LinearLayout mRobotWechartContainer;

    private UserIdentityInformationService mService_;
    /**
     * Checked and then cleared in onResume. While it is false, every logged-in resume resets the
     * greeting and calls requestUserHeader again.
     */
    private boolean mHeaderSet = false;
    private WebMailManager mWebMailManager = new WebMailManager();
    /**
     * Created lazily by getCommentRequestManager. Go through that method, because this field may
     * still be null.
     */
    private CommentRequestManager mCommentRequestManager;// 用于请求评论数和报告数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_mine);
        // Binding must follow setInnerContentView, because the views exist only once the layout is
        // inflated. init() already relies on mBlankView being bound.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Only a multi-tap on the pointer view opens the hidden settings route. A single tap does
        // nothing.
        mBlankView.setOnMultipleClickListener(new MultiTouchView.OnMultipleClickListener() {
            @Override
            public void onMultiClick(View v) {
                RouteHelper.launch("/settings/system/hide");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The research and relation sections show only for a logged-in user whose isZuHu is true.
        // When logged out they are always hidden.
        boolean isZuHu = CurrentUser.getInstance().isLogin() && CurrentUser.getInstance().isZuHu();
        mRelationLayout.setVisibility(isZuHu ? View.VISIBLE : View.GONE);
        mMyResearchLayout.setVisibility(isZuHu ? View.VISIBLE : View.GONE);

        if (CurrentUser.getInstance().isLogin()){
            if (!mHeaderSet) {
                mTvUsername.setText("欢迎您");
                mTvUsername.setTextColor(ContextCompat.getColor(this, R.color.color_H9));
                mItemReportResearch.setRightCountHintShow(true);
                mItemComment.setRightCountHintShow(true);
                requestUserHeader();
            }
            mHeaderSet = false;
            // Runs after the header defaults above. For a non-ZuHu account it turns the count
            // hints just enabled back off.
            refreshMenusView();
        } else {
            mTvUsername.setText(getString(R.string.register_or_login));
            mTvUsername.setTextColor(ContextCompat.getColor(this, R.color.color_B1));
            mIvUserIcon.setImageResource(R.drawable.ic_mine_header);
            mCollectionLayout.setVisibility(View.GONE);
            mItemReportResearch.setRightCountHintShow(false);
            mItemComment.setRightCountHintShow(false);
            mTvCompanyName.setVisibility(View.INVISIBLE);

            mRobotWechartContainer.setVisibility(View.GONE);
        }
        // The notice dot and feedback count refresh on every resume, whether or not the user is
        // logged in.
        refreshNoticeView();



        // Sends nothing unless a ZuHu account with a principal name is present; see
        // sendMinePublishCountRequest.
        sendMinePublishCountRequest();

        // The callback may arrive off the main thread, so all view changes are posted with
        // runOnUiThread.
        FeedbackAPI.getFeedbackUnreadCount(new IUnreadCountCallback() {
            @Override
            public void onSuccess(final int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A count of zero or less hides the badge and resets its text to "0", the
                        // same result as onError.
                        if (i > 0) {
                            mItemFeedbackMine.setRightCountHintShow(true);
                            mItemFeedbackMine.setItemRightCount(String.valueOf(i));
                        } else {
                            mItemFeedbackMine.setRightCountHintShow(false);
                            mItemFeedbackMine.setItemRightCount("0");
                        }
                    }
                });
            }

            @Override
            public void onError(final int i, final String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mItemFeedbackMine.setRightCountHintShow(false);
                        mItemFeedbackMine.setItemRightCount("0");
                    }
                });
            }
        });
    }

    /**
     * Handles three states: a ZuHu account, any other account, and no cached account info. The
     * collection entry shows for any account. The robot entry shows only for a ZuHu account.
     */
    private void refreshMenusView() {
        AccountBean accountInfo = CurrentUser.getInstance().getAccountInfo();
        if (accountInfo != null) {
            if (accountInfo.isZuHuAccount()) {
                mItemReportResearch.setBottomHintShow(false);
                mItemReportResearch.setRightCountHintShow(true);
                mItemComment.setRightCountHintShow(true);
                mTvCompanyName.setVisibility(View.VISIBLE);
                mTvCompanyName.setText(accountInfo.getCompanyName());
                mCollectionLayout.setVisibility(View.VISIBLE);
                // The robot entry is shown only on API level 21 (Android 5.0) or later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mRobotWechartContainer.setVisibility(View.VISIBLE);
                } else {
                    mRobotWechartContainer.setVisibility(View.GONE);
                }

            } else {
                mItemReportResearch.setBottomHintShow(false);
                mItemReportResearch.setRightCountHintShow(false);
                mItemComment.setRightCountHintShow(false);
                mTvCompanyName.setVisibility(View.INVISIBLE);
                mCollectionLayout.setVisibility(View.VISIBLE);
                mRobotWechartContainer.setVisibility(View.GONE);
            }
        } else {
            // With no account info, mItemComment's hint is not changed here and keeps what
            // onResume set.
            mItemReportResearch.setBottomHintShow(false);
            mItemReportResearch.setRightCountHintShow(false);
            mTvCompanyName.setVisibility(View.INVISIBLE);
            mCollectionLayout.setVisibility(View.GONE);

            mRobotWechartContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess response, int code, String tag) {
        super.networkFinished(operationType, response, code, tag);
        // A negative code means the request failed. The counts then keep the text they already
        // had.
        if (code < 0) return;
        // Only the publish-count response is handled here; everything else is left to super.
        if ("/personal/count".equals(operationType) && response instanceof CommentService) {
            MinePublishInfosProto.MinePublishInfoCountsInfo minePublishCountsInfo = ((CommentService) response)
                    .getMinePublishCountsInfo();
            if (minePublishCountsInfo == null) return;
            // Each count is written only if the message carries it, so a partial response leaves
            // the other label unchanged. For example, a commentCount of 3 is passed as "3" into
            // R.string.comment_count.
            if (minePublishCountsInfo.hasCommentCount()) {
                int commentCount = minePublishCountsInfo.getCommentCount();
                mItemComment.setItemRightCount(String.format(getString(R.string.comment_count), String.valueOf(commentCount)));
            }
            if (minePublishCountsInfo.hasReportCount()) {
                int reportCount = minePublishCountsInfo.getReportCount();
                mItemReportResearch.setItemRightCount(String.format(getString(R.string.research_count), String.valueOf(reportCount)));
            }
        }
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.leftBtn, R.id.rl_user_state_, R.id.item_report_research, R.id.item_comment, R.id.item_collect, R.id
            .item_contact, R.id.item_setting, R.id.item_share_app, R.id.item_feedback_mine, R.id.iv_notice,R.id.item_robot_wechart})
    public void onViewClick(View view) {
        // A logged-out user may only use share, feedback, notice and settings. Every other click,
        // including the back button and the header, opens login and returns here.
        if (!CurrentUser.getInstance().isLogin()) {
            switch (view.getId()) {
                case R.id.item_share_app :
                case R.id.item_feedback_mine:
                case R.id.iv_notice:
                case R.id.item_setting:
                    break;
                default:
                    BaseApp.getInstance().login(this, LoginReason.COMMENT.toString());
                    return;
            }
        }
        switch (view.getId()) {
            case R.id.leftBtn:
                finish();
                break;
            case R.id.iv_notice:
                RouteHelper.launch("/notice/center/main");
                UmengAnalyticsHelper.sendUmengCountEventV3(this, UmengAnalyticsHelper.UmengAnalyticsType.kV3MyNotificationCenterClick);
                break;
            case R.id.rl_user_state_:
                if (!CurrentUser.getInstance().isLogin()) {
                    BaseApp.getInstance().login(this, LoginReason.COMMENT.toString());
                    HashMap<String, String> map = new HashMap<>();
                    map.put("from", getString(R.string.page_of_mine));
                    UmengAnalyticsHelper.sendUmengKeyValueEventV3(this, UmengAnalyticsHelper.UmengAnalyticsType
                            .kV3GoLoginClick, map);
                } else {
                    RouteHelper.launch("/user/info");
                }
                break;
            case R.id.item_report_research:
                AccountBean accountInfo = CurrentUser.getInstance().getAccountInfo();
                // An account that is missing or not ZuHu gets the contact-us prompt for opening an
                // account instead of the report list.
                if (accountInfo != null && accountInfo.isZuHuAccount()) {
                    RouteHelper.launch("/user/research/report");
                } else {
                    DYCallUsUtil.callUsToOpenAccount(this);
                }
                break;
            case R.id.item_comment:
                AccountBean accountBean = CurrentUser.getInstance().getAccountInfo();
                // Nothing opens when the account info, its user, or the principal name is missing.
                if (accountBean != null) {
                    AccountBean.UserBean user = accountBean.getUser();
                    if (user != null && !TextUtils.isEmpty(user.getPrincipalName())) {
                        ARouter.getInstance().build("/user/comments")
                                .withString("bundle_account", user.getPrincipalName())
                                .withBoolean("bundleIsMyComment", true)
                                .withSerializable("bundle_zone_type", EZoneType.COMMENT).navigation();
                    }
                }
                break;
            case R.id.item_collect:
                if (CurrentUser.getInstance().isLogin()) {
                    RouteHelper.launch("/user/collections/main");
                } else {
                    BaseApp.getInstance().login(this, LoginReason.COMMENT.toString());
                }
                AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.PERSONAL_CENTER_FAVORITE_CLICK_ENTER);
                break;
            case R.id.item_robot_wechart://机器人微信

                // The target URL is the robot base URL followed by the RECORD sub-path.
                ARouter.getInstance().build("/robot/wechart").withString("url"
                        , Config.INSTANCE.getRobotWechartUrl() + Config.ERobotWeChartSubUrl.RECORD.getUrl())
                        .navigation();
                break;
            case R.id.item_contact:
                RouteHelper.launch("/user/contacts");
                break;
            case R.id.item_setting:
                RouteHelper.launch("/user/settings");
                break;
            case R.id.item_share_app:
                RouteHelper.launch("/user/share");
                break;
            case R.id.item_feedback_mine:
                FeedbackHelper.openFeedbackActivity(FeedbackHelper.EFeedbackType.MINE_PAGE);
                break;
            default:
                break;
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        // Created on the first call and then reused for the life of the activity.
        if (mService_ == null) {
            mService_ = new UserIdentityInformationService();
        }
        return mService_;
    }

    /**
     * Uses cached account info when it is present. Otherwise it refreshes the account and then
     * also calls refreshMenusView, because the menus were laid out with no account.
     */
    @SuppressLint("SetTextI18n")
    private void requestUserHeader() {
        AccountBean mAccountInfo = CurrentUser.getInstance().getAccountInfo();
        if (mAccountInfo != null) {
            mTvUsername.setText("欢迎您 " + mAccountInfo.getUserName());
            // The avatar URL is the user-login base URL followed by this image id.
            if (mAccountInfo.getUser() != null) {
                String imgId = String.valueOf(mAccountInfo.getUser().getImageId());
                if (!GlobalUtil.checkStringEmpty(imgId))
                    GlideUtils.displayAvatar(this, mIvUserIcon, Config.INSTANCE.getUserloginUrl() + imgId);
            }
        } else {
            CurrentUser.getInstance().refreshAccountInfo(new CurrentUser.onRefreshAccountInfo() {
                @Override
                public void onRefreshed(AccountBean accountInfo) {
                    if (accountInfo != null && accountInfo.getUser() != null) {
                        mTvUsername.setText("欢迎您 " + accountInfo.getUserName());
                        refreshMenusView();
                        String imgId = String.valueOf(accountInfo.getUser().getImageId());
                        if (!GlobalUtil.checkStringEmpty(imgId))
                            GlideUtils.displayAvatar(MineActivity.this, mIvUserIcon, Config.INSTANCE.getUserloginUrl()
                                    + imgId);
                    }
                }

                @Override
                public void onError() {
                    // Only the avatar falls back to the default on error. The greeting and menus
                    // stay as onResume set them.
                    mIvUserIcon.setImageResource(R.drawable.ic_mine_header);
                }
            });
        }
    }

    private void refreshNoticeView() {
        // The dot is visible only while the unread total is above zero. Any error hides it.
        mWebMailManager.sendGetUnreadNotify(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
                if (business instanceof WebMailService) {
                    PopWebMailProto.PopWebMail.WebMailList webMailList = ((WebMailService) business).getWebMailList();
                    if (webMailList != null) {
                        int totalUnread = (int) webMailList.getTotalUnread();
                        if (totalUnread > 0) {
                            mIvNoticeDot.setVisibility(View.VISIBLE);
                        } else {
                            mIvNoticeDot.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
                mIvNoticeDot.setVisibility(View.INVISIBLE);
            }
        }, new NetCallBack.InitService() {
            @Override
            public BaseBusinessProcess initService() {
                return new WebMailService();
            }
        }, MineActivity.this);
    }

    private CommentRequestManager getCommentRequestManager() {
        if (mCommentRequestManager == null) {
            mCommentRequestManager = new CommentRequestManager();
        }
        return mCommentRequestManager;
    }

    private void sendMinePublishCountRequest() {
        // Every link in this chain must hold: logged in, account info present, a ZuHu account, a
        // user, and a non-empty principal name. If any fails, no request is sent and the count
        // labels keep their last text.
        if (CurrentUser.getInstance().isLogin() && CurrentUser.getInstance().getAccountInfo() != null &&
                CurrentUser.getInstance().getAccountInfo().isZuHuAccount() &&
                CurrentUser.getInstance().getAccountInfo().getUser() != null && !TextUtils.isEmpty
                (CurrentUser.getInstance().getAccountInfo().getUser().getPrincipalName())) {
            getCommentRequestManager().sendGetPublishCountInfoRequest(this, new NetCallBack
                    .InitService() {
                @Override
                public BaseBusinessProcess initService() {
                    return new CommentService();
                }
            }, CurrentUser.getInstance().getAccountInfo().getUser().getPrincipalName(), this);
        }
    }
}
