/*
 * Base list fragment for the personal timeline pages. It finds up to four title labels and creates
 * the page presenter once through createPagePresenter. When the list is a CListView, it wires that
 * list's refresh, load-more and all-loaded checks to the presenter. Visibility changes start or
 * resume the presenter, the presenter reports loading and completion back through the view
 * contract, and the presenter is destroyed with the fragment.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.personal.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseListFragment;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;

public abstract class BasePersonalFragment<D,VH extends IBaseViewHold<D>> extends BaseListFragment<D,VH> implements IBasePersonalContract.IBasePersonalListView<D> {
    //布局声明
    protected TextView mTvTitle0;
    protected TextView mTvTitle1;
    protected TextView mTvTitle2;
    protected TextView mTvTitle3;

    /**
     * Same object as mListView when the layout's list is a CListView, else null; the refresh and
     * load-more methods below do nothing while it is null.
     */
    protected CListView mCListView;
    //协议声明
    protected IPageContract.IPagePresenter<D> mPresenter;

    /**
     * Called from onCreateView only while mPresenter is null, and the returned object is stored in
     * mPresenter.
     */
    protected abstract IPageContract.IPagePresenter<D> createPagePresenter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Titles are looked up only when the base returns a view; otherwise they stay null and
        // setTitle skips them.
        if (rootView != null){
            mTvTitle0 = rootView.findViewById(R.id.tv_title0);
            mTvTitle1 = rootView.findViewById(R.id.tv_title1);
            mTvTitle2 = rootView.findViewById(R.id.tv_title2);
            mTvTitle3 = rootView.findViewById(R.id.tv_title3);
        }
        // Created after the base view exists, and kept rather than rebuilt when onCreateView runs
        // again.
        if (mPresenter == null){
            mPresenter = createPagePresenter();
        }
        // Done once per fragment. Refresh starts disabled, so subclasses that want it must enable
        // it after calling super. While no presenter exists, the all-loaded check reports true, so
        // no more items are requested.
        if (mCListView == null && mListView instanceof CListView){
            mCListView = (CListView)mListView;
            setRefreshEnable(false);
            mCListView.setCListViewAllItemsLoadedCallBack(new CListView.IsCListViewAllItemsLoadedCallBack() {
                @Override
                public boolean isAllItemsLoaded() {
                    return mPresenter == null || mPresenter.isAllLoaded();
                }
            });
            mCListView.setMoreListener(new CListView.OnMoreListener() {
                @Override
                public void onMore() {
                    if (mPresenter != null){
                        mPresenter.onMore();
                    }
                }
            });
            mCListView.setonRefreshListener(new CListView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (mPresenter != null){
                        mPresenter.onRefresh();
                    }
                }
            });
        }
        // The network-state retry action re-runs the presenter's refresh.
        setNetStateRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onRefresh();
            }
        });
        return rootView;
    }

    public void setRefreshEnable(boolean enable){
        if (mCListView != null){
            mCListView.setRefreshEnable(enable);
        }
    }


    public void setMoreEnable(boolean enable){
        if (mCListView != null){
            mCListView.setMoreEnable(enable);
        }
    }

    @Override
    public void setOnItemClickListener(@Nullable AdapterView.OnItemClickListener listener){
        if (mListView != null){
            mListView.setOnItemClickListener(listener);
        }
    }

    /**
     * Label i is set from argument i only when both exist. For example, setTitle("A", "B") fills
     * title0 and title1 and leaves the other two untouched, and arguments after the fourth are
     * ignored.
     */
    public void setTitle(String... themeNames){
        if (mTvTitle0 != null && themeNames.length >= 1){
            mTvTitle0.setText(themeNames[0]);
        }
        if (mTvTitle1 != null && themeNames.length >= 2){
            mTvTitle1.setText(themeNames[1]);
        }
        if (mTvTitle2 != null && themeNames.length >= 3){
            mTvTitle2.setText(themeNames[2]);
        }
        if (mTvTitle3 != null && themeNames.length >= 4){
            mTvTitle3.setText(themeNames[3]);
        }
    }


    @Override
    protected void setHolderContent(int position, View convertView, VH th, ViewGroup parent) {
        // Binds the list item at this position to the holder.
        th.setContent(position,getList().get(position));
    }

    @Override
    protected void onVisible(boolean visible) {
        // The first visible transition starts the presenter and later ones resume it; hidden
        // transitions, or a missing presenter, go straight to the base handling.
        if (visible && mPresenter != null){
            if (isFirstVisible()){
                mPresenter.start();
            }else {
                mPresenter.onResume();
            }
        }
        super.onVisible(visible);
    }

    @Override
    public void showLoading(String... tags) {
        // The wait dialog is shown only while the fragment is attached; hideLoading has no such
        // guard.
        if (isAdded()){
            showWaitDialog();
        }
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }


    @Override
    public void onMoreComplete() {
        if (mCListView != null){
            mCListView.onMoreComplete();
        }
    }

    @Override
    public void onRefreshComplete() {
        if (mCListView != null){
            mCListView.onRefreshComplete();
        }
    }


    @Override
    public void onDestroy() {
        // The presenter is torn down before the base fragment's own destroy work.
        if (mPresenter != null){
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
