/*
 * Shows a broker research report as a PDF and adds a header with clickable analyst and stock
 * names, plus a bottom bar for saving, sharing and commenting. init resolves the report id, then
 * starts a favorite-status check and a metadata request; their replies come back through
 * networkFinished, which picks a branch from the operation type string. When no PDF url was given
 * and the user is logged in, a second Rx request fetches the report again and loads the PDF from
 * its download url. onResume refreshes the comment count each time the screen returns.
 * mExternalReportInfos stays null until header content is set, and it gates both header visibility
 * and the fades that onPageScrolled runs.
 */
package com.calnetor.irr.gongyong.modules.report.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.baseapp.utils.KeyBoardUtils;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.bdb.rrp.common.pb.bean.CommentsInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ExternalReportInfosProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.activity.ReadPDFActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.network.model.ResearchReportService;
import com.calnetor.irr.gongyong.comm.view.DYCommentDialog;
import com.calnetor.iia.module_common.view.TagsTextView;
import com.calnetor.irr.gongyong.modules.comment.CommentRequestManager;
import com.calnetor.irr.gongyong.modules.comment.CommentService;
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.contact.model.bean.RemindPersonBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.StocksManager;
import com.calnetor.irr.gongyong.modules.social.model.SocialShareManager;
import com.calnetor.irr.gongyong.modules.social.model.SocialShareService;
import com.calnetor.irr.gongyong.modules.user.collection.MyCollectionModel;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.LoginReason;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.gongyong.utils.SocialShareHelper;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/research/quanshang/pdf")
public class ResearchQuanShangPDFActivity extends ReadPDFActivity {

    /**
     * Header row holding the analyst line and the stock line; it is hidden in init and shown only
     * once networkFinished fills one of the lines.
     */
    @BindView(R.id.ll_container_1)
    LinearLayout mLlContainer1;
    @BindView(R.id.tv_content1)
    TagsTextView mTvContent1;
    @BindView(R.id.tv_content2)
    TagsTextView mTvContent2;
    @BindView(R.id.iv_save)
    ImageView mIvSave;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    /**
     * Bottom action bar; it stays hidden until the metadata reply succeeds and is faded by
     * onPageScrolled.
     */
    @BindView(R.id.rl_bottom_bar)
    LinearLayout mRlBottomBar;
    /**
     * Tapping this opens the full comment list, while mBtnWriteComment opens the write dialog.
     */
    @BindView(R.id.rl_comment_container)
    RelativeLayout mBtnComment;
    @BindView(R.id.tv_btn_comment)
    TextView mBtnWriteComment;
    @BindView(R.id.tv_comment_count)
    TextView mCommentCount;
    private ResearchReportService mModel;

    /**
     * Title, author, stock, source and time come from the metadata reply and are used to build
     * share text; they start as empty strings so share text built before the reply never contains
     * null.
     */
    private String mTitle = "";
    private String mCreator = "";
    private String mRelateStock = "";
    private String mCompany = "";
    private String mTime = "";
    /**
     * Last scroll offset acted on; onPageScrolled compares the next offset with it to tell the
     * scroll direction.
     */
    private double mPostionOffset = 0;
    private ObjectAnimator mHideAnimator;
    private ObjectAnimator mShowAnimator;
    /**
     * Target visibility of the header, flipped when a fade starts rather than when it ends.
     */
    private boolean mLlContainerShow = true;

    private ObjectAnimator mBottomHideAnimator;
    private ObjectAnimator mBottomShowAnimator;
    private boolean mBottomShow = true;

    /**
     * Set whenever any fade starts and cleared 200 ms later by mResetAnimationRunable; while set,
     * onPageScrolled does nothing.
     */
    private boolean mIsOnAnimation = false;

    private MyCollectionModel mCollectionModel;
    private SocialShareHelper mSocialShareHelper;
    private SocialShareManager mSocialShareManager;

    /**
     * -1 means no report; the requests in init and onResume and the save and share handlers check
     * for a value of at least 0 first.
     */
    @Autowired(name = "quanshang_report_id")
    public long mreportId = -1;

    /**
     * Set only when the header gets an analyst or stock line; while null, the header is kept
     * hidden and no scroll fades run.
     */
    private ExternalReportInfosProto.ExternalReportInfos mExternalReportInfos;
    private CommentRequestManager mCommentRequestManager;
    /**
     * Loaded from the comment list reply and then incremented locally after each successful send.
     */
    private int mUserCommentCount = 0;
    private DYCommentDialog mCommentDialog;
    /**
     * Contacts picked for @ mentions, collected across picker visits without duplicates;
     * handleSendComment turns them into the remind list.
     */
    private ArrayList<RemindPersonBean> mAtAccounts;
    private StocksManager mReportDetailRequestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * When a report id is known, the back button brings the bottom bar back and the right title
     * text hides it and records an operation; the base class handles the click in every case.
     */
    @Override
    public void onClick(View v) {
        if (mreportId >= 0) {
            if (v.getId() == com.calnetor.irr.gongyong.R.id.btn_back) {
                mRlBottomBar.setVisibility(View.VISIBLE);
            } else if (v.getId() == com.calnetor.irr.gongyong.R.id.rightTextView) {
                mRlBottomBar.setVisibility(View.GONE);
                AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.QSYB_DETAIL_LAND);
            }
        }
        super.onClick(v);
    }

    /**
     * Must run after super.onCreate, because it uses the bound views and the title bar from the
     * base layout.
     */
    private void init() {
        mTitleBar.setTitleText(getString(com.calnetor.irr.gongyong.R.string.broker_report_detail));

        // Local manager; this activity is passed in as context and callbacks, so the metadata
        // reply arrives in networkFinished as the whitelist operation.
        StocksManager mRequestManger = new StocksManager();
        mModel = new ResearchReportService();
        mCollectionModel = new MyCollectionModel();
        mSocialShareHelper = new SocialShareHelper(this);

        Intent intent = getIntent();
        mLlContainer1.setVisibility(View.GONE);
        mRlBottomBar.setVisibility(View.GONE);
        // Resolution order: router field first, then a long extra, then an int extra.
        if (mreportId < 0 && intent.hasExtra("quanshang_report_id")) {
            mreportId = intent.getLongExtra("quanshang_report_id", -1);
        }
        // Kept as a fallback because getLongExtra returns the default when the extra was stored as
        // an int; for example, an int extra of 42 reads as -1 here and as 42 through getIntExtra.
        if (mreportId < 0) {
            mreportId = intent.getIntExtra("quanshang_report_id", -1);
        }
        if (mreportId >= 0) {
            mCollectionModel.isCollectionFavorite(this, 7, String.valueOf(mreportId), this);
            // The wait dialog is closed at the end of networkFinished, whatever operation replies
            // first.
            showWaitDialog("");
            mRequestManger.getReportInfoById(this, this, this, String.valueOf(mreportId), false);
        }

        // url belongs to the base PDF screen; this path runs only when no url was supplied, and it
        // sets url before calling loadPdfFile.
        if (TextUtils.isEmpty(url) && mreportId >= 0 && CurrentUser.getInstance().isLogin()) {
            mReportDetailRequestManager = new StocksManager();
            mReportDetailRequestManager
                    .getReportInfoById((String.valueOf(mreportId)), false)
                    .compose(bindToLifecycle())
                    .compose(RxJavaUtils.<ResultProto.Result>observableIoToMain())
                    .subscribeWith(new DisposableObserver<ResultProto.Result>() {

                        @Override
                        public void onNext(ResultProto.Result result) {
                            // A code of 0 or more counts as success, the same test networkFinished
                            // uses.
                            if (null != result && result.getCode() >= 0) {
                                ExternalReportInfosProto.ExternalReportInfos info = result.getExternalReportInfos();
                                if (info != null) {
                                    url = info.getDownloadUrl();
                                    loadPdfFile();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Re-fetched on every resume so the count is current after returning from the comment list or
     * another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 获取评论信息
        if (mreportId >= 0) {
            getCommentRequestManager().sendGetCommentsInfoRequest(this, new NetCallBack.InitService() {
                @Override
                public BaseBusinessProcess initService() {
                    return new CommentService();
                }
            }, String.valueOf(mreportId), EInfoType.OUTER_RESEARCH_REPORT.getInfoType(), 1, 1, this);
        }
    }

    /**
     * Each branch treats a code of 0 or more as success; failures fall through silently except
     * that the wait dialog is always hidden at the end.
     */
    @Override
    public void networkFinished(String operationType, BaseBusinessProcess response, int code, String errorMsg) {
        if ("/add/favorite".equals(operationType)) {
            if (code >= 0) {
                DYToast.makeText(this, getString(com.calnetor.irr.gongyong.R.string.collection_sucess), Toast.LENGTH_SHORT).show();
                mIvSave.setSelected(true);
                this.setResult(1);
            }
        } else if (operationType.contains("isFavorite")) {
            if (code >= 0) {
                mIvSave.setEnabled(true);
                mIvSave.setSelected(mCollectionModel.isCollectionFavorite());
            }
        } else if ("/delete/favorite".equals(operationType)) {
            if (code >= 0) {
                mIvSave.setSelected(false);
                DYToast.makeText(this, getString(com.calnetor.irr.gongyong.R.string.uncollection_sucess), Toast.LENGTH_SHORT).show();
                this.setResult(1);
            }
        } else if ("/comment/send".equals(operationType)) {
            if (code >= 0) {
                Toast.makeText(this, BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.send_comment_succed), Toast.LENGTH_SHORT).show();
                mUserCommentCount++;
                // The display is capped, so a count that goes from 99 to 100 shows "99+".
                mCommentCount.setText(mUserCommentCount > 99 ? "99+" : String.valueOf(mUserCommentCount));
            }
        } else if ("/externalReport/shareAndComment".equals(operationType)) {
            if (code >= 0) {
                Toast.makeText(this, BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.share_quanshang_succeed), Toast.LENGTH_SHORT).show();
            }
        } else if (TextUtils.equals(operationType, "/comments/list")) {
            if (response instanceof CommentService) {
                CommentService commentService = (CommentService) response;
                CommentsInfoProto.CommentsInfo commentsInfo = commentService.getCommentsInfo();
                // A missing or zero count clears the label instead of showing 0.
                if (commentsInfo != null && commentsInfo.hasCount() && commentsInfo.getCount() > 0) {
                    mUserCommentCount = commentsInfo.getCount();
                    mCommentCount.setText(mUserCommentCount > 99 ? "99+" : String.valueOf(mUserCommentCount));
                } else {
                    mCommentCount.setText("");
                }
            }
        } else if ("/whitelist/externalReport".equals(operationType) && code >= 0
                && mModel.getExternalReportInfos() != null) {
            ExternalReportInfosProto.ExternalReportInfos infos = mModel.getExternalReportInfos();
            mTitle = infos.getArticleTitle();
            mTime = infos.getPublishTimeReadable();
            mCompany = infos.getArticleSource();
            mCreator = infos.getAuthor();

            // The stock name is kept only for reports without an author, which matches the stock
            // branch of the share text.
            if (mCreator.length() <= 0) {
                mRelateStock = infos.getStockName();
            }

            // The header is built only when there are authors or a stock id; otherwise
            // mExternalReportInfos stays null and the header never shows.
            if (infos.getAuthorListCount() > 0 || infos.hasStockId()) {
                if (infos.getAuthorListCount() > 0) {
                    String str = this.getString(com.calnetor.irr.gongyong.R.string.analyst_name) + "：";

                    List<ExternalReportInfosProto.ExternalReportAuthorItem> list = infos.getAuthorListList();
                    // One binder per author whose tag is the author's name; mAuthorClickListener
                    // later maps a tapped name back to the author id. For two authors X and Y the
                    // text reads "label：X  Y  " with two clickable tags.
                    TagsTextView.TagBinder[] clickBinder = new TagsTextView.TagBinder[infos.getAuthorListCount()];
                    int i = 0;
                    for (ExternalReportInfosProto.ExternalReportAuthorItem investor : list) {
                        str += investor.getAuthorName() + "  ";
                        TagsTextView.TagBinder binder = new TagsTextView.TagBinder();
                        binder.setTag(investor.getAuthorName());
                        binder.setClickListener(mAuthorClickListener);
                        clickBinder[i] = binder;
                        i++;
                    }
                    mTvContent1.setSpannableText(str);
                    mTvContent1.setClickableTags(clickBinder);
                    // Setting this enables the scroll fades and lets setImgBackButton show the
                    // header.
                    mExternalReportInfos = infos;
                    mLlContainer1.setVisibility(View.VISIBLE);
                } else {
                    mTvContent1.setVisibility(View.GONE);
                }

                // The stock line needs both a name to display and an id for the stock detail page.
                if (infos.hasStockName() && infos.hasStockId()) {
                    String str = this.getString(com.calnetor.irr.gongyong.R.string.report_stock_title_0) + "："
                            + infos.getStockName();
                    TagsTextView.TagBinder[] clickBinder = new TagsTextView.TagBinder[1];
                    TagsTextView.TagBinder binder = new TagsTextView.TagBinder();
                    binder.setTag(infos.getStockName());
                    binder.setClickListener(mCompanyClickListener);
                    clickBinder[0] = binder;

                    mTvContent2.setSpannableText(str);
                    mTvContent2.setClickableTags(clickBinder);
                    mExternalReportInfos = infos;
                    mLlContainer1.setVisibility(View.VISIBLE);
                } else {
                    mTvContent2.setVisibility(View.GONE);
                }
            }
            // The bottom bar appears after any successful metadata reply, even when no header line
            // was built.
            mRlBottomBar.setVisibility(View.VISIBLE);
        }
        // Runs for every operation, including failures and unknown types, so the dialog from init
        // or the save button is always closed.
        hideWaitDialog();
    }

    @Override
    public void onErrorResponse(String operationType, String errMessage, String errCode, Throwable e) {
        super.onErrorResponse(operationType, errMessage, errCode, e);
    }

    @Override
    public void setInnerContentView(int layoutResID) {
        // The passed layout id is ignored, so this screen always uses activity_report_read_pdf.
        super.setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_report_read_pdf);
    }

    @Override
    protected void setImgBackButton(boolean canClick) {
        super.setImgBackButton(canClick);
        // The header shows only while the back button cannot be clicked, and never before report
        // metadata is available.
        mLlContainer1.setVisibility(canClick ? View.GONE : View.VISIBLE);
        if (mExternalReportInfos == null) {
            mLlContainer1.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        // Returns mModel, the object networkFinished and both tag listeners read report metadata
        // from.
        return mModel;
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.iv_save, R.id.iv_share, R.id.tv_btn_comment, R.id.rl_comment_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_save:
                // Favorite toggling needs a login; the current selected state decides between
                // delete and add, and the reply updates the icon in networkFinished.
                if (CurrentUser.getInstance().isLogin()) {
                    if (mreportId >= 0) {
                        showWaitDialog("");
                        if (mIvSave.isSelected()) {
                            mCollectionModel.deleteCollectionFavorite(this, this, 7, String.valueOf(mreportId));
                        } else {
                            mCollectionModel.addCollectionFavorite(this, mreportId, this, 7, "", "");
                        }
                    }
                } else {
                    BaseApp.getInstance().login(this, LoginReason.COMMENT.toString());
                }
                // Recorded on every tap, logged in or not.
                AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.RESEARCH_FRAMEWORK_PAGE_H5_COLLECTION);
                break;
            case R.id.iv_share:
                if (mreportId >= 0) {
                    String content;
                    // Skipped while the share menu is already open, so a second tap does not reset
                    // its content.
                    if (!mSocialShareHelper.isDialogShow()) {
                        // The share body uses the author line when there is an author and the
                        // related stock line otherwise, followed by source and publish time.
                        if (mCreator.length() > 0) {
                            content = getString(com.calnetor.irr.gongyong.R.string.author) + mCreator + "\n" + getString(com.calnetor.irr.gongyong.R.string.research_data_belong_1) + mCompany + "\n" + getString(com.calnetor.irr.gongyong.R.string.create_time) + mTime;
                        } else {
                            content = getString(com.calnetor.irr.gongyong.R.string.report_stock) + mRelateStock + "\n" + getString(com.calnetor.irr.gongyong.R.string.research_data_belong_1) + mCompany + "\n" + getString(com.calnetor.irr.gongyong.R.string.create_time) + mTime;
                        }
                        mSocialShareHelper.setShareId(mreportId);
                        mSocialShareHelper.setType(7);
                        mSocialShareHelper.setShareTitle(mTitle);
                        mSocialShareHelper.setShareContent(content);
                        mSocialShareHelper.setShareUrl(Config.INSTANCE.getBrokerSubUrl(String.valueOf(mreportId)));
                        mSocialShareHelper.showMenu(true, true, true, true, true);
                    }
                    AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.RESEARCH_FRAMEWORK_PAGE_H5_SHARE);
                }
                break;
            case R.id.tv_btn_comment:
                showCommentDialog();
                break;
            // Unlike the save and share cases, this does not check the report id before opening
            // the list.
            case com.calnetor.irr.R.id.rl_comment_container:
                if (CurrentUser.getInstance().isLogin()) {
                    ARouter.getInstance().build("/comment/list").withString("bundle_info_id", String.valueOf(mreportId)).withSerializable("bundle_info_type", EInfoType.OUTER_RESEARCH_REPORT).navigation();
                } else {
                    BaseApp.getInstance().login(this, LoginReason.COMMENT.toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 打开评论框
     */
    private void showCommentDialog() {
        if (CurrentUser.getInstance().isLogin()) {
            if (mCommentDialog == null) {
                mCommentDialog = new DYCommentDialog(this);
                mCommentDialog.setOnSendBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleSendComment();
                    }
                });

                mCommentDialog.setOnAtRemindCallback(new DYCommentDialog.IOnAtRemindCallback() {
                    @Override
                    public void onAtRemindCallback() {
                        // 评论@相关的
                        jumpContactList();
                    }
                });
            }
            mCommentDialog.showDialog();
            KeyBoardUtils.openKeybord(mCommentDialog.getEditText(), this);
        } else {
            BaseApp.getInstance().login(this, LoginReason.COMMENT.toString());
        }
    }

    // 跳转到可@的联系人列表
    private void jumpContactList() {
        // Opened with request code 100, but onActivityResult reacts to result code 1 from this
        // picker, not to the request code.
        ARouter.getInstance().build("/contact/remind/list")
                .navigation(this, 100);
    }

    private void handleSendComment() {
        if (mCommentDialog != null && mCommentDialog.getEditText() != null) {
            String comment = mCommentDialog.getEditText().getText().toString().trim();
            StringBuilder sb = new StringBuilder();
            //有 @的用户
            if (!GlobalUtil.checkListEmpty(mAtAccounts)) {
                for (int i = 0; i < mAtAccounts.size(); i++) {
                    RemindPersonBean person = mAtAccounts.get(i);
                    String userName = "@"
                            .concat(person.getName());
                    if (comment.contains(userName)) {
                        if (sb.length() == 0)
                            sb.append(person.getAccount())
                                    .append("@")
                                    .append(person.getDomain());
                        else
                            sb.append(",")
                                    .append(person.getAccount())
                                    .append("@")
                                    .append(person.getDomain());
                    }
                }
            }

            // 发送评论
            getCommentRequestManager().sendPostCommentRequest(this, new NetCallBack.InitService() {
                @Override
                public BaseBusinessProcess initService() {
                    return new CommentService();
                }
            }, EInfoType.OUTER_RESEARCH_REPORT.getInfoType(), String.valueOf(mreportId), comment, sb.toString(), this);
            // The dialog is closed and cleared right after the request is queued; the send result
            // arrives later in networkFinished.
            mCommentDialog.dismiss();
            mCommentDialog.getEditText().setText("");
            // 如果用户勾选了分享到我的会议则需要发送分享
            if (mCommentDialog != null && mCommentDialog.checkShareMeeting()) {
                //分享
                getSocialShareManager().shareQuanShangRequest(
                        mreportId,
                        1,
                        "",
                        this,
                        new NetCallBack.InitService() {
                            @Override
                            public BaseBusinessProcess initService() {
                                return new SocialShareService();
                            }
                        },
                        this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarded first so the share library can finish its own flows before the mention
        // handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        // Result code 1 is treated as a reply from the mention picker.
        switch (resultCode) {
            case 1:
                if (intent != null) {
                    if (mAtAccounts == null) {
                        mAtAccounts = new ArrayList<>();
                    }
                    ArrayList<RemindPersonBean> tempAccounts = intent.getParcelableArrayListExtra("bundle_comment_at_accounts");
                    if (!GlobalUtil.checkListEmpty(tempAccounts)) {
                        // New picks are added only when they differ from every stored one by
                        // compareTo. Example: stored [A, B], picked [B, C]: B matches at j=1 and
                        // is skipped; C differs from A and then from B at the last index, so the
                        // list becomes [A, B, C].
                        if (mAtAccounts.isEmpty()) {
                            mAtAccounts.addAll(tempAccounts);
                        } else {
                            for (int i = 0; i < tempAccounts.size(); i++) {
                                RemindPersonBean tempAccount = tempAccounts.get(i);
                                if (tempAccount != null) {
                                    for (int j = 0; j < mAtAccounts.size(); j++) {
                                        RemindPersonBean remindPersonBean = mAtAccounts.get(j);
                                        if (tempAccount.compareTo(remindPersonBean) == 0) {
                                            break;
                                        } else {
                                            // 如果到了最后一个元素了，仍然和前面的不相同，才添加进去
                                            if (j == mAtAccounts.size() - 1) {
                                                mAtAccounts.add(tempAccount);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (mCommentDialog != null) {
                            mCommentDialog.setAccount(mAtAccounts);
                        }
                        // Insertion text covers every contact in this pick, including ones already
                        // stored, and skips entries without a name.
                        StringBuilder sb = new StringBuilder();
                        for (RemindPersonBean tempAccount : tempAccounts) {
                            if (tempAccount != null && !TextUtils.isEmpty(tempAccount.getName())) {
                                sb.append("@").append(tempAccount.getName()).append(" ");
                            }
                        }

                        if (!TextUtils.isEmpty(sb)) {
                            int start = mCommentDialog.getEditText().getSelectionStart();
                            Editable editable = mCommentDialog.getEditText().getText();
                            // 在评论框内添加要@的用户名字
                            if (!TextUtils.isEmpty(editable) && start > 0 && editable.charAt(start - 1) == '@') {
                                editable.replace(start - 1, start, sb.toString());
                            } else {
                                editable.append(sb.toString());
                            }
                        }
                    }
                }
                // 显示评论框和键盘
                mRlBottomBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCommentDialog != null) {
                            mCommentDialog.showDialog();
                            showInputMethod(mCommentDialog.getEditText());
                        }
                    }
                }, 50L);
                break;
            default:
                break;
        }
    }

    /**
     * Offsets that rise from the last one fade the header and bottom bar out, and falling offsets
     * fade them back in; for example, 0.2 then 0.3 hides, and 0.3 then 0.1 shows.
     */
    @Override
    public void onPageScrolled(int page, float positionOffset) {
        if (mExternalReportInfos == null || mIsOnAnimation) {
            return;
        }
        // An offset of exactly 0.5 is ignored and not stored.
        if (positionOffset != 0.5f) {
            if (positionOffset > mPostionOffset) {
                if (mLlContainerShow) {
                    // Each animator is created on first use and reused afterwards; a fade starts
                    // only if neither it nor the opposite fade is running.
                    if (mHideAnimator == null) {
                        float[] f = {1.0f, 0.0f};
                        mHideAnimator = ObjectAnimator.ofFloat(mLlContainer1, "alpha", f);
                        mHideAnimator.setDuration(200);
                        mHideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    }
                    if (!mHideAnimator.isRunning() && (mShowAnimator == null || !mShowAnimator.isRunning())) {
                        mHideAnimator.start();
                        // Clears mIsOnAnimation after the 200 ms fade length, so scroll events
                        // during a fade are dropped.
                        mResetAnimationHandler.postDelayed(mResetAnimationRunable, 200);
                        mLlContainerShow = false;
                        mIsOnAnimation = true;
                    }
                }
                if (mBottomShow) {
                    if (mBottomHideAnimator == null) {
                        float[] f = {1.0f, 0.0f};
                        mBottomHideAnimator = ObjectAnimator.ofFloat(mRlBottomBar, "alpha", f);
                        mBottomHideAnimator.setDuration(200);
                        mBottomHideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    }
                    if (!mBottomHideAnimator.isRunning() && (mBottomShowAnimator == null || !mBottomShowAnimator.isRunning())) {
                        mBottomHideAnimator.start();
                        mResetAnimationHandler.postDelayed(mResetAnimationRunable, 200);
                        mBottomShow = false;
                        mIsOnAnimation = true;
                    }
                }
            } else {
                if (!mLlContainerShow) {
                    if (mShowAnimator == null) {
                        float[] f = {0.0f, 1.0f};
                        mShowAnimator = ObjectAnimator.ofFloat(mLlContainer1, "alpha", f);
                        mShowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        mShowAnimator.setDuration(200);
                    }
                    if (!mShowAnimator.isRunning() && (mHideAnimator == null || !mHideAnimator.isRunning())) {
                        mShowAnimator.start();
                        mResetAnimationHandler.postDelayed(mResetAnimationRunable, 200);
                        mLlContainerShow = true;
                        mIsOnAnimation = true;
                    }
                }
                if (!mBottomShow) {
                    if (mBottomShowAnimator == null) {
                        float[] f = {0.0f, 1.0f};
                        mBottomShowAnimator = ObjectAnimator.ofFloat(mRlBottomBar, "alpha", f);
                        mBottomShowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        mBottomShowAnimator.setDuration(200);
                    }
                    if (!mBottomShowAnimator.isRunning() && (mBottomHideAnimator == null || !mBottomHideAnimator.isRunning())) {
                        mBottomShowAnimator.start();
                        mResetAnimationHandler.postDelayed(mResetAnimationRunable, 200);
                        mBottomShow = true;
                        mIsOnAnimation = true;
                    }
                }
            }
            // Stored only when the call was not blocked, so the next comparison uses the last
            // offset that was acted on.
            mPostionOffset = positionOffset;
        }
    }

    /**
     * Created on first use and reused for later comment requests.
     */
    private CommentRequestManager getCommentRequestManager() {
        if (mCommentRequestManager == null) {
            mCommentRequestManager = new CommentRequestManager();
        }
        return mCommentRequestManager;
    }

    private SocialShareManager getSocialShareManager() {
        if (mSocialShareManager == null) {
            mSocialShareManager = new SocialShareManager();
        }
        return mSocialShareManager;
    }

    /**
     * Looks up the first author whose name equals the tapped tag and opens that analyst's detail
     * page by author id; with duplicate names, the first match wins.
     */
    private TagsTextView.OnTagClickListener mAuthorClickListener = new TagsTextView.OnTagClickListener() {
        @Override
        public void onTagClick(String tag) {
            if (mModel != null && mModel.getExternalReportInfos() != null) {
                ExternalReportInfosProto.ExternalReportInfos infos = mModel.getExternalReportInfos();
                if (infos.getAuthorListCount() > 0) {
                    List<ExternalReportInfosProto.ExternalReportAuthorItem> list = infos.getAuthorListList();
                    for (ExternalReportInfosProto.ExternalReportAuthorItem item : list) {
                        if (item.getAuthorName().equals(tag)) {
                            ARouter.getInstance()
                                    .build("/contact/analyst/detail")
                                    .withString("bundleAuthorId",
                                            String.valueOf(item.getAuthorId()))
                                    .navigation();
                            break;
                        }
                    }
                }
            }
        }
    };

    /**
     * Opens stock detail with the report's stock id; the tapped tag text is not used.
     */
    private TagsTextView.OnTagClickListener mCompanyClickListener = new TagsTextView.OnTagClickListener() {
        @Override
        public void onTagClick(String tag) {
            if (mModel != null && mModel.getExternalReportInfos() != null) {
                ExternalReportInfosProto.ExternalReportInfos infos = mModel.getExternalReportInfos();
                if (infos.hasStockId()) {
                    ARouter.getInstance().build("/home/stock/detail")
                            .withString("stockCode", infos.getStockId())
                            .navigation();
                }
            }
        }
    };

    /**
     * Created with the activity, so the reset runnable runs on the main thread, the same thread
     * where onPageScrolled reads the flag.
     */
    private Handler mResetAnimationHandler = new Handler();
    private Runnable mResetAnimationRunable = new Runnable() {
        @Override
        public void run() {
            mIsOnAnimation = false;
        }
    };
}
