/*
 * Detail screen for one car model, opened through the router with the bean injected as "carInfo".
 * onCreate binds the views and fills the header text from the bean. It then wires a two-option
 * switch and starts a Presenter, which sends chart data back through setChart01Data and
 * setChart02Data. In the switch, the disabled image marks the current choice. Clicking the other
 * image or its label swaps the enabled states and calls switchCheck with 1 for left or 2 for
 * right. The right option is shown only when the bean's isBaiduIndex flag is set.
 */
package com.calnetor.iia.search.main.typecast.blocklist.car.detail;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_chart.ChartConstant;
import com.calnetor.common_view.widget.AutoLineFeedLayout;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.car.CompareModelChartWrapper;
import com.calnetor.iia.search.main.typecast.blocklist.car.MainCarModelBean;
import com.calnetor.iia.search.main.typecast.blocklist.car.detail.model.CompareModelDataLoader;
import com.calnetor.iia.search.main.typecast.blocklist.car.detail.model.HotIndexDataLoader;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 车型详情页
 */
public class MainCarModelDetailActivity extends BaseTitleActivity implements IContract.IView {

    TextView mTvValue01;
    TextView mTvValue02;
    TextView mTvValue03;
    TextView mTvValue04;
    AutoLineFeedLayout mLegend01;
    CompareModelChartWrapper mChartWrapper01;
    TextView mTvValue05;
    ImageView mCb01;
    ImageView mCb02;
    CompareModelChartWrapper mChartWrapper02;
    TextView mTvLabel07;
    TextView mTvLabel08;
    LinearLayout mLlChartLayout01;
    View mCenterDivider;
    /**
     * This is null when the route carries no "carInfo" extra. In that case init skips all header
     * text but still wires the switch, and the presenter receives null.
     */
    @Autowired(name = "carInfo")
    MainCarModelBean mInfoBean;

    private IContract.IPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so mInfoBean is filled before init and the presenter read it.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        mTvValue01 = findViewById(R.id.tv_value_01);
        mTvValue02 = findViewById(R.id.tv_value_02);
        mTvValue03 = findViewById(R.id.tv_value_03);
        mTvValue04 = findViewById(R.id.tv_value_04);
        mLegend01 = findViewById(R.id.legend_01);
        mChartWrapper01 = findViewById(R.id.chart_01);
        mTvValue05 = findViewById(R.id.tv_value_05);
        mCb01 = findViewById(R.id.cb_01);
        mCb02 = findViewById(R.id.cb_02);
        mChartWrapper02 = findViewById(R.id.chart_02);
        mTvLabel07 = findViewById(R.id.tv_label_07);
        mTvLabel08 = findViewById(R.id.tv_label_08);
        mLlChartLayout01 = findViewById(R.id.ll_chart_layout_01);
        mCenterDivider = findViewById(R.id.view_center_divider);

        init();

        // The presenter is built after init, so the switch already has its starting state (left
        // selected) before start runs.
        mPresenter = new Presenter(this, this, mInfoBean, bindToLifecycle());
        mPresenter.start();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_activity_main_car_model_detail;
    }

    private void init() {
        if (mInfoBean != null) {
            mTvValue01.setText(mInfoBean.getReleaseTime());
            // The sales number is placed into the search_num_of_car format string. The guided
            // price is rounded by number2Round and then placed into the search_million_yuan format
            // string.
            mTvValue02.setText(String.format(getString(R.string.search_num_of_car), mInfoBean.getSalesNum()));
            mTvValue03.setText(mInfoBean.getType());
            mTvValue04.setText(String.format(getString(R.string.search_million_yuan), NumberFormatUtils.number2Round(mInfoBean.getGuidedPrice())));
            mTitleBar.setTitleText(mInfoBean.getName());
            mTvValue05.setText(mInfoBean.getName());

            // Without the flag, the right image and its label are removed from layout, leaving
            // only the left option.
            if (mInfoBean.isBaiduIndex()) {
                mCb02.setVisibility(View.VISIBLE);
                mTvLabel08.setVisibility(View.VISIBLE);
            } else {
                mCb02.setVisibility(View.GONE);
                mTvLabel08.setVisibility(View.GONE);
            }
        }

        // Left starts as the selection, so only the right option responds to clicks at first.
        mCb01.setEnabled(false);
        mCb02.setEnabled(true);

        // The image and its label trigger the same action, and each is throttled to one accepted
        // click per 500 ms.
        RxView.clicks(mCb01)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> checkLeft());

        RxView.clicks(mCb02)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> checkRight());

        RxView.clicks(mTvLabel07)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> checkLeft());

        RxView.clicks(mTvLabel08)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> checkRight());
    }

    private void checkLeft() {
        // When the right option is hidden, left clicks are ignored, since there is nothing to
        // switch from.
        if (mTvLabel08.getVisibility() == View.GONE) {
            return;
        }

        // A disabled left image means left is already selected, so repeat clicks don't call the
        // presenter again.
        if (!mCb01.isEnabled()) {
            return;
        }

        mCb01.setEnabled(false);
        mCb02.setEnabled(true);

        mPresenter.switchCheck(1);
    }

    private void checkRight() {
        // Same rule as on the left: clicking the option that is already selected does nothing.
        if (!mCb02.isEnabled()) {
            return;
        }
        mCb01.setEnabled(true);
        mCb02.setEnabled(false);

        mPresenter.switchCheck(2);
    }

    @Override
    public void setChart01Data(boolean hasData, CompareModelDataLoader dataLoader) {
        // When there is no data, the chart area and divider are hidden, but the legend is not
        // cleared.
        if (hasData) {
            setChart01Legend(dataLoader.getLegendList());
            mCenterDivider.setVisibility(View.VISIBLE);
            mLlChartLayout01.setVisibility(View.VISIBLE);
            mChartWrapper01.show(dataLoader);
        } else {
            mCenterDivider.setVisibility(View.GONE);
            mLlChartLayout01.setVisibility(View.GONE);
        }
    }

    @Override
    public void setChart02Data(HotIndexDataLoader loader) {
        mChartWrapper02.show(loader);
    }

    /**
     * Eight legend colors. Entry i uses index i % 8, so the ninth name (i = 8) reuses COLOR_B1.
     */
    public final int[] COLORS_SERIES_TYPE_CAST_CAR = {ChartConstant.COLOR_B1, ChartConstant.COLOR_G1, ChartConstant.COLOR_B9, ChartConstant.COLOR_R1,
            ChartConstant.COLOR_H9, ChartConstant.COLOR_Y3, ChartConstant.COLOR_P1,
            ChartConstant.COLOR_H13};

    private void setChart01Legend(List<String> list) {
        // A null or empty list returns early and leaves any earlier legend views in place.
        if (list == null || list.isEmpty()) {
            return;
        }

        // Old entries are removed first, so repeated calls replace the legend instead of adding to
        // it.
        mLegend01.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i);
            TextView textView = new TextView(this);
            // Despite the variable name, RectShape draws an 8 dp square color marker.
            ShapeDrawable oval = new ShapeDrawable(new RectShape());
            oval.setBounds(0, 0, UIUtil.dip2px(this, 8), UIUtil.dip2px(this, 8));
            oval.getPaint().setColor(COLORS_SERIES_TYPE_CAST_CAR[i % 8]);
            textView.setCompoundDrawables(oval, null, null, null);
            textView.setCompoundDrawablePadding(UIUtil.dip2px(this, 4));
            textView.setMinWidth(UIUtil.dip2px(this, 80));
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(name);
            textView.setTextColor(ContextCompat.getColorStateList(this, R.color.color_H9));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            // Each entry wraps its width, with a minimum of 80 dp, and has a fixed 20 dp height.
            // Long names are cut to one line with an ellipsis, and AutoLineFeedLayout decides how
            // the entries are placed.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    UIUtil.dip2px(this, 20));

            mLegend01.addView(textView, params);
        }

    }
}
