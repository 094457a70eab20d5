/*
 * Shows a titled block of upstream herb rows for the block's ticker. onCreate requests the
 * company's material list with arguments 1 and 5 and maps each material into a CellBean with three
 * strings: bind name, price with unit, and change rate with "%". Tapping a row copies that
 * material and its indicators into a parcelable UpperMedicinalBean and navigates to the chart
 * route via ARouter. The "more" button opens ChineseMedicinalUpperActivity with the stored ticker.
 */
package com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.upper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapChineseMedicineInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.common_utils.string.StringUtil;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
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
 * 上游药材
 */
public class ChineseMedicinalUpperView extends BaseSimpleTitleView
        implements LinearLayoutListView.OnItemClickListener {

    private ListWrapper mListWrapper;
    /**
     * Set in onCreate and read by the more button at click time; null until onCreate has read a
     * ticker.
     */
    private String mTicker;

    public ChineseMedicinalUpperView(Context context) {
        super(context);
        setTitle("上游药材");
        mListWrapper = new ListWrapper(mContext, getBody());
        // Row taps are routed to onItemClicked below.
        getBody().setOnItemClicked(this);

        setMoreClickListener(view -> {
            Intent intent = new Intent(mContext, ChineseMedicinalUpperActivity.class);
            intent.putExtra("TICKER_KEY", mTicker);
            mContext.startActivity(intent);
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void onItemClicked(View view, Object o, int i) {
        // Only CellBean rows carry a material item; other objects are ignored.
        if (!(o instanceof CellBean)) return;

        CellBean cellBean = (CellBean) o;
        if (cellBean.getItem() == null) return;

        KMapChineseMedicineInfoProto.KMapChineseMedicineMaterialItem temp = cellBean.getItem();
        UpperMedicinalBean bean = new UpperMedicinalBean();
        bean.setName(temp.getName());
        bean.setType(temp.getType());
        bean.setSearchType(temp.getSearchType());
        bean.setPreviousDay(temp.getPreviousDay());
        // Both prices and the change rate go through NumberFormatUtils.number2Round, and the rate
        // has "%" appended to the rounded text.
        bean.setPreviousPrice(NumberFormatUtils.number2Round(temp.getPreviousPrice()));
        bean.setLastDay(temp.getLastDay());
        bean.setLastPrice(NumberFormatUtils.number2Round(temp.getLastPrice()));
        bean.setPriceChangeRate(NumberFormatUtils.number2Round(temp.getPriceChangeRate()) + "%");
        bean.setFirstBindName(temp.getFirstBindName());
        bean.setUnit(temp.getUnit());

        List<UpperMedicinalItem> list = new ArrayList<>();
        // Each indicator is copied with its numeric ID turned into a String plus name, source and
        // unit. An empty list yields an empty indicator list on the bean.
        List<KMapChineseMedicineInfoProto.KMapChineseMedicineIndicItem> indicList = temp.getIndicListList();
        for (KMapChineseMedicineInfoProto.KMapChineseMedicineIndicItem indicItem : indicList) {
            UpperMedicinalItem item = new UpperMedicinalItem();
            item.setIndicID(String.valueOf(indicItem.getIndicID()));
            item.setIndicName(indicItem.getIndicName());
            item.setSource(indicItem.getSource());
            item.setUnit(indicItem.getUnit());
            list.add(item);
        }
        bean.setIndicDataList(list);

        // The bean travels as a Parcelable under "bundle_medicine_info" to whatever screen the
        // route resolves to.
        ARouter.getInstance().build("/searchv2/chineseMedicinal/upper/chart")
                .withParcelable("bundle_medicine_info", bean)
                .navigation();
    }

    @Override
    protected View createHeadView(ViewGroup viewGroup) {
        return LayoutInflater.from(mContext)
                .inflate(R.layout.global_search_item_upper_medicine_title, viewGroup, false);
    }

    @Override
    public void onCreate() {

        ComplexSearchBean.KMapBasicInfo.BlockBean bean = getKMapBlockItem();
        if (bean.getProperties() == null) return;
        mTicker = bean.getProperties().getTicker();
        // With no ticker, no request is made and the block gets neither completion nor error.
        if (TextUtils.isEmpty(mTicker)) return;

        getRequest().getCompanyChineseMedicineMaterialList(mTicker, 1, 5)
                .map(new Function<ResultProto.Result, List<CellBean>>() {
                    @Override
                    public List<CellBean> apply(ResultProto.Result result) {
                        // The list is created before the null check, so absent material info maps
                        // to an empty list rather than null.
                        List<CellBean> threeStrItemIntList = new ArrayList<>();
                        KMapChineseMedicineInfoProto.KMapChineseMedicineMaterialInfo item = result.getKMapChineseMedicineMaterialInfo();
                        if (item != null && item.getMaterialListList() != null) {
                            List<KMapChineseMedicineInfoProto.KMapChineseMedicineMaterialItem> list = item.getMaterialListList();
                            for (KMapChineseMedicineInfoProto.KMapChineseMedicineMaterialItem materialItem : list) {
                                CellBean cellBean = new CellBean(materialItem);
                                cellBean.setFirstStr(materialItem.getFirstBindName())
                                        .setSecondStr(StringUtil.dF2(materialItem.getLastPrice()) + materialItem.getUnit())
                                        .setThirdStr(StringUtil.dF2(materialItem.getPriceChangeRate()) + "%");
                                threeStrItemIntList.add(cellBean);
                            }
                        }
                        return threeStrItemIntList;
                    }
                })
                .compose(RxJavaUtils.<List<CellBean>>observableIoToMain())
                .compose(this.<List<CellBean>>bindToLifecycle())
                .subscribe(new DisposableObserver<List<CellBean>>() {
                    @Override
                    public void onNext(List<CellBean> stringItems) {
                        // An empty result sets nothing and skips onViewCompleted.
                        if (!stringItems.isEmpty()) {
                            mListWrapper.setList(stringItems);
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

    class ListWrapper extends BaseListWrapper<CellBean> {

        ListWrapper(Context context, LinearLayoutListView listView) {
            super(context, listView);
        }

        @Override
        protected BaseHolder<CellBean> createItemHolder(int i, CellBean cellBean) {
            // Each row is inflated with the body as parent for layout params only, then wrapped in
            // this package's Holder with a null third argument.
            View view = LayoutInflater.from(mContext).inflate(R.layout.global_search_item_upper_medicine, ChineseMedicinalUpperView.this.getBody(), false);
            return new Holder(mContext, view, null);
        }
    }
}
