/*
 * Shows the stored tracking events of one type as a scrolling list. newInstance puts the type into
 * the arguments, and onViewCreated reads it back once and builds the adapter. onActivityCreated
 * then calls requestData, which reads the entities off the main thread, turns each into a
 * TrackInfoBean and hands the list to the adapter on the main thread. The lifecycle and visibility
 * callbacks each call super first and then forward the same event to both autotrack helpers.
 */
package com.calnetor.common.tracking.ui.track;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common.tracking.R;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.dao.TrackEntity;
import com.calnetor.common.tracking.ui.model.TrackInfoBean;
import com.calnetor.common.tracking.utils.TrackingUtils;
import com.hina.analytics.autotrack.aop.FragmentHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TrackListFragment extends Fragment {
    /**
     * Built only on the first onViewCreated. A non-null value makes later calls skip setup, and it
     * also gates requestData and the result callbacks.
     */
    private TrackListAdapter mAdapter;
    /**
     * Stays 0 when the fragment has no arguments; otherwise it is the value stored under "type".
     */
    private int mType = 0;

    /**
     * The type goes into the argument Bundle rather than a field, so the framework restores it
     * with the fragment and onViewCreated can read it under the same "type" key.
     */
    public static TrackListFragment newInstance(int type) {
        TrackListFragment fragment = new TrackListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.track_fragment_track_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guards setup so the type is read and the adapter built once per fragment instance.
        if (mAdapter == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // getInt gives 0 when the key is absent, matching the field default.
                mType = bundle.getInt("type");
            }
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapter = new TrackListAdapter(mType);
            recyclerView.setAdapter(mAdapter);
        }

        // Forwarded after setup, so both helpers see the view with its RecyclerView already wired.
        FragmentHookAop.onFragmentViewCreated(this, view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads data only when onViewCreated has already built the adapter.
        if (mAdapter != null) {
            requestData();
        }
    }

    /**
     * Observable.just emits a single dummy value, so map runs the query exactly once. subscribeOn
     * moves that work to the io scheduler and observeOn brings the result back to the main thread
     * for the adapter. The Disposable is not kept, so the request is not cancelled with the
     * fragment.
     */
    private void requestData() {
        Observable.just(true).map(isGetAll -> {
            List<TrackInfoBean> list = new ArrayList<>();
            List<TrackEntity> trackEntityList = Tracking.INSTANCE.getHelper().queryAllTrackByType(mType, true);
            // A null or empty query result still produces an empty list, so onNext never receives
            // null from this path.
            if (trackEntityList != null && !trackEntityList.isEmpty()) {
                for (TrackEntity trackEntity : trackEntityList) {
                    TrackInfoBean trackInfoBean = new TrackInfoBean();
                    // The id shown for each row is derived from the whole entity by TrackingUtils
                    // rather than copied from a single field.
                    trackInfoBean.setTrackId(TrackingUtils.generateTrackId(trackEntity));
                    trackInfoBean.setTrackName(trackEntity.getCName());
                    trackInfoBean.setTrackInfo(trackEntity.getInfo());
                    trackInfoBean.setUploadStatus(trackEntity.getUploadStatusBit());
                    list.add(trackInfoBean);
                }
            }
            return list;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<TrackInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<TrackInfoBean> trackEntityList) {
                // Runs on the main thread because of observeOn.
                if (mAdapter != null) {
                    mAdapter.setList(trackEntityList);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mAdapter != null) {
                    // A failed query is not shown to the user; the adapter simply receives null.
                    mAdapter.setList(null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentHookAop.trackOnHiddenChanged(this, hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentHookAop.trackFragmentPause(this);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentHookAop.trackFragmentResume(this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentHookAop.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
