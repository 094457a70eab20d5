/*
 * Landscape K-line chart view that supplies the generic base view with its layout and its three
 * child views. The base class receives the layout resource and the detail, K-line float and
 * time-line float views through these overrides. getBtnClose exposes the detail view's close
 * button.
 */
package com.calnetor.irr.gongyong.modules.stock.view.charts.kline;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.stock.view.StockDetailsInformationLandView;
import com.calnetor.irr.gongyong.modules.stock.view.charts.floatview.KlineFloatLandView;
import com.calnetor.irr.gongyong.modules.stock.view.charts.floatview.TimeLineFloatLandView;

public class StockKlineLandView  extends BaseStockKLineView<StockDetailsInformationLandView, KlineFloatLandView, TimeLineFloatLandView>{
    public StockKlineLandView(Context context) {
        super(context);
    }

    public StockKlineLandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StockKlineLandView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.stock_detail;
    }

    @Override
    public StockDetailsInformationLandView getDetailView() {
        // Each getter looks the view up in the inflated stock_detail layout on every call, so it
        // only works after that layout has been inflated.
        return findViewById(R.id.sdv_stock_detail_info);
    }

    @Override
    public KlineFloatLandView getKlineFloatView() {
        return findViewById(R.id.v_kline_float);
    }

    @Override
    public TimeLineFloatLandView getTimelineFloatView() {
        return findViewById(R.id.v_timeline_float);
    }

    /**
     * The close button is obtained from the detail view, so this inherits the same layout
     * precondition.
     */
    public ImageView getBtnClose() {
        return getDetailView().getBtnClose();
    }
}
