/*
 * Assigns every view field of the financial adapter's chart-card holder from one row view and
 * clears them all on unbind. Each assignment is a required lookup that throws
 * IllegalStateException naming the field when the id is missing or the view has another class, so
 * the row layout must hold all 45 ids. Unbind nulls the same 45 fields in the same order. The
 * declared types must match the layout: the figure cells are AutoFontSizeTextView, the line chart
 * is StockFinacingLineChart and the pie is PieChart.
 */
package com.calnetor.irr.gongyong.modules.stock.view.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.StockFinacingLineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binds the chart card's tabs, pie, legend rows, line chart header and arrows.
 */
public class StockPoolDetailFinancialAdapter$ZhiNengViewHolder_ViewBinding implements Unbinder {
  private StockPoolDetailFinancialAdapter.ZhiNengViewHolder target;

  /**
   * Takes the holder and its item view separately, so every lookup searches only inside source.
   */
  @UiThread
  public StockPoolDetailFinancialAdapter$ZhiNengViewHolder_ViewBinding(StockPoolDetailFinancialAdapter.ZhiNengViewHolder target, View source) {
    this.target = target;

    // The line chart is cast to StockFinacingLineChart, so a plain chart in the layout fails here
    // rather than at first use.
    target.mLineAreaChart = Utils.findRequiredViewAsType(source, R.id.line_area_chart, "field 'mLineAreaChart'", StockFinacingLineChart.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // The next six fields form three pairs, each a label and a value TextView: evetitle, tongbi
    // and huanbi.
    target.mTvEvetitle = Utils.findRequiredViewAsType(source, R.id.tv_evetitle, "field 'mTvEvetitle'", TextView.class);
    target.mTvEvetitleValue = Utils.findRequiredViewAsType(source, R.id.tv_evetitle_value, "field 'mTvEvetitleValue'", TextView.class);
    target.mTvTongbi = Utils.findRequiredViewAsType(source, R.id.tv_tongbi, "field 'mTvTongbi'", TextView.class);
    target.mTvTongbiValue = Utils.findRequiredViewAsType(source, R.id.tv_tongbi_value, "field 'mTvTongbiValue'", TextView.class);
    target.mTvHuanbi = Utils.findRequiredViewAsType(source, R.id.tv_huanbi, "field 'mTvHuanbi'", TextView.class);
    target.mTvHuanbiValue = Utils.findRequiredViewAsType(source, R.id.tv_huanbi_value, "field 'mTvHuanbiValue'", TextView.class);
    // These containers are bound as LinearLayout, so changing them to another layout class in the
    // XML breaks this cast.
    target.mLlZyyw = Utils.findRequiredViewAsType(source, R.id.ll_zyyw, "field 'mLlZyyw'", LinearLayout.class);
    target.mLlOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'mLlOther'", LinearLayout.class);
    // mOne through mFour take the ids one, two, three and four in that order, all as plain
    // TextViews.
    target.mOne = Utils.findRequiredViewAsType(source, R.id.one, "field 'mOne'", TextView.class);
    target.mTwo = Utils.findRequiredViewAsType(source, R.id.two, "field 'mTwo'", TextView.class);
    target.mThree = Utils.findRequiredViewAsType(source, R.id.three, "field 'mThree'", TextView.class);
    target.mFour = Utils.findRequiredViewAsType(source, R.id.four, "field 'mFour'", TextView.class);
    target.mLlItemZhineng = Utils.findRequiredViewAsType(source, R.id.ll_item_zhineng, "field 'mLlItemZhineng'", LinearLayout.class);
    // The pie is bound as MPAndroidChart's own PieChart class.
    target.mCtChart1 = Utils.findRequiredViewAsType(source, R.id.ct_chart1, "field 'mCtChart1'", PieChart.class);
    target.mTvYearText = Utils.findRequiredViewAsType(source, R.id.tv_yearText, "field 'mTvYearText'", TextView.class);
    target.mTvNumberText = Utils.findRequiredViewAsType(source, R.id.tv_numberText, "field 'mTvNumberText'", TextView.class);
    // Six numbered rows follow. Each row is a LinearLayout container (mLlValueN), a TextView label
    // (mTvValueN) and an AutoFontSizeTextView figure (mTvNumberN), and the number N ties a
    // container to its two texts.
    target.mLlValue1 = Utils.findRequiredViewAsType(source, R.id.ll_value1, "field 'mLlValue1'", LinearLayout.class);
    target.mLlValue2 = Utils.findRequiredViewAsType(source, R.id.ll_value2, "field 'mLlValue2'", LinearLayout.class);
    target.mLlValue3 = Utils.findRequiredViewAsType(source, R.id.ll_value3, "field 'mLlValue3'", LinearLayout.class);
    target.mLlValue4 = Utils.findRequiredViewAsType(source, R.id.ll_value4, "field 'mLlValue4'", LinearLayout.class);
    target.mLlValue5 = Utils.findRequiredViewAsType(source, R.id.ll_value5, "field 'mLlValue5'", LinearLayout.class);
    target.mLlValue6 = Utils.findRequiredViewAsType(source, R.id.ll_value6, "field 'mLlValue6'", LinearLayout.class);
    target.mTvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'mTvValue1'", TextView.class);
    // Only the figure cells use AutoFontSizeTextView; a plain TextView at one of these ids fails
    // the cast.
    target.mTvNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_number1, "field 'mTvNumber1'", AutoFontSizeTextView.class);
    target.mTvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'mTvValue2'", TextView.class);
    target.mTvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_number2, "field 'mTvNumber2'", AutoFontSizeTextView.class);
    target.mTvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'mTvValue3'", TextView.class);
    target.mTvNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_number3, "field 'mTvNumber3'", AutoFontSizeTextView.class);
    target.mTvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'mTvValue4'", TextView.class);
    target.mTvNumber4 = Utils.findRequiredViewAsType(source, R.id.tv_number4, "field 'mTvNumber4'", AutoFontSizeTextView.class);
    target.mTvValue5 = Utils.findRequiredViewAsType(source, R.id.tv_value5, "field 'mTvValue5'", TextView.class);
    target.mTvNumber5 = Utils.findRequiredViewAsType(source, R.id.tv_number5, "field 'mTvNumber5'", AutoFontSizeTextView.class);
    target.mTvValue6 = Utils.findRequiredViewAsType(source, R.id.tv_value6, "field 'mTvValue6'", TextView.class);
    target.mTvNumber6 = Utils.findRequiredViewAsType(source, R.id.tv_number6, "field 'mTvNumber6'", AutoFontSizeTextView.class);
    // Bound with findRequiredView and no cast, so any View class in the layout is accepted for
    // v_value6.
    target.mVValue6 = Utils.findRequiredView(source, R.id.v_value6, "field 'mVValue6'");
    // The pie detail block and the three texts after it are required like the rest, so a layout
    // variant lacking any of them fails the whole binding.
    target.mLlDetailPie = Utils.findRequiredViewAsType(source, R.id.ll_detail_pie, "field 'mLlDetailPie'", LinearLayout.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvCaibao = Utils.findRequiredViewAsType(source, R.id.tv_caibao, "field 'mTvCaibao'", TextView.class);
    target.mTvCaiwu = Utils.findRequiredViewAsType(source, R.id.tv_caiwu, "field 'mTvCaiwu'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    // The left and right buttons are LinearLayouts, while the icons mImgLeft and mImgRight are
    // separate ImageView fields.
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", LinearLayout.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", LinearLayout.class);
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
  }

  /**
   * Leaves the views themselves untouched and only drops the holder's references and this
   * binding's target.
   */
  @Override
  @CallSuper
  public void unbind() {
    StockPoolDetailFinancialAdapter.ZhiNengViewHolder target = this.target;
    // Throws on a second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the order they were bound, and any field added to the constructor
    // needs a matching line here.
    target.mLineAreaChart = null;
    target.mTvDate = null;
    target.mTvEvetitle = null;
    target.mTvEvetitleValue = null;
    target.mTvTongbi = null;
    target.mTvTongbiValue = null;
    target.mTvHuanbi = null;
    target.mTvHuanbiValue = null;
    target.mLlZyyw = null;
    target.mLlOther = null;
    target.mOne = null;
    target.mTwo = null;
    target.mThree = null;
    target.mFour = null;
    target.mLlItemZhineng = null;
    target.mCtChart1 = null;
    target.mTvYearText = null;
    target.mTvNumberText = null;
    target.mLlValue1 = null;
    target.mLlValue2 = null;
    target.mLlValue3 = null;
    target.mLlValue4 = null;
    target.mLlValue5 = null;
    target.mLlValue6 = null;
    target.mTvValue1 = null;
    target.mTvNumber1 = null;
    target.mTvValue2 = null;
    target.mTvNumber2 = null;
    target.mTvValue3 = null;
    target.mTvNumber3 = null;
    target.mTvValue4 = null;
    target.mTvNumber4 = null;
    target.mTvValue5 = null;
    target.mTvNumber5 = null;
    target.mTvValue6 = null;
    target.mTvNumber6 = null;
    target.mVValue6 = null;
    target.mLlDetailPie = null;
    target.mTvDetail = null;
    target.mTvCaibao = null;
    target.mTvCaiwu = null;
    target.mImgRight = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mImgLeft = null;
  }
}
