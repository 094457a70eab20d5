/*
 * Shows a titled block of Chinese medicine drug rows for the ticker carried by the block's bean.
 * onCreate reads the ticker and requests the company's medicine list with arguments 1 and 5. It
 * maps each returned item into a CellBean with four display strings and an importance flag, then
 * hands the list to the inner ListWrapper on the main thread. The "more" button opens
 * ChineseMedicinalActivity with the same ticker, so it relies on onCreate having stored mTicker.
 * ListWrapper inflates one row layout per entry and binds it through the Holder in this package.
 */
package com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.medicinal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.bdb.rrp.common.pb.bean.KMapChineseMedicineInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.common.view.LinearLayoutListView;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseListWrapper;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 中药药品
 */
public class ChineseMedicinalView extends BaseSimpleTitleView {

    /**
     * Created in the constructor so the body list has its wrapper before onCreate fills it.
     */
    private ListWrapper mListWrapper;
    /**
     * Set only in onCreate; before that, or after an early return with no properties, it stays
     * null.
     */
    private String mTicker;

    public ChineseMedicinalView(Context context) {
        super(context);
        setTitle("中药药品");
        mListWrapper = new ListWrapper(mContext, getBody());

        // mTicker is read when the click happens, not when the listener is built, so the extra
        // carries whatever onCreate stored by then.
        setMoreClickListener(view -> {
            Intent intent = new Intent(mContext, ChineseMedicinalActivity.class);
            intent.putExtra("TICKER_KEY", mTicker);
            mContext.startActivity(intent);
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected View createHeadView(ViewGroup viewGroup) {
        // attachToRoot is false, so the parent supplies only layout params and the base view
        // decides where the head is attached.
        return LayoutInflater.from(mContext)
                .inflate(R.layout.global_search_item_chinese_medicine_title, viewGroup, false);
    }


    @Override
    public void onCreate() {
        ComplexSearchBean.KMapBasicInfo.BlockBean bean = getKMapBlockItem();
        // Each guard below returns before any request is made, so a missing block, missing
        // properties or empty ticker leaves the view without a call to either onViewCompleted or
        // onViewError.
        if (bean == null) return;
        if (bean.getProperties() == null) return;
        mTicker = bean.getProperties().getTicker();
        if (TextUtils.isEmpty(mTicker)) return;

        getRequest().getCompanyChineseMedicineList(mTicker, 1, 5)
                .map(new Function<ResultProto.Result, List<CellBean>>() {
                    @Override
                    public List<CellBean> apply(ResultProto.Result result) {
                        KMapChineseMedicineInfoProto.KMapChineseMedicineInfo item = result.getKMapChineseMedicineInfo();
                        if (item != null && item.getMedicineListList() != null) {
                            List<KMapChineseMedicineInfoProto.KMapChineseMedicineItem> list = item.getMedicineListList();
                            List<CellBean> iiaList = new ArrayList<>();
                            // Server order is kept. Each row gets the approval date, drug name,
                            // spec and agent type as its first to fourth strings, and the source
                            // item stays in the CellBean for the holder's later use.
                            for (KMapChineseMedicineInfoProto.KMapChineseMedicineItem temp : list) {
                                CellBean cellBean = new CellBean(temp);
                                cellBean.setFirstStr(temp.getApprDate())
                                        .setSecondStr(temp.getDrugName())
                                        .setThirdStr(temp.getDrugSpec())
                                        .setFourThStr(temp.getAgentType());
                                // The flag drives the importance dot that the Holder shows or
                                // hides.
                                cellBean.setImportant(temp.getIsImportant());
                                iiaList.add(cellBean);
                            }
                            return iiaList;
                        }
                        return null;
                    }
                })
                .compose(RxJavaUtils.<List<CellBean>>observableIoToMain())
                .compose(this.<List<CellBean>>bindToLifecycle())
                .subscribe(new DisposableObserver<List<CellBean>>() {
                    @Override
                    public void onNext(List<CellBean> value) {
                        // An empty list sets nothing and skips onViewCompleted, so the block is
                        // only reported complete when it has at least one row.
                        if (!value.isEmpty()) {
                            mListWrapper.setList(value);
                            onViewCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures from the request or from the mapping step both arrive here.
                        onViewError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onDestroy() {

    }

    /**
     * Each row is inflated against the body so it receives that parent's layout params, then
     * wrapped in a new Holder.
     */
    class ListWrapper extends BaseListWrapper<CellBean> {

        ListWrapper(Context context, LinearLayoutListView listView) {
            super(context, listView);
        }

        @Override
        protected BaseHolder<CellBean> createItemHolder(int i, CellBean cellBean) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.global_search_item_chinese_medicine, ChineseMedicinalView.this.getBody(), false);
            return new Holder(mContext, view);
        }
    }
}
