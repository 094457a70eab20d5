/*
 * Lists the comments of one item, named by the id and type in the intent, with pull-to-refresh,
 * paged load-more and deletion after a confirmation dialog. Requests go through sendGetListRequest
 * or sendDeleteCommentRequest to CommentRequestManager, with the activity as callback and
 * CommentService holding the parsed reply. networkFinished tells replies apart by their task
 * string, turns list items into CommentBeans appended to mDataList, and advances mPageNow. It also
 * clears the mOnRefresh and mOnLoadMore flags that keep a refresh and a load-more from
 * overlapping. The total count from the first reply or a refresh limits how many pages are
 * requested.
 */
package com.calnetor.irr.gongyong.modules.comment;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.bdb.rrp.common.pb.bean.CommentsInfoProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseListActivity1;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.comment.bean.CommentBean;
import com.calnetor.irr.gongyong.modules.comment.holder.CommentViewHolder;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.List;

@Route(path = "/comment/list")
public class CommentListActivity extends BaseListActivity1<CommentBean, CommentViewHolder> {

    private CommentService mService;
    private CommentRequestManager mRequestManager;

    private String mInfoId;
    private EInfoType mInfoType;

    /**
     * Next page to request, starting at 1; every positive list reply advances it, and onRefresh
     * sets it back to 1.
     */
    private int mPageNow = 1;
    private int mPageSize = 20;

    private AlertDialog mDeleteDialog;
    private AlertDialog.Builder mDialogBuilder;
    /**
     * Row waiting to be deleted, set when its delete button is tapped and read when the delete
     * reply arrives.
     */
    private int mDeletePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showWaitDialog("");
        sendGetListRequest();
    }

    @Override
    public void networkFinished(String task, BaseBusinessProcess bll, int status, String msg) {
        hideWaitDialog();

        // Only a strictly positive status with a process is handled. Anything else goes straight
        // to showEmptyView. Every list reply ends a pending refresh or load-more.
        if (status > 0 && bll != null) {
            if (TextUtils.equals(task, "/comments/list")) {
                synchronized (this) {
                    // Advanced before the items are checked, so even an empty page moves on to the
                    // next one.
                    mPageNow++;
                    if (mOnLoadMore) {
                        mOnLoadMore = false;
                        getListView().onMoreComplete();
                    }

                    CommentsInfoProto.CommentsInfo info = mService.getCommentsInfo();
                    if (info != null && info.getCount() > 0) {
                        // -1 means the total is not known yet; a refresh takes the server's new
                        // count.
                        if (mTotalItemCount == -1 || mOnRefresh) {
                            mTotalItemCount = info.getCount();
                        }

                        List<CommentsInfoProto.CommentItem> commentItems = info.getCommentsList();
                        if (!GlobalUtil.checkListEmpty(commentItems)) {
                            // On refresh, old rows are dropped only once new items have arrived,
                            // so a refresh that returns no items keeps them.
                            if (mOnRefresh) {
                                mDataList.clear();
                                mOnRefresh = false;
                                getListView().onRefreshComplete();
                            }

                            for (CommentsInfoProto.CommentItem item : commentItems) {
                                final CommentBean commentBean = new CommentBean();

                                // A missing cid becomes an empty string, which is later sent as
                                // the comment id when that row is deleted.
                                if (item.hasCid()) {
                                    commentBean.setCid(String.valueOf(item.getCid()));
                                } else {
                                    commentBean.setCid("");
                                }

                                if (item.hasComment() && !TextUtils.isEmpty(item.getComment())) {
                                    // HTML tags are stripped, which also removes the p tag that
                                    // sendPostCommentRequest wraps around posted text.
                                    commentBean.setComment(GlobalUtil.delHTMLTag(item.getComment()));
                                }
                                commentBean.setRealName(item.getRealname());
                                commentBean.setMine(item.getIsMine());
                                if (item.hasInsertTime() && item.getInsertTime() > 0) {
                                    // Only a positive insert time is formatted, relative to today
                                    // through GlobalUtil; otherwise the bean gets no time.
                                    commentBean.setInsertTime(GlobalUtil.getDayFromTodayString(item.getInsertTime(), true));
                                }
                                commentBean.setPrincipalName(item.getPrincipalName());
                                mDataList.add(commentBean);
                            }
                        }


                        //返回之后，如果列表内还有数据，更新一下界面
                        if (!GlobalUtil.checkListEmpty(mDataList)) {
                            getListView().onRefreshComplete();
                            showContentView();
                            mAdapter.setList(mDataList);
                        }
                    }
                }
            } else if (TextUtils.equals(task, "/comment/delete")) {
                // Only a reply message equal to success, ignoring case and surrounding spaces,
                // removes the row, and only if the stored position still lies inside mDataList.
                if (!TextUtils.isEmpty(msg) && "success".equalsIgnoreCase(msg.trim())) {
                    DYToast.makeText(BaseApp.getInstance().getApplicationContext(), getString(R.string.delete_comment_success), Toast.LENGTH_SHORT).show();
                    if (mDeletePosition >= 0 && mDeletePosition < mDataList.size()) {
                        mDataList.remove(mDeletePosition);
                        mAdapter.setList(mDataList);
                    }
                }
            }
        }
        if (TextUtils.equals(task, "/comments/list")) {
            mOnRefresh = false;
            mOnLoadMore = false;
            getListView().onRefreshComplete();
            getListView().onMoreComplete();
        }
        // Called after every reply, whatever its task and status.
        showEmptyView();
    }

    @Override
    protected boolean getRefreshEnable() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Ignored while a refresh or load-more is in flight. The old total stays until the reply,
        // which replaces it because mOnRefresh is set.
        if (!mOnRefresh && !mOnLoadMore) {
            mPageNow = 1;
            mOnRefresh = true;

            sendGetListRequest();
        }
    }

    @Override
    protected boolean getMoreEnable() {
        return true;
    }

    @Override
    public void onMore() {
        // Requests mPageNow, which the last list reply already advanced.
        if (!mOnLoadMore && !mOnRefresh) {
            mOnLoadMore = true;
            sendGetListRequest();
        }
    }

    @Override
    protected void handleIntent() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("bundle_info_id")) {
                mInfoId = getIntent().getStringExtra("bundle_info_id");
            }

            if (getIntent().hasExtra("bundle_info_type")) {
                // The extra must be an EInfoType, otherwise the cast throws ClassCastException.
                mInfoType = (EInfoType) getIntent().getSerializableExtra("bundle_info_type");
            }
        }
    }

    @Override
    protected String getCTitleValue() {
        return getString(R.string.comment);
    }

    @Override
    protected boolean hasListHeaderView() {
        return false;
    }

    @Override
    protected View createHeaderView() {
        return null;
    }

    @Override
    protected void sendGetListRequest() {
        // Nothing is sent without both an id and a type. For paging, with 45 comments and a page
        // size of 20, ceil(45/20) = 3, so pages 1 to 3 are fetched and page 4 falls through to
        // showEmptyView.
        if (!TextUtils.isEmpty(mInfoId) && mInfoType != null) {
            if (mTotalItemCount == -1 || mPageNow <= Math.ceil((double) (1.0 * mTotalItemCount / mPageSize))
                    ) {
                // The activity serves as callback, as the InitService whose initService returns
                // mService, and as lifecycle provider.
                getRequestManager().sendGetCommentsInfoRequest(this, this, mInfoId, mInfoType.getInfoType(), mPageNow, mPageSize, this);
                return;
            }
        }
        showEmptyView();
    }

    private void sendDeleteCommentRequest(String cid) {
        // infoType goes before id, the order CommentRequestManager.sendDeleteCommentRequest takes;
        // the reply returns under the task /comment/delete.
        getRequestManager().sendDeleteCommentRequest(this, this, mInfoType.getInfoType(), mInfoId, cid, this);
    }

    @Override
    protected CommentViewHolder createViewHolder(View itemView) {
        return new CommentViewHolder(this, itemView) {
            @Override
            public void onDeleteClick(View v, final int position, final CommentBean bean) {
                if (bean != null) {
                    // Stored before the dialog opens so networkFinished knows which row to drop.
                    mDeletePosition = position;
                    if (mDialogBuilder == null) {
                        mDialogBuilder = new AlertDialog.Builder(CommentListActivity.this, R.style.Irr_Theme_Dialog_Alert)
                                .setTitle(getString(R.string.prompt))
                                .setMessage(getString(R.string.is_sure_delete))
                                .setCancelable(false)
                                .setNegativeButton(getString(R.string.cancel), null);
                    }

                    // The positive button is set again on each tap, so the shared builder deletes
                    // the bean just tapped.
                    mDialogBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendDeleteCommentRequest(bean.getCid());
                        }
                    });

                    // A new dialog is built and shown only when none is already showing.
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

    @Override
    public boolean isAllItemsLoaded() {
        // True once the adapter holds at least the reported total; while the total is still -1
        // this is always true.
        return mTotalItemCount <= mAdapter.getCount();
    }

    @Override
    public BaseBusinessProcess initService() {
        // Created once and reused, so mService keeps the latest parsed reply.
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

}
