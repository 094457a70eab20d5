/*
 * Shows a pageable list of news items for one author, handing the author name to its presenter as
 * the search keyword. The name comes from the creation arguments. It is pushed into the presenter
 * and loaded the first time the tab becomes visible. It is replaced and reloaded whenever the host
 * calls shouldRefreshPager with a bundle.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseStringBeanListFragment;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail.ITabChild;

/**
 * 新闻资讯
 */
public class NewsAnalystFragment extends BaseStringBeanListFragment<Bean, StringListHolder>
        implements IContract.IView, ITabChild {

    /**
     * Search keyword, set in onCreate and replaced by shouldRefreshPager; it becomes null if the
     * bundle it is read from lacks the key.
     */
    private String mAuthorName = "";

    public static Fragment newInstance(String name) {
        Fragment f = new NewsAnalystFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundleAuthorName", name);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            mAuthorName = arg.getString("bundleAuthorName");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clist;
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        // Loads only on the first visible call, so returning to the tab does not request again;
        // the keyword is set before start because start reads it.
        if (isFirstVisible() && isVisibleToUser) {
            if (mPresenter != null && mPresenter instanceof IContract.IPresenter) {
                ((IContract.IPresenter) mPresenter).setKeyword(mAuthorName);
                mPresenter.start();
            }
        }
        super.onVisible(isVisibleToUser);
    }

    @Override
    protected IPageContract.IPagePresenter<Bean> createPagePresenter() {
        // Built once, and later calls return the same presenter; refresh and load-more are
        // switched on only when it is first created.
        if (mPresenter == null) {
            mPresenter = new NewsAnalystPresenter(getContext(), this);
            setRefreshEnable(true);
            setMoreEnable(true);
        }
        return mPresenter;
    }

    @Override
    protected View createHolderView() {
        return View.inflate(mContext, R.layout.item_analyst_news, null);
    }

    @Override
    protected StringListHolder createHolder(View holderView) {
        return new StringListHolder(mContext, holderView);
    }

    @Override
    public void shouldRefreshPager(Bundle arguments) {
        if (arguments != null) {
            // Reads the key authorName, not the bundleAuthorName key written by newInstance, so
            // callers must put the name under authorName.
            mAuthorName = arguments.getString("authorName");
            if (mPresenter instanceof IContract.IPresenter) {
                ((IContract.IPresenter) mPresenter).setKeyword(mAuthorName);
                mPresenter.start();
            }
        }
    }
}
