/*
 * Shows a paged, sortable list of one kind of media product (movie, series or variety) for a
 * company or person taken from the host ProductDetailActivity. setType picks the kind before the
 * view is built. Becoming visible with an empty list calls sendRequest, which chooses a company or
 * a person request from the entity info. Replies arrive in networkFinished, which turns proto
 * items into cell beans appended to mBeanList and refreshes the list view. Tapping the date or
 * ticket header switches the sort field or order, resets to page one and refetches, while
 * scrolling to the bottom asks for the next page until the server's total is reached.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaCompanyInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaPersonInfoProto;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProductDetailItemFragment extends BaseFragment implements CListView.OnMoreListener,
        CListView.IsCListViewAllItemsLoadedCallBack, ProductDetailListAdapter.OnCellClickListener {

    LinearLayout mLlContent;
    TextView mTvDate;
    TextView mTvTicket;
    CListView mListView;
    NetworkAbnormalStateView mNetworkAbnormalStateView;

    private ProductDetailListAdapter mAdapter;
    private GlobalSearchService mService;
    private GlobalSearchRequestManager mRequestManager;
    private List<ProductDetailViewHolder.ProductCellBean> mBeanList;
    private ComplexSearchBean.KMapBasicInfo mKMapBasicInfo;

    /**
     * Server-reported total for the current kind. It stays -1 until a reply carries a count, so
     * isAllItemsLoaded cannot match an empty list (size 0) before then.
     */
    private int mDataCount = -1;
    /**
     * Checked before each request and by onMore. A successful reply clears it.
     */
    private boolean mIsOnRefreshing = false;
    /**
     * Marks that the next reply answers a sort change. The handlers then replace the rows instead
     * of appending, scroll to the top and redraw the arrows, and finally clear the flag.
     */
    private boolean mBeSorted = false;
    /**
     * Page number starting at 1, sent with each request. onMore increments it and both sort
     * methods reset it to 1.
     */
    private int mPageNow = 1;
    private final int mPageSize = 20;


    /**
     * Must be set through setType before onActivityCreated. When it is null, most branches below
     * do nothing and the ticket header cannot sort.
     */
    private ECellType mFragmentType;
    /**
     * Chosen in sendRequest from the entity info. networkFinished uses it to decide which reply
     * getter to read.
     */
    private EFromType mFromType;

    /**
     * Lists start sorted by release time, newest-first.
     */
    private String mSortOrder = DESC_SORT_ORDER;
    /**
     * Copied from the type's extra in onActivityCreated, for example "movie" for MOVIE_CELL.
     */
    private String mMediaTypes;
    private String mSortField = RELEASE_TIME;


    /**
     * Sort order values sent to the server. The sort methods toggle between these two.
     */
    public static final String DESC_SORT_ORDER = "desc";
    public static final String ASC_SORT_ORDER = "asc";

    /**
     * Sort field names sent to the server. Release time applies to every kind, box office only to
     * movies, audience ratings to series and variety.
     */
    public static final String AUDIENCE_RATINGS = "audienceRatings";
    public static final String BOX_OFFICE = "boxOffice";
    public static final String RELEASE_TIME = "releaseTime";

    enum EFromType {
        MEDIA_COMPANY,
        MEDIA_PERSON;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the host, so the fragment only works inside ProductDetailActivity. The entity info
        // read here drives every request and cell click.
        mKMapBasicInfo = ((ProductDetailActivity)mContext).getKMapBasicInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutId, and the views are looked up in that
        // root.
        View root = super.onCreateView(inflater, container, savedInstanceState);

        mTvDate = root.findViewById(R.id.tv_date_);
        mTvTicket = root.findViewById(R.id.tv_ticket);
        mListView = root.findViewById(R.id.lv_listView);
        mLlContent = root.findViewById(R.id.ll_content);
        mNetworkAbnormalStateView = root.findViewById(R.id.noInquiryContainer);
        mNetworkAbnormalStateView = root.findViewById(R.id.noInquiryContainer);

        mTvDate.setOnClickListener(this::onClick);
        mTvTicket.setOnClickListener(this::onClick);

        // All three arrows are loaded once here. refreshSortBtn moves them between the two headers
        // after each sorted reply.
        mNormalSortBtn = ContextCompat.getDrawable(root.getContext(), R.drawable.ic_arrow_btn);
        mAscSortBtn = ContextCompat.getDrawable(root.getContext(), R.drawable.ic_arrow_btn_top);
        mDescSortBtn = ContextCompat.getDrawable(root.getContext(), R.drawable.ic_arrow_btn_below);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Adapter and list are built once and reused if the view is recreated, so loaded rows
        // survive. The adapter holds the same list instance that the handlers append to.
        if (mAdapter == null) {
            mAdapter = new ProductDetailListAdapter(mContext);
            mAdapter.setOnCellClickListener(this);
            mBeanList = new ArrayList<>();
            mAdapter.setList(mBeanList);
        }
        // Only load-more paging is enabled; pull-to-refresh is off.
        mListView.setMoreEnable(true);
        mListView.setRefreshEnable(false);
        mListView.setMoreListener(this);
        mListView.setCListViewAllItemsLoadedCallBack(this);
        mListView.setAdapter(mAdapter);

        if (mFragmentType != null) {
            mMediaTypes = mFragmentType.getExtra();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_detail_media;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Header labels depend on the kind: release date and box office for movies, first air time
        // and ratings for series and variety. Other kinds keep the layout's text.
        if (mFragmentType == null){
            return;
        }
        switch (mFragmentType) {
            case MOVIE_CELL:
                mTvDate.setText(getString(R.string.release_date));
                mTvTicket.setText(getString(R.string.ticket_office));
                break;
            case TV_CELL:
            case VARIETY_CELL:
                mTvDate.setText(getString(R.string.first_time));
                mTvTicket.setText(getString(R.string.ratings));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onVisible(boolean isVisible) {
        super.onVisible(isVisible);
        // Fetches only when shown with nothing loaded, so returning to a tab that already has rows
        // does not refetch. networkFinished hides the dialog.
        if (isVisible && GlobalUtil.checkListEmpty(mBeanList)) {
            this.showWaitDialog();
            sendRequest();
        }
    }

    @Override
    public void networkFinished(String theard, BaseBusinessProcess process, int statusCode, String nativeErrInfo) {
        // The wait dialog is hidden first, on success and failure alike.
        this.hideWaitDialog();
        // 请求成功
        if (statusCode > 0 && process != null) {
            mIsOnRefreshing = false;
            // A sorted reply is a fresh page 1, so the old rows are dropped before the new ones
            // are appended.
            if (mBeSorted) {
                mBeanList.clear();
            }
            // No request source was decided, so the reply cannot be read and the no-data page is
            // shown.
            if (mFromType == null) {
                showErrorPage();
            }
            if (mFromType != null) {
                switch (mFromType) {
                    case MEDIA_COMPANY:
                        handleCompanyProd();
                        break;
                    case MEDIA_PERSON:
                        handlePersonProd();
                        break;
                    default:
                        break;
                }
            }
        } else {
            // 请求失败
            ToastUtils.showShortToastSafe(Utils.getContext(),
                    getString(R.string.operate_failed));
            showErrorPage();
        }
    }

    /**
     * Reads the company reply, records the total for the chosen kind and appends that page's items
     * converted by parseData. Example: a MOVIE_CELL reply with movieCount 45 and 20 items sets
     * mDataCount to 45 and grows the list by 20.
     */
    private void handleCompanyProd(){
        KMapMediaCompanyInfoProto.KMapMediaCompanyInfo productionInfo = mService.getProductionInfo();
        if (productionInfo == null || mFragmentType == null) {
            showErrorPage();
        } else {
            switch (mFragmentType) {
                case MOVIE_CELL:
                    // If the count field for the kind is absent, the reply adds no rows and
                    // mDataCount keeps its previous value.
                    if (productionInfo.hasMovieCount()) {
                        mDataCount = productionInfo.getMovieCount();
                        mBeanList.addAll(parseData(productionInfo.getMovieItemsList()));
                    }
                    break;
                case TV_CELL:
                    if (productionInfo.hasSeriesCount()) {
                        mDataCount = productionInfo.getSeriesCount();
                        mBeanList.addAll(parseData(productionInfo.getSeriesItemsList()));
                    }
                    break;
                case VARIETY_CELL:
                    if (productionInfo.hasProgramCount()) {
                        mDataCount = productionInfo.getProgramCount();
                        mBeanList.addAll(parseData(productionInfo.getProgramItemsList()));
                    }
                    break;
                default:
                    break;
            }
            // Checks the whole list, not just this page, so a later empty page still shows the
            // content loaded earlier.
            if (!GlobalUtil.checkListEmpty(mBeanList)) {
                mLlContent.setVisibility(View.VISIBLE);
                mAdapter.setList(mBeanList);
                // After a sort, jump back to the first row and update the header arrows. Clearing
                // the flag makes later pages append normally.
                if (mBeSorted) {
                    mListView.setSelection(0);
                    refreshSortBtn();
                    mBeSorted = false;
                }
            } else {
                showErrorPage();
            }
            // The list view's loading and refresh states end whether rows were added or not.
            mListView.onMoreComplete();
            mListView.onRefreshComplete();
        }
    }

    /**
     * Same flow as handleCompanyProd, but reads the person reply and converts with
     * parsePersonData. Here a null mFragmentType skips appending instead of showing the error page
     * directly, though an empty list still leads to it.
     */
    private void handlePersonProd(){
        KMapMediaPersonInfoProto.KMapMediaPersonProductionsInfo mediaPersonProductionsInfo = mService.getMediaPersonProductionsInfo();
        if (mediaPersonProductionsInfo == null) {
            showErrorPage();
        } else {
            if (mFragmentType != null) {
                switch (mFragmentType) {
                    case MOVIE_CELL:
                        if (mediaPersonProductionsInfo.hasMovieCount()) {
                            mDataCount = mediaPersonProductionsInfo.getMovieCount();
                            mBeanList.addAll(parsePersonData(mediaPersonProductionsInfo.getMovieItemsList()));
                        }
                        break;
                    case TV_CELL:
                        if (mediaPersonProductionsInfo.hasSeriesCount()) {
                            mDataCount = mediaPersonProductionsInfo.getSeriesCount();
                            mBeanList.addAll(parsePersonData(mediaPersonProductionsInfo.getSeriesItemsList()));
                        }
                        break;
                    case VARIETY_CELL:
                        if (mediaPersonProductionsInfo.hasProgramCount()) {
                            mDataCount = mediaPersonProductionsInfo.getProgramCount();
                            mBeanList.addAll(parsePersonData(mediaPersonProductionsInfo.getProgramItemsList()));
                        }
                        break;
                    default:
                        break;
                }
            }
            if (!GlobalUtil.checkListEmpty(mBeanList)) {
                mLlContent.setVisibility(View.VISIBLE);
                mAdapter.setList(mBeanList);
                if (mBeSorted) {
                    mListView.setSelection(0);
                    refreshSortBtn();
                    mBeSorted = false;
                }
            } else {
                showErrorPage();
            }
            mListView.onMoreComplete();
            mListView.onRefreshComplete();
        }
    }

    /**
     * Converts person production items into cell beans; a null or empty input gives an empty list.
     * Movies carry box office and the MOVIE type. Series and variety get the SERIES type and an
     * audience rating of 0.0.
     */
    private Collection<? extends ProductDetailViewHolder.ProductCellBean> parsePersonData(List<KMapMediaPersonInfoProto.KMapMediaPersonProductionsInfo.KMapMediaPersonProductionItem> itemsList) {
        List<ProductDetailViewHolder.ProductCellBean> productCellBeanList = new ArrayList<>();
        if (!GlobalUtil.checkListEmpty(itemsList)) {
            for (KMapMediaPersonInfoProto.KMapMediaPersonProductionsInfo.KMapMediaPersonProductionItem item : itemsList) {
                ProductDetailViewHolder.ProductCellBean productCellBean = new ProductDetailViewHolder.ProductCellBean();
                productCellBean.setName(item.getName());
                productCellBean.setReleaseDate(item.getReleaseTime());
                // Released means the release time is strictly before the server time stamp, so
                // both values must use the same unit.
                productCellBean.setHasRelease(item.getReleaseTime() < IiaTimeManager.INSTANCE.getServerTimeStamp());
                if(mFragmentType != null) {
                    switch (mFragmentType) {
                        case MOVIE_CELL:
                            productCellBean.setTicket(item.getBoxOffice());
                            productCellBean.setType(ProductDetailViewHolder.EProductType.MOVIE);
                            break;
                        case TV_CELL:
                        case VARIETY_CELL:
                            productCellBean.setAudienceRatings(0.0);
                            productCellBean.setType(ProductDetailViewHolder.EProductType.SERIES);
                            break;
                        default:
                            break;

                    }
                }
                productCellBeanList.add(productCellBean);
            }
        }
        return productCellBeanList;
    }

    /**
     * Used for failed requests, unknown sources and empty results alike. It hides the list area
     * and switches the state view to its no-data state.
     */
    private void showErrorPage() {
        mLlContent.setVisibility(View.GONE);
        mNetworkAbnormalStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
    }

    /**
     * Company counterpart of parsePersonData with the same rules, except series and variety cells
     * take their audience ratings from the item.
     */
    private List<ProductDetailViewHolder.ProductCellBean> parseData(List<KMapMediaCompanyInfoProto.KMapMediaCompanyInfo
            .KMapMediaItemInfo> mediaItemInfoList) {
        List<ProductDetailViewHolder.ProductCellBean> productCellBeanList = new ArrayList<>();
        if (!GlobalUtil.checkListEmpty(mediaItemInfoList)) {
            for (KMapMediaCompanyInfoProto.KMapMediaCompanyInfo.KMapMediaItemInfo item : mediaItemInfoList) {
                ProductDetailViewHolder.ProductCellBean productCellBean = new ProductDetailViewHolder.ProductCellBean();
                productCellBean.setName(item.getName());
                productCellBean.setReleaseDate(item.getReleaseTime());
                productCellBean.setHasRelease(item.getReleaseTime() < IiaTimeManager.INSTANCE.getServerTimeStamp());
                if(mFragmentType != null) {
                    switch (mFragmentType) {
                        case MOVIE_CELL:
                            productCellBean.setTicket(item.getBoxOffice());
                            productCellBean.setType(ProductDetailViewHolder.EProductType.MOVIE);
                            break;
                        case TV_CELL:
                        case VARIETY_CELL:
                            productCellBean.setAudienceRatings(item.getAudienceRatings());
                            productCellBean.setType(ProductDetailViewHolder.EProductType.SERIES);
                            break;
                        default:
                            break;

                    }
                }
                productCellBeanList.add(productCellBean);
            }
        }
        return productCellBeanList;
    }



    @Override
    public BaseBusinessProcess initService() {
        // Created lazily once. handleCompanyProd and handlePersonProd read the latest reply from
        // this same instance.
        if (mService == null) {
            mService = new GlobalSearchService();
        }
        return mService;
    }

    private GlobalSearchRequestManager getRequestManager() {
        if (mRequestManager == null) {
            mRequestManager = new GlobalSearchRequestManager();
        }
        return mRequestManager;
    }

    /**
     * An entity of type "media" is a company and is requested by party ID. Otherwise the first
     * keyword must have type "mediaPerson", and its entity ID is used. Any other shape returns
     * without a request and leaves mFromType unchanged. Each request carries page mPageNow, size
     * 20, the current sort order and field, and mMediaTypes.
     */
    private void sendRequest() {
        if (mKMapBasicInfo == null) {
            return;
        }
        if (TextUtils.equals("media", mKMapBasicInfo.getType())) {
            mFromType = EFromType.MEDIA_COMPANY;

            String partyID = mKMapBasicInfo.getPartyID();
            if (!mIsOnRefreshing) {
                getRequestManager().getProductionInfo(this, this, partyID, 0, mPageNow, mPageSize
                        , mSortOrder, mSortField, mMediaTypes, this);
            }
        } else {
            List<ComplexSearchBean.KMapBasicInfo.KeywordsInfoBean> keywordsList = mKMapBasicInfo.getKeywordsInfo();
            if (GlobalUtil.checkListEmpty(keywordsList)) {
                return;
            }
            ComplexSearchBean.KMapBasicInfo.KeywordsInfoBean keyword = keywordsList.get(0);
            if (keyword == null) {
                return;
            }
            if ("mediaPerson".equals(keyword.getType())) {
                mFromType = EFromType.MEDIA_PERSON;
                String entityID = keyword.getEntityID();
                if (!mIsOnRefreshing) {
                    getRequestManager().getMediaPersonWorks(this, this, entityID, mPageNow, mPageSize
                            , mSortOrder, mSortField, mMediaTypes, this);
                }
            }
        }
    }

    /**
     * Call before the fragment's activity is created, since onActivityCreated copies mMediaTypes
     * from this type.
     */
    public void setType(ECellType fragmentType) {
        mFragmentType = fragmentType;
    }

    /**
     * Routes header taps to the sort methods, then reports the click to both analytics trackers.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_date_) {
            sortByDate();
        } else if (id == R.id.tv_ticket) {
            sortByRating();
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    Drawable mNormalSortBtn;
    Drawable mAscSortBtn;
    Drawable mDescSortBtn;
    /**
     * Tapping the active date column flips the order; switching from another field starts at desc.
     * Example: releaseTime desc, tap gives releaseTime asc, tap again gives desc. Either way
     * paging restarts at 1 and the list is refetched.
     */
    private void sortByDate() {
        if (RELEASE_TIME.equals(mSortField)) {
            mSortOrder = ASC_SORT_ORDER.equals(mSortOrder) ? DESC_SORT_ORDER : ASC_SORT_ORDER;
        } else {
            mSortField = RELEASE_TIME;
            mSortOrder = DESC_SORT_ORDER;
        }
        mBeSorted = true;
        mPageNow = 1;
        sendRequest();
    }

    /**
     * Movies sort by box office, series and variety by audience ratings, using the same toggle
     * rule as sortByDate. A null type returns before any state changes. Other kinds keep the
     * current field but still set mBeSorted, reset the page and refetch.
     */
    private void sortByRating() {
        if (mFragmentType == null) {
            return;
        }
        switch (mFragmentType) {
            case MOVIE_CELL:
                if (BOX_OFFICE.equals(mSortField)) {
                    mSortOrder = ASC_SORT_ORDER.equals(mSortOrder) ? DESC_SORT_ORDER : ASC_SORT_ORDER;
                } else {
                    mSortField = BOX_OFFICE;
                    mSortOrder = DESC_SORT_ORDER;
                }
                break;
            case TV_CELL:
            case VARIETY_CELL:
                if (AUDIENCE_RATINGS.equals(mSortField)) {
                    mSortOrder = ASC_SORT_ORDER.equals(mSortOrder) ? DESC_SORT_ORDER : ASC_SORT_ORDER;
                } else {
                    mSortField = AUDIENCE_RATINGS;
                    mSortOrder = DESC_SORT_ORDER;
                }
                break;
            default:
                break;
        }
        mBeSorted = true;
        mPageNow = 1;
        sendRequest();
    }

    /**
     * The active column gets mAscSortBtn for asc or mDescSortBtn for desc, and the other column
     * gets mNormalSortBtn. Any field other than releaseTime counts as the ticket column. Bounds
     * are set to each drawable's minimum size because setCompoundDrawables does not size drawables
     * itself.
     */
    private void refreshSortBtn() {
        if (RELEASE_TIME.equals(mSortField)) {
            if (ASC_SORT_ORDER.equals(mSortOrder)) {
                mAscSortBtn.setBounds(0, 0, mAscSortBtn.getMinimumWidth(),
                        mAscSortBtn.getMinimumHeight());
                mTvDate.setCompoundDrawables(null, null, mAscSortBtn,
                        null);
            } else {
                mDescSortBtn.setBounds(0, 0, mDescSortBtn.getMinimumWidth(),
                        mDescSortBtn.getMinimumHeight());
                mTvDate.setCompoundDrawables(null, null, mDescSortBtn,
                        null);
            }
            mNormalSortBtn.setBounds(0, 0, mNormalSortBtn.getMinimumWidth(),
                    mNormalSortBtn.getMinimumHeight());
            mTvTicket.setCompoundDrawables(null, null, mNormalSortBtn,
                    null);
        } else {
            mNormalSortBtn.setBounds(0, 0, mNormalSortBtn.getMinimumWidth(),
                    mNormalSortBtn.getMinimumHeight());
            mTvDate.setCompoundDrawables(null, null, mNormalSortBtn,
                    null);
            if (ASC_SORT_ORDER.equals(mSortOrder)) {
                mAscSortBtn.setBounds(0, 0, mAscSortBtn.getMinimumWidth(),
                        mAscSortBtn.getMinimumHeight());
                mTvTicket.setCompoundDrawables(null, null, mAscSortBtn,
                        null);
            } else {
                mDescSortBtn.setBounds(0, 0, mDescSortBtn.getMinimumWidth(),
                        mDescSortBtn.getMinimumHeight());
                mTvTicket.setCompoundDrawables(null, null, mDescSortBtn,
                        null);
            }
        }
    }

    @Override
    public void onMore() {
        // Moves to the next page and fetches it. mBeSorted is false here, so the reply is appended
        // to the existing rows.
        if (!mIsOnRefreshing) {
            mPageNow++;
            sendRequest();
        }
    }

    @Override
    public boolean isAllItemsLoaded() {
        // Loading stops only when the row count equals the server total exactly. Example: a total
        // of 45 is reached after pages of 20, 20 and 5. While mDataCount is still -1 this returns
        // false.
        return mBeanList.size() == mDataCount;
    }

    @Override
    public void onCellClick(View view, ProductDetailViewHolder.ProductCellBean data) {
        // Opens global search by route, with the tapped product's name as the search key. It is
        // flagged as a link search and passes along the current entity info; without that info the
        // tap is ignored.
        if (mKMapBasicInfo == null)
            return;
        ARouter.getInstance().build("/rrphome/search/global_search")
                .withBoolean("searchByLink", true)
                .withString("searchkey", data.getName())
                .withObject("kMapInfo",mKMapBasicInfo)
                .navigation();
    }
}
