/*
 * Shows a ticker's chemical drug products as a short three-column list: drug name, comma-grouped
 * yearly sales and rounded sales share. onCreate takes the ticker from the block item's
 * properties, requests page 1 of the production list, maps each item to a CellBean, and shows the
 * list on the main thread. The list is tied to the view's lifecycle. The header's "more" action
 * opens the full list activity for the ticker. A row tap serialises that row's proto item into an
 * intent for the detail activity.
 */
package com.calnetor.iia.search.main.typecast.blocklist.westmedical.product;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.bdb.rrp.common.pb.bean.KMapWesternMedicineInfoProto;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.common.view.LinearLayoutListView;
import com.calnetor.iia.search.main.typecast.blocklist.westmedical.product.detail.WestProductDetailActivity;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseListWrapper;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.observers.DisposableObserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WesternMedicalProductView extends BaseSimpleTitleView {
    /**
     * Set inside onCreate's guard condition and then used as the request ticker.
     */
    private String mTicker;
    private ListWrapper mListWrapper;

    public WesternMedicalProductView(Context context) {
        super(context);
        setTitle("化药产品");
        // The wrapper binds to the body list and registers the row click handler there.
        mListWrapper = new ListWrapper(mContext, getBody());
        setMoreClickListener(view -> {
            Intent intent = new Intent(mContext, WesternMedicalProductListActivity.class);
            // The ticker comes from the basic info, not from mTicker, so this works even before
            // onCreate has run.
            intent.putExtra("TICKER_KEY", getKMapBasicInfo().getTicker());
            mContext.startActivity(intent);
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected View createHeadView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.global_search_west_medical_product_header, parent, false);
    }

    @Override
    public void onCreate() {
        ComplexSearchBean.KMapBasicInfo.BlockBean blockItem = getKMapBlockItem();
        // The assignment inside the condition stores the ticker, so the request below runs only
        // with a non-empty value.
        if ((blockItem.getProperties() == null)|| (TextUtils.isEmpty(mTicker = blockItem.getProperties().getTicker()))){
            return;
        }
        // A result size of 0 means none was configured, so 3 rows are requested; otherwise
        // vrResultSize rows are requested.
        getRequest().getWesternMedicineProductionList(mTicker, 1,
                (blockItem.getVrResultSize() == 0) ? 3 : blockItem.getVrResultSize())
                .map(responseMessage -> {
                    KMapWesternMedicineInfoProto.KMapWesternMedicineProductionInfo productionInfo = responseMessage.getKMapWesternMedicineProductionInfo();
                    if (productionInfo != null && productionInfo.getMedicineListList() != null) {
                        List<KMapWesternMedicineInfoProto.KMapWesternMedicineProductionItem> productionItemList = productionInfo.getMedicineListList();
                        List<CellBean> cellBeanList = new ArrayList<>();
                        for (KMapWesternMedicineInfoProto.KMapWesternMedicineProductionItem item : productionItemList) {
                            CellBean cellBean = new CellBean(item);
                            // CellBean keeps the whole proto item, so the row click can forward
                            // every field and not just the three shown strings.
                            cellBean.setFirstStr(item.getDrugName())
                                    .setSecondStr(numberToCommaStr(item.getYearSales(), false))
                                    .setThirdStr(NumberFormatUtils.number2Round(item.getSalePercent()) + "%");
                            cellBeanList.add(cellBean);
                        }
                        return cellBeanList;
                    } else {
                        return null;
                    }
                })
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver<List<CellBean>>() {
                    @Override
                    public void onNext(List<CellBean> itemList) {
                        // An empty list leaves the block without onViewCompleted, so it is not
                        // shown as finished.
                        if (!itemList.isEmpty()) {
                            mListWrapper.setList(itemList);
                            onViewCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request and mapping failures are passed to the base view's error
                        // handling.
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
     * Formats to two decimals, optionally rounds half-up to an integer, then groups the integer
     * digits in threes from the right. For example, 1234567.891 gives "1234567.89", the front
     * "1234567" becomes "1,234,567", and ".89" is added back, giving "1,234,567.89". With
     * isRound2Int set, 1234567.89 becomes "1234568", so the split has no fraction part and the
     * result is "1,234,568".
     */
    static String numberToCommaStr(double totalDouble, boolean isRound2Int) {//千位分割符
        String totalStr = String.format("%.2f", totalDouble);

        if (isRound2Int) {
            totalStr = new BigDecimal(totalStr).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        }

        String[] arr = totalStr.split("\\.");
        String back = "";
        if (arr.length > 0) {
            String front = arr[0];
            int len = front.length();

            for (int i = 0; i < len; ++i) {
                // Digits are taken from the right and prepended, so back grows from the last digit
                // toward the first.
                back = front.charAt(len - 1 - i) + back;
                // A comma is added after every third digit only while more digits remain, so "123"
                // gets no leading comma.
                if ((i + 1) % 3 == 0 && (i + 1) < len) {
                    back = "," + back;
                }
            }
            if (arr.length > 1) {
                back += "." + arr[1];
            }
            return back;
        } else {
            return totalStr;
        }
    }

    /**
     * Adapts CellBeans to inflated product rows inside the outer view's body list.
     */
    class ListWrapper extends BaseListWrapper<CellBean> {
        ListWrapper(Context context, LinearLayoutListView listView) {
            super(context, listView);
            WesternMedicalProductView.this.getBody().setOnItemClicked((view, bean, position) -> {
                Intent intent = new Intent(mContext, WestProductDetailActivity.class);
                // The proto item is passed as bytes under DETAIL_INFO, and
                // WestProductDetailActivity parses it back.
                intent.putExtra(WestProductDetailActivity.DETAIL_INFO, ((CellBean) bean).getItem().toByteArray());
                mContext.startActivity(intent);
            });
        }

        @Override
        protected BaseHolder<CellBean> createItemHolder(int position, CellBean bean) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.global_search_west_product_item,
                    WesternMedicalProductView.this.getBody(), false);
            // No holder click listener is passed; row taps go through the body's item callback,
            // and name taps go through the holder's own listener.
            return new Holder(mContext, itemView, null);
        }
    }
}
