/*
 * Search-result block that shows up to three land parcels for the ticker taken from the block
 * item's properties. onCreate requests page 1 with page size 3 and maps each protobuf estate item
 * into an EstateLandBean, putting placeholders in fields that are missing. It then hands the list
 * to the inner ListWrapper, which inflates one Holder per row. The more link opens a route
 * carrying the same ticker, so the full paged list can be shown on another screen.
 */
package com.calnetor.iia.search.main.typecast.blocklist.estate.land;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapEstateProto;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.common.view.LinearLayoutListView;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseListWrapper;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 房地产-地块
 */
public class EstateLandView extends BaseSimpleTitleView {

    /**
     * Renders rows into the body container supplied by the base view; it is created once in the
     * constructor.
     */
    private ListWrapper mListWrapper;
    /**
     * Stays empty until onCreate reads the ticker; the more-click listener reads it at click time,
     * so a click made before onCreate sends an empty ticker.
     */
    private String mTicker = "";

    public EstateLandView(Context context) {
        super(context);
        setTitle(context.getString(R.string.search_estate_land_info));
        mListWrapper = new ListWrapper(context, getBody());
        setMoreEnable(true);
        setMoreClickListener(v -> {
            // Passes the ticker as the "ticker" extra, the key that EstateLandMoreActivity's
            // injector reads into its own mTicker.
            ARouter.getInstance().build("/searchv2/estate/land/more")
                    .withString("ticker", mTicker)
                    .navigation();
        });
    }

    @Override
    public void onCreate() {
        ComplexSearchBean.KMapBasicInfo.BlockBean kMapBlockItem = getKMapBlockItem();
        // If there is no block item or it has no properties, no request is made and the view stays
        // as it was built.
        if (kMapBlockItem != null) {
            ComplexSearchBean.KMapBasicInfo.BlockBean.Properties properties = kMapBlockItem.getProperties();
            if (properties != null) {
                mTicker = properties.getTicker();
                // Arguments 1 and 3 sit in the page-number and page-size slots, the same slots
                // Presenter fills from paging, so at most the first three parcels are loaded here.
                getRequest().getRealEstateLand(mTicker, "ticker", 1, 3, "", "")
                        .compose(bindToLifecycle())
                        .map(result -> {
                            KMapEstateProto.KMapEstateLandInfo kMapEstateLandInfo = result.getKMapEstateLandInfo();
                            // The capacity of 3 matches the requested page size.
                            List<EstateLandBean> list = new ArrayList<>(3);
                            if (kMapEstateLandInfo != null) {
                                List<KMapEstateProto.KMapEstateLandInfo.KMapEstateItem> estateItemsList = kMapEstateLandInfo.getEstateItemsList();
                                // An empty item list and missing land info both produce an empty
                                // list rather than an error.
                                if (estateItemsList == null || estateItemsList.isEmpty()) {
                                    return list;
                                }
                                for (KMapEstateProto.KMapEstateLandInfo.KMapEstateItem kMapEstateItem : estateItemsList) {
                                    EstateLandBean bean = new EstateLandBean();
                                    bean.setEntityID(kMapEstateItem.getEntityID());
                                    bean.setCity(kMapEstateItem.getCity());
                                    bean.setName(kMapEstateItem.getName());
                                    // Missing optional fields get sentinels that Holder checks:
                                    // the no-data string for text, NaN for area and -1 for cost.
                                    bean.setPublishDate(kMapEstateItem.hasPublishDate() ? kMapEstateItem.getPublishDate() : mContext.getString(R.string.no_data));
                                    bean.setOwnershipPeriod(kMapEstateItem.hasOwnershipPeriod() ? kMapEstateItem.getOwnershipPeriod() : mContext.getString(R.string.no_data));
                                    bean.setLandArea(kMapEstateItem.hasLandArea() ? kMapEstateItem.getLandArea() : Double.NaN);
                                    bean.setLandAreaUnit(kMapEstateItem.getLandAreaUnit());
                                    bean.setLandLocation(kMapEstateItem.hasLandLocation() ? kMapEstateItem.getLandLocation() : mContext.getString(R.string.no_data));
                                    bean.setPurchaseCost(kMapEstateItem.hasPurchaseCost() ? kMapEstateItem.getPurchaseCost() : -1L);
                                    bean.setPurchaseCostUnit(kMapEstateItem.getPurchaseCostUnit());
                                    list.add(bean);
                                }
                            }
                            return list;
                        })
                        .compose(RxJavaUtils.observableIoToMain())
                        .subscribe(new BaseNetObserver<List<EstateLandBean>>() {
                            @Override
                            public void doNext(List<EstateLandBean> list) {
                                // Only a non-empty result fills the list and reports completion;
                                // an empty result leaves the view unchanged.
                                if (list != null && !list.isEmpty()) {
                                    mListWrapper.setList(list);
                                    onViewCompleted();
                                }
                            }

                            @Override
                            public void doError(Throwable e) {
                                // Request and mapping failures are passed to the base view's error
                                // handling.
                                onViewError(e);
                            }

                            @Override
                            public void doComplete() {

                            }
                        });
            }
        }
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Adapts EstateLandBean rows to the linear list container; every row uses the same layout,
     * whatever its position.
     */
    static class ListWrapper extends BaseListWrapper<EstateLandBean> {

        public ListWrapper(Context context, LinearLayoutListView lv) {
            super(context, lv);
        }

        @Override
        protected BaseHolder<EstateLandBean> createItemHolder(int position, EstateLandBean bean) {
            // The view is inflated with no parent, so the layout root's own layout params are not
            // applied here.
            View view = LayoutInflater.from(mContext).inflate(R.layout.global_search_item_estate_land, null);
            return new Holder(mContext, view);
        }
    }
}
