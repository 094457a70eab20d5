/*
 * Full-screen, paged list of news found for one keyword, opened either with a slot bean, whose
 * indicators become selectable keywords, or with a plain keyword. Pull-to-refresh resets to page
 * one and pull-up loads the next page; both go through fetchMessage to DataDetailManager.
 * DataDetailService delivers results to networkFinished. The needClear flag and mPageNow connect
 * each request to its response, so a refresh replaces the list and a load-more appends to it. A
 * pop-up chooser switches the selected indicator and restarts the search from page one.
 */
package com.calnetor.irr.gongyong.modules.slot.view.news;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.news.news.adapter.RecommendAdapter;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.news.news.view.RelateNewsPopWindow;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/data/slot/relative/news")
public class DataDetailRelateNewsActivity extends BaseActivity implements CListView.OnRefreshListener, CListView.OnMoreListener, CListView.IsCListViewAllItemsLoadedCallBack {
    public static final int PAGESIZE = 20;

    @BindView(R.id.titleBar)
    DYTitleBar mTitleBar;
    @BindView(R.id.noInquiryContainer)
    NetworkAbnormalStateView mNoInquiryContainer;
    @BindView(R.id.list_annouce)
    CListView mListView;
    @BindView(R.id.tv_show_data)
    TextView mTvShowData;
    @BindView(R.id.img_show_arrow)
    ImageView mImgShowArrow;
    @BindView(R.id.ll_choose_data)
    LinearLayout mLlChooseData;
    private RecommendAdapter mInquiryAdapter_;
    private List<InformationBean> mInquiryDataList_ = new ArrayList<>();
    /**
     * One-based page number for the next request; incremented before a load-more and rolled back
     * when that request fails.
     */
    private int mPageNow = 1;
    /**
     * Total result count reported by the service, compared with the loaded row count in
     * isAllItemsLoaded.
     */
    private int mCurMaxCount = 0;
    private String mDataName = "";
    /**
     * Set by a refresh so the next successful response replaces the list instead of appending; it
     * stays set after a failed response, so the next success still clears.
     */
    private boolean needClear = false;
    private DataDetailService mService;

    private List<DataDetailBean> mIndicList;
    private DataDetailManager mRequestManager;
    private RelateNewsPopWindow mRelateNewsPopWindow;
    /**
     * Index into mIndicList of the indicator whose name is the current search keyword.
     */
    private int nowSelectedIndicType = 0;
    /**
     * Indicator names shown in the chooser, filled once when the pop-up is first created.
     */
    private List<String> mIndcNameList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_data_detail_relate_news);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        mInquiryAdapter_ = new RecommendAdapter(this);
        mListView.setAdapter(mInquiryAdapter_);
        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRequestManager = new DataDetailManager();
        mListView.setRefreshEnable(true);
        mListView.setMoreEnable(true);
        mListView.setonRefreshListener(this);
        mListView.setMoreListener(this);
        mListView.setCListViewAllItemsLoadedCallBack(this);
        if (mInquiryAdapter_ != null) {
            mListView.setAdapter(mInquiryAdapter_);
        }

        // A slot bean takes priority; with a bean whose indicator list is null, or with a null or
        // empty keyword, nothing is requested.
        DataSlotBean bean = (DataSlotBean) getIntent().getSerializableExtra("bundle_slot_bean");
        if (bean != null) {
            mIndicList = bean.getIndics();
            if (mIndicList != null) {
                deployNetInfo();
            }

        } else {
            mDataName = getIntent().getStringExtra("bundle_news_keyword");
            if (mDataName != null && !"".equals(mDataName)) {
                fetchRefreshInfo();
            }
        }

    }

    /**
     * 搜索的接口
     */
    private void fetchMessage() {
        // Requests page mPageNow for keyword mDataName; the result arrives in networkFinished or
        // onErrorResponse.
        if (mRequestManager != null) {
            mRequestManager.searchNextInfoRequest(this, mDataName, mPageNow, this, this);
        }

    }

    /**
     * 下拉刷新
     */
    private void fetchRefreshInfo() {
        // Resets to page one and marks the list for replacement when the response comes back.
        needClear = true;
        mPageNow = 1;
        fetchMessage();
    }

    /**
     * 上拉加载更多
     */
    private void fetchNextInfo() {
        // If this request fails, onErrorResponse decrements the page, so a failed page 3 returns
        // to 2 and the next pull-up asks for page 3 again.
        mPageNow++;
        fetchMessage();
    }

    /**
     * 初始化数据
     */
    private void deployNetInfo() {
        if (mIndicList != null) {
            // The chooser appears only when there is more than one indicator.
            if (mIndicList.size() > 1) {
                mLlChooseData.setVisibility(View.VISIBLE);
            }

            // An out-of-range index leaves mDataName at its previous value, so the search repeats
            // the last keyword.
            if (mIndicList.size() > nowSelectedIndicType) {
                mDataName = mIndicList.get(nowSelectedIndicType).getIndicName();
                mTvShowData.setText(mDataName);
            }
            // The wait dialog is hidden by networkFinished or onErrorResponse.
            showWaitDialog("");
            fetchRefreshInfo();
        }

    }


    @Override
    public void onNetworkStateChanged(NetworkState networkState) {

    }

    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
        hideWaitDialog();

        // Page rollback and ending the list's loading states apply only to the search operation;
        // the empty-state view below is updated for any failed operation.
        if ("/whitelist/v2/search".equals(operationType)) {
            // The page never drops below 1, since a failed refresh was already on page 1.
            if (mPageNow > 1) {
                mPageNow--;
            }

            if (mListView != null) {
                mListView.onMoreComplete();
                mListView.onRefreshComplete();
            }
        }

        if (mInquiryDataList_.size() > 0) {
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
        } else {
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
        }
        super.onErrorResponse(operationType, error, tag, throwable);
    }

    @Override
    public BaseBusinessProcess initService() {
        if (mService == null) {
            mService = new DataDetailService();
        }
        return mService;
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        // Responses for other operations are ignored here.
        if ("/whitelist/v2/search".equals(operationType)) {
            hideWaitDialog();
            if (code >= 0) {
                mCurMaxCount = mService.getNewssearchCount();
                List<SearchResultDetailProto.InfoNewsSearchResult> infoList = mService.getNewsSearchResultList();
                // Clearing waits for a successful response, so a failed refresh keeps the old rows
                // on screen.
                if (needClear) {
                    mInquiryDataList_.clear();
                    needClear = false;
                }

                if (infoList.size() > 0) {
                    for (SearchResultDetailProto.InfoNewsSearchResult information : infoList) {
                        InformationBean baanBean = new InformationBean();
                        baanBean.setImageUrl("");
                        baanBean.setPublishTime(information.getPublishtime());
                        baanBean.setReadCount(information.getCommentCount());
                        baanBean.setTitle(information.getTitle().length() > 0 ? information.getTitle() : information.getHighlightTitle());
                        baanBean.setSource(information.getSource());
                        baanBean.setInfoId("" + information.getNId());
                        mInquiryDataList_.add(baanBean);
                    }
                }

                // The adapter receives the whole accumulated list, pages included, after each
                // successful response.
                mInquiryAdapter_.setList(mInquiryDataList_);
                if (mInquiryDataList_.size() > 0) {
                    mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
                } else {
                    mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
                }
            } else {
                if (mInquiryDataList_.size() > 0) {
                    mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
                } else {
                    mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
                }
            }
            // Both loading states are ended because the response may answer either a refresh or a
            // load-more.
            if (mListView != null) {
                mListView.onMoreComplete();
                mListView.onRefreshComplete();
            }
        }


    }

    @OnClick({R.id.ll_choose_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_data:
                // Highlights the chooser while the pop-up is open; the dismiss listener below
                // restores the gray look.
                mTvShowData.setTextColor(ContextCompat.getColor(this, com.calnetor.irr.gongyong.R.color.color_B1));
                mImgShowArrow.setImageResource(com.calnetor.irr.gongyong.R.drawable.ic_arrow_up_blue);

                // The pop-up and its name list are built once, so later changes to mIndicList do
                // not reach the chooser.
                if (mRelateNewsPopWindow == null) {
                    if (!GlobalUtil.checkListEmpty(mIndicList)) {
                        for (DataDetailBean bean : mIndicList) {
                            mIndcNameList.add(bean.getIndicName());
                        }
                    }

                    mRelateNewsPopWindow = new RelateNewsPopWindow(this, mIndcNameList, new RelateNewsPopWindow.DataPopShowCall() {
                        @Override
                        public void relateNewsClickCall(int position) {
                            // Picking an indicator empties the list at once, then deployNetInfo
                            // searches its name starting from page one.
                            nowSelectedIndicType = position;
                            mInquiryDataList_.clear();
                            mInquiryAdapter_.notifyDataSetChanged();
                            deployNetInfo();
                        }
                    });
                    mRelateNewsPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mTvShowData.setTextColor(mTvShowData.getResources().getColor(com.calnetor.irr.gongyong.R.color.color_H9));
                            mImgShowArrow.setImageResource(com.calnetor.irr.gongyong.R.drawable.ic_arrow_down_gray);
                        }
                    });
                }
                mRelateNewsPopWindow.show(view);
                break;
        }
    }


    /**
     * With 45 results in total, 40 loaded rows give false and 45 give true; before any response
     * mCurMaxCount is 0, so this reports true.
     */
    @Override
    public boolean isAllItemsLoaded() {
        return mInquiryDataList_ != null && mCurMaxCount <= mInquiryDataList_.size();
    }

    @Override
    public void onMore() {
        // Called when the user pulls up at the end of the list.
        fetchNextInfo();
    }

    @Override
    public void onRefresh() {
        // Called when the user pulls down; restarts from page one.
        fetchRefreshInfo();
    }

}
