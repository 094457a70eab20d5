/*
 * Lists the events one person took part in. The person's name and ticker come from the intent
 * under PersonInfoDetailActivity's keys. onCreate requests a single executive record for that name
 * and ticker. On the main thread it fills the list with one DetailViewHold per event of that
 * record. A failed request shows a toast, and a response with no record leaves the list empty
 * without a message.
 */
package com.calnetor.iia.search.main.typecast.blocklist.executive.event.listdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.calnetor.bdb.rrp.common.pb.bean.KMapExecutiveInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.baseapp.view.adapter.LinearLayoutBaseAdapter;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.net.Request;
import com.calnetor.iia.search.common.view.LinearLayoutListView;
import com.calnetor.iia.search.main.typecast.blocklist.executive.event.DetailViewHold;
import com.calnetor.iia.search.main.typecast.blocklist.executive.personinfo.PersonInfoDetailActivity;
import com.calnetor.iia.search.main.typecast.common.holder.titlelist.TitleListBean;

import io.reactivex.observers.DisposableObserver;

/**
 * The events a person (by name and ticker) took part in, a row per event with its announcement.
 */
public class PartEventListActivity extends BaseTitleActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_activity_partevent_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null for the name, which is then used for both the title and the
        // request.
        String name = getIntent().getStringExtra(PersonInfoDetailActivity.MEDIA_NAME_KEY);
        String ticker = getIntent().getStringExtra(PersonInfoDetailActivity.BUNDLE_TICKER_KEY);
        setTitleStr(name);
        LinearLayoutListView list = findViewById(R.id.lllv_body);
        // Page 1 with size 1 asks for one executive record; only its event list is shown.
        new Request().getExecutiveListInfo(ticker, name, 1, 1)
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver<ResultProto.Result>() {
                    @Override
                    public void onNext(ResultProto.Result result) {
                        KMapExecutiveInfoProto.KMapExecutiveInfo info = result.getKMapExecutiveInfo();
                        // Without this check, getBasicItems(0) below would throw on an empty
                        // response.
                        if (info.getBasicItemsCount() == 0) {
                            return;
                        }
                        LinearLayoutBaseAdapter<KMapExecutiveInfoProto.KMapExecutiveEventItem> adapter =
                                new LinearLayoutBaseAdapter<KMapExecutiveInfoProto.KMapExecutiveEventItem>(PartEventListActivity.this) {
                                    @Override
                                    public View getView(int position, KMapExecutiveInfoProto.KMapExecutiveEventItem event) {
                                        // Each event gets a new holder, with null passed as the
                                        // second constructor argument.
                                        DetailViewHold hold = new DetailViewHold(mContext, null);
                                        // Five infos in this fixed order: change type, share name,
                                        // talk, title, then announcement id.
                                        hold.setBean(new TitleListBean.Info[]{
                                                new TitleListBean.Info(event.getChangeType()),
                                                new TitleListBean.Info(event.getShareName()),
                                                new TitleListBean.Info(event.getTalk()),
                                                new TitleListBean.Info(event.getTitle()),
                                                new TitleListBean.Info(event.getAnnouncementId())});
                                        return hold.getLayoutView();
                                    }
                                };
                        // Events come only from the first record, even if the server sent more.
                        adapter.setList(info.getBasicItems(0).getEventListList());
                        list.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list stays as it was when loading fails.
                        Toast.makeText(PartEventListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
