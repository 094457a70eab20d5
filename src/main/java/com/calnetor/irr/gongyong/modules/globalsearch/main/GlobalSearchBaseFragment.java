package com.calnetor.irr.gongyong.modules.globalsearch.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.irr.gongyong.comm.fragment.BaseStringBeanListFragment;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;

/**
 * A tab of the global search result pager. The pager hands every tab the shared request manager,
 * itself and the basic info of the page that opened the search; a tab searches the input it gets
 * in startSearch, and its replies land in its own DataDetailService. A tab that lists its results
 * pages them through its presenter and rows (T in holders H); the others have no list.
 */
public abstract class GlobalSearchBaseFragment<T extends CellBean, H extends StringListHolder>
        extends BaseStringBeanListFragment<T, H> implements NetCallBack, NetCallBack.InitService {

    /** True when the search was opened from a link rather than typed. */
    protected boolean mEnterByLink;
    protected KMapBasicInfoProto.KMapBasicInfo mExternalKMapBasicInfo;
    private DataDetailManager mRequestManager;
    private DataDetailService mDataDetailService;
    private ViewPager mViewPage;

    /** Searches input on this tab. */
    public abstract void startSearch(String input);

    public void setEnterState(boolean enterByLink) {
        mEnterByLink = enterByLink;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    public DataDetailManager getRequestManager() {
        // the news and data tabs' inner pages get none from their pager
        if (mRequestManager == null) {
            mRequestManager = new DataDetailManager();
        }
        return mRequestManager;
    }

    public void setRequestManager(DataDetailManager requestManager) {
        mRequestManager = requestManager;
    }

    public ViewPager getViewPage() {
        return mViewPage;
    }

    public void setViewPage(ViewPager viewPage) {
        mViewPage = viewPage;
    }

    public void setExternalKMapBasicInfo(KMapBasicInfoProto.KMapBasicInfo kMapBasicInfo) {
        mExternalKMapBasicInfo = kMapBasicInfo;
    }

    public DataDetailService getDataDetailService() {
        if (mDataDetailService == null) {
            mDataDetailService = new DataDetailService();
        }
        return mDataDetailService;
    }

    @Override
    public BaseBusinessProcess initService() {
        return getDataDetailService();
    }

    /** No list unless the tab pages one. */
    @Override
    protected IPageContract.IPagePresenter<T> createPagePresenter() {
        return null;
    }

    @Override
    protected View createHolderView() {
        return null;
    }

    @Override
    protected H createHolder(View contentView) {
        return null;
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String message) {
    }
}
