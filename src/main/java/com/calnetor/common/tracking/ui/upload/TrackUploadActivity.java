/*
 * Lists upload records, choosing one of two record sets through the mUploadNow flag. That flag
 * comes from the "isUploadNow" intent extra and is later switched by the two menu actions. init
 * wires the views and calls requestData, which posts onRefresh together with the spinner.
 * onRefresh queries on the io scheduler and formats the request and response timestamps into
 * display strings. It then hands the list to the adapter on the main thread and stops the spinner.
 */
package com.calnetor.common.tracking.ui.upload;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnetor.common.tracking.R;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.dao.TrackUploadEntity;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TrackUploadActivity extends AppCompatActivity {
    private SwipeRefreshLayout mRefreshLayout;
    private UploadRecordAdapter mRecordAdapter;
    /**
     * Created in init and used from the io thread inside map. Access is synchronized on this
     * instance because SimpleDateFormat keeps mutable state.
     */
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Passed straight to queryAllUploadRecord; false selects the default record set.
     */
    private boolean mUploadNow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.track_activity_track_upload_layout);
        Intent intent = getIntent();
        // The default applies unless the intent carries the extra.
        if (intent != null && intent.hasExtra("isUploadNow")) {
            mUploadNow = intent.getBooleanExtra("isUploadNow", false);
        }
        init();
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v1 -> {
            finish();
            ViewClickHookAop.trackViewOnClick(v1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });
        toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.track_ic_baseline_more_vert_24));
        mRefreshLayout.setColorSchemeResources(R.color.color_main, android.R.color.holo_red_dark,android.R.color.holo_orange_light, R.color.color_black);
        // A swipe calls onRefresh directly; the layout shows its own spinner for that gesture.
        mRefreshLayout.setOnRefreshListener(this::onRefresh);

        if (mRecordAdapter == null) {
            mRecordAdapter = new UploadRecordAdapter();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mRecordAdapter);
        if (mSimpleDateFormat == null) {
            // Produces a four-digit year, two-digit month and day, and 24-hour time, each
            // separated by the literal characters in the pattern.
            mSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA);
        }
        requestData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.track_upload_type, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both actions switch the record set and reload. Any item, matched or not, is reported to
        // both trackers and consumed by returning true.
        if (id == R.id.action_patch) {
            mUploadNow = false;
            requestData();
        } else if (id == R.id.action_upload_now) {
            mUploadNow = true;
            requestData();
        }
        ViewClickHookAop.trackMenuItem(this, item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return true;
    }

    private void requestData() {
        // Posting defers the work until the layout's queue runs. Because results are delivered
        // through the main thread afterwards, onNext cannot clear the spinner before
        // setRefreshing(true) in this same task.
        mRefreshLayout.post(() -> {
            onRefresh();
            mRefreshLayout.setRefreshing(true);
        });
    }

    private void onRefresh() {
        // The emitted value is unused; it only triggers a single run of the query.
        Observable.just(true).map(isGetAll -> {
            List<TrackUploadEntity> recordList = Tracking.INSTANCE.getHelper().queryAllUploadRecord(mUploadNow);
            if (recordList != null && !recordList.isEmpty()) {
                synchronized (mSimpleDateFormat) {
                    for (TrackUploadEntity record : recordList) {
                        // Both timestamps are passed to Date as milliseconds since the epoch.
                        record.setRequestTsStr(mSimpleDateFormat.format(new Date(record.getRequestTs())));
                        record.setResponseTsStr(mSimpleDateFormat.format(new Date(record.getResponseTs())));
                    }
                }
            }
            // If the helper returns null, RxJava 2 rejects a null result from map, so the null
            // arrives at onError rather than onNext.
            return recordList;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<TrackUploadEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<TrackUploadEntity> trackUploadEntities) {
                // The spinner is stopped on both success and error.
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                mRecordAdapter.setList(trackUploadEntities);
            }

            @Override
            public void onError(Throwable e) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                // The adapter receives null when the query or formatting throws.
                mRecordAdapter.setList(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
