/*
 * Shows news related to the current data slot in a list, or a status message while loading or when
 * nothing is found. On first resume, or when the inherited refresh flag is set, fetchData sends
 * one request keyed by all indicator names. networkFinished converts the returned search results
 * into InformationBean rows and hands them to the adapter. When five or more rows arrive, a footer
 * is added whose first child opens the full related-news screen for the same slot bean. Every view
 * update checks isAdded first, because responses can arrive after the fragment has been detached.
 */
package com.calnetor.irr.gongyong.modules.slot.view.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.news.news.adapter.RecommendAdapter;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.view.detail.DataDetailBaseFragment;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

public class DataDetailNewsFragment extends DataDetailBaseFragment implements View.OnClickListener {
    @BindView(R.id.lv_data_detail_news)
    ListView mLvDataDetailNews;
    @BindView(R.id.tv_nodata)
    TextView mTvNoData;

    /**
     * Footer holding the "show more" control; stays null until a response first brings at least
     * five items into the current view.
     */
    private ViewGroup mShowMore;
    private RecommendAdapter mInquiryAdapter;
    /**
     * Rows shown by the adapter; cleared before each request and again at the start of every
     * response, so results are never appended across loads.
     */
    private List<InformationBean> mInquiryDataList = new ArrayList<>();

    public DataDetailNewsFragment() {
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only two cases trigger a load: the first resume, and later resumes after the inherited
        // mNeedRefreshData flag was set; each clears its flag first so one resume sends one
        // request.
        if (mIsFirstResume) {
            mIsFirstResume = false;
            fetchData();
        } else if (mNeedRefreshData) {
            mNeedRefreshData = false;
            fetchData();
        }
    }

    private void fetchData() {

        // Without a slot bean there is nothing to search for, so the no-related-content message is
        // shown and no request is made.
        if (getDataSlotBean() == null) {
            setDataInfo(true);
        } else {
            List<DataDetailBean> dataDetailList = getDataSlotBean().getIndics();
            if (!GlobalUtil.checkListEmpty(dataDetailList)) {
                mInquiryDataList.clear();
                setLoading(true);
                // Each indicator name becomes one keyword, so indicators named A and B send
                // keywords [A, B] in a single request.
                List<String> keywords = new ArrayList<>();
                for (DataDetailBean bean : dataDetailList) {
                    keywords.add(bean.getIndicName());
                }
                getRequestManager().sendGetSlotRelNewsRequest(this, this, this,
                        keywords);
            } else {
                // An empty or missing indicator list shows the no-related-content message without
                // a network call.
                setDataInfo(true);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_datadetail_news;
    }

    /**
     * Loading shows the status text in place of the list; false hides the text and shows the list,
     * and setDataInfo then decides the final state.
     */
    private void setLoading(boolean loading) {
        if (isAdded()) {
            if (loading) {
                mTvNoData.setText(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.loading));
                mTvNoData.setVisibility(View.VISIBLE);
                mLvDataDetailNews.setVisibility(View.GONE);
            } else {
                mTvNoData.setText(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.no_related_content));
                mTvNoData.setVisibility(View.GONE);
                mLvDataDetailNews.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True shows the no-related-content message instead of the list; false shows the list and
     * pushes the current rows to the adapter.
     */
    private void setDataInfo(boolean noData) {
        if (isAdded()) {
            if (noData) {
                mTvNoData.setText(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.no_related_content));
                mTvNoData.setVisibility(View.VISIBLE);
                mLvDataDetailNews.setVisibility(View.GONE);
            } else {
                mTvNoData.setVisibility(View.GONE);
                mLvDataDetailNews.setVisibility(View.VISIBLE);
                sortDataInfo();
            }
        }
    }

    /**
     * Passes the fragment's row list to the adapter.
     */
    private void sortDataInfo() {
        mInquiryAdapter.setList(mInquiryDataList);
    }


    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        if (mInquiryDataList != null) {
            mInquiryDataList.clear();
        }

        // Only a positive code for this operation counts as success; with code 0, a negative code
        // or another operation type, the list stays empty and the no-data message appears.
        if (code > 0 && "/whitelist/v2/searchRelation".equals(operationType)) {
            List<SearchResultDetailProto.InfoNewsSearchResult> infoList = getService().getNewsSearchResultList();
            if (infoList.size() > 0) {
                for (SearchResultDetailProto.InfoNewsSearchResult information : infoList) {
                    InformationBean baanBean = new InformationBean();
                    baanBean.setImageUrl("");
                    baanBean.setPublishTime(information.getPublishtime());
                    baanBean.setReadCount(information.getCommentCount());
                    // Falls back to the highlighted title when the plain title is empty.
                    baanBean.setTitle(information.getTitle().length() > 0 ? information.getTitle() : information.getHighlightTitle());
                    baanBean.setSource(information.getSource());
                    // The numeric id is turned into a string by concatenation.
                    baanBean.setInfoId("" + information.getNId());
                    mInquiryDataList.add(baanBean);
                }
            }

        }

        // Runs before setDataInfo so the loading text is replaced in every outcome; setDataInfo
        // then chooses between the list and the no-data message.
        setLoading(false);
        setDataInfo(mInquiryDataList.isEmpty());

        // The footer is needed from five items up. It is inflated and added once per view. Later
        // responses only toggle its visibility, so repeated loads never stack footers.
        if (mInquiryDataList.size() >= 5) {
            if (mShowMore == null && isAdded()) {
                mShowMore = (ViewGroup) View.inflate(getActivity(), com.calnetor.irr.gongyong.R.layout.view_stock_detail_news_list_bottom_btn, null);
                mLvDataDetailNews.addFooterView(mShowMore, null, false);
                mShowMore.getChildAt(0).setOnClickListener(this);
            } else if (mShowMore != null) {
                mShowMore.setVisibility(View.VISIBLE);
            }
        } else {
            if (mShowMore != null) {
                mShowMore.setVisibility(View.GONE);
            }
        }

    }

    /**
     * fetchData cleared the list before sending, so an error after a fetch normally ends with the
     * no-related-content message rather than a stale list.
     */
    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
        setDataInfo(mInquiryDataList.isEmpty());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // A newly created view has a fresh ListView without the footer, so the reference is reset
        // and the footer is added again on the next large enough response.
        mShowMore = null;
        mInquiryAdapter = new RecommendAdapter(mContext);
        mLvDataDetailNews.setAdapter(mInquiryAdapter);
        return rootView;

    }

    /**
     * Attached only to the footer's first child; it opens the related-news activity and passes the
     * slot bean under the key that activity reads in init.
     */
    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/home/data/slot/relative/news")
                .withSerializable("bundle_slot_bean", getDataSlotBean())
                .navigation();
    }

}
