/*
 * Abstract base for news list fragments that keeps shared list and paging state, lazily builds the
 * service and request manager, and limits how often a refresh is worth sending. Subclasses
 * implement sendNewsListRequest, which update() triggers, and hideTips, which runs on every pause.
 * needToRequest measures elapsed time from the stamp that resetLastRequestMillionTime sets.
 */
package com.calnetor.irr.gongyong.modules.news.news.fragment;

import android.widget.TextView;

import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsProto;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.tips.ListRefreshTips;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationManager;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationService;

import java.util.ArrayList;
import java.util.List;

public abstract class NewsBaseFragment extends BaseFragment {

    public static final int PAGE_SIZE = 20;

    protected InformationService mService;
    protected InformationManager mRequestManger;
    protected List<InfoNewsProto.InfoNews> mNewsList = new ArrayList<>();
    protected List<InfoNewsProto.InfoNews> mTempNewsList = new ArrayList<>();
    protected boolean isNeedClear = false;
    protected boolean isNewInduNews = false;
    protected int mCurrIndex = 1;
    protected String mInduName ="";
    protected int mAddNewsCount = 0;

    private long mLastRequestMillionTime = 0;  // 记录上次发起请求的时间
    private ListRefreshTips mListRefreshTips;
    private boolean mNeedReset;

    public boolean isNeedReset() {
        return mNeedReset;
    }

    public void setNeedReset(boolean needReset) {
        mNeedReset = needReset;
    }

    public void resetLastRequestMillionTime() {
        mLastRequestMillionTime = System.currentTimeMillis();
    }

    /**
     * Integer division truncates, so the result is true only after at least 20 minutes: 19 minutes
     * gives 1 (false), 20 gives 2 (true). Before any reset the stamp is 0, so the first check
     * returns true.
     */
    public boolean needToRequest() {
        // elapsed time in units of ten minutes
        long deltaTime = (System.currentTimeMillis() - mLastRequestMillionTime)/ 1000 / 60 / 10;
        return deltaTime > 1 ? true : false;
    }

    public void showTopTip(String tips, TextView rootView) {
        // The tips view is built once from the first rootView passed; later rootView arguments are
        // ignored.
        if (mListRefreshTips == null) {
            mListRefreshTips = new ListRefreshTips(rootView);
        }
        mListRefreshTips.showTips(tips);
    }

    protected abstract void hideTips();

    @Override
    public void onResume() {
        super.onResume();
        // A reset flag set before resuming is cleared here.
        mNeedReset = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        hideTips();
    }

    public InformationManager getRequestManager() {
        // Returns null when the fragment is not attached and no manager exists yet.
        if (mRequestManger == null && isAdded()) {
            mRequestManger = new InformationManager();
        }

        return mRequestManger;
    }

    @Override
    public BaseBusinessProcess initService() {
        if (mService == null) {
            mService = new InformationService();
        }
        return mService;
    }

    public void update() {
        sendNewsListRequest();
    }

    protected abstract void sendNewsListRequest();
}
