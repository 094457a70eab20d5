/*
 * Shows the listed companies linked to one name, a row per company with its stock name, gender,
 * birth year and education. onCreate reads the name and ticker from the intent and sets a click
 * handler. It then requests page 1 and, on the main thread, builds one row per record. Clicking a
 * row that has manager info and a stock id opens PersonInfoDetailActivity for the same name and
 * that stock id.
 */
package com.calnetor.iia.search.main.typecast.blocklist.executive.list.listdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calnetor.bdb.rrp.common.pb.bean.KMapExecutiveInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.baseapp.view.adapter.LinearLayoutBaseAdapter;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.net.Request;
import com.calnetor.iia.search.common.view.LinearLayoutListView;
import com.calnetor.iia.search.main.typecast.blocklist.executive.personinfo.PersonInfoDetailActivity;

import io.reactivex.observers.DisposableObserver;

/**
 * All the listed companies of a name (the executive block's "more"): a row per company; a row
 * with a stock id opens that person's detail.
 */
public class ExecutiveListActivity extends BaseTitleActivity {

    /**
     * Only page 1 with this size is requested, so later records are never loaded here.
     */
    private static final int PAGE_SIZE = 50;

    /**
     * Kept as a field because the click handler reads it after onCreate returns.
     */
    private String mName;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_activity_excutive_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mName = getIntent().getStringExtra(PersonInfoDetailActivity.MEDIA_NAME_KEY);
        String ticker = getIntent().getStringExtra(PersonInfoDetailActivity.BUNDLE_TICKER_KEY);
        // A missing name extra makes the title read "包含null的上市公司".
        setTitleStr("包含" + mName + "的上市公司");
        LinearLayoutListView list = findViewById(R.id.lllv_body);
        // The listener is set before the adapter exists, so it is in place when rows appear.
        list.setOnItemClicked((LinearLayoutListView.OnItemClickListener<KMapExecutiveInfoProto.KMapExecutiveBasicItem>)
                (view, item, position) -> {
                    // Both checks must pass. A row with manager info but an empty stock id, such
                    // as "", does nothing, because the detail page would get no ticker.
                    if (item.hasManagerInfo() && !TextUtils.isEmpty(item.getStockId())) {
                        Intent intent = new Intent(this, PersonInfoDetailActivity.class);
                        intent.putExtra(PersonInfoDetailActivity.MEDIA_NAME_KEY, mName);
                        // The row's own stock id replaces the ticker this screen was opened with.
                        intent.putExtra(PersonInfoDetailActivity.BUNDLE_TICKER_KEY, item.getStockId());
                        startActivity(intent);
                    }
                });
        // The ticker from the intent narrows the lookup, and a null extra is passed through as
        // null.
        new Request().getExecutiveListInfo(ticker, mName, 1, PAGE_SIZE)
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver<ResultProto.Result>() {
                    @Override
                    public void onNext(ResultProto.Result result) {
                        LinearLayoutBaseAdapter<KMapExecutiveInfoProto.KMapExecutiveBasicItem> adapter =
                                new LinearLayoutBaseAdapter<KMapExecutiveInfoProto.KMapExecutiveBasicItem>(ExecutiveListActivity.this) {
                                    @Override
                                    public View getView(int position, KMapExecutiveInfoProto.KMapExecutiveBasicItem item) {
                                        // Inflated with no parent, so the row's root layout params
                                        // from XML are not applied.
                                        View row = View.inflate(mContext, R.layout.global_search_four_str_item, null);
                                        // For a record without manager info, the protobuf getter
                                        // returns the default instance. Its has* checks are false,
                                        // so all three columns show "--".
                                        KMapExecutiveInfoProto.ManagerInfo manager = item.getManagerInfo();
                                        ((TextView) row.findViewById(R.id.tv_content1)).setText(item.getStockName());
                                        ((TextView) row.findViewById(R.id.tv_content2)).setText(manager.hasGender() ? manager.getGender() : "--");
                                        ((TextView) row.findViewById(R.id.tv_content3)).setText(manager.hasBirthYear() ? manager.getBirthYear() : "--");
                                        ((TextView) row.findViewById(R.id.tv_content4)).setText(manager.hasEducation() ? manager.getEducation() : "--");
                                        return row;
                                    }
                                };
                        // One row per record, in server order.
                        adapter.setList(result.getKMapExecutiveInfo().getBasicItemsList());
                        list.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the toast appears; the list stays empty.
                        Toast.makeText(ExecutiveListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
