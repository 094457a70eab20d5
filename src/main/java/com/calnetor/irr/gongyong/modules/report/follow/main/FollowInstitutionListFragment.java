/*
 * Shows the institutions the user follows, built from InstitutionManager's data list. Each row
 * gets a logo URL and a click handler that asks for confirmation and then unfollows by the
 * institution's text. The first visible pass fills the list and subscribes to InstitutionManager's
 * bus, and any emitted value triggers a full rebuild. A recreated view is refilled in
 * onActivityCreated once that subscription exists. A null or empty data list shows the no-data
 * state.
 */
package com.calnetor.irr.gongyong.modules.report.follow.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseNetStateFragment;
import com.calnetor.irr.gongyong.modules.report.institution.FollowInstitutionNetBean;
import com.calnetor.irr.gongyong.modules.report.institution.InstitutionItemBean;
import com.calnetor.irr.gongyong.modules.report.institution.InstitutionManager;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail.BottomPopupDialog;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class FollowInstitutionListFragment extends BaseNetStateFragment {

    RecyclerView mRecyclerView;
    private FollowInstitutionRecyclerWrapper mRecyclerWrapper;

    private DisposableObserver<Object> mDisposableObserver;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_institution_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = super.onCreateView(inflater, container, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        // Reset so that onActivityCreated builds a wrapper bound to this view's RecyclerView.
        mRecyclerWrapper = null;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null == mRecyclerWrapper) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerWrapper = new FollowInstitutionRecyclerWrapper(mRecyclerView);
            // A non-null observer means the first visible fill already happened, so the new view
            // must be refilled here.
            if (null != mDisposableObserver) {
                refreshListView();
            }
        }
    }

    private void registerRxBus() {
        // The guard keeps a repeated call from replacing the live subscription with a second one.
        if (null == mDisposableObserver) {
            mDisposableObserver = InstitutionManager.getInstance().getBus()
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribeWith(new DisposableObserver<Object>() {

                        @Override
                        public void onNext(Object o) {
                            // Every value triggers a rebuild, whatever it holds; errors and
                            // completion are ignored.
                            refreshListView();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    protected void onVisible(boolean isFirstVisible) {
        // Runs once per fragment; the refresh comes first and relies on the wrapper built in
        // onActivityCreated.
        if (isFirstVisible && isFirstVisible()) {
            refreshListView();
            registerRxBus();
        }
        super.onVisible(isFirstVisible);
    }

    private void refreshListView() {
        final List<FollowInstitutionNetBean.CommonResultInfoBean.DataListBean> su = InstitutionManager.getInstance().getDataList();
        final List<InstitutionItemBean> beans = new ArrayList<>();
        if (null != su) {
            for (final FollowInstitutionNetBean.CommonResultInfoBean.DataListBean itemBean : su) {
                final InstitutionItemBean bean = new InstitutionItemBean();
                bean.setOrgName(itemBean.getText());
                // For a text of "ABC", the URL is getUserloginUrl() directly followed by
                // "rrp/companylogos/ABC.jpg", with no separator added, so the text doubles as the
                // logo file name.
                bean.setOrgPictureUrl(Config.INSTANCE.getUserloginUrl() + String.format("rrp/companylogos/%s.jpg", itemBean.getText()));
                // The same text is the display name, the logo key and the key passed to
                // deleteFollow.
                bean.setOnClickListener(view -> {
                    new BottomPopupDialog(getContext())
                            .setMessage(String.format("确定要取消关注\"%s\"吗？", itemBean.getText()))
                            .setTopButtonClickListener("取消关注", v -> {
                                // Unlike the analyst list, no wait dialog is shown around this
                                // unfollow call.
                                InstitutionManager.getInstance().deleteFollow(itemBean.getText());
                                ViewClickHookAop.trackViewOnClick(v);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            })
                            .setBottomButtonClickListener("放弃", null)
                            .show();
                    ViewClickHookAop.trackViewOnClick(view);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                beans.add(bean);
            }
        }

        if (!beans.isEmpty()) {
            // Switches to the normal state before handing the list to the wrapper, which must
            // already exist.
            onNormal();
            mRecyclerWrapper.setList(beans);
        } else {
            onNoDataFail();
        }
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
        // Null if the fragment never became visible, since only the first visible pass subscribes.
        if (null != mDisposableObserver) {
            mDisposableObserver.dispose();
        }
    }
}
