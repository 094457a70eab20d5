/*
 * Shows a list of report rows, with pull-to-refresh and load-more enabled, on top of a shared list
 * base. Three filter controls sit above the list: a time sort, a page sort and a drop-down filter.
 * Each control is wrapped around a bound layout container and forwards its changes to a listener
 * that the presenter installs through the view-contract setters, so the presenter decides what
 * each change does. The login state read in onCreate is compared on each visibility change to
 * trigger a full refresh, and results from a launched screen are handed back to the presenter.
 */
package com.calnetor.irr.gongyong.modules.quanshang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.baseapp.view.e.EDrop;
import com.calnetor.baseapp.view.e.ESort;
import com.calnetor.baseapp.view.inter.IDropView;
import com.calnetor.baseapp.view.inter.ISortView;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseStringBeanListFragment;
import com.calnetor.irr.gongyong.comm.view.DropTextView;
import com.calnetor.irr.gongyong.comm.view.SortTextView;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.modules.quanshang.IResearchQuanShangContract;
import com.calnetor.irr.gongyong.modules.quanshang.model.QuanShangCellBean;
import com.calnetor.irr.gongyong.modules.quanshang.presenter.ResearchQuanShangPresenter;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

public class ResearchQuanShangFragment extends BaseStringBeanListFragment<QuanShangCellBean, StringListHolder>
        implements IResearchQuanShangContract.IView {


    @BindView(R.id.ll_filter_0)
    RelativeLayout mLlFilter0;
    @BindView(R.id.ll_filter_1)
    RelativeLayout mLlFilter1;
    @BindView(R.id.ll_filter_2)
    RelativeLayout mLlFilter2;
    private SortTextView mSortTime;
    private SortTextView mSortPage;
    private DropTextView mDropFilter;
    /**
     * Callbacks registered by the presenter; they stay null until their setters run, so every
     * forward below checks for null first.
     */
    private ISortView.ISortChangedListener mTimeListener;
    private ISortView.ISortChangedListener mPageListener;
    private IDropView.IDropChangedListener mFilterListener;
    // 登录的切换，对整个页面需要进行刷新，对登录控件进行单独刷新，不适合
    // 每次进入这个页面的时候，都回去刷新一次是否登录
    private boolean mIsLoginStyle = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setRefreshEnable(true);
        setMoreEnable(true);

        // The wrappers are built only while still null, so each is created once per fragment
        // instance and kept if onCreateView runs again; this relies on the containers being bound
        // by the time super returns.
        if (mSortTime == null) {
            mSortTime = new SortTextView(getActivity(), mLlFilter0);
            // Choosing a time sort resets the page sort to NORMAL before forwarding, and the page
            // sort listener below does the reverse, so at most one of the two sorts is active at a
            // time.
            mSortTime.setSortChangedListener(new ISortView.ISortChangedListener() {
                @Override
                public void onSortChanged(ESort sort) {
                    // 排序条件只能同时为其中一个
                    mSortPage.setSort(ESort.NORMAL);
                    if(mTimeListener!=null){
                        mTimeListener.onSortChanged(sort);
                    }
                }
            });
        }

        if (mSortPage == null) {
            mSortPage = new SortTextView(getActivity(), mLlFilter1);
            mSortPage.setSortChangedListener(new ISortView.ISortChangedListener() {
                @Override
                public void onSortChanged(ESort sort) {
                    // 排序条件只能同时为其中一个
                    mSortTime.setSort(ESort.NORMAL);
                    if(mPageListener!=null){
                        mPageListener.onSortChanged(sort);
                    }
                }
            });
        }

        if (mDropFilter == null) {
            mDropFilter = new DropTextView(getActivity(), mLlFilter2);
            // 在DropView上进行监听
            mDropFilter.setDropChangedListener(new IDropView.IDropChangedListener() {
                @Override
                public void onDropChanged(View view, EDrop dropOpen) {
                    // The control drops itself down before the presenter's listener sees the
                    // change, so its own state moves even when no listener is set.
                    mDropFilter.dropDown();
                    if (mFilterListener != null) {
                        mFilterListener.onDropChanged(view, dropOpen);
                    }
                }
            });
        }


        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 记录当前是否登录
        mIsLoginStyle = CurrentUser.getInstance().isLogin();
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        super.onVisible(isVisibleToUser);
        // 对是否是登录进行判断，登录状态切换，对整个页面进行刷新
        if (mIsLoginStyle != CurrentUser.getInstance().isLogin()) {
            // The stored state is updated only while the page is visible, so a login change while
            // hidden keeps the mismatch and the refresh happens on the next visible call. For
            // example, the stored value is false and the user logs in while the page is hidden;
            // nothing runs until the page is shown, then onRefresh runs and the stored value
            // becomes true.
            if (isVisibleToUser) {
                mPresenter.onRefresh();
                mIsLoginStyle = CurrentUser.getInstance().isLogin();
            }
        }

    }

    @Override
    public void setTimeSortChangeListener(ISortView.ISortChangedListener listener) {
        mTimeListener = listener;
    }

    @Override
    public void setPageSortChangeListener(ISortView.ISortChangedListener listener) {
        mPageListener = listener;
    }

    @Override
    public void setFilterDropChangeListener(IDropView.IDropChangedListener listener) {
        mFilterListener = listener;
    }

    @Override
    protected IPageContract.IPagePresenter<QuanShangCellBean> createPagePresenter() {
        // The presenter receives this fragment as its view, which is how it can reach the three
        // listener setters above.
        return new ResearchQuanShangPresenter(getActivity(), this);
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_research_quanshang;
    }


    @Override
    protected View createHolderView() {
        // Each row view is inflated from the broker report item layout without a parent;
        // createHolder then wraps that view.
        return View.inflate(mContext, com.calnetor.irr.gongyong.R.layout.item_broker_report, null);
    }

    @Override
    protected StringListHolder createHolder(View contextView) {
        return new StringListHolder<>(mContext, contextView);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode and data reach the presenter and requestCode is not checked; nothing
        // happens unless the presenter implements the module's presenter contract.
        if (mPresenter != null && mPresenter instanceof IResearchQuanShangContract.IPresenter) {
            ((IResearchQuanShangContract.IPresenter) mPresenter).backFilterResult(resultCode, data);
        }
    }
}
