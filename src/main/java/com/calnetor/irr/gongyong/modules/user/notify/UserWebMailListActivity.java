/*
 * Shows a paged list of letters for one mail category chosen by the "bundle_mail_type" intent
 * extra, which selects both the title and the letter-type string sent with every request. List
 * pages of 20 are requested through WebMailManager with this activity as callback, and
 * networkFinished reads the result from the WebMailService held in mService. The pull-to-refresh
 * and load-more paths share mPageNow and are kept apart by the mOnRefresh and mOnLoadMore flags,
 * which also block overlapping requests. A title-bar popup marks all letters read, or marks them
 * read and then asks before deleting all. Those status requests report to mNetCallBack, which
 * restarts the list from page 1.
 */
package com.calnetor.irr.gongyong.modules.user.notify;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.comm.view.WebMailPopupWindow;
import com.calnetor.irr.gongyong.modules.webmail.model.WebMailManager;
import com.calnetor.irr.gongyong.modules.webmail.model.WebMailService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.paas.message.webmail.model.LetterProto;
import com.calnetor.paas.message.webmail.model.PopWebMailProto;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path lets this screen be opened by path, and the three list interfaces let the
 * CListView ask for pages and check for completion.
 */
@Route(path = "/notice/mail/list")
public class UserWebMailListActivity
        extends BaseActivity
        implements CListView.OnMoreListener, CListView.OnRefreshListener, CListView.IsCListViewAllItemsLoadedCallBack {

    @BindView(R.id.lv_listView)
    CListView mListView;
    @BindView(R.id.emptyView)
    NetworkAbnormalStateView mEmptyView;
    @BindView(R.id.titleBar)
    DYTitleBar mTitleBar;

    /**
     * This one list accumulates every loaded page, and the adapter is always handed this same
     * instance.
     */
    private List<LetterProto.Letter> mLetterList = new ArrayList<>();
    private WebMailListAdapter mAdapter;
    private WebMailManager mRequestManager;
    private WebMailPopupWindow mSetLetterStatusPopupWindow;
    private WebMailService mService;

    /**
     * Values 1 to 6 select a category; a missing extra leaves 0, which gets no title and falls
     * back to the system letter type.
     */
    private int mMailType;
    private int mPageNow = 1;
    /**
     * -1 means no count has arrived yet.
     */
    private int mTotalCount = -1;
    private boolean mOnLoadMore = false;
    /**
     * Starts true so that the first list response replaces the list instead of being ignored.
     */
    private boolean mOnRefresh = true;
    private AlertDialog mDeletePromptDialog;

    /**
     * Receives only the read/delete status requests, not the list requests, which report to the
     * activity itself.
     */
    private NetCallBack mNetCallBack = new NetCallBack() {


        @Override
        public void networkFinished(final String operationType, BaseBusinessProcess response, int code, String tag) {
            // A negative code counts as failure.
            if (code >= 0) {
                switch (operationType) {
                    // After marking all read, the list restarts at page 1 so the reload replaces
                    // its contents.
                    case "/subLetters/status/put":
                        mPageNow = 1;
                        mOnRefresh = true;
                        refreshMailList();
                        // No toast for the system type, because opening it already marks
                        // everything read silently.
                        if (mMailType != 1) {
                            DYToast.makeText(UserWebMailListActivity.this, "已设置全部已读", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "/subLetters/status/clear":
                        mPageNow = 1;
                        mOnRefresh = true;
                        refreshMailList();
                        DYToast.makeText(UserWebMailListActivity.this, "已清空全部", Toast.LENGTH_SHORT).show();
                        break;
                }
            } else {
                DYToast.makeText(UserWebMailListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onErrorResponse(String operationType, String message, String tag, Throwable t) {
            DYToast.makeText(UserWebMailListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.user_web_mail_list);
        ButterKnife.bind(this);
        if( getIntent() != null ) {
            mMailType = getIntent().getIntExtra("bundle_mail_type", 0);
        }
        init();
    }

    private void init() {

        switch (mMailType) {
            case 1:
                mTitleBar.setTitleText(com.calnetor.irr.gongyong.R.string.system_message);
                break;
            case 2:
                mTitleBar.setTitleText(com.calnetor.irr.gongyong.R.string.stock_announcement);
                break;
            case 3:
                mTitleBar.setTitleText(com.calnetor.irr.gongyong.R.string.stock_remind);
                break;
            case 4:
                mTitleBar.setTitleText(com.calnetor.irr.gongyong.R.string.data_remind);
                break;
            case 5:
                mTitleBar.setTitleText(com.calnetor.irr.gongyong.R.string.at_remind);
                break;
            case 6:
                mTitleBar.setTitleText(com.calnetor.irr.gongyong.R.string.calendar_remind);
                break;
            default:
                break;
        }

        // The adapter shares the lazily created request manager with this activity.
        mAdapter = new WebMailListAdapter(this, getRequestManager());
        mListView.setAdapter(mAdapter);
        mListView.setMoreEnable(true);
        mListView.setRefreshEnable(true);
        mListView.setMoreListener(this);
        mListView.setonRefreshListener(this);
        mListView.setCListViewAllItemsLoadedCallBack(this);

        // System messages are marked as read on open; the list is loaded once that succeeds
        if( mMailType == 1 ) {
            // The system type hides the right button, so the read/clear popup cannot be opened
            // there.
            mTitleBar.getRightButton().setVisibility(View.GONE);
            // The list itself loads only after this succeeds, through mNetCallBack calling
            // refreshMailList.
            sendMessageListAllReadRequest(mNetCallBack);
        } else {
            refreshMailList();
        }
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess businessProcess, int errorCode, String baseUrl) {
        hideWaitDialog();
        if (mService != null) {
            PopWebMailProto.PopWebMail.WebMailList mailList = mService.getWebMailList();
            if( mailList != null && mailList.getTotalcount() > 0 ) {
                // During load-more the count from the first or latest refresh is kept.
                if( mTotalCount == -1 || mOnRefresh ) {
                    mTotalCount = (int) mailList.getTotalcount();
                }
                List<LetterProto.Letter> list = mailList.getNewListList();
                // An empty page changes nothing but still ends the refresh and more indicators
                // below.
                if( !GlobalUtil.checkListEmpty(list) ) {
                    if( mOnRefresh ) {
                        mLetterList.clear();
                        mLetterList.addAll(list);
                        mAdapter.setList(mLetterList);
                        mOnRefresh = false;
                    }
                    if( mOnLoadMore ) {
                        mLetterList.addAll(list);
                        mAdapter.setList(mLetterList);
                        mOnLoadMore = false;
                    }
                }
                mListView.onMoreComplete();
                mListView.onRefreshComplete();
            } else {
                // A zero or missing total empties the list and clears both flags.
                mLetterList.clear();
                mAdapter.setList(mLetterList);
                resetPageState();
            }
        } else {
            resetPageState();
        }
        if ((mLetterList == null || mLetterList.isEmpty())) {
            // Shows the "no mail" state whenever the list ends up empty, whatever branch ran.
            mEmptyView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_WEBMAIL_ANNOUNCEMENT);
        }
    }

    @Override
    public void onErrorResponse(String operationType, String message, String tag, Throwable t) {
        super.onErrorResponse(operationType, message, tag, t);
        // A failed load-more undoes its page increment, so the next onMore asks for the same page
        // again; for example, a failed page 3 sets mPageNow back to 2.
        if (mOnLoadMore) {
            mPageNow--;
        }
        resetPageState();
        if (mLetterList == null || mLetterList.isEmpty()) {
            mEmptyView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_NO_NEWS);
        }
    }

    /**
     * Clears both flags so onMore and onRefresh accept requests again, and stops both list
     * indicators.
     */
    private void resetPageState() {
        mOnLoadMore = false;
        mOnRefresh = false;
        mListView.onRefreshComplete();
        mListView.onMoreComplete();
    }

    @Override
    public BaseBusinessProcess initService() {
        // Created once and reused, so networkFinished reads the same service object the requests
        // fill.
        if( mService == null ) {
            mService = new WebMailService();
        }
        return mService;
    }

    private WebMailManager getRequestManager() {
        if( mRequestManager == null ) {
            mRequestManager = new WebMailManager();
        }
        return mRequestManager;
    }

    private void refreshMailList() {
        // Load-more shows no blocking dialog.
        if( !mOnLoadMore ) {
            showWaitDialog("");
        }
        sendGetSystemNoticeRequest(getWebMailStyle());
    }

    private void sendGetSystemNoticeRequest(String type) {
        int pageSize = 20;
        // The activity is passed in all three callback and context slots, so list results arrive
        // in this class's networkFinished and onErrorResponse.
        getRequestManager().sendGetNotifyListNotify(this, this, this, type, mPageNow, pageSize);
    }

    public int getMailType() {
        return mMailType;
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.leftButton, R.id.rightButton})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton:
                finish();
                break;
            case R.id.rightButton:
                showSetLetterStatusView(v);
                break;
        }
    }

    @Override
    public void onNetworkStateChanged(NetworkState networkstate) {

    }

    @Override
    public void onMore() {
        // Ignored while either request is in flight, so pages cannot be requested out of order or
        // twice.
        if (!mOnLoadMore && !mOnRefresh) {
            mOnLoadMore = true;
            mPageNow++;
            refreshMailList();
        }
    }

    @Override
    public void onRefresh() {
        // Ignored while another request is running; otherwise the list restarts at page 1 and the
        // response replaces the list.
        if (!mOnLoadMore && !mOnRefresh) {
            mOnRefresh = true;
            mPageNow = 1;
            refreshMailList();
        }
    }

    @Override
    public boolean isAllItemsLoaded() {
        // Before any count arrives, -1 is at most the list size, so this reports everything
        // loaded.
        return mTotalCount <= mLetterList.size();
    }

    private void showSetLetterStatusView(View v) {
        // The popup and its listener are built on first use and reused. Position 0 marks
        // everything read; position 1 marks everything read and then asks before deleting.
        if( mSetLetterStatusPopupWindow == null ) {
            mSetLetterStatusPopupWindow = new WebMailPopupWindow(this);
            mSetLetterStatusPopupWindow.setOnItemClickListener(new WebMailPopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View itemView) {
                    switch (position) {
                        case 0:
                            sendMessageListAllReadRequest(mNetCallBack);
                            break;
                        case 1:
                            // Mark everything as read first, then ask before clearing
                            sendMessageListAllReadRequest(new NetCallBack() {

                                @Override
                                public void networkFinished(String operationType, BaseBusinessProcess response, int code, String tag) {
                                    if (code >= 0) {
                                        sendClearMessageListRequest();
                                    } else {
                                        DYToast.makeText(UserWebMailListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                @Override
                                public void onErrorResponse(String operationType, String message, String tag, Throwable t) {
                                    DYToast.makeText(UserWebMailListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                            break;
                        default:break;
                    }
                }
            });
        }
        if( !mSetLetterStatusPopupWindow.isShowing() ) {
            // Opens below the clicked button, raised by 15dp, and is not reopened while already
            // showing.
            mSetLetterStatusPopupWindow.showAsDropDown(v, 0, -dip2px(15.0f));
        }
    }

    private void sendMessageListAllReadRequest(NetCallBack netCallback) {
        // Sets the status of every letter of this screen's type at once.
        getRequestManager().sendSetSubLetterStatusRequest(netCallback, this, this, getWebMailStyle(), "READ");
    }

    private void sendClearMessageListRequest() {
        // The dialog is built once and reused. Confirming sends the DELETED status to
        // mNetCallBack, which reloads from page 1 and shows the cleared toast; cancelling only
        // closes the dialog.
        if( mDeletePromptDialog == null ) {
            mDeletePromptDialog = new AlertDialog.Builder(this, com.calnetor.irr.gongyong.R.style.Irr_Theme_Dialog_Alert)
                    .setTitle(com.calnetor.irr.gongyong.R.string.prompt_with_dot)
                    .setMessage(com.calnetor.irr.gongyong.R.string.is_clear_all_message)
                    .setPositiveButton(com.calnetor.irr.gongyong.R.string.clear, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getRequestManager().sendSetSubLetterStatusRequest(mNetCallBack, UserWebMailListActivity.this, UserWebMailListActivity.this, getWebMailStyle(), "DELETED");
                        }
                    }).setNegativeButton(com.calnetor.irr.gongyong.R.string.cancel, null).create();
        }
        if( !mDeletePromptDialog.isShowing() ) {
            mDeletePromptDialog.show();
        }
    }

    // Maps the mail type to the letter type used in requests; unknown types fall back to system
    private String getWebMailStyle() {
        String type = "_system_";
        switch (mMailType) {
            case 2:
                type = "_announcements_";
                break;
            case 5:
                type = "_ATREMIND_";
                break;
            case 6:
                type = "_investmentCalendar_";
                break;
            case 4:
                type = "_SLOTDATAREMIND_";
                break;
            case 3:
                type = "_stockPrice_";
                break;
        }
        return type;
    }
}
