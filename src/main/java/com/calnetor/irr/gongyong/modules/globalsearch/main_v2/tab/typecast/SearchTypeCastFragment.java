/*
 * Shows a combined search result page made of blocks, each built as a box inside a scroll
 * container. doSearch stores a new non-empty input, and once the fragment is added,
 * doSearchHandler requests the block list. onNext drops replies for a stale input, destroys the
 * old boxes and creates one box per block whose type names an EGlobalSearchTypeCast constant. Each
 * box reports back through onTypeCastBoxCompleted, which hides loading once a finished box is
 * visible, or shows the empty state when all boxes have finished and none is visible. A touch
 * listener on the scroll view waits until scrolling stops, then sends exposure tracking for the
 * container.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.typecast;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.calnetor.common.whoseyourdaddy.log.DYLog;
import com.calnetor.common_view.widget.scrollview.ListenerScrollView;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.v2.main.SearchMainViewModel;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.network.CommonApiService;
import com.calnetor.irr.gongyong.modules.globalsearch.EGlobalSearchTypeCast;
import com.calnetor.irr.gongyong.modules.globalsearch.GlobalSearchTypeCastBox;
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.BaseBoxPresenter;
import com.calnetor.irr.gongyong.modules.globalsearch.main_v2.BaseOldSearchFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.main_v2.SearchMainActivity;
import com.calnetor.irr.gongyong.modules.globalsearch.track.SearchTrackUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchTypeCastFragment extends BaseOldSearchFragment implements ITypeCastFragment {
    private ListenerScrollView mScrollView;
    private LinearLayout mLlContainer;
    /**
     * Created lazily by getApiService on first use and reused afterwards.
     */
    private CommonApiService mApiService;

    private String mSearchInput = "";
    /**
     * True while a block request is out. The reload action does nothing while it is set.
     */
    private boolean mIsOnRequest = false;
    /**
     * Data from the latest accepted reply. The exposure handler reads it and does nothing until it
     * is set.
     */
    private ComplexSearchBean.KMapBasicInfo mKMapBasicInfo;

    /**
     * Live boxes in display order. destroyBoxs empties this list before a new reply builds boxes
     * again.
     */
    private final List<GlobalSearchTypeCastBox> mBoxs = new ArrayList<>();

    public CommonApiService getApiService() {
        if (mApiService == null) {
            mApiService = ApiServiceGenerator.INSTANCE.createService(CommonApiService.class);
        }
        return mApiService;
    }

    @Override
    protected void onViewCreated(final View root) {
        super.onViewCreated(root);

        // Without a host activity, no views or listeners are set up.
        if (getActivity() == null) {
            return;
        }

        mScrollView = (ListenerScrollView) root.findViewById(R.id.sv_scroll_view);
        mLlContainer = (LinearLayout) root.findViewById(R.id.ll_content);


        //重新加载
        setRefreshStatusListener(v -> {
            // Reload only repeats a search that exists and is not already in flight.
            if (null != mSearchInput && !mSearchInput.isEmpty() && !mIsOnRequest) {
                doSearchHandler();
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (null != mScrollView) {
            mScrollView.setOnTouchListener(new View.OnTouchListener() {
                // Identifies the delayed scroll-check messages handled below.
                private static final int EVENT_ID = 0x143;
                // Scroll offset seen at the previous check. It starts at 0, so an ACTION_UP at the
                // top with no scrolling sends exposure on the first check.
                private int mLastY = 0;
                final Handler mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (mKMapBasicInfo == null) {
                            return;
                        }

                        if (msg == null || !(msg.obj instanceof View)) {
                            return;
                        }
                        View scrollViewPara = (View) msg.obj;
                        if (msg.what == EVENT_ID) {
                            int scrollY = scrollViewPara.getScrollY();
                            // Polls every 5 ms until the offset stops changing. Example: the first
                            // check reads 300 against 0, so it reposts and stores 300; the next
                            // check reads 300 again and sends exposure for the container with the
                            // fixed string.
                            if (mLastY == scrollY) {
                                SearchTrackUtils.exposureComplexTrack(mLlContainer, mKMapBasicInfo.getFixedString());
                            } else {
                                Message message = mHandler.obtainMessage(EVENT_ID, scrollViewPara);
                                mHandler.sendMessageDelayed(message, 5L);
                                scrollY = scrollViewPara.getScrollY();
                                mLastY = scrollY;
                            }
                        }
                    }
                };

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Polling starts only when the finger lifts, because the view can keep moving
                    // after the release.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        Message message = mHandler.obtainMessage(EVENT_ID, view);
                        mHandler.sendMessageDelayed(message, 5L);
                    }

                    // Returns false so the scroll view still handles the touch and scrolls.
                    return false;
                }
            });
        }
        // Runs a search that doSearch stored before the fragment was added.
        if (!mSearchInput.isEmpty()) {
            doSearchHandler();
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_type_cast_fragment;
    }

    @Override
    public void doSearch(String searchInput) {
        //初始没搜索 或 搜索内容相同 直接返回
        if (searchInput.isEmpty() || searchInput.equals(mSearchInput)) {
            return;
        }
        mSearchInput = searchInput;
        if (isAdded()) {
            doSearchHandler();
        }
    }

    private void doSearchHandler() {
        showLoading();

        SearchMainViewModel searchViewModel = getSearchViewModel();
        // The autoAddHistory flag sent with the request is false when there is no view model.
        boolean autoAddHistory = searchViewModel != null && searchViewModel.getAutoAddHistory();
        // Captures the input this request is for. Both callbacks compare it with mSearchInput to
        // spot a reply that a newer search has replaced.
        final String input = mSearchInput;
        // The request is bound to the fragment lifecycle and delivered on the main thread, where
        // the boxes and views are changed.
        getApiService().getTypCastType(CommonConfig.INSTANCE.getAdventureSubUrl(), input, autoAddHistory)
                .compose(bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new NextErrorObserver<ComplexSearchBean>() {
                    @Override
                    public void onNext(ComplexSearchBean basicInfo) {
                        // A reply to an earlier input is dropped: the current input's request is
                        // still out.
                        if (!input.equals(mSearchInput)) {
                            return;
                        }
                        mKMapBasicInfo = basicInfo.getKMapBasicInfo();
                        if (mKMapBasicInfo != null) {
                            //销毁box并移除
                            destroyBoxs();
                            //通过type动态创建box
                            List<ComplexSearchBean.KMapBasicInfo.BlockBean> blocks = mKMapBasicInfo.getBlockList();
                            if (blocks != null && !blocks.isEmpty()) {
                                // The position given to each box counts only blocks whose type
                                // matched a constant, starting at 1. Example: for types known,
                                // unknown, known, the boxes get positions 1 and 2 and the unknown
                                // type is logged. Blocks with an empty type are skipped without a
                                // log.
                                int zHuHuIndex = 1;
                                EGlobalSearchTypeCast typeCast;
                                for (ComplexSearchBean.KMapBasicInfo.BlockBean blockBean : blocks) {
                                    if (!TextUtils.isEmpty(blockBean.getType())) {
                                        try {
                                            // valueOf throws IllegalArgumentException when the
                                            // type text does not exactly match a constant name.
                                            typeCast = EGlobalSearchTypeCast.valueOf(blockBean.getType());
                                            directCreateTypeCastBox(typeCast, blockBean, zHuHuIndex);
                                            zHuHuIndex++;
                                        } catch (IllegalArgumentException e) {
                                            DYLog.INSTANCE.e("找不到特型:" + blockBean.getTitle() + " " + blockBean.getType());
                                        }
                                    }
                                }
                            } else {
                                // A null or empty block list shows the empty state after the old
                                // boxes have already been removed.
                                onNoDataFail();
                            }
                        } else {
                            // Without KMapBasicInfo, the empty state is shown and the boxes from
                            // the previous reply are left in place.
                            onNoDataFail();
                        }
                        // Clears the in-flight flag so the next reload is accepted.
                        mIsOnRequest = false;
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (!input.equals(mSearchInput)) {
                            return;
                        }
                        // A failed request clears the in-flight flag, so reload can retry.
                        mIsOnRequest = false;
                        onNetFail(throwable);
                    }
                });
        // Marks the request in flight. Reload ignores calls until onNext or onError
        // clears it.
        mIsOnRequest = true;
    }

    @Override
    protected void onVisible(boolean visible) {
        super.onVisible(visible);
        // Each box is told when the tab becomes visible; nothing is sent when the tab is hidden.
        if (visible && !mBoxs.isEmpty()) {
            for (GlobalSearchTypeCastBox box : mBoxs) {
                box.onVisible();
            }
        }
    }

    private void destroyBoxs() {
        // Each box's destroy runs before the list is cleared and its view is removed from the
        // container.
        if (!mBoxs.isEmpty()) {
            for (GlobalSearchTypeCastBox box : mBoxs) {
                box.destroy();
            }
            mBoxs.clear();
        }
        if (mLlContainer != null) {
            mLlContainer.removeAllViews();
        }
    }

    @Override
    public void networkFinished(String command, BaseBusinessProcess process, int error, String message) {

    }

    @Override
    public void onErrorResponse(String url, String error, String message, Throwable throwable) {
        // Shared failure callback; it also releases the in-flight flag.
        mIsOnRequest = false;
        onNetFail(throwable);
    }

    private void directCreateTypeCastBox(EGlobalSearchTypeCast type, ComplexSearchBean.KMapBasicInfo.BlockBean blockBean, int position) {
        // A missing container or type builds nothing, but the caller still counts the position.
        if (mLlContainer == null || type == null) {
            return;
        }
        // A null box adds nothing to the container or to mBoxs.
        GlobalSearchTypeCastBox box = type.directCreateBox(this, mSearchInput, blockBean, position);
        if (box != null) {
            // The box is added to mBoxs before start runs, so a completion reported during start
            // is counted by onTypeCastBoxCompleted.
            mLlContainer.addView(box.getBoxView());
            mBoxs.add(box);
            box.start(this);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // ITypeCastFragment
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public Context getBoxContext() {
        // Boxes use the host activity as their context, which is null once the fragment is
        // detached.
        return getActivity();
    }

    @Override
    public ComplexSearchBean.KMapBasicInfo getKMapBasicInfo() {
        return mKMapBasicInfo;
    }

    @Override
    public ComplexSearchBean.KMapBasicInfo getExternalKMapBasicInfo() {
        return getExternalKMap();
    }

    @Override
    public void goToGlobalSearchTab(int index) {
        // Tab switching is handed on only when the host is SearchMainActivity; otherwise the call
        // does nothing.
        if (getActivity() instanceof SearchMainActivity) {
            ((SearchMainActivity) getActivity()).goToGlobalSearchTab(index);
        }
    }

    @Override
    public void onTypeCastBoxCompleted(BaseBoxPresenter baseBoxPresenter) {
        if (baseBoxPresenter == null || mBoxs == null) {
            return;
        }
        // Boxes are scanned in display order, and the first box that is both finished and visible
        // hides loading and ends the check. Example: with boxes finished-hidden and pending,
        // nothing happens yet; when the second also finishes hidden, the empty state is shown.
        boolean isAllCompleted = true;
        for (GlobalSearchTypeCastBox box : mBoxs) {
            if (box.isCompleted()) {
                if (box.isVisible()) {
                    //有一个box展示,全部隐藏进度条
                    hideLoading();
                    return;
                }
            } else {
                isAllCompleted = false;
            }
        }
        if (isAllCompleted) {
            //全部完成的情况下 都不展示
            for (GlobalSearchTypeCastBox box : mBoxs) {
                if (box.isVisible()) {
                    return;
                }
            }
            onNoDataFail();
        }
    }
}
