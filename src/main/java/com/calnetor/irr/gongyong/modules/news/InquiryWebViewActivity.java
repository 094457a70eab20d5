/*
 * Shows one news item, announcement or research report in a WebView, with a bottom bar for
 * collecting, sharing, commenting and related data. onCreate works out the id and type from the
 * route or from an InformationBean extra. It then calls init, which builds the page URL and fires
 * the data, favorite and analytics requests, then initWebView, which loads the page or hands doc,
 * docx and pdf URLs elsewhere, then initEvent, which wires the title bar. mIsWebLoaded is set
 * once, when the web client hides its waiting view, and most bottom-bar actions do nothing before
 * that. Calls from the page's JavaScript arrive through the DYWebViewUtil callbacks and pass
 * through mWebViewCallBackHander or runOnUiThread, while the network replies requested here come
 * back through networkFinished, keyed by operation type.
 */
package com.calnetor.irr.gongyong.modules.news;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.baseapp.utils.FileCacheUtils;
import com.calnetor.baseapp.utils.KeyBoardUtils;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.baseapp.view.ListenerWebView;
import com.calnetor.bdb.rrp.common.pb.bean.CommentsInfoProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.bean.RankArticleBean;
import com.calnetor.irr.gongyong.comm.model.cache.webCache.WebViewCacheManager;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager.ERecordType;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper.UmengAnalyticsType;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.comm.view.DYCommentDialog;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.DYWebViewBottomBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.comment.CommentRequestManager;
import com.calnetor.irr.gongyong.modules.comment.CommentService;
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.contact.model.bean.RemindPersonBean;
import com.calnetor.irr.gongyong.modules.news.news.model.EventAndDataRequestManager;
import com.calnetor.irr.gongyong.modules.news.news.model.EventListService;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.news.news.view.RelatedDataPopupWindow;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.modules.social.model.SocialShareManager;
import com.calnetor.irr.gongyong.modules.social.model.SocialShareService;
import com.calnetor.irr.gongyong.modules.user.collection.MyCollectionModel;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.LoginReason;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.utils.CWebViewClient;
import com.calnetor.irr.gongyong.utils.DYWebViewUtil;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.gongyong.utils.SocialShareHelper;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯详情：公告、新闻、研报
 */
@SuppressLint("SetJavaScriptEnabled")
@Route(path = "/information/detail")
public class InquiryWebViewActivity extends BaseActivity implements DYWebViewUtil.ICallback, PopupWindow.OnDismissListener,
        View.OnClickListener, ListenerWebView.OnScrollChangedCallback, View.OnLayoutChangeListener {

    /**
     * SharedPreferences key for the large-font flag. It is read in init and written each time the
     * title-bar font button toggles, so the choice carries over to the next detail page.
     */
    private static final String FONT_SIZE = "WebDetailFontSize";
    /**
     * Log tag for the timing lines written while the related-data popup opens; each line logs the
     * milliseconds since mAddDataTime.
     */
    public static final String TAG = "RRP-12571";
    //新闻
    private static final int INFO_TYPE_NEWS = 0;
    //公告
    private static final int INFO_TYPE_ANNOUNCE = 1;
    //研报
    private static final int INFO_TYPE_RESEARCH_REPORT = 2;

    /**
     * Filled from the route parameter "id". onCreate falls back to the InformationBean extra only
     * when this is empty and the type is still 0 or less.
     */
    @Autowired(name = "id")
    public String mInfoId;

    /**
     * 资讯类型：0：新闻 1：公告 2：研报
     */
    @Autowired(name = "type")
    public int mInfoType = -1;

    /**
     * Where the page was opened from; init uses its description as the analytics key, so it must
     * be non-null by then, and onCreate defaults it to INFORMATION_NEWS.
     */
    private EFromType mFromType;

    /**
     * -1 -> 未打开
     * 1 -> 关联数据
     */
    private int mOpenDetailType = -1;

    @BindView(R.id.nasv_networkState)
    NetworkAbnormalStateView mNetworkAbnormalStateView;
    @BindView(R.id.webViewContainer)
    FrameLayout mWebViewContainer;
    @BindView(R.id.wv_webView)
    ListenerWebView mWebView;
    @BindView(R.id.titleBar)
    DYTitleBar mTitleBar;
    @BindView(R.id.bottomBar)
    DYWebViewBottomBar mBottomBar;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    private CWebViewClient mCWebViewClient;

    private String mWebUrl;
    /**
     * Becomes true once, in onHideWaitingView, and never goes back to false; the font, share,
     * save, data and comment actions check it.
     */
    private boolean mIsWebLoaded = false;
    private boolean isMaxFont = false;

    /**
     * Makes sure a link tap in the page launches at most one new screen; it is set after launching
     * and cleared in onResume when the user comes back.
     */
    private boolean mIsOpenNewPage = false;
    /**
     * Start time of the page load, used only to log elapsed milliseconds in the web client
     * callbacks.
     */
    private long mLoadingTime;

    //关联数据
    private RelatedDataPopupWindow mDataPopupWindow;

    private MyCollectionModel mCollectionModel;

    @BindView(R.id.webview_black_mask)
    View mWebViewBlackMask;

    private EventListService mService;
    private EventAndDataRequestManager mDataRequestManager;
    private RankArticleBean mRankArticleBean;

    //评论
    private CommentRequestManager mCommentRequestManager;
    private DYCommentDialog mCommentDialog;
    /**
     * Accounts picked for @ mentions in the pending comment, built up over several returns from
     * the contact list and filtered against the text in handleSendComment.
     */
    private ArrayList<RemindPersonBean> mAtAccounts;

    //分享
    private SocialShareManager mSocialShareManager;
    private SocialShareHelper mSocialShareHelper;

    private EInfoType mEInfoType;

    /**
     * Time of the last related-data tap; the popup timing logs subtract it from the current time.
     */
    private long mAddDataTime;

    /**
     * Takes two kinds of message: the string "FONT_SET" sent by onCallWithFontType, and a HashMap
     * with title and description sent by onCallWithShare. Any other message is cast to a HashMap,
     * so only these two senders should post here.
     */
    private Handler mWebViewCallBackHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The page asks for the font to be applied; the stored isMaxFont flag is pushed back
            // into it through JavaScript.
            if (msg.obj instanceof String && "FONT_SET" .equals(msg.obj)) {
                DYWebViewUtil.Helper.callJavaScriptSetFont(mWebView,isMaxFont);
            }else if (!mSocialShareHelper.isDialogShow()) {
                HashMap<String, String> data = (HashMap<String, String>) msg.obj;
                if (data.get("title") != null && data.get("title").length() > 0) {
                    // Long.valueOf requires mInfoId to be a decimal number; the share uses the
                    // page URL built in init, not a URL from the page.
                    mSocialShareHelper.setShareId(Long.valueOf(mInfoId));
                    mSocialShareHelper.setType(mInfoType);
                    mSocialShareHelper.setShareTitle(data.get("title"));
                    mSocialShareHelper.setShareContent(data.get("description"));
                    mSocialShareHelper.setShareUrl(mWebUrl);
                    // The fifth showMenu flag is false only for research reports; the other four
                    // are always true.
                    if(mInfoType == INFO_TYPE_RESEARCH_REPORT){
                        mSocialShareHelper.showMenu(true, true, true, true,false);
                    }else {
                        mSocialShareHelper.showMenu(true, true, true, true,true);
                    }

                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and ButterKnife bound before anything below touches the bound
        // views.
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.menu_inquity_webview);
        ButterKnife.bind(this);
        mLlContainer.addOnLayoutChangeListener(this);
        if (getIntent() != null) {
            mFromType = (EFromType) getIntent().getSerializableExtra("bundle_inquiry_form_type");

            // Route values win. The InformationBean extra is read only when no id came in and the
            // type is 0 or less, which also covers the default -1. With neither source, the
            // activity finishes, but the rest of onCreate still runs.
            if (TextUtils.isEmpty(mInfoId) && mInfoType <= 0) {
                InformationBean informationBean = getIntent().getParcelableExtra("bundle_information_bean");
                if (informationBean != null) {
                    mInfoId = informationBean.infoId;
                    mInfoType = informationBean.getInfoType();
                } else {
                    finish();
                }
            }

            // Maps the numeric type to the comment module's EInfoType used by the comment list
            // route; any other value leaves mEInfoType null.
            if (mInfoType == INFO_TYPE_NEWS) {
                mEInfoType = EInfoType.NEWS;
            } else if (mInfoType == INFO_TYPE_ANNOUNCE) {
                mEInfoType = EInfoType.ANNOUNCEMENT;
            } else if (mInfoType == INFO_TYPE_RESEARCH_REPORT) {
                mEInfoType = EInfoType.OUTER_RESEARCH_REPORT;
            }

            if (mFromType == null) {
                mFromType = EFromType.INFORMATION_NEWS;
            }
        }
        // The order matters: init sets mWebUrl, which initWebView reads, and initEvent only
        // attaches listeners to the title bar.
        init();
        initWebView();
        initEvent();

        // Only news and announcements leave a read record with their id; research reports and
        // unknown types leave none.
        if (!TextUtils.isEmpty(mInfoId)) {
            switch (mInfoType) {
                case InquiryWebViewActivity.INFO_TYPE_NEWS:
                    AppOperationRecordManager.addRecordByType(ERecordType.READ_INFO_NEWS, mInfoId);
                    break;
                case InquiryWebViewActivity.INFO_TYPE_ANNOUNCE:
                    AppOperationRecordManager.addRecordByType(ERecordType.READ_INFO_ANNOUNCE, mInfoId);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets up the bottom bar and title for the type, builds the page URL, starts the related-data
     * request (answered in networkFinished as "/whitelist/mobileInfo") and, for logged-in users,
     * the favorite check.
     */
    private void init() {
        mCollectionModel = new MyCollectionModel();
        // SPUtils.get with a Boolean default returns the stored flag, or false on first use.
        isMaxFont = (Boolean) SPUtils.get(this, FONT_SIZE, false);
        mWebView.setOnScrollChangedCallback(this);

        if (mInfoType == INFO_TYPE_NEWS || mInfoType == INFO_TYPE_ANNOUNCE || mInfoType == INFO_TYPE_RESEARCH_REPORT) {
            mBottomBar.setCommentAvailable(true);
        } else {
            mBottomBar.setCommentAvailable(false);
        }
        // For logged-in users the collect button stays disabled until the isFavorite reply in
        // networkFinished sets its state and enables it again.
        mBottomBar.getCollectionView().setSelected(false);
        if (CurrentUser.getInstance().isLogin()) {
            mBottomBar.getCollectionView().setEnabled(false);
        }

        //根据type判断显示或隐藏数据条数View，以及设置界面title
        switch (mInfoType) {
            case INFO_TYPE_NEWS:
                mTitleBar.setTitleText(getString(com.calnetor.irr.gongyong.R.string.news));
                break;
            case INFO_TYPE_ANNOUNCE:
                mTitleBar.setTitleText(getString(com.calnetor.irr.gongyong.R.string.announcement));
                // Announcements hide the related-data button, so they never open the related-data
                // popup.
                mBottomBar.getDataView().setVisibility(View.GONE);
                break;
            case INFO_TYPE_RESEARCH_REPORT:
                mTitleBar.setTitleText(getString(com.calnetor.irr.gongyong.R.string.research_report));
                break;
            default:
                break;
        }
        // Must be set before initWebView, which finishes the activity when it is null.
        mWebUrl = Config.INSTANCE.getInquiryWebUrl(mInfoType, mInfoId);

        //获取数据
        getDataRequestManager().getInquiryDataRequest(this, this, String.valueOf(mInfoType), mInfoId, this);

        //请求是否收藏
        if (CurrentUser.getInstance().isLogin()) {
            // The collection API uses 1 for announcements and 2 for every other type; the same
            // mapping is used when adding and deleting.
            mCollectionModel.isCollectionFavorite(this, mInfoType == INFO_TYPE_ANNOUNCE ? 1 : 2, mInfoId, this);
        }

        //友盟数据打点
        UmengAnalyticsType umengType = null;
        // An analytics event is sent only for news and announcements, with the open source as the
        // only key and "1" as its value.
        String openFromStr = mFromType.getDesc();
        if (mInfoType == INFO_TYPE_NEWS) {
            umengType = UmengAnalyticsType.V2NEWS_DETAILS_PAGE_GONEWS;
        } else if (mInfoType == INFO_TYPE_ANNOUNCE) {
            umengType = UmengAnalyticsType.V2INFORMATION_GO_ANNOUNCE_DETAILS;
        }
        if (umengType != null && !GlobalUtil.checkStringEmpty(openFromStr)) {
            HashMap<String, String> umengMap = new HashMap<>();
            umengMap.put(openFromStr, "1");
            UmengAnalyticsHelper.sendUmengKeyValueEventV2(this, umengType, umengMap);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag here lets the next link tap in the page open a new screen again.
        mIsOpenNewPage = false;
        // Runs on every resume, so the comment count updates after the user returns from the
        // comment list or posts a comment.
        sendGetCommentCountRequest();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard of the comment dialog, if one was ever created, when the
        // activity goes to the background.
        if (mCommentDialog != null) {
            KeyBoardUtils.closeKeybord(mCommentDialog.getEditText(), InquiryWebViewActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mInfoType == INFO_TYPE_NEWS) {
            UmengAnalyticsHelper.sendUmengCountEventV2(this, UmengAnalyticsType.V2_EVENT_INQUIRY_WEB_VIEW_RETAIN_TIME);
        } else if (mInfoType == INFO_TYPE_ANNOUNCE) {
            UmengAnalyticsHelper.sendUmengCountEventV2(this, UmengAnalyticsType.V2_EVENT_INQUIRY_WEB_VIEW_RETAIN_TIME);
        }
        // The WebView is removed from its parent, stopped, stripped of JavaScript and history, and
        // then destroyed; after this nothing in the activity may call into it.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        // Cancels any document download the web client started, so its callbacks do not reach a
        // destroyed WebView.
        if (mCWebViewClient != null) {
            mCWebViewClient.cancelDownloadTask();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed to the Umeng share API first, so share callbacks work whatever
        // branch follows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from any child activity starts a collection request. Result code 1 carries the
        // accounts chosen for @ mentions under "bundle_comment_at_accounts".
        switch (resultCode) {
            case RESULT_OK:
                sendSaveNoteRequest();
                break;
            case 1:
                if (data != null) {
                    // The mention list is created on first use and kept across returns, so
                    // mentions picked in earlier rounds stay.
                    if (mAtAccounts == null) {
                        mAtAccounts = new ArrayList<>();
                    }
                    ArrayList<RemindPersonBean> tempAccounts = data.getParcelableArrayListExtra("bundle_comment_at_accounts");
                    if (!GlobalUtil.checkListEmpty(tempAccounts)) {
                        if (mAtAccounts.isEmpty()) {
                            mAtAccounts.addAll(tempAccounts);
                        } else {
                            // Adds each new account that no kept account matches through
                            // compareTo. Example: kept [A], returned [A, B]; A matches at j = 0
                            // and is skipped, B fails at j = 0, which is the last index, so B is
                            // added, giving [A, B].
                            for (int i = 0; i < tempAccounts.size(); i++) {
                                RemindPersonBean tempAccount = tempAccounts.get(i);
                                if (tempAccount == null) {
                                    continue;
                                }

                                for (int j = 0; j < mAtAccounts.size(); j++) {
                                    RemindPersonBean remindPersonBean = mAtAccounts.get(j);

                                    if (tempAccount.compareTo(remindPersonBean) == 0) {
                                        break;
                                    }

                                    // The add happens only after the last kept entry has been
                                    // compared without a match.
                                    if (j == mAtAccounts.size() - 1) {
                                        mAtAccounts.add(tempAccount);
                                    }
                                }
                            }
                        }

                        // The dialog gets the merged list, but the text below only mentions the
                        // accounts returned this time.
                        if (mCommentDialog != null) {
                            mCommentDialog.setAccount(mAtAccounts);
                        }
                        // Builds "@name " for each returned account with a name; for two accounts
                        // X and Y this gives "@X @Y ".
                        StringBuilder sb = new StringBuilder();
                        for (RemindPersonBean tempAccount : tempAccounts) {
                            if (tempAccount != null && !TextUtils.isEmpty(tempAccount.getName())) {
                                sb.append("@").append(tempAccount.getName()).append(" ");
                            }
                        }
                        if (!TextUtils.isEmpty(sb)) {
                            int start = mCommentDialog.getEditText().getSelectionStart();
                            Editable editable = mCommentDialog.getEditText().getText();
                            // If the character just before the cursor is '@', that '@' is replaced
                            // by the mention text. Example: "hi @" with the cursor at 4 becomes
                            // "hi @X ". Otherwise, or when the text is empty or the cursor is at
                            // 0, the mentions are appended at the end.
                            if (TextUtils.isEmpty(editable) || start <= 0 || editable.charAt(start - 1) != '@') {
                                editable.append(sb.toString());
                            } else {
                                editable.replace(start - 1, start, sb.toString());
                            }
                        }
                    }
                }

                // The comment dialog and keyboard are reopened after a 50 ms delay on the title
                // bar's queue instead of at once.
                mTitleBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCommentDialog != null) {
                            mCommentDialog.showDialog();
                            showInputMethod(mCommentDialog.getEditText());
                        }
                    }
                }, 50);
                break;
            default:
                break;
        }
    }

    /**
     * true shows the decrease-size icon, false the increase-size icon, so the icon always offers
     * the opposite of the current font state.
     */
    private void setRightButtonImage(boolean fontType) {
        if (fontType) {
            mTitleBar.setRightTextResource(com.calnetor.irr.gongyong.R.drawable.ic_text_size_desc);
        } else {
            mTitleBar.setRightTextResource(com.calnetor.irr.gongyong.R.drawable.ic_text_size_asc);
        }
    }

    private void initEvent() {
        mTitleBar.setRightTextClickListener(this);
        mTitleBar.setLeftButtonClickListener(this);
    }

    /**
     * Handles taps for the bottom bar (bound here by ButterKnife), the title bar (set in initEvent
     * and onWebViewCall) and the comment dialog's send button (set in showCommentDialog), all
     * dispatched by view id.
     */
    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.rl_comment_container, R.id.rl_data_container, R.id.iv_save,
            R.id.iv_share, R.id.tv_btn_comment})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightTextView:
                // Toggles the font, updates the icon, stores the flag under FONT_SIZE and applies
                // it to the page in one step, so all three stay in agreement.
                if (mIsWebLoaded) {
                    isMaxFont = !isMaxFont;
                    setRightButtonImage(isMaxFont);
                    SPUtils.put(InquiryWebViewActivity.this, FONT_SIZE, isMaxFont);
                    DYWebViewUtil.Helper.callJavaScriptSetFont(mWebView,isMaxFont);

                    switch (mInfoType) {
                        case InquiryWebViewActivity.INFO_TYPE_NEWS:
                            AppOperationRecordManager.addRecordByType(ERecordType.NEWS_FONT_CHANGE);
                            break;
                        case InquiryWebViewActivity.INFO_TYPE_ANNOUNCE:
                            AppOperationRecordManager.addRecordByType(ERecordType.ANNOUNCE_FONT_CHANGE);
                            break;
                        default:
                            break;
                    }
                }
                break;
            // This button becomes visible only after the page reports a catalogue for an
            // announcement. mAncmtMenuOpened comes from onCallWithShowCatalogue and lets the
            // script know the current menu state.
            case R.id.rightButton:
                if (mIsWebLoaded) {
                    DYWebViewUtil.Helper.callJavaScriptShowCatalogue(mWebView,mAncmtMenuOpened);
                }
                AppOperationRecordManager.addRecordByType(ERecordType.ANNOUNCE_DIRECTORY);
                break;
            case R.id.leftButton:
                finish();
                break;
            case R.id.iv_share:
                if (mIsWebLoaded) {
                    // The share helper is created in onWindowFocusChanged, so it is null until the
                    // window first gains focus, and an open dialog blocks a second request.
                    if (mSocialShareHelper == null || mSocialShareHelper.isDialogShow()) {
                        return;
                    }
                    // Sharing does not start here: the page is asked for its share data and
                    // answers through onCallWithShare, which shows the menu.
                    DYWebViewUtil.Helper.callJavaScriptShare(mWebView);
                    switch (mInfoType) {
                        case InquiryWebViewActivity.INFO_TYPE_NEWS:
                            AppOperationRecordManager.addRecordByType(ERecordType.NEWS_PAGE_H5_SHARE);
                            break;
                        case InquiryWebViewActivity.INFO_TYPE_ANNOUNCE:
                            AppOperationRecordManager.addRecordByType(ERecordType.NEWS_PAGE_H5_SHARE);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.iv_save:
                if (mIsWebLoaded) {
                    // The selected state of the collect view marks the item as collected. Not
                    // collected means add (with login required first), collected means delete;
                    // both replies end in networkFinished.
                    if (!mBottomBar.getCollectionView().isSelected()) {
                        if (mInfoType == INFO_TYPE_RESEARCH_REPORT) {
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), "研报暂不支持收藏", Toast.LENGTH_SHORT).show();
                            break;
                        }

                        // With no access token the login screen is opened, and an analytics event
                        // records which detail page sent the user there; nothing is collected at
                        // this point.
                        if (TextUtils.isEmpty(CurrentUser.getInstance().getAccess_token())) {
                            BaseApp.getInstance().login(this, LoginReason.COMMENT.toString());
                            HashMap<String, String> map = new HashMap<>();
                            String openFromStr = "";
                            if (mInfoType == INFO_TYPE_ANNOUNCE) {
                                openFromStr = "公告详情页";
                            } else if (mInfoType == INFO_TYPE_RESEARCH_REPORT) {
                                openFromStr = "研报详情页";
                            } else {
                                openFromStr = "新闻详情页";
                            }
                            map.put("from", openFromStr);
                            UmengAnalyticsHelper.sendUmengKeyValueEventV3(this, UmengAnalyticsType.kV3GoLoginClick, map);
                        } else {
                            sendSaveNoteRequest();
                        }
                    } else {
                        // The wait dialog shown here is hidden in networkFinished when the delete
                        // reply arrives.
                        showWaitDialog("");
                        mCollectionModel.deleteCollectionFavorite(this, this, mInfoType == INFO_TYPE_ANNOUNCE ? 1 : 2, mInfoId);
                    }
                    switch (mInfoType) {
                        case InquiryWebViewActivity.INFO_TYPE_NEWS:
                            AppOperationRecordManager.addRecordByType(ERecordType.NEWS_PAGE_H5_COLLECTION);
                            break;
                        case InquiryWebViewActivity.INFO_TYPE_ANNOUNCE:
                            AppOperationRecordManager.addRecordByType(ERecordType.ANNOUNCEMENT_PAGE_H5_COLLECTION);
                            break;
                        default:
                            break;
                    }
                }
                break;
            // The related-data button is disabled while the popup is open and enabled again in
            // onDismiss, which keeps the user from opening it twice.
            case R.id.rl_data_container:
                if (mIsWebLoaded) {
                    mAddDataTime = System.currentTimeMillis();
                    DYLog.e(TAG, "---start--- time use : " + (System.currentTimeMillis() - mAddDataTime));
                    mBottomBar.getDataView().setEnabled(false);
                    DYLog.e(TAG, "---disable button--- time use : " + (System.currentTimeMillis() - mAddDataTime));
                    // 1 selects the related-data content in showRelatedDataPopupWindow; -1 means
                    // closed.
                    mOpenDetailType = 1;
                    showRelatedDataPopupWindow();
                }
                AppOperationRecordManager.addRecordByType(ERecordType.NEWS_RELATE_DATA);
                UmengAnalyticsHelper.sendUmengCountEventV2(this,UmengAnalyticsType.V2EVENT_NEW_DATA);
                break;
            // Wired through the comment dialog's send-button listener set in showCommentDialog.
            case R.id.btn_send_comment:
                handleSendComment();
                break;
            // Logged-out users are sent to login; logged-in users with account info open the
            // comment list for this id and EInfoType.
            case R.id.rl_comment_container:
                if (mIsWebLoaded) {
                    if (!CurrentUser.getInstance().isLogin()) {
                        BaseApp.getInstance().login(this, LoginReason.COMMENT.toString());
                        break;
                    }
                    if (CurrentUser.getInstance().isLogin() && CurrentUser.getInstance().getAccountInfo() != null) {
                        ARouter.getInstance().build("/comment/list")
                                .withString("bundle_info_id", mInfoId)
                                .withSerializable("bundle_info_type", mEInfoType)
                                .navigation();
                    }
                    switch (mInfoType) {
                        case InquiryWebViewActivity.INFO_TYPE_NEWS:
                            AppOperationRecordManager.addRecordByType(ERecordType.NEWS_LOOK_COMMENT);
                            break;
                        case InquiryWebViewActivity.INFO_TYPE_ANNOUNCE:
                            AppOperationRecordManager.addRecordByType(ERecordType.ANNOUNCE_LOOK_COMMENT);
                            break;
                        default:
                            break;
                    }
                }
                break;
            // The comment dialog opens only after the page has loaded, but the write-comment
            // record is added for news and announcements on every tap.
            case R.id.tv_btn_comment:
                if (mIsWebLoaded) {
                    showCommentDialog();
                }
                switch (mInfoType) {
                    case InquiryWebViewActivity.INFO_TYPE_NEWS:
                        AppOperationRecordManager.addRecordByType(ERecordType.NEWS_WRITE_COMMENT);
                        break;
                    case InquiryWebViewActivity.INFO_TYPE_ANNOUNCE:
                        AppOperationRecordManager.addRecordByType(ERecordType.ANNOUNCE_WRITE_COMMENT);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Integer.valueOf needs mInfoId to be a decimal number that fits an int; the reply arrives as
     * "/add/favorite".
     */
    private void sendSaveNoteRequest() {
        showWaitDialog("");
        mCollectionModel.addCollectionFavorite(this, Integer.valueOf(mInfoId), this, mInfoType == INFO_TYPE_ANNOUNCE ? 1 : 2, "", "");
    }

    /**
     * Chooses how to show the URL from init: a null URL finishes, doc and docx open in an outside
     * viewer, pdf opens the in-app viewer, and anything else loads in the WebView.
     */
    private void initWebView() {
        if (mWebUrl == null) {
            finish();
        } else if (mWebUrl.endsWith("doc") || mWebUrl.endsWith("docx")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mWebUrl));
            startActivity(intent);
            finish();
        } else if (mWebUrl.endsWith("pdf")) {
            ARouter.getInstance()
                    .build("/common/pdf")
                    .withString("READ_PDF_DOWNLOAD_URL_KEY", mWebUrl)
                    .navigation();
            finish();
            UmengAnalyticsHelper.sendUmengCountEventV2(this, UmengAnalyticsType.V2EVENT_ANNOUNCEMENT_PDF_CLICK);
        } else {
            // The app cache is kept in the private "webViewCache" directory.
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setAppCachePath(getDir("webViewCache",Context.MODE_PRIVATE).getAbsolutePath());
            webSettings.setAppCacheEnabled(true);
            webSettings.setJavaScriptEnabled(true);

            // Mixed-content compatibility mode exists only from Lollipop on, so older devices keep
            // the WebView default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            mWebView.canGoBack();
            mWebView.canGoForward();
            //增加js的属性
            DYWebViewUtil.Helper.addJavascriptInterface(mWebView,this);

            // The client must exist before it is set on the WebView and before loadUrl, because it
            // drives the loading state and the request cache.
            initWebClient();
            mWebView.setWebViewClient(mCWebViewClient);
            mWebView.loadUrl(mWebUrl);
            mNetworkAbnormalStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_LOADING);
            // The WebView stays invisible behind the loading state until onHideWaitingView reveals
            // it.
            mWebView.setVisibility(View.INVISIBLE);

            mLoadingTime = System.currentTimeMillis();
            DYLog.e("新闻加载耗时统计：开始");
        }
    }

    /**
     * Creates the web client only once. It holds the activity and the page URL and overrides the
     * loading, link, cache and download hooks.
     */
    private void initWebClient() {
        if (mCWebViewClient == null) {
            mCWebViewClient = new CWebViewClient(this, mWebUrl) {
                @Override
                protected void onShowWaitingView() {
                }

                @Override
                protected void onHideWaitingView() {
                    // The check makes the reveal happen once, even if the client hides its waiting
                    // view again for later pages.
                    if (!mIsWebLoaded) {
                        mIsWebLoaded = true;
                        setRightButtonImage(isMaxFont);
                        mWebView.setVisibility(View.VISIBLE);
                        mBottomBar.setVisibility(View.VISIBLE);

                        mBottomBar.getDataView().setEnabled(true);
                        mNetworkAbnormalStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);

                        DYLog.e("新闻加载耗时统计onHideWaitingView：" + (System.currentTimeMillis() - mLoadingTime) + "毫秒");
                        DYLog.e("新闻加载耗时统计显示：" + (System.currentTimeMillis() - mLoadingTime) + "毫秒");
                        // Right after the reveal the page receives its parameters through
                        // DYWebViewUtil.
                        DYWebViewUtil.Helper.callWebViewParmas(mWebView);
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Each page start shows the loading state and hides the WebView again; the
                    // view reappears only through the one-time reveal above.
                    mNetworkAbnormalStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_LOADING);
                    mWebView.setVisibility(View.INVISIBLE);
                    super.onPageStarted(view, url, favicon);
                    DYLog.e("新闻加载耗时统计onPageStarted：" + (System.currentTimeMillis() - mLoadingTime) + "毫秒");
                }

                @Override
                protected boolean onShouldOverrideUrlLoading(WebView view, String url) {
                    // A document link followed before the first page has loaded finishes this
                    // screen. The link is still passed to RouteHelper below unless a new page was
                    // already opened.
                    if ((url.endsWith("docx") || url.endsWith("doc") || url.endsWith("pdf"))) {
                        if (!mIsWebLoaded) {
                            finish();
                        }
                    }
                    // Only the first link tap per visit launches; later taps are swallowed until
                    // onResume clears the flag.
                    if (!mIsOpenNewPage) {
                        RouteHelper.launchUrl(url,mTitleBar.getTitleTextView().getText().toString());
                        UmengAnalyticsHelper.sendUmengCountEventV2(InquiryWebViewActivity.this, UmengAnalyticsType.V2EVENT_ANNOUNCEMENT_PDF_CLICK);
                        switch (mInfoType) {
                            case InquiryWebViewActivity.INFO_TYPE_NEWS:
                                AppOperationRecordManager.addRecordByType(ERecordType.NEWS_ORIGINAL);
                                break;
                            case InquiryWebViewActivity.INFO_TYPE_ANNOUNCE:
                                AppOperationRecordManager.addRecordByType(ERecordType.ANNOUNCE_ORIGINAL);
                                break;
                            default:
                                break;
                        }
                        mIsOpenNewPage = true;
                    }
                    // Always returning true keeps the WebView from navigating; every link is
                    // handled by RouteHelper.
                    return true;
                }

                // The cache is checked in a fixed order: JS and CSS first, then HTML from the
                // static-files host, then the JSON detail URL for this id and type; anything not
                // found goes to the default handling.
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    WebResourceResponse response = null;
                    if (request != null) {
                        String url = request.getUrl().toString();
                        response = WebViewCacheManager.INSTANCE.getJsCssResponseFromCache(request);
                        if (response == null) {
                            if (url.contains("static-files.example")) {
                                response = WebViewCacheManager.INSTANCE.getHtmlFileResponseFormCache(request);
                            } else {
                                // The detail URL is built again from the current type and id for
                                // each request, and a request is served from the JSON cache only
                                // when its URL contains it.
                                String jsonUrl = Config.INSTANCE.getInquiryWebDetailUrl(mInfoType, mInfoId);
                                if (url.contains(jsonUrl)) {
                                    response = WebViewCacheManager.INSTANCE.getJsonResponseFormCache(request);
                                }
                            }
                        }
                    }
                    DYLog.e("新闻加载耗时统计请求：" + (System.currentTimeMillis() - mLoadingTime) + "毫秒 " + request.getUrl().getPath() + (response != null ? "(from 缓存)" : "(from 网络)"));
                    if (response == null) {
                        response = super.shouldInterceptRequest(view, request);
                    }
                    return response;
                }

                // Starting a download of an announcement with a known id leaves a download record.
                @Override
                protected void onDownloadPreExecute() {
                    if(mInfoType == InquiryWebViewActivity.INFO_TYPE_ANNOUNCE && !TextUtils.isEmpty(mInfoId)){
                        AppOperationRecordManager.addRecordByType(ERecordType.DOWNLOAD_ANNOUNCE, mInfoId);
                    }
                }

                // Progress values are passed to the page's script as strings.
                @Override
                protected void onDownloadProgressUpdate(int progress) {
                    DYWebViewUtil.Helper.callJavaScriptSetDownloadProgress(mWebView, String.valueOf(progress));
                }

                // A null byte array means no result, so the page's progress is not set to 100 and
                // nothing is launched.
                @Override
                protected void onDownloadComplete(byte[] bytes, String pdfUrl) {
                    if (bytes != null){
                        DYWebViewUtil.Helper.callJavaScriptSetDownloadProgress(mWebView, String.valueOf(100));
                        RouteHelper.launchUrl(pdfUrl,mTitleBar.getTitleTextView().getText().toString());
                    }
                }
            };
        }
    }

    /**
     * The share helper is created lazily the first time the window gains focus, and the share tap
     * and share reply both depend on it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && mSocialShareHelper == null) {
            mSocialShareHelper = new SocialShareHelper(this);
        }
    }

    /**
     * Called by the page in answer to callJavaScriptShare; the data is handed to
     * mWebViewCallBackHander, which builds and shows the share menu.
     */
    @Override
    public void onCallWithShare(final String title, final String description) {
        HashMap<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("description", description);
        Message message = Message.obtain();
        message.obj = data;
        mWebViewCallBackHander.sendMessage(message);
    }

    /**
     * Handles several optional keys in one JSON message from the page; each present key is handled
     * on its own, and a JSONException stops the remaining keys.
     */
    @Override
    public void onWebViewCall(JSONObject jsonObject) {
        try {
            if (jsonObject.has("timelog")) {
                DYLog.e("新闻加载耗时统计请求：" + jsonObject.getString("timelog"));
            }
            // Only announcements with hasCata equal to 1 get the catalogue button; its clicks go
            // to onClick as rightButton. The view changes are posted with runOnUiThread.
            if (jsonObject.has("hasCata")){
                int catalogue = jsonObject.getInt("hasCata");
                if (catalogue == 1 && mInfoType == INFO_TYPE_ANNOUNCE) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mTitleBar.setRightButtonVisible(true);
                            mTitleBar.setRightButtonClickListener(InquiryWebViewActivity.this);
                            mTitleBar.setRightButtonResource(com.calnetor.irr.gongyong.R.drawable.ic_catalog_dark);
                        }
                    });
                }
            }
            // The file name is the last path segment of the download URL, for example
            // ".../files/a.pdf" gives "a.pdf". If that file is already cached, the page's progress
            // is set to 100 after 500 ms.
            if (jsonObject.has("downloadUrl")) {
                String downloadUrl = jsonObject.getString("downloadUrl");
                if (!TextUtils.isEmpty(downloadUrl)) {
                    String[] splitUrl = downloadUrl.split("/");
                    if (splitUrl.length > 0) {
                        String fileName = splitUrl[splitUrl.length - 1];
                        if (FileCacheUtils.existCacheFile(fileName)) {
                            //延迟500毫秒显示
                            mTitleBar.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DYWebViewUtil.Helper.callJavaScriptSetDownloadProgress(mWebView, String.valueOf(100));
                                }
                            }, 500);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallWithTitle(String title) {

    }

    @Override
    public void onCallWithIntervalType(String intervalType) {
    }

    @Override
    public void onCallWithRelative(JSONObject relativeObj) {

    }

    @Override
    public void onCallWithEventDetail(boolean showIndustry, boolean showPE, boolean showMktVal) {

    }

    /**
     * Sends the "FONT_SET" marker through the handler, which pushes the stored font flag back into
     * the page.
     */
    @Override
    public void onCallWithFontType(JSONObject fontObj) {
        Message message = Message.obtain();
        message.obj = "FONT_SET";
        mWebViewCallBackHander.sendMessage(message);
    }

    /*
    公告目录菜单栏状态是否打开
     */
    private boolean mAncmtMenuOpened = false;

    /**
     * The page reports whether its catalogue menu is open, and the next catalogue tap sends this
     * state back.
     */
    @Override
    public void onCallWithShowCatalogue(boolean showCatalogue) {
        mAncmtMenuOpened = showCatalogue;
    }

    /**
     * Routes network replies by operationType and acts only when code is positive and a response
     * is present; the wait dialog is hidden both before and after the dispatch.
     */
    @Override
    public void networkFinished(String operationType, BaseBusinessProcess response, int code, String tag) {
        hideWaitDialog();
        if (code > 0 && response != null) {
            if ("/add/favorite".equals(operationType)) {
                DYToast.makeText(InquiryWebViewActivity.this, getString(com.calnetor.irr.gongyong.R.string.collection_sucess), Toast.LENGTH_SHORT).show();
                mBottomBar.getCollectionView().setSelected(true);
                // Result code 1 is set after both adding and deleting, so the calling screen gets
                // the same code for either change.
                setResult(1);
            } else if (operationType.contains("isFavorite")) {
                mBottomBar.getCollectionView().setSelected(mCollectionModel.isCollectionFavorite());
                mBottomBar.getCollectionView().setEnabled(true);
            } else if ("/delete/favorite".equals(operationType)) {
                mBottomBar.getCollectionView().setSelected(false);
                DYToast.makeText(InquiryWebViewActivity.this, getString(com.calnetor.irr.gongyong.R.string.uncollection_sucess), Toast.LENGTH_SHORT).show();
                setResult(1);
            } else if ("/whitelist/mobileInfo".equals(operationType)) {
                // The data request's reply is read from mService, the EventListService that
                // initService provides, and the bar count is updated from it.
                mRankArticleBean = mService.getRankArticleList();
                refreshDataCountView();
            } else if (TextUtils.equals(operationType, "/comments/list")) {
                if (response instanceof CommentService) {
                    CommentsInfoProto.CommentsInfo commentsInfo = ((CommentService) response).getCommentsInfo();
                    // A count of zero or none hides the badge. Larger counts are capped in the
                    // text: 42 shows "42", 150 shows "99+".
                    if (commentsInfo != null && commentsInfo.hasCount() && commentsInfo.getCount() > 0) {
                        int mCommentCount = commentsInfo.getCount();
                        mBottomBar.setCommentCountVisible(true);
                        mBottomBar.setCommentCount(mCommentCount > 99 ? "99+" : String.valueOf(mCommentCount));
                    } else {
                        mBottomBar.setCommentCountVisible(false);
                        mBottomBar.setCommentCount("0");
                    }
                }
            } else if (TextUtils.equals(operationType, "/comment/send")) {
                // A posted comment counts as sent only when the tag reads "success", ignoring case
                // and surrounding spaces; then the dialog closes and the count is asked for again.
                if (response instanceof CommentService && !TextUtils.isEmpty(tag) && "success".equalsIgnoreCase(tag.trim())) {
                    mCommentDialog.dismiss();
                    DYToast.makeText(BaseApp.getInstance().getApplicationContext(), getString(com.calnetor.irr.gongyong.R.string.send_comment_succed), Toast.LENGTH_SHORT).show();
                    sendGetCommentCountRequest();
                }
            }
        }
        hideWaitDialog();
    }

    /**
     * Supplies the shared EventListService for requests that pass this activity as their service
     * source; it is created once and kept.
     */
    @Override
    public BaseBusinessProcess initService() {
        if (mService == null) {
            mService = new EventListService();
        }
        return mService;
    }

    /**
     * The request managers below are created on first use and reused for the life of the activity.
     */
    private EventAndDataRequestManager getDataRequestManager() {
        if (mDataRequestManager == null) {
            mDataRequestManager = new EventAndDataRequestManager();
        }
        return mDataRequestManager;
    }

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
     * The related-data count shows only when the keyword list exists, is non-empty and the
     * activity is resuming; otherwise the badge is hidden and reset to "0".
     */
    private void refreshDataCountView() {
        if (mRankArticleBean != null
                && mRankArticleBean.getRankArticleData() != null
                && mRankArticleBean.getRankArticleData().getKeyWordInfo() != null
                && isResuming()) {
            List<RankArticleBean.RankArticleDataBean.KeyWordInfoBean> mRelatedDataList = mRankArticleBean.getRankArticleData().getKeyWordInfo();
            if (!GlobalUtil.checkListEmpty(mRelatedDataList)) {
                mBottomBar.setDataCountVisible(true);
                // Sizes above 99 show "99+", so 120 keywords show "99+" and 7 show "7".
                mBottomBar.setDataCount(String.valueOf(mRelatedDataList.size() > 99 ? "99+" : mRelatedDataList.size()));
            } else {
                mBottomBar.setDataCountVisible(false);
                mBottomBar.setDataCount("0");
            }
        } else {
            mBottomBar.setDataCountVisible(false);
            mBottomBar.setDataCount("0");
        }
    }


    /**
     * Opens the popup when mOpenDetailType is 0 or more and dismisses it when it is negative. The
     * popup is created once with this activity as its dismiss listener.
     */
    private void showRelatedDataPopupWindow() {
        DYLog.e(TAG, "---popup--- time use : " + (System.currentTimeMillis() - mAddDataTime));
        if (mOpenDetailType >= 0) {
            if (mDataPopupWindow == null) {
                DYLog.e(TAG, "---new popupwindow--- time use : " + (System.currentTimeMillis() - mAddDataTime));
                mDataPopupWindow = new RelatedDataPopupWindow(this);
                mDataPopupWindow.setOnDismissListener(this);
            }

            if (mOpenDetailType == 1) {
                // The list is built fresh on each opening from the latest data reply, so an
                // opening before that reply arrives shows the empty view.
                List<DataSlotBean> mDetailList = new ArrayList<>();
                if (mRankArticleBean != null
                        && mRankArticleBean.getRankArticleData() != null
                        && mRankArticleBean.getRankArticleData().getKeyWordInfo() != null) {
                    List<RankArticleBean.RankArticleDataBean.KeyWordInfoBean> dataList = mRankArticleBean.getRankArticleData().getKeyWordInfo();
                    for (RankArticleBean.RankArticleDataBean.KeyWordInfoBean data : dataList) {
                        // Keywords without word info are skipped. Each of the others becomes one
                        // slot holding exactly one indicator built from its word info.
                        RankArticleBean.RankArticleDataBean.KeyWordInfoBean.WordInfoBean infoBean = data.getWordInfo();
                        if (infoBean != null) {
                            DataSlotBean bean = new DataSlotBean();
                            // The slot and supervisor ids are set to -1 for these slots built from
                            // keywords.
                            bean.setSlotId(-1L);
                            bean.setSupervisorId(-1L);
                            bean.setTitle(infoBean.getName());

                            DataDetailBean detailBean = new DataDetailBean();
                            detailBean.setIndicID(String.valueOf(infoBean.getId()));
                            detailBean.setIndicName(infoBean.getName());
                            detailBean.setFrequency(infoBean.getFrequency());
                            detailBean.setBeginDate(infoBean.getBeginDate());
                            detailBean.setPeriodDate(infoBean.getPeriodDate());
                            detailBean.setHasPrivilege(infoBean.hasPrivilege());
                            detailBean.setDataSource(infoBean.getInfoSource());

                            ArrayList<DataDetailBean> list = new ArrayList<>();
                            list.add(detailBean);
                            bean.setIndics(list);

                            mDetailList.add(bean);
                        }
                    }
                }

                if (GlobalUtil.checkListEmpty(mDetailList)) {
                    mDataPopupWindow.setEmptyView();
                } else {
                    DYLog.e(TAG, "---set popupwindow start--- time use : " + (System.currentTimeMillis() - mAddDataTime));
                    mDataPopupWindow.updateContentView(1, mDetailList);
                    DYLog.e(TAG, "---set popupwindow end--- time use : " + (System.currentTimeMillis() - mAddDataTime));
                }

            }
            // The black mask over the WebView is shown with the popup and hidden again in
            // onDismiss.
            mWebViewBlackMask.setVisibility(View.VISIBLE);
            DYLog.e(TAG, "---show popupwindow start--- time use : " + (System.currentTimeMillis() - mAddDataTime));
            mDataPopupWindow.showAtLocation(mBottomBar, Gravity.BOTTOM, 0, 0);
            DYLog.e(TAG, "---show popupwindow end--- time use : " + (System.currentTimeMillis() - mAddDataTime));
        } else {
            if (mDataPopupWindow != null) {
                mDataPopupWindow.dismiss();
            }
        }
    }

    /**
     * Undoes what the data tap did: enables the data button, hides the mask and resets the popup
     * type to -1, so the next tap starts clean.
     */
    @Override
    public void onDismiss() {
        DYLog.e(TAG, "---enable button--- time use : " + (System.currentTimeMillis() - mAddDataTime));
        mBottomBar.getDataView().setEnabled(true);
        mWebViewBlackMask.setVisibility(View.GONE);
        mOpenDetailType = -1;
    }

    /**
     * Tracks whether the bottom bar is slid out, so each scroll event starts an animation only
     * when the state actually changes.
     */
    private boolean isHide = false;

    @Override
    public void onScroll(int l, int t) {
        // Any vertical offset above 0 slides the bar down by twice its height over 200 ms; back at
        // the top it slides back to 0. Example: a 56 px bar moves to 112 px.
        if (t > 0) {
            if (!this.isHide) {
                float[] f1 = {0, mBottomBar.getHeight() * 2};
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(mBottomBar, "translationY", f1);
                animator1.setInterpolator(new AccelerateDecelerateInterpolator());
                animator1.setDuration(200);
                animator1.start();
                this.isHide = true;
            }
        } else {
            if (isHide) {
                float[] f1 = {mBottomBar.getHeight() * 2, 0};
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(mBottomBar, "translationY", f1);
                animator1.setDuration(200);
                animator1.setInterpolator(new AccelerateDecelerateInterpolator());
                animator1.start();
                this.isHide = false;
            }
        }
    }

    /**
     * 显示评论窗口
     */
    private void showCommentDialog() {
        // News, announcements and research reports can be commented on after login; any other type
        // gets the not-supported toast.
        switch (mInfoType) {
            case INFO_TYPE_NEWS:
            case INFO_TYPE_ANNOUNCE:
            case INFO_TYPE_RESEARCH_REPORT:
                if (!CurrentUser.getInstance().isLogin()) {
                    BaseApp.getInstance().login(this, LoginReason.COMMENT.toString());
                    break;
                }
                if (CurrentUser.getInstance().isLogin() && CurrentUser.getInstance().getAccountInfo() != null) {
                    // The dialog is built once: its send button is routed to onClick, and its @
                    // button opens the contact list through jumpContactList.
                    if (mCommentDialog == null) {
                        mCommentDialog = new DYCommentDialog(this);
                        mCommentDialog.setOnSendBtnClickListener(this);
                        mCommentDialog.setOnAtRemindCallback(new DYCommentDialog.IOnAtRemindCallback() {
                            @Override
                            public void onAtRemindCallback() {
                                jumpContactList();
                            }
                        });
                    }
                    mCommentDialog.showDialog();
                    KeyBoardUtils.openKeybord(mCommentDialog.getEditText(), InquiryWebViewActivity.this);
                }
                break;
            default:
                DYToast.makeText(BaseApp.getInstance().getApplicationContext(), getString(com.calnetor.irr.gongyong.R.string.no_support_research_report_comment), Toast.LENGTH_SHORT).show();
                break;
        }

    }

    /**
     * Request code 100; the chosen accounts come back through onActivityResult with result code 1.
     */
    private void jumpContactList() {
        ARouter.getInstance().build("/contact/remind/list")
                .navigation(this, 100);
    }

    /**
     * Sends the trimmed comment text plus the accounts still mentioned in it, then closes and
     * clears the dialog; the reply arrives as "/comment/send".
     */
    private void handleSendComment() {
        if (mCommentDialog != null && mCommentDialog.getEditText() != null) {
            String comment = mCommentDialog.getEditText().getText().toString().trim();
            StringBuilder sb = new StringBuilder();
            // Only accounts whose "@name" still appears in the text are kept, joined as
            // account@domain with commas. Example: kept X and Y, text "hi @X", result "x@d".
            if (!GlobalUtil.checkListEmpty(mAtAccounts)) {
                for (int i = 0; i < mAtAccounts.size(); i++) {
                    RemindPersonBean remindPersonBean = mAtAccounts.get(i);
                    String user = "@".concat(remindPersonBean.getName());
                    if (comment.contains(user)) {
                        if (sb.length() == 0) {
                            sb.append(remindPersonBean.getAccount()).append("@").append(remindPersonBean.getDomain());
                        } else {
                            sb.append(",").append(remindPersonBean.getAccount()).append("@").append(remindPersonBean.getDomain());
                        }
                    }
                }
            }
            getCommentRequestManager().sendPostCommentRequest(this, new NetCallBack.InitService() {
                @Override
                public BaseBusinessProcess initService() {
                    return new CommentService();
                }
            }, mInfoType, mInfoId, comment, sb.toString(), this);
            // The dialog is closed and cleared right after the request is queued, without waiting
            // for the reply.
            mCommentDialog.dismiss();
            mCommentDialog.getEditText().setText("");
            // When the dialog's share option is checked, announcements and research reports each
            // issue their own share request for this id; news issues none.
            if (mCommentDialog != null && mCommentDialog.checkShareMeeting()) {
                switch (mInfoType) {
                    case INFO_TYPE_ANNOUNCE:
                        getSocialShareManager().shareNewsRequest(Long.valueOf(mInfoId), 1, "", this, new NetCallBack.InitService() {
                            @Override
                            public BaseBusinessProcess initService() {
                                return new SocialShareService();
                            }
                        }, this);
                        break;
                    case INFO_TYPE_RESEARCH_REPORT:
                        getSocialShareManager().shareAnnouncementRequest(Long.valueOf(mInfoId), 1, "", this, new NetCallBack.InitService() {
                            @Override
                            public BaseBusinessProcess initService() {
                                return new SocialShareService();
                            }
                        }, this);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Asks for comment info for this item only for logged-in users of the three supported types;
     * the reply updates the badge in networkFinished.
     */
    private void sendGetCommentCountRequest() {
        if (CurrentUser.getInstance().isLogin()) {
            switch (mInfoType) {
                case INFO_TYPE_NEWS:
                case INFO_TYPE_ANNOUNCE:
                case INFO_TYPE_RESEARCH_REPORT:
                    getCommentRequestManager().sendGetCommentsInfoRequest(InquiryWebViewActivity.this, new NetCallBack.InitService() {
                        @Override
                        public BaseBusinessProcess initService() {
                            return new CommentService();
                        }
                    }, mInfoId, mInfoType, 1, 1, InquiryWebViewActivity.this);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Registered on the container in onCreate, but the body does nothing with the layout change.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }
}
