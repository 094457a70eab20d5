/*
 * Abstract base for list screens. onCreate puts a shared list layout into the activity, looks up
 * its views, calls handleIntent, and then sets up the screen from the subclass hooks: the title,
 * the load-more and refresh flags, an optional header view, and an adapter that fills each row
 * with a holder the subclass creates. Row clicks go to the cell listener and long clicks to the
 * long-click listener; both are read when the click happens, so they can be set at any point. When
 * an error response arrives, both loading flags are cleared and, if mDataList is empty, the
 * no-data view replaces the content.
 */
package com.calnetor.irr.gongyong.comm.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.baseapp.view.adapter.BaseListAdapter;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class BaseListActivity1<D, H extends IBaseViewHold<D>> extends BaseActivity implements CListView.OnMoreListener, CListView.IsCListViewAllItemsLoadedCallBack, CListView.OnRefreshListener{

    protected DYTitleBar mTitleBar;
    protected View mTopLineView;
    protected CListView mListView;
    protected BaseListAdapter<D, H> mAdapter;
    LinearLayout mContentContainer;
    FrameLayout mFlHeaderViewContainer;

    private View mHeaderView;
    /**
     * 错误显示界面
     */
    NetworkAbnormalStateView mNoDataView;

    protected List<D> mDataList;

    protected int mTotalItemCount = -1;

    /**
     * Cleared in onErrorResponse so that a failed request does not leave the list marked as
     * loading more.
     */
    protected boolean mOnLoadMore = false;
    protected boolean mOnRefresh = false;
    /**
     * Read inside each row's long-click handler when the press happens, so setting it after rows
     * are bound still takes effect.
     */
    private OnItemClickListener<D> mOnItemLongClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initView, because every findViewById there searches
        // it.
        setInnerContentView(R.layout.activity_base_list_layout);
        initView();
        // handleIntent runs before init, so data read from the intent is already available when
        // init calls getCTitleValue, getMoreEnable and getRefreshEnable.
        handleIntent();
        init();
    }

    private void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mTopLineView = findViewById(R.id.view_topLine);
        mFlHeaderViewContainer = findViewById(R.id.fl_header_view_container);
        mListView = findViewById(R.id.lv_listView);
        mNoDataView = findViewById(R.id.view_no_data);
        mContentContainer = findViewById(R.id.ll_content_container);
    }

    private void init() {
        // TextUtils.isEmpty treats both null and "" as empty, so either value makes the title fall
        // back to the no_data string.
        if(TextUtils.isEmpty(getCTitleValue())) {
            mTitleBar.setTitleText(getString(R.string.no_data));
        } else {
            mTitleBar.setTitleText(getCTitleValue());
        }

        mTitleBar.setLeftButtonClickListener(v -> {
            finish();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mListView.setMoreEnable(getMoreEnable());
        mListView.setRefreshEnable(getRefreshEnable());
        mListView.setMoreListener(this);
        mListView.setonRefreshListener(this);
        //判断是否要加载更多
        mListView.setCListViewAllItemsLoadedCallBack(this);

        //判断是否要添加HeaderView
        if(hasListHeaderView()) {
            // The null check means the header is created and added only once, and only when the
            // subclass asks for one; otherwise the container is hidden.
            if(mHeaderView == null) {
                mHeaderView = createHeaderView();
                mFlHeaderViewContainer.addView(mHeaderView);
            }
        } else {
            mFlHeaderViewContainer.setVisibility(View.GONE);
        }

        // The adapter is built and attached only if none exists yet; each row gets its view from
        // getItemLayoutId and its holder from createViewHolder.
        if(mAdapter == null) {
            mAdapter = new BaseListAdapter<D, H>(this) {

                @Override
                protected void getView(final int position, View convertView, H holder, ViewGroup parent) {
                    final D item = mList.get(position);
                    // A null item skips all binding and click wiring for that row.
                    if(item !=null) {
                        holder.setContent(position, item);
                        //最后一个去除分割线
                        if(position == getList().size() -1){
                            holder.setBottomLineVisible(View.GONE);
                        } else {
                            holder.setBottomLineVisible(View.VISIBLE);
                        }
                        if(holder.getRootView()!=null) {
                            // The listeners are set again on every bind so that they capture this
                            // row's current position and item rather than those of a recycled row.
                            holder.getRootView().setOnClickListener(v -> {
                                if(mCellClickListener != null) {
                                    mCellClickListener.onCellClick(position, v, item);
                                }
                                ViewClickHookAop.trackViewOnClick(v);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            // Returns true, which consumes the long press, only when a long-click
                            // listener is set; otherwise it returns false so the press is not
                            // consumed.
                            holder.getRootView().setOnLongClickListener(v -> {
                                if(mOnItemLongClickListener != null) {
                                    mOnItemLongClickListener.onItemClicked(v, item, position);
                                    return true;
                                } else {
                                    return false;
                                }
                            });
                        }
                    }
                }

                @Override
                protected View getConvertView() {
                    // Inflated with no parent, which means the root layout parameters of the item
                    // layout are not applied against the list.
                    return View.inflate(mContext, getItemLayoutId(), null);
                }

                @Override
                protected H holderChildView(View convertView) {
                    return createViewHolder(convertView);
                }
            };
            mListView.setAdapter(mAdapter);
        }
        // A new empty list is assigned after the views are set up, so showEmptyView treats the
        // screen as empty until mDataList is filled.
        mDataList = new ArrayList<>();
    }

    /**
     * 显示没数据图
     */
    protected void showEmptyView() {
        // Acts only when GlobalUtil.checkListEmpty reports mDataList as empty; it then hides the
        // content and switches the no-data view to NO_SEARCH_DATA, and otherwise leaves the screen
        // unchanged.
        if(GlobalUtil.checkListEmpty(mDataList)){
            mContentContainer.setVisibility(View.GONE);
            mNoDataView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
        }
    }

    /**
     * 显示内容
     */
    protected void showContentView(){
        // Only makes the content visible again; the no-data view's state is left as it was.
        mContentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 是否有HeaderView,用来判断是添加HeaderView, 子类需要实现此接口
     */
    protected abstract boolean hasListHeaderView();

    /**
     * 当hasListHeaderView()为true的时,子类需要实现此方法, 用来加载headerView
     */
    protected abstract View createHeaderView();

    protected CListView getListView() {
        return mListView;
    }

    protected BaseListAdapter<D, H> getListAdapter() {
        return mAdapter;
    }

    protected View getHeaderView() {
        return mHeaderView;
    }

    /**
     * 获取标题栏显示的字符串
     */
    protected abstract String getCTitleValue();

    /**
     * 返回item布局,供Adapter使用
     */
    protected abstract int getItemLayoutId();

    /**
     * 返回holder, 供Adapter使用
     */
    protected abstract H createViewHolder(View itemView);

    /**
     * 获取Intent传输过来的数据
     */
    protected abstract void handleIntent();

    /**
     * 根据各获取列表界面的特点来配置mListView是否可以加载更多的数据
     */
    protected abstract boolean getMoreEnable();

    /**
     * 根据各获取列表界面的特点来配置mListView是否可以下拉刷新
     */
    protected abstract boolean getRefreshEnable();

    /**
     * 子类实现列表请求
     */
    protected abstract void sendGetListRequest();

    public interface OnCellClickListener<D> {
        void onCellClick(int pos, View v, D dataBean);
    }

    private OnCellClickListener<D> mCellClickListener;
    /**
     * Stored here and read by each row's click handler when the click happens; while it is null,
     * clicks only send the tracking calls.
     */
    protected void setOnCellClickListener(OnCellClickListener<D> listener) {
        mCellClickListener = listener;
    }

    @Override
    public void onErrorResponse(String errCode, String requestId, String apiName, Throwable errorTobeThrown) {
        // The base handling runs first; then both loading flags are reset and the empty view is
        // shown if there is no data.
        super.onErrorResponse(errCode, requestId, apiName, errorTobeThrown);
        mOnLoadMore = false;
        mOnRefresh = false;
        showEmptyView();
    }

    @Override
    public void onMore() {
        // Throws when load-more is enabled, so any subclass that enables it must override onMore
        // without calling super. With load-more disabled, this method does nothing.
        if(getMoreEnable()) {
            throw new RuntimeException("must complete onMore() method, and subClass should remove super.onMore()");
        }
    }

    @Override
    public void onRefresh() {
        // Same rule as onMore, applied to pull-to-refresh: a subclass that enables refresh must
        // override this method without calling super.
        if(getRefreshEnable()){
            throw new RuntimeException("must complete onRefresh() method, and subClass should remove super.onMore()");
        }
    }

    protected void setOnItemLongClickListener(OnItemClickListener<D> listener) {
        mOnItemLongClickListener = listener;
    }
}
