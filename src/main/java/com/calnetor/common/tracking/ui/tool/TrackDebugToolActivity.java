package com.calnetor.common.tracking.ui.tool;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common.tracking.R;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.dao.TrackEntity;
import com.calnetor.common.tracking.ui.model.TrackInfoBean;
import com.calnetor.common.tracking.ui.track.TrackListAdapter;
import com.calnetor.common.tracking.ui.track.TrackPageActivity;
import com.calnetor.common.tracking.ui.upload.TrackUploadActivity;
import com.calnetor.common.tracking.utils.TrackingUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Debug screen that looks up stored track records by a typed track id and lists them; its menu
 * opens the full track list, the upload history, or an immediate upload. The id is split into
 * source, page, module and view parts, queried through TrackingHelper on an IO thread, converted
 * to TrackInfoBean rows and shown on the main thread. refreshView shows either the list or a
 * message, never both.
 */
public class TrackDebugToolActivity extends AppCompatActivity {

    private TrackListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.track_debug_tool_activity);
        init();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.track_toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_all_track) {
            Intent intent = new Intent(this, TrackPageActivity.class);
            startActivity(intent);
        } else if (id == R.id.action_upload_record) {
            Intent intent = new Intent(this, TrackUploadActivity.class);
            startActivity(intent);
        } else if (id == R.id.action_upload_now) {
            Intent intent = new Intent(this, TrackUploadActivity.class);
            // The same upload screen opens here, with this extra asking it to start an upload
            // instead of only showing records.
            intent.putExtra("isUploadNow", true);
            startActivity(intent);
        }

        ViewClickHookAop.trackMenuItem(this, item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return true;
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The navigation button closes this screen; the click is then reported to both auto-track
        // libraries, as the other click handlers here do.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.track_ic_baseline_menu_24));

        findViewById(R.id.btn_watch).setOnClickListener(v -> {
            searchTrackList();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Builds the adapter only once per activity instance, and refreshView later replaces its
        // list.
        if (mAdapter == null) {
            mAdapter = new TrackListAdapter(2);
        }

        RecyclerView rv = findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
    }

    private void searchTrackList() {
        EditText editText = findViewById(R.id.et_input);
        Editable editable = editText.getText();

        //请求查询
        if (editable == null || editable.toString().isEmpty()) {
            refreshView(null, "输入查询内容错误");
        } else {
            final String input = editable.toString();
            Observable.just(true)
                    .map(new Function<Boolean, List<TrackInfoBean>>() {
                        @Override
                        public List<TrackInfoBean> apply(Boolean aBoolean) {
                            String source = "";
                            String pageId = "";
                            String moduleId = "";
                            String viewId = "";
                            // Uppercasing makes the prefix case-insensitive but also uppercases
                            // the page, module and view parts before the query.
                            String trackId = input.toUpperCase();
                            String[] split = trackId.split("_");
                            // The check matters because an input of only underscores, such as "_",
                            // splits into zero parts and leaves every field empty.
                            if (split.length > 0) {
                                // An unrecognised prefix leaves source empty, and the remaining
                                // parts are still used.
                                switch (split[0]) {
                                    case "P":
                                        source = "1";
                                        break;
                                    case "C":
                                        source = "2";
                                        break;
                                    case "B":
                                        source = "3";
                                        break;
                                }
                                // Page and module are set only together, so at least three parts
                                // are needed; e.g. "c_12_34_5" gives source "2", page "12", module
                                // "34", view "5", while "p_12" sets only source "1".
                                if (split.length > 2) {
                                    pageId = split[1];
                                    moduleId = split[2];
                                    if (split.length > 3) {
                                        viewId = split[3];
                                    }
                                }
                            }

                            // Runs synchronously, which is why the whole map step is subscribed on
                            // the IO scheduler.
                            List<TrackEntity> list = Tracking.INSTANCE.getHelper().queryByTrackIdSync(source, pageId, moduleId, viewId);
                            List<TrackInfoBean> lastList = new ArrayList<>();
                            // A null or empty query result yields an empty list, which refreshView
                            // shows as the message.
                            if (list != null && !list.isEmpty()) {
                                for (TrackEntity entity : list) {
                                    TrackInfoBean bean = new TrackInfoBean();
                                    bean.setDbId(entity.getId());
                                    // The displayed id is rebuilt from the entity's fields, so it
                                    // may differ in form from what was typed.
                                    bean.setTrackId(TrackingUtils.generateTrackId(entity));
                                    bean.setTrackName(entity.getCName());
                                    bean.setTrackInfo(entity.getInfo());
                                    bean.setUploadStatus(entity.getUploadStatusBit());
                                    lastList.add(bean);
                                }
                            }
                            return lastList;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<TrackInfoBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<TrackInfoBean> list) {
                            refreshView(list, "未查询到埋点信息");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure in the query or mapping shows this message and hides the
                            // list.
                            refreshView(null, "查询操作错误");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void refreshView(List<TrackInfoBean> list, String text) {
        TextView textView = findViewById(R.id.tv_result);
        RecyclerView rv = findViewById(R.id.recyclerView);

        // Null and empty lists are treated alike, hiding the list and showing the given text.
        if (list == null || list.isEmpty()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
            rv.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);

            // The adapter only gets new data when there is at least one row, so an empty result
            // leaves its old rows in place but hidden.
            mAdapter.setList(list);
        }
    }
}
