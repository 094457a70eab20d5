/*
 * Base for the zone list screens. It loads one user's zone list page by page through
 * CommentRequestManager, keeps the page number, and leaves turning each reply into rows to the
 * subclass. onCreate starts the first load as a load-more. onRefresh and onMore send a request
 * only when neither kind is pending, and the subclass calls resetLoadMoreState or
 * resetRefreshState when the reply arrives, which advances mPageNow and clears the matching flag.
 * The shared TimeAxisManger record for mZoneType is cleared on refresh and on destroy, so date
 * labels start over.
 */
package com.calnetor.irr.gongyong.modules.connection.comment.activity.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseListActivity1;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.comment.CommentRequestManager;
import com.calnetor.irr.gongyong.modules.comment.CommentService;
import com.calnetor.irr.gongyong.modules.comment.EZoneType;
import com.calnetor.irr.gongyong.modules.comment.TimeAxisManger;

public abstract class BaseZoneListActivity<D, VH extends IBaseViewHold<D>> extends BaseListActivity1<D, VH> {

    protected String mUsername;
    protected EZoneType mZoneType;
    /**
     * 1-based number of the page the next request asks for; each finished load moves it on by one.
     */
    protected int mPageNow = 1;
    /**
     * Sent with every request and used to work out the page cap from the total.
     */
    protected int mPageSize = 20;
    protected CommentService mService;
    protected CommentRequestManager mRequestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showWaitDialog("");
        // Marked as a load-more so the first reply passes through resetLoadMoreState and moves on
        // to page 2.
        mOnLoadMore = true;
        sendGetListRequest();
    }

    /**
     * Acts only while a refresh is pending, so a second call for the same reply does nothing. The
     * refresh loaded page 1, so the next page becomes 2.
     */
    public void resetRefreshState() {
        if (mOnRefresh) {
            mPageNow++;
            mOnRefresh = false;
            mDataList.clear();
            getListView().onRefreshComplete();
        }
    }

    public void resetLoadMoreState() {
        if (mOnLoadMore) {
            mPageNow++;
            mOnLoadMore = false;
            getListView().onMoreComplete();
        }
    }

    @Override
    protected boolean getRefreshEnable() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Ignored while either request kind is pending, so a refresh never overlaps a load-more.
        if (!mOnRefresh && !mOnLoadMore) {
            mPageNow = 1;
            mOnRefresh = true;
            //刷新时清除年份记录
            TimeAxisManger.INSTANCE.clear(mZoneType);
            sendGetListRequest();

        }
    }

    @Override
    protected boolean getMoreEnable() {
        return true;
    }

    @Override
    public void onMore() {
        if (!mOnRefresh && !mOnLoadMore) {
            mOnLoadMore = true;
            sendGetListRequest();

        }
    }

    @Override
    protected void handleIntent() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("bundle_account")) {
                mUsername = getIntent().getStringExtra("bundle_account");
            }
            if (getIntent().hasExtra("bundle_zone_type")) {
                mZoneType = (EZoneType) getIntent().getSerializableExtra("bundle_zone_type");
            }
        }
    }

    @Override
    protected String getCTitleValue() {
        return mZoneType != null ? mZoneType.getDesc() : getString(R.string.no_data);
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
        // Nothing is sent unless the intent supplied both an account and a zone type.
        if (!TextUtils.isEmpty(mUsername) && mZoneType != null) {
            if (mTotalItemCount != -1) {
                // With 45 items and a page size of 20, the cap is ceil(2.25) = 3. A load-more
                // asking for page 4 returns without a request, while a refresh is never capped.
                double pager = Math.ceil(1.0 * mTotalItemCount / mPageSize);
                if (!mOnRefresh && (mPageNow > pager)) {
                    return;
                }
            }
            getRequestManager().sendGetCommentListRequest(this, this, mZoneType, mUsername, mPageNow, mPageSize, this);
        }
    }

    @Override
    public boolean isAllItemsLoaded() {
        // True only once a total is known and the rows reach it, for example 45 rows of a total of
        // 45.
        return mTotalItemCount != -1 && mTotalItemCount <= mDataList.size();
    }

    @Override
    public BaseBusinessProcess initService() {
        // Created once and reused, so the subclass reads each reply from the same service instance
        // this returns.
        if (mService == null) {
            mService = new CommentService();
        }
        return mService;
    }

    protected CommentRequestManager getRequestManager() {
        if (mRequestManager == null) {
            mRequestManager = new CommentRequestManager();
        }
        return mRequestManager;
    }

    @Override
    protected void onDestroy() {
        //关闭时清除年份记录
        TimeAxisManger.INSTANCE.clear(mZoneType);
        super.onDestroy();
    }
}
