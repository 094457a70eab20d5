/*
 * Wires a list page with header titles to a page presenter: onCreateView builds the presenter
 * through createPagePresenter, then, when the list is a CListView, routes its pull-to-refresh and
 * load-more gestures, and the network-state refresh button, to the presenter. Visibility changes
 * drive the presenter, calling start the first time the page is visible and onResume afterwards,
 * and onDestroy ends it. The presenter reports back through the view callbacks here, which become
 * wait dialogs, header text and refresh or load-more completion on the list.
 */
package com.calnetor.irr.gongyong.comm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@Deprecated
public abstract class BaseStringBeanListFragment<T extends CellBean, M extends StringListHolder>
        extends BaseListFragment<T, M> implements IStringBeanListContract.IStringBeanListView<T> {
    /**
     * Created in onCreateView only when still null, so a subclass may assign its own presenter
     * earlier, for example in onViewReady.
     */
    protected IPageContract.IPagePresenter<T> mPresenter;
    protected CListView mCListView;

    /**
     * <p>表头的标题</p>
     */
    protected TextView mTvTitle0, mTvTitle1, mTvTitle2, mTvTitle3;

    public void setRefreshEnable(boolean enable) {
        if (mCListView != null) {
            mCListView.setRefreshEnable(enable);
        }
    }

    public void setMoreEnable(boolean enable) {
        if (mCListView != null) {
            mCListView.setMoreEnable(enable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Runs before the header titles are looked up and before the presenter is created, so the
        // hook sees null for both; rootView itself may be null.
        onViewReady(rootView);

        if (rootView != null) {
            mTvTitle0 = rootView.findViewById(R.id.tv_title0);
            mTvTitle1 = rootView.findViewById(R.id.tv_title1);
            mTvTitle2 = rootView.findViewById(R.id.tv_title2);
            mTvTitle3 = rootView.findViewById(R.id.tv_title3);
        }

        if (mPresenter == null) {
            mPresenter = createPagePresenter();
        }

        // 列表为CListView时，接入加载更多和刷新
        if (mCListView == null && mListView instanceof CListView) {
            mCListView = (CListView) mListView;
            // Pull-to-refresh starts disabled; a subclass can re-enable it with
            // setRefreshEnable(true) after this method returns.
            setRefreshEnable(false);
            // Reports all items loaded while no presenter exists, which keeps load-more from
            // firing with nowhere to send it.
            mCListView.setCListViewAllItemsLoadedCallBack(() -> (mPresenter == null || mPresenter.isAllLoaded()));
            mCListView.setMoreListener(() -> {
                if (mPresenter != null) {
                    mPresenter.onMore();
                }
            });
            mCListView.setonRefreshListener(() -> {
                if (mPresenter != null) {
                    mPresenter.onRefresh();
                }
            });
        }

        setNetStateRefreshClickListener(v -> {
            if (mPresenter != null) {
                mPresenter.onRefresh();
            }
            // The two tracking calls record the click for analytics after the refresh request has
            // been sent.
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return rootView;
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        if (mListView != null) {
            mListView.setOnItemClickListener(itemClickListener);
        }
    }

    @Override
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener itemLongClickListener) {
        if (mListView != null) {
            mListView.setOnItemLongClickListener(itemLongClickListener);
        }
    }

    @Override
    public void setTitle(CharSequence... title) {
        // Each title is set only when that many were passed: setTitle("A", "B") fills the first
        // two headers and leaves the third and fourth as they were; values after the fourth are
        // ignored.
        if (mTvTitle0 != null && title.length >= 1) {
            mTvTitle0.setText(title[0]);
        }
        if (mTvTitle1 != null && title.length >= 2) {
            mTvTitle1.setText(title[1]);
        }
        if (mTvTitle2 != null && title.length >= 3) {
            mTvTitle2.setText(title[2]);
        }
        if (mTvTitle3 != null && title.length >= 4) {
            mTvTitle3.setText(title[3]);
        }
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        // isFirstVisible chooses start for the first visible time and onResume for every later
        // one; becoming hidden only reaches the superclass.
        if (isVisibleToUser && mPresenter != null) {
            if (isFirstVisible()) {
                mPresenter.start();
            } else {
                mPresenter.onResume();
            }
        }
        super.onVisible(isVisibleToUser);
    }

    @Override
    protected void setHolderContent(int position, final View convertView, final M viewHolder, ViewGroup parent) {
        // The holder gets the list item at the same position the adapter asks for.
        viewHolder.setContent(getList().get(position));
    }

    @Override
    public void showLoading(String... messages) {
        // The messages are ignored; the dialog is shown only while the fragment is added, whereas
        // hideLoading closes it without that check.
        if (isAdded()) {
            showWaitDialog();
        }
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    /** Whether the page can take results now: while it is resumed, as the list screens are. */
    @Override
    public boolean isReady() {
        return isResumed();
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
            // Posted so the jump to the first row happens after the list has handled the finished
            // refresh; the field is checked again because the Runnable runs later.
            mCListView.post(new Runnable() {
                @Override
                public void run() {
                    if (mCListView != null) {
                        mCListView.setSelection(0);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the superclass's own onDestroy runs.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * <p>视图加载完毕之后执行</p>
     */
    protected void onViewReady(View rootView) {

    }

    protected abstract IPageContract.IPagePresenter<T> createPagePresenter();

    @Override
    public void onListAddCount(int addCount) {
    }

    /**
     * Defaults that do nothing: this page supplies no business process and ignores add counts and
     * finished requests unless a subclass overrides them.
     */
    @Override
    public BaseBusinessProcess initService() {
        return null;
    }

    @Override
    public void networkFinished(String tag, BaseBusinessProcess businessProcess, int curPageId, String reason) {
    }
}
