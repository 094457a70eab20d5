/*
 * Shows a top-10 card ranking how far results beat expectations, and feeds it the first report
 * season that the announcement service returns. onCreate runs in a fixed order: it looks up the
 * card, injects the service, hides the card's own title and then requests the report-type list.
 * The map step reduces that list to its first entry, and the observer hands that entry to the
 * card. onResume marks the lifecycle wrapper visible, so it depends on onCreate having built the
 * wrapper first.
 */
package com.calnetor.iia.announce.event.stock.top10;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.category.performancenotice.statistics.expectation.ExpectationTop10Card;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.base.wrapper.LifeContainerWrapper;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.announce_api.IAnnounceEventCategoryService;
import com.calnetor.iia.announce_api.bean.event.performancenotice.ReportTypeListNetBean;

import java.util.List;

public class StockSurpriseTop10Activity extends BaseTitleActivity{
    ExpectationTop10Card mTop10Card;

    @Autowired
    IAnnounceEventCategoryService mApiService;
    private LifeContainerWrapper mLifeWrapper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTop10Card = findViewById(R.id.top10_card);
        // inject fills the @Autowired mApiService, so it has to run before the null check below;
        // if it is skipped or moved later, the request is never sent and the card gets no season.
        ARouter.getInstance().inject(this);
        mLifeWrapper = new LifeContainerWrapper(getRootView());
        mTitleBar.setTitleText("超预期程度TOP10");
        // The card's own heading is hidden because the title bar already carries the title; the
        // null check lets the card's layout leave out tv_title.
        View vTitle = mTop10Card.findViewById(R.id.tv_title);
        if (vTitle != null){
            vTitle.setVisibility(View.GONE);
        }
        if (mApiService != null){
            // Both filters are passed as empty strings; from a returned list [A, B, C] only A is
            // used, and a negative code or an empty list yields null instead.
            mApiService.getReportTypeList("","")
                    .compose(bindToLifecycle())
                    .map(bodyBean -> {
                        // Use the first report season returned, if any
                        if (bodyBean != null && bodyBean.getCode() >= 0){
                            List<ReportTypeListNetBean> list = bodyBean.getData();
                            if (list != null && !list.isEmpty()){
                                return list.get(0);
                            }
                        }
                        return null;
                    })
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new BaseNetObserver<ReportTypeListNetBean>() {
                        @Override
                        public void doNext(ReportTypeListNetBean data) {
                            // The chosen season goes to the card with an empty second argument.
                            mTop10Card.setSeason(data,"");
                        }

                        // Completion and errors are not handled, so a failed request leaves the
                        // card as it was first laid out.
                        @Override
                        public void doComplete() {

                        }

                        @Override
                        public void doError(Throwable throwable) {

                        }
                    });
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.announce_activity_stock_top10;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // mLifeWrapper is always assigned in onCreate, which runs before onResume, so it is set
        // here.
        mLifeWrapper.visible();
    }
}
