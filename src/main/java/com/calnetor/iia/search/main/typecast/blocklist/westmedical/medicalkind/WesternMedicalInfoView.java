/*
 * Shows a titled block with two text cells, filled from the block item's category name and
 * subcategory name. Tapping either cell opens the "/searchv2/main" route with that cell's current
 * text as the search keyword. The constructor subscribes to clicks on tvContent2 and tvContent3,
 * so createHeadView must have assigned them before those subscriptions run. onCreate fills the
 * cells and the title only when a block item is present.
 */
package com.calnetor.iia.search.main.typecast.blocklist.westmedical.medicalkind;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class WesternMedicalInfoView extends BaseSimpleTitleView {
    TextView tvContent2;
    TextView tvContent3;

    public WesternMedicalInfoView(Context context) {
        super(context);
        setTitle("");
        setMoreEnable(false);
        onViewCompleted();

        // throttleFirst lets only the first tap in each 500 ms window through, so a double tap
        // opens the search page once.
        RxView.clicks(tvContent2).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // The text is read at click time, so the keyword is whatever onCreate last put
                    // in the cell.
                    ARouter.getInstance().build("/searchv2/main").withString("keyword", tvContent2.getText().toString()).navigation();
                });

        RxView.clicks(tvContent3).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    ARouter.getInstance().build("/searchv2/main").withString("keyword", tvContent3.getText().toString()).navigation();
                });
    }

    @Override
    public void onCreate() {
        // With no block item the cells and title keep their empty values.
        if (getKMapBlockItem() != null) {
            tvContent2.setText(getKMapBlockItem().getProperties().getCategoryName());//第一个表格数据（治疗类型）
            tvContent3.setText(getKMapBlockItem().getProperties().getSubCategoryName());//第一个表格数据（治疗亚类型）
            setTitle(getKMapBlockItem().getTitle());
            onViewCompleted();
        }

    }

    @Override
    protected View createHeadView(ViewGroup parent) {
        // Inflated with a null parent and returned for the base view to place.
        View containerView = View.inflate(mContext, R.layout.global_search_west_type_info, null);
        tvContent2 = (TextView) containerView.findViewById(R.id.tv_content2);
        tvContent3 = (TextView) containerView.findViewById(R.id.tv_content3);
        return containerView;
    }

    @Override
    public void onDestroy() {

    }
}
