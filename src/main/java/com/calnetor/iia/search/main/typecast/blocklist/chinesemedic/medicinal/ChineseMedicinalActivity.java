/*
 * Shows one company's traditional Chinese medicines as a list. onCreate reads the ticker from the
 * intent and requests page 1 of the list. On the main thread it fills a LinearLayoutListView with
 * one CellBean-backed Holder row per medicine. A failed request shows a short toast and leaves the
 * list empty.
 */
package com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.medicinal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.calnetor.baseapp.view.adapter.LinearLayoutBaseAdapter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapChineseMedicineInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.net.Request;
import com.calnetor.iia.search.common.view.LinearLayoutListView;

import io.reactivex.observers.DisposableObserver;

/**
 * All the traditional Chinese medicines of a company (its ticker in "TICKER_KEY"), in the rows of
 * the medicine box.
 */
public class ChineseMedicinalActivity extends BaseTitleActivity {

    /**
     * Only page 1 is requested with this size, and no later pages are loaded on this screen.
     */
    private static final int PAGE_SIZE = 50;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_activity_chinese_medicine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr("中药药品");
        LinearLayoutListView list = findViewById(R.id.lllv_body);
        // Without a "TICKER_KEY" extra, getStringExtra passes null as the ticker. The request runs
        // off the main thread, its result is delivered on the main thread, and it is bound to the
        // activity lifecycle.
        new Request().getCompanyChineseMedicineList(getIntent().getStringExtra("TICKER_KEY"), 1, PAGE_SIZE)
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver<ResultProto.Result>() {
                    @Override
                    public void onNext(ResultProto.Result result) {
                        LinearLayoutBaseAdapter<KMapChineseMedicineInfoProto.KMapChineseMedicineItem> adapter =
                                new LinearLayoutBaseAdapter<KMapChineseMedicineInfoProto.KMapChineseMedicineItem>(ChineseMedicinalActivity.this) {
                                    @Override
                                    public View getView(int position, KMapChineseMedicineInfoProto.KMapChineseMedicineItem item) {
                                        // Inflating against the list with attachToRoot false gives
                                        // the row the list's layout params without adding it
                                        // twice.
                                        Holder holder = new Holder(mContext, LayoutInflater.from(mContext)
                                                .inflate(R.layout.global_search_item_chinese_medicine, list, false));
                                        // Column order is approval date, drug name, spec, then
                                        // agent type.
                                        CellBean bean = new CellBean(item).setFirstStr(item.getApprDate())
                                                .setSecondStr(item.getDrugName())
                                                .setThirdStr(item.getDrugSpec())
                                                .setFourThStr(item.getAgentType());
                                        // The flag is copied from the server item so the holder
                                        // can read it from the bean.
                                        bean.setImportant(item.getIsImportant());
                                        holder.setBean(bean);
                                        return holder.getLayoutView();
                                    }
                                };
                        // Each medicine in the response becomes one row, in server order.
                        adapter.setList(result.getKMapChineseMedicineInfo().getMedicineListList());
                        list.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No retry is offered; the screen stays empty apart from the toast.
                        Toast.makeText(ChineseMedicinalActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
