/*
 * Shows the analysts the user follows as a one-column list built from ContactManager's group "4".
 * Each row has the analyst's name and a "已关注" label that opens a confirm dialog to unfollow. The
 * list is first filled on first visibility, which also subscribes to ContactManager's bus so that
 * a "contactDataChanged" message rebuilds it. onActivityCreated refills a recreated view once that
 * subscription exists. A null or empty group switches the base fragment to its no-data state and
 * hides the list.
 */
package com.calnetor.irr.gongyong.modules.report.follow.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.comm.fragment.BaseNetStateFragment;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.modules.report.common.MultiTextBean;
import com.calnetor.irr.gongyong.modules.report.common.StringClickBean;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.model.ContactManager;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.model.bean.ContactBean;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail.BottomPopupDialog;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class FollowAnalystListFragment extends BaseNetStateFragment {

    /**
     * Bound in onCreateView; the state overrides still null-check it before changing its
     * visibility.
     */
    RecyclerView mRecyclerView;
    private FollowAnalystRecyclerWrapper mRecyclerWrapper;

    private DisposableObserver<Object> mDisposableObserver;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_analyst_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      final View view = super.onCreateView(inflater, container, savedInstanceState);
      mRecyclerView = view.findViewById(R.id.recyclerView);
      // Clearing the wrapper makes onActivityCreated build a new one for this view rather than
      // keep one tied to an earlier RecyclerView.
      mRecyclerWrapper = null;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built once per view; a recreated view gets a new wrapper and the list again.
        if (null == mRecyclerWrapper) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerWrapper = new FollowAnalystRecyclerWrapper(mRecyclerView);
            // The observer is set only after the first visible refresh, so a non-null one means
            // the list was filled before and must be redrawn into the new wrapper; on first
            // creation onVisible does the initial fill.
            if (null != mDisposableObserver) {
                refreshAnalystList();
            }
        }
    }

    private void registerRxBus() {
        // observableIoToMain delivers events on the main thread, so refreshAnalystList can touch
        // views directly; the subscription lives until onDestroy disposes it.
        mDisposableObserver = ContactManager.INSTANCE.getBus()
                .compose(RxJavaUtils.observableIoToMain())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object msg) {
                        if ("contactDataChanged".equals(msg)) {
                            refreshAnalystList();
                        } else {
                            // Any other message shows only the operate-failed toast; since onError
                            // is called directly here rather than by the stream, the subscription
                            // keeps receiving.
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToastSafe(getContext(), R.string.operate_failed);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onVisible(boolean isFirstVisible) {
        // Both the argument and the base-class flag must be true, so the fill and the subscription
        // happen once per fragment; the refresh runs first and expects the wrapper that
        // onActivityCreated built.
        if (isFirstVisible && isFirstVisible()) {
            refreshAnalystList();
            registerRxBus();
        }
        super.onVisible(isFirstVisible);
    }

    private void refreshAnalystList() {
        // A null result is handled like an empty one and ends in onNoDataFail.
        List<ContactBean> datas = ContactManager.INSTANCE.getGroupData("4");
        List<MultiTextBean> multiTextBeanList = new ArrayList<>();
        if (null != datas) {
            for (final ContactBean itemBean: datas) {
                final MultiTextBean multiTextBean = new MultiTextBean();
                multiTextBean.setOriginalBean(itemBean);

                final ArrayList<StringBean> beanArrayList = new ArrayList<>();
                multiTextBean.setContentList(beanArrayList);
                beanArrayList.add(new StringBean(itemBean.getName(), ConstantUtils.getColor(R.color.color_H9)));
                // On confirm, the wait dialog is shown and ContactManager unfollows by the
                // analyst's cid, hiding the dialog in its callback. Each listener captures its own
                // loop itemBean, so the position argument is not needed.
                beanArrayList.add(new StringClickBean("已关注",
                        ConstantUtils.getColor(R.color.color_H5), (OnItemClickListener<StringBean>) (view, item, position) -> new BottomPopupDialog(getContext())
                        .setMessage(String.format("确定要取消关注\"%s\"吗？", itemBean.getName()))
                        .setTopButtonClickListener("取消关注", v -> {
                            showWaitDialog();
                            ContactManager.INSTANCE.unattentToAAnalyst(itemBean.getCid(), (CallBackListener) o -> hideWaitDialog());
                            ViewClickHookAop.trackViewOnClick(v);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        })
                        .setBottomButtonClickListener("放弃", null)
                        .show()));
                multiTextBeanList.add(multiTextBean);
            }
        }

        if (!multiTextBeanList.isEmpty()) {
            // Needs a non-null wrapper, which exists once onActivityCreated has run.
            mRecyclerWrapper.setList(multiTextBeanList);
            onNormal();
        } else {
            onNoDataFail();
        }
        // Runs on every rebuild, so a wait dialog shown for an unfollow is also closed when the
        // list is redrawn.
        hideWaitDialog();
    }


    @Override
    public void onNoDataFail() {
        super.onNoDataFail();
        if (null != mRecyclerView) {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNormal() {
        super.onNormal();
        if (null != mRecyclerView) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Still null if the fragment was destroyed before it was ever visible, so there is nothing
        // to dispose.
        if (null != mDisposableObserver) {
            mDisposableObserver.dispose();
        }
    }
}
