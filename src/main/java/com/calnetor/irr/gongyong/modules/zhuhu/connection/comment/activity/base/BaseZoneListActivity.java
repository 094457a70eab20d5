/*
 * Base class for the zone list screens. It holds the paging state: mPageNow and mPageSize, plus
 * the inherited mTotalItemCount, mDataList, mOnRefresh and mOnLoadMore. It sends the comment-list
 * request for the zone type and account taken from the intent, and subclasses parse the reply. The
 * first load starts in onCreate as a load-more. onRefresh and onMore start a request only when
 * neither kind is already running. Subclasses call resetRefreshState or resetLoadMoreState while
 * handling the reply to advance the page and clear the flag.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.comment.activity.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseListActivity1;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.comment.CommentRequestManager;
import com.calnetor.irr.gongyong.modules.comment.CommentService;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EZoneType;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.TimeAxisManger;

public abstract class BaseZoneListActivity<D, VH extends IBaseViewHold<D>> extends BaseListActivity1<D, VH> {

    protected CommentService mService;
    protected CommentRequestManager mRequestManager;
    protected EZoneType mZoneType;
    protected String mUsername;
    /**
     * The 1-based page to request next. Only the two reset methods advance it, and onRefresh sets
     * it back to 1.
     */
    protected int mPageNow = 1;
    protected int mPageSize = 20;

    public BaseZoneListActivity() {
    }

    protected boolean hasListHeaderView() {
        return false;
    }

    protected View createHeaderView() {
        return null;
    }

    protected boolean getRefreshEnable() {
        return true;
    }

    protected boolean getMoreEnable() {
        return true;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.showWaitDialog("");
        // Marking the first load as a load-more has two effects: the subclass's resetLoadMoreState
        // moves mPageNow to 2 once page 1 arrives, and onRefresh and onMore are blocked until
        // then.
        this.mOnLoadMore = true;
        this.sendGetListRequest();
    }

    public void resetRefreshState() {
        if (this.mOnRefresh) {
            ++this.mPageNow;
            this.mOnRefresh = false;
            // The list is emptied when the refreshed reply arrives, not when the refresh starts,
            // so mDataList keeps the old rows while the request is running.
            this.mDataList.clear();
            this.getListView().onRefreshComplete();
        }

    }

    public void resetLoadMoreState() {
        if (this.mOnLoadMore) {
            ++this.mPageNow;
            this.mOnLoadMore = false;
            this.getListView().onMoreComplete();
        }

    }

    public void onRefresh() {
        if (!this.mOnRefresh && !this.mOnLoadMore) {
            // Resets the page and clears the zone's recorded dates, so the first rows of the new
            // list show their date and year headers again.
            this.mPageNow = 1;
            this.mOnRefresh = true;
            TimeAxisManger.INSTANCE.clear(mZoneType);
            this.sendGetListRequest();
        }
    }

    public void onMore() {
        if (!this.mOnRefresh && !this.mOnLoadMore) {
            this.mOnLoadMore = true;
            this.sendGetListRequest();
        }
    }

    protected void handleIntent() {
        if (this.getIntent() != null) {
            if (this.getIntent().hasExtra("bundle_account")) {
                this.mUsername = this.getIntent().getStringExtra("bundle_account");
            }

            if (this.getIntent().hasExtra("bundle_zone_type")) {
                this.mZoneType = (EZoneType) this.getIntent().getSerializableExtra("bundle_zone_type");
            }
        }

    }

    protected String getCTitleValue() {
        return this.mZoneType != null ? this.mZoneType.getDesc() : this.getString(R.string.no_data);
    }

    protected void sendGetListRequest() {
        if (!TextUtils.isEmpty(this.mUsername) && this.mZoneType != null) {
            // A request goes out on the first load (total still -1), on a refresh, or while
            // mPageNow is within the last page. For example, with 45 items and a page size of 20,
            // ceil(45/20) is 3, so pages 1 to 3 are requested and page 4 is not.
            if (this.mTotalItemCount == -1 || this.mOnRefresh || (double) this.mPageNow <= Math.ceil((double) this.mTotalItemCount * 1.0D / (double) this.mPageSize)) {
                this.getRequestManager().sendGetCommentListRequest(this, this, this.mZoneType, this.mUsername, this.mPageNow, this.mPageSize, this);
            }
        }

    }

    public boolean isAllItemsLoaded() {
        // True once at least mTotalItemCount rows are held, and false while the total is still
        // unknown.
        return this.mTotalItemCount != -1 && this.mTotalItemCount <= this.mDataList.size();
    }

    public BaseBusinessProcess initService() {
        // Creates one CommentService per activity when first needed. The subclass reads reply data
        // from this same instance.
        if (this.mService == null) {
            this.mService = new CommentService();
        }

        return this.mService;
    }

    protected CommentRequestManager getRequestManager() {
        if (this.mRequestManager == null) {
            this.mRequestManager = new CommentRequestManager();
        }

        return this.mRequestManager;
    }

    protected void onDestroy() {
        // Clears this zone's recorded dates before leaving, so they do not carry over into the
        // next list opened for the zone.
        TimeAxisManger.INSTANCE.clear(mZoneType);
        super.onDestroy();
    }
}
