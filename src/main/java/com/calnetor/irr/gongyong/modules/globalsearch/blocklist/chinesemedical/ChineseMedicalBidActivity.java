/*
 * Shows a paged list of ChineseMedicalBidBean rows for one entity ID taken from the intent. Each
 * row and the header hold a horizontal scroll view, and all of them are kept at one shared offset.
 * onCreate sends the first page, onMore and sendGetListRequest send later ones, and
 * networkFinished appends the model's items to mDataList, stores the model's total count and
 * advances mPageNow. onScrollChanged copies any offset to every visible row and to the header, and
 * refreshScrollViewEvent reapplies it to rows built for new data.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.calnetor.common_utils.Utils;
import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseListActivity1;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

public class ChineseMedicalBidActivity extends BaseListActivity1<ChineseMedicalBidBean, ChineseMedicalBidScrollViewHoler>
        implements ListenerHorizontalScrollView.HorizontalScrollViewChangedListener{

    /**
     * Last horizontal offset reported by any row or by the header; refreshScrollViewEvent applies
     * it so that new rows line up.
     */
    private int mScrollX = 0;
    private int mScrollY = 0;

    /**
     * One-based page number, raised only after a successful page, so a failed page is requested
     * again with the same number.
     */
    private int mPageNow = 1;
    private final int mPageSize = 20;
    private String mEntityId;
    private GlobalSearchService mService;

    /**
     * Every request sorts by publishDate in descending order.
     */
    private final static String DESC = "desc";
    private final static String PUBLISH_DATE = "publishDate";
    private GlobalSearchRequestManager mRequestManager;

    private ChineseMedicalBidModel mBidModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScrollView();
        if (getIntent() != null) {
            mEntityId = getIntent().getStringExtra("bundle_entity_ID");
            // Without an entity ID, no wait dialog or request is started and mBidModel stays null.
            if (!GlobalUtil.checkStringEmpty(mEntityId)) {
                showWaitDialog("");
                mBidModel = new ChineseMedicalBidModel(this);
                // The flag is set before the first request, so onMore calls made during it return
                // early.
                mOnLoadMore = true;
                getRequestManager().getChineseMedicineBidInfo(this,mBidModel,mEntityId, mPageNow, mPageSize, PUBLISH_DATE, DESC,this);
            }
        }
    }

    @Override
    protected void handleIntent() {
    }

    private void initScrollView() {
        // hasListHeaderView returns true here, and the header inflated by createHeaderView holds
        // hsv_top_scrollView, so scrolling the header also reaches onScrollChanged.
        if (hasListHeaderView()) {
            View sv = getHeaderView().findViewById(R.id.hsv_top_scrollView);
            if (sv != null && sv instanceof ListenerHorizontalScrollView) {
                ((ListenerHorizontalScrollView) sv).setOnScrollViewChangedListener(this);
            }
        }
    }
    private void refreshScrollViewEvent() {
        CListView cListView = getListView();
        // Only row views currently attached to the list are visited, and each is recognised by the
        // holder stored as its tag.
        int childCount = cListView.getChildCount();
        if (childCount <= 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View view = cListView.getChildAt(i);
            if (view == null) {
                continue;
            }
            Object object = view.getTag();
            if (object instanceof ChineseMedicalBidScrollViewHoler) {
                ListenerHorizontalScrollView sv = ((ChineseMedicalBidScrollViewHoler) object).getHorizontalScrollView();
                if (sv != null) {
                    // Rows built since the last pass get the listener here and are then moved to
                    // the stored offset.
                    sv.setOnScrollViewChangedListener(this);
                }
                sv.scrollTo(mScrollX, mScrollY);
            }
        }
    }

    @Override
    public void networkFinished(String requestId, BaseBusinessProcess bean, int ret, String errorMsg) {
        hideWaitDialog();
        mOnLoadMore = false;
        // A response counts only when ret is positive, a model exists and the request id is the
        // medicine bid one. Any other response adds nothing but still completes the load-more
        // below.
        if (ret > 0 && mBidModel != null && "/whitelist/kmap/medicine/getChineseMedicineBidInfo".equals(requestId)) {
            mPageNow++;
            // The total is read again from the model on every successful page and feeds
            // isAllItemsLoaded.
            mTotalItemCount = mBidModel.getDataTotalCount();
            mDataList.addAll(mBidModel.getInfoList());
            mAdapter.setList(mDataList);
            // The offset sync is posted to the header's queue 50 ms later instead of running now,
            // so it happens after setList has returned.
            getHeaderView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshScrollViewEvent();
                }
            }, 50);
        }
        getListView().onMoreComplete();
    }

    @Override
    public void onScrollChanged(HorizontalScrollView scrollView, int l, int t, int oldl, int oldt) {
        // Scrolling one row to x 120 stores 120 and moves every other visible row and the header
        // to 120.
        this.mScrollX = l;
        this.mScrollY = t;
        CListView lv = getListView();
        for (int i = 0; i < lv.getChildCount(); i++) {
            View view = lv.getChildAt(i);
            if (view == null) {
                continue;
            }
            Object object = view.getTag();
            if (object instanceof ChineseMedicalBidScrollViewHoler) {
                ListenerHorizontalScrollView sv = ((ChineseMedicalBidScrollViewHoler) object).getHorizontalScrollView();

                if (sv != null) {
                    sv.scrollTo(l, t);
                }
            }
        }
        // The header scroll view is moved as well, so the column titles stay over the row
        // contents.
        if (hasListHeaderView()) {
            View sv = getHeaderView().findViewById(R.id.hsv_top_scrollView);
            if (sv != null && sv instanceof ListenerHorizontalScrollView) {
                sv.scrollTo(l, t);
            }
        }
    }

    @Override
    public void onMore() {
        if (mOnLoadMore){
            return;
        }

        sendGetListRequest();
    }

    @Override
    protected String getCTitleValue() {
        return Utils.getContext().getString(R.string.chinese_medical_bid);
    }

    @Override
    protected boolean hasListHeaderView() {
        return true;
    }

    @Override
    protected View createHeaderView() {

        return View.inflate(this, R.layout.item_chinese_medical_bid_title, null);
    }

    @Override
    protected boolean getRefreshEnable() {
        return false;
    }

    @Override
    protected boolean getMoreEnable() {
        return true;
    }

    @Override
    protected void sendGetListRequest() {
        // Uses the same mBidModel and mPageNow, so it asks for the page after the last successful
        // one.
        mOnLoadMore = true;
        getRequestManager().getChineseMedicineBidInfo(this,mBidModel,mEntityId, mPageNow, mPageSize, PUBLISH_DATE, DESC,this);
    }

    @Override
    protected ChineseMedicalBidScrollViewHoler createViewHolder(View convertView) {

        return new ChineseMedicalBidScrollViewHoler(this, convertView);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_chinese_medical_bid;
    }

    /**
     * A total of 45 with pages of 20 becomes true after the third page (20, 40, then 45 items),
     * while a total of -1 keeps it false.
     */
    @Override
    public boolean isAllItemsLoaded() {

        return mTotalItemCount != -1 && (mTotalItemCount <= mDataList.size());
    }

    private GlobalSearchRequestManager getRequestManager() {
        if (mRequestManager == null){
            mRequestManager = new GlobalSearchRequestManager();
        }
        return mRequestManager;
    }

    @Override
    public BaseBusinessProcess initService() {
        // Created on first call and returned again afterwards.
        if (mService == null) {
            mService = new GlobalSearchService();
        }
        return mService;
    }

}
