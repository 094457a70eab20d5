/*
 * Shows a paged, pull-to-refresh list of comments for one item, identified by an id and a type
 * read from the intent, and lets a comment be deleted after confirmation. Requests go out through
 * CommentRequestManager. Every response, list or delete, returns to networkFinished, which tells
 * the calls apart by request path and reads parsed list data from mService. Paging state is held
 * in mPageNow, mTotalItemCount and the mOnRefresh/mOnLoadMore flags shared with the base list
 * class.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.comment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calnetor.bdb.rrp.common.pb.bean.CommentsInfoProto;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseListActivity1;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.comment.bean.CommentBean;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.holder.CommentViewHolder;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class CommentListActivity extends BaseListActivity1<CommentBean, CommentViewHolder> {
    private int mPageNow = 1;//当前页
    private final int mPageSize = 20;
    /**
     * Row index picked for deletion; -1 means none. The bounds check in networkFinished ignores
     * any index outside the current list.
     */
    private int mDeletePosition = -1;

    private CommentService mService;
    private CommentRequestManager mRequestManager;

    private AlertDialog mDeleteDialog;
    private AlertDialog.Builder mDialogBuilder;

    private String mInfoId;
    private EInfoType mInfoType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first page is requested as soon as the activity is created; networkFinished hides
        // the wait dialog when a response arrives.
        showWaitDialog("");
        sendGetListRequest();
    }

    @Override
    protected void handleIntent() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("bundle_info_id")) {
                mInfoId = getIntent().getStringExtra("bundle_info_id");
            }

            if (getIntent().hasExtra("bundle_info_type")) {
                // The cast throws if the extra holds a Serializable of another type.
                mInfoType = (EInfoType) getIntent().getSerializableExtra("bundle_info_type");
            }
        }
    }

    @Override
    protected String getCTitleValue() {
        return getString(R.string.comment);
    }

    @Override
    protected View createHeaderView() {
        return null;
    }

    @Override
    protected boolean getMoreEnable() {
        return true;
    }

    @Override
    protected boolean getRefreshEnable() {
        return true;
    }

    @Override
    protected void sendGetListRequest() {
        // Without both an id and a type there is nothing to query, so the empty view is shown and
        // no request is sent.
        if (TextUtils.isEmpty(mInfoId) || mInfoType == null) {
            showEmptyView();
            return;
        }

        // A total of -1 means none has been received yet. Once a total is known, pages past the
        // last are refused. For example, 45 comments at 20 per page give ceil(2.25) = 3 pages, so
        // an mPageNow of 4 shows the empty view instead of sending a request.
        if (mTotalItemCount != -1 && mPageNow > Math.ceil(1.0 * mTotalItemCount / mPageSize)) {//页数不匹配
            showEmptyView();
            return;
        }

        getRequestManager().sendGetCommentsInfoRequest(this, this, mInfoId, mInfoType.getInfoType(), mPageNow, mPageSize, this);
    }

    @Override
    protected boolean hasListHeaderView() {
        return false;
    }

    private void sendDeleteCommentRequest(String cid) {
        // mInfoType is used without a null check. Delete is reached only from rows, and rows exist
        // only after a list request, which needed a non-null type.
        getRequestManager().sendDeleteCommentRequest(this, this, mInfoType.getInfoType(), mInfoId, cid, this);
    }

    @Override
    public void onRefresh() {
        // Either flag blocks both actions, so a refresh and a load-more never overlap.
        if (!mOnRefresh && !mOnLoadMore) {
            // Refresh starts again from page 1. mPageNow moves forward when a list response
            // succeeds.
            mPageNow = 1;
            mOnRefresh = true;

            sendGetListRequest();
        }
    }

    @Override
    public void onMore() {
        if (!mOnLoadMore && !mOnRefresh) {
            // The flag is cleared in networkFinished on both failure and success.
            mOnLoadMore = true;

            sendGetListRequest();
        }
    }

    @Override
    public boolean isAllItemsLoaded() {
        // True once the adapter holds at least as many items as the total the server reported.
        return mTotalItemCount <= mAdapter.getCount();
    }

    @Override
    public void networkFinished(String requestUrl, BaseBusinessProcess handler, int rc, String result) {
        hideWaitDialog();
        // A failed list call clears both flags and stops both spinners; otherwise later refresh
        // and load-more calls would stay blocked.
        if (TextUtils.equals(requestUrl, "/comments/list") && (rc <= 0 || null == handler)) {
            mOnRefresh = false;
            mOnLoadMore = false;
            getListView().onRefreshComplete();
            getListView().onMoreComplete();
        }
        if (rc <= 0 || null == handler) {
            showEmptyView();
            return;
        }

        if (TextUtils.equals(requestUrl, "/comments/list")) {
            synchronized (this) {
                // The page counter advances after every successful list response.
                mPageNow += 1;
                if (mOnLoadMore) {
                    mOnLoadMore = false;
                    getListView().onMoreComplete();
                }

                CommentsInfoProto.CommentsInfo newCommentsInfo = null;
                newCommentsInfo = mService.getCommentsInfo();
                // A missing or empty payload ends the refresh and shows the empty view, after
                // mPageNow has already been advanced.
                if (null == newCommentsInfo || newCommentsInfo.getCount() <= 0) {
                    mOnRefresh = false;
                    getListView().onRefreshComplete();
                    showEmptyView();
                    return;
                }

                // The total is taken from the first response and again on each refresh, so a
                // load-more leaves it unchanged.
                if (mTotalItemCount == -1 || mOnRefresh) {
                    mTotalItemCount = newCommentsInfo.getCount();
                }

                List<CommentsInfoProto.CommentItem> commentItems = newCommentsInfo.getCommentsList();
                if (!GlobalUtil.checkListEmpty(commentItems)) {
                    // Old rows are cleared only when a refresh returns items, so a refresh that
                    // fails earlier keeps the previous rows.
                    if (mOnRefresh) {
                        mDataList.clear();
                        mOnRefresh = false;
                        getListView().onRefreshComplete();
                    }

                    CommentBean commentBean = null;
                    for (CommentsInfoProto.CommentItem commentItem : commentItems) {
                        commentBean = new CommentBean();
                        // A missing cid becomes an empty string, so every bean carries a non-null
                        // id for the delete request.
                        if (commentItem.hasCid()) {
                            commentBean.setCid(String.valueOf(commentItem.getCid()));
                        } else {
                            commentBean.setCid("");
                        }

                        // HTML tags are stripped from the text. A missing or empty comment leaves
                        // the field unset.
                        if (commentItem.hasComment() && !TextUtils.isEmpty(commentItem.getComment())) {
                            commentBean.setComment(GlobalUtil.delHTMLTag(commentItem.getComment()));
                        }

                        commentBean.setRealName(commentItem.getRealname());
                        commentBean.setMine(commentItem.getIsMine());

                        // The insert time is formatted relative to today only when it is present
                        // and positive.
                        if (commentItem.hasInsertTime() && commentItem.getInsertTime() > 0) {
                            commentBean.setInsertTime(GlobalUtil.getDayFromTodayString(commentItem.getInsertTime(), true));
                        }

                        commentBean.setPrincipalName(commentItem.getPrincipalName());
                        mDataList.add(commentBean);
                    }
                }

                if (!GlobalUtil.checkListEmpty(mDataList)) {
                    getListView().onRefreshComplete();
                    showContentView();
                    mAdapter.setList(mDataList);
                }
            }
        } else if (TextUtils.equals(requestUrl, "/comment/delete")) {
            // The response body must equal "success", ignoring case and surrounding whitespace.
            // Any other body removes nothing and shows no toast.
            if (!TextUtils.isEmpty(result) && "success".equalsIgnoreCase(result.trim())) {
                ToastUtils.showShortToastSafe(Utils.getContext(),
                        getString(R.string.delete_comment_success));

                // The row is removed locally without a reload, so mTotalItemCount is not lowered.
                if (mDeletePosition >= 0 && mDeletePosition < mDataList.size()) {
                    mDataList.remove(mDeletePosition);
                    mAdapter.setList(mDataList);
                }
            }
        }

        showEmptyView();
    }

    @Override
    public BaseBusinessProcess initService() {
        // Created once and reused, so every call returns the same service, the one networkFinished
        // later reads through mService.
        if (mService == null) {
            mService = new CommentService();
        }

        return mService;
    }

    private CommentRequestManager getRequestManager() {
        if (mRequestManager == null) {
            mRequestManager = new CommentRequestManager();
        }
        return mRequestManager;
    }

    @Override
    protected CommentViewHolder createViewHolder(View itemView) {
        return new CommentViewHolder(this, itemView) {
            @Override
            public void onDeleteClick(View view, int position, final CommentBean bean) {
                if (bean != null) {
                    mDeletePosition = position;
                    // The builder, with title, message and cancel button, is made once. The
                    // positive button is set again on every tap so that it deletes the bean from
                    // this tap.
                    if (mDialogBuilder == null) {
                        mDialogBuilder = new AlertDialog.Builder(CommentListActivity.this,
                                R.style.Irr_Theme_Dialog_Alert)
                                .setTitle(getString(R.string.prompt))
                                .setMessage(getString(R.string.is_sure_delete))
                                .setCancelable(false)
                                .setNegativeButton(getString(R.string.cancel), null);
                    }

                    mDialogBuilder.setPositiveButton(getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sendDeleteCommentRequest(bean.getCid());
                                    ViewClickHookAop.trackDialog(dialog, which);
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            });

                    // A new dialog is created only when none is showing, which keeps repeated taps
                    // from stacking dialogs.
                    if (mDeleteDialog == null || !mDeleteDialog.isShowing()) {
                        mDeleteDialog = mDialogBuilder.create();
                        mDeleteDialog.show();
                    }
                }
            }
        };
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_comment;
    }

}
