/*
 * Shows a pageable list of news items for one account ID, passing that ID to its presenter. The ID
 * is read from the creation arguments. It is set on the presenter and loaded the first time the
 * tab is shown. It is replaced and reloaded whenever the host calls shouldRefreshPager with a
 * bundle.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.officialaccount;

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
 * 公众号资讯
 */
public class OfficialAccountFragment extends BaseStringBeanListFragment<Bean, StringListHolder>
        implements IContract.IView, ITabChild {

    /**
     * Account ID; it becomes null if the bundle it is read from lacks the key
     * bundle_author_wechatid.
     */
    private String mWechatId = "";

    public static Fragment newInstance(String wechatId) {
        Fragment f = new OfficialAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_author_wechatid", wechatId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            mWechatId = arg.getString("bundle_author_wechatid");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clist;
    }

    @Override
    protected void onVisible(boolean isVisibility) {
        // Requests only on the first visible call; the ID must be set before start, since start
        // checks it.
        if (isVisibility && isFirstVisible()) {
            if (mPresenter != null && mPresenter instanceof IContract.IPresenter) {
                ((IContract.IPresenter) mPresenter).setWechatID(mWechatId);
                mPresenter.start();
            }
        }
        super.onVisible(isVisibility);
    }

    @Override
    protected IPageContract.IPagePresenter<Bean> createPagePresenter() {
        // Built once; refresh and load-more are switched on only when the presenter is first
        // created.
        if (mPresenter == null) {
            mPresenter = new OfficialAccountPresenter(getContext(), this);
            setRefreshEnable(true);
            setMoreEnable(true);
        }
        return mPresenter;
    }

    @Override
    protected View createHolderView() {
        return View.inflate(mContext, R.layout.item_analyst_official_account, null);
    }

    @Override
    protected StringListHolder createHolder(View holderView) {
        return new StringListHolder(mContext, holderView);
    }

    @Override
    public void shouldRefreshPager(Bundle arguments) {
        if (arguments != null) {
            // Reads the same key newInstance writes; a missing key yields null, which makes start
            // show an empty list instead of requesting.
            mWechatId = arguments.getString("bundle_author_wechatid");
            if (mPresenter instanceof IContract.IPresenter) {
                ((IContract.IPresenter) mPresenter).setWechatID(mWechatId);
                mPresenter.start();
            }
        }
    }
}
