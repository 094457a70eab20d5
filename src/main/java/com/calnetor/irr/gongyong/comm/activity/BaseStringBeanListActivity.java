/*
 * List screen driven by a page presenter, with up to four title texts and an arrow image above the
 * list. When the base list is a CListView, onCreate connects its all-loaded check, pull-to-refresh
 * and load-more to the presenter and turns refresh off by default; the net-state refresh button
 * also calls presenter.onRefresh, and the presenter is started last. The presenter reports back
 * through IStringBeanListView: onMoreComplete and onRefreshComplete end the CListView's loading
 * states, and each completed refresh then scrolls the list back to the top through run. onResume
 * and onDestroy are passed on to the presenter.
 */
package com.calnetor.irr.gongyong.comm.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@Deprecated
public abstract class BaseStringBeanListActivity<T extends CellBean, M extends StringListHolder> extends BaseListActivity<T, M> implements IStringBeanListContract.IStringBeanListView<T>, Runnable {

    private TextView mTvTitle0;
    private TextView mTvTitle1;
    private TextView mTvTitle2;
    private TextView mTvTitle3;

    private ImageView mArrowImgView;

    private CListView mCListView;
    /**
     * Can be replaced with setPresenter. The list listeners below read this field when they fire,
     * so they always call whichever presenter is current.
     */
    private IPageContract.IPagePresenter<T> mPresenter;

    public void setPresenter(IPageContract.IPagePresenter<T> presenter) {
        this.mPresenter = presenter;
    }

    protected abstract IPageContract.IPagePresenter<T> createPagePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = createPagePresenter();

        mTvTitle0 = (TextView) findViewById(R.id.tv_title0);
        mTvTitle1 = (TextView) findViewById(R.id.tv_title1);
        mTvTitle2 = (TextView) findViewById(R.id.tv_title2);
        mTvTitle3 = (TextView) findViewById(R.id.tv_title3);

        mArrowImgView = (ImageView) findViewById(R.id.img_arrow);

        // The check fails when mListView is null or not a CListView; mCListView then stays null,
        // and setRefreshEnable, setMoreEnable and both completion callbacks do nothing.
        if (mListView instanceof CListView) {
            mCListView = (CListView) mListView;
            // Pull-to-refresh is off until a subclass calls setRefreshEnable(true).
            mCListView.setRefreshEnable(false);
            // With no presenter set, the list is reported as fully loaded.
            mCListView.setCListViewAllItemsLoadedCallBack(() -> (mPresenter == null) || mPresenter.isAllLoaded());

            mCListView.setonRefreshListener(() -> mPresenter.onRefresh());

            mCListView.setMoreListener(() -> mPresenter.onMore());
        }

        setNetStateRefreshClickListener(v -> {
            mPresenter.onRefresh();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    public void setTitleViewHideRightArrow() {
        mArrowImgView.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(CharSequence... titles) {
        // Each title is set and shown only if enough arguments were passed; for example,
        // setTitle("A", "B") shows mTvTitle0 and mTvTitle1 and leaves the other two unchanged.
        if (mTvTitle0 != null && titles.length >= 1) {
            mTvTitle0.setText(titles[0]);
            mTvTitle0.setVisibility(View.VISIBLE);
        }

        if (mTvTitle1 != null && titles.length >= 2) {
            mTvTitle1.setText(titles[1]);
            mTvTitle1.setVisibility(View.VISIBLE);
        }

        if (mTvTitle2 != null && titles.length >= 3) {
            mTvTitle2.setText(titles[2]);
            mTvTitle2.setVisibility(View.VISIBLE);
        }

        if (mTvTitle3 != null && titles.length >= 4) {
            mTvTitle3.setText(titles[3]);
            mTvTitle3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        if (mListView != null) {
            mListView.setOnItemClickListener(listener);
        }
    }

    @Override
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        if (mListView != null) {
            mListView.setOnItemLongClickListener(listener);
        }
    }

    @Override
    public void onListAddCount(int count) {
        //子类判断是否需要更新
    }

    public void setRefreshEnable(boolean enable) {
        if(mCListView != null) {
            mCListView.setRefreshEnable(enable);
        }
    }

    public void setMoreEnable(boolean enable) {
        if(mCListView != null) {
            mCListView.setMoreEnable(enable);
        }
    }

    public IPageContract.IPagePresenter<T> getPresenter() {
        return mPresenter;
    }

    @Override
    protected void setHolderContent(int pos, View convertView, M holder, ViewGroup viewGroup) {
        // Looks up the row's item from getList by position, casts it to CellBean, and binds it
        // through the holder parameter.
        CellBean bean = (CellBean) getList().get(pos);
        holder.setContent(bean);
    }

    @Override
    public void showLoading(String... msg) {
        showWaitDialog("");
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    public void onMoreComplete() {
        if (mCListView != null) {
            mCListView.onMoreComplete();
        }
    }

    @Override
    public void onRefreshComplete() {
        if (mCListView != null) {
            mCListView.onRefreshComplete();
            // Posting defers run() to a later turn of the main thread, so setSelection(0) runs
            // after the work already queued and the list returns to its first row after each
            // refresh.
            mCListView.post(this);
        }
    }

    @Override
    public void run() {
        if (mCListView != null) {
            mCListView.setSelection(0);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before the base activity tears down.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The presenter is resumed after the base activity's own onResume has run.
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }
}
