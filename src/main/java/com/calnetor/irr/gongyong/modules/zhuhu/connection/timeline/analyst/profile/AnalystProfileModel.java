/*
 * Turns an analyst's profile data and stock forecasts into display rows of IconStringTagsBean, and
 * fetches the forecasts through ProfileApiService. getProfileList builds a fixed six-row profile
 * card from an AnalystNewBean. getPredictList builds a table of one bold title row followed by one
 * row per forecasted stock. Every label, colour, icon and placeholder is resolved through
 * Utils.getContext(), so that context must be available whenever rows are built. The presenter
 * calls getReportListDetails, then passes the resulting stock list to getPredictList.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.profile;

import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile.ProfileApiService;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile.PredictBean;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile.IconStringTagsBean;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;
import com.calnetor.baseapp.view.holder.bean.StringTagsBean;
import com.calnetor.irr.gongyong.modules.report.main.EItemType;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail.v2.AnalystNewBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AnalystProfileModel extends BaseNetModel<ProfileApiService> implements IContract.IModel {

    /**
     * The class object is handed to BaseNetModel, and getService() below returns a service of that
     * type.
     */
    public AnalystProfileModel(Class<ProfileApiService> cls) {
        super(cls);
    }

    /**
     * Forwards every argument unchanged and adds the sub-URL from CommonConfig as the first
     * service parameter; the presenter asks for page 1 with size 200.
     */
    @Override
    public Observable<PredictBean> getReportListDetails(String personId, String begin, String end, int page, int size) {
        return getService().getReportListDetails(CommonConfig.INSTANCE.getAdventureSubUrl(), personId, begin, end, page, size);
    }

    /**
     * Builds six rows in a fixed order, each made of an icon, a label cell and a value cell. Empty
     * values become the no_data string, except the telephone row, which uses the raw value.
     */
    public List<IconStringTagsBean> getProfileList(AnalystNewBean authorBean) {
        List<IconStringTagsBean> listBean = new ArrayList<>();
        // Organization, certificate and education go through setClickableBean with clickable
        // false, so they render as plain text or the no_data placeholder.
        listBean.add(new IconStringTagsBean()
                .setDrawable(ContextCompat.getDrawable(Utils.getContext(), R.drawable.ic_mechanism_2))
                .setContent0(new StringTagsBean("执业机构"))
                .setContent1(setClickableBean(authorBean.getOrganization(), false)));
        listBean.add(new IconStringTagsBean()
                .setDrawable(ContextCompat.getDrawable(Utils.getContext(), R.drawable.ic_certificate_number_2))
                .setContent0(new StringTagsBean("证书编号"))
                .setContent1(setClickableBean(authorBean.getCertificate(), false)));
        listBean.add(new IconStringTagsBean()
                .setDrawable(ContextCompat.getDrawable(Utils.getContext(), R.drawable.ic_education_2))
                .setContent0(new StringTagsBean("最高学历"))
                .setContent1(setClickableBean(authorBean.getEducation(), false)));
        // Email is marked clickable, which only recolours and tags the cell; no click listener is
        // attached here.
        listBean.add(new IconStringTagsBean()
                .setDrawable(ContextCompat.getDrawable(Utils.getContext(), R.drawable.ic_mail_2))
                .setContent0(new StringTagsBean("电子邮件"))
                .setContent1(setClickableBean(authorBean.getEmail(), true)));
        // The telephone cell is built directly rather than through setClickableBean, so it gets a
        // real listener that opens the dialer.
        listBean.add(new IconStringTagsBean()
                .setDrawable(ContextCompat.getDrawable(Utils.getContext(), R.drawable.ic_telephone_2))
                .setContent0(new StringTagsBean("联系方式"))
                .setContent1(new StringTagsBean(authorBean.getTelephone(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialing is skipped when the number is empty or equals the no_data text,
                        // so tapping a placeholder does nothing but log the click.
                        if (!TextUtils.isEmpty(authorBean.getTelephone())
                                && !authorBean.getTelephone().equals(Utils.getContext().getString(R.string.no_data))) {
                            Intent intent = new Intent();
                            // ACTION_DIAL opens the dialer with the number filled in; it does not
                            // place the call.
                            intent.setAction(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + authorBean.getTelephone()));
                            // Android requires this flag when startActivity is called on a context
                            // that is not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Utils.getContext().startActivity(intent);
                        }
                        // Both tracking calls run on every tap, whether or not the dialer was
                        // opened.
                        ViewClickHookAop.trackViewOnClick(v);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }).addTag(authorBean.getTelephone()).setColor(ConstantUtils.getColor(R.color.color_B1))));
        listBean.add(new IconStringTagsBean()
                .setDrawable(ContextCompat.getDrawable(Utils.getContext(), R.drawable.ic_honor_2))
                .setContent0(new StringTagsBean("所获荣誉"))
                .setContent1(new StringTagsBean(GlobalUtil.formatStrEmpty(authorBean.isNewFortune() ? "新财富分析师" : null))));
        return listBean;
    }

    /**
     * Returns listBeans.size() + 1 rows: for example, 3 stocks give a title row plus 3 content
     * rows. An empty list yields only the title, and a null list would fail in the loop, so the
     * caller checks for null first.
     */
    public List<IconStringTagsBean> getPredictList(List<PredictBean.ForecastedByAnalystStockInfoBean.StockListBean> listBeans) {
        List<IconStringTagsBean> predictList = new ArrayList<>();
        // The casts are needed because setBold's declared return type is not StringTagsBean; the
        // title row has no icon and is typed TITLE.
        predictList.add(new IconStringTagsBean().setContent0((StringTagsBean) new StringTagsBean("股票名称").setBold(true))
                .setContent1((StringTagsBean) new StringTagsBean("预测价格").setBold(true))
                .setContent2((StringTagsBean) new StringTagsBean("评价最高价").setBold(true))
                .setContent3((StringTagsBean) new StringTagsBean("最大涨幅").setBold(true))
                .setContent4((StringTagsBean) new StringTagsBean("研报").setBold(true))
                .setItemType(EItemType.TITLE));

        // The loop variable is final so the click lambdas can capture each row's own stock.
        for (final PredictBean.ForecastedByAnalystStockInfoBean.StockListBean stockListBean : listBeans) {
            predictList.add(new IconStringTagsBean()
                    .setContent0(new StringTagsBean(stockListBean.getShortName(), (v) -> {
                        ARouter.getInstance()
                                .build("/stock/detail")
                                .withString("ticker", stockListBean.getTicker())
                                .navigation();
                        ViewClickHookAop.trackViewOnClick(v);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }))
                    .setContent1(new StringTagsBean(reformValue(stockListBean.getClosePrice())))
                    .setContent2(new StringTagsBean(reformValue(stockListBean.getHighestPrice())))
                    .setContent3(new StringTagsBean(reformPercent(stockListBean.getChangeRate())))
                    .setContent4(new StringTagsBean("查看", (v) -> {
                        ARouter.getInstance()
                                .build("/outreport/detail")
                                .withLong("id", stockListBean.getReportId())
                                .navigation();
                        ViewClickHookAop.trackViewOnClick(v);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }).addTag(String.valueOf(stockListBean.getReportId())).setColor(ConstantUtils.getColor(R.color.color_B1)))
                    .setContent5(new StringTagsBean(stockListBean.getIndustry()))
                    .setItemType(EItemType.CONTENT));
        }
        return predictList;
    }

    /**
     * A null or empty content returns the no_data placeholder, whatever clickable is. With
     * clickable true the text is coloured and tagged with itself, but no listener is set.
     */
    private StringTagsBean setClickableBean(String content, boolean clickable) {
        if (!TextUtils.isEmpty(content)) {
            if (clickable) {
                return new StringTagsBean(content)
                        .setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_B1))
                        .addTag(content);
            } else {
                return new StringTagsBean(content);
            }
        } else {
            return new StringTagsBean(Utils.getContext().getString(R.string.no_data));
        }
    }

    /**
     * The sign is split off before formatting, so -12.5 becomes '-' followed by the formatted
     * 12.5. Because the right operand is a String, the char concatenates as text rather than
     * adding numerically. A null value gives the no_data text.
     */
    private String reformValue(Double value) {
        if (null != value) {
            if (value < 0) {
                return '-' + NumberFormatUtils.number2StringWithUnit(Math.abs(value));
            } else {
                return NumberFormatUtils.number2StringWithUnit(value);
            }
        } else {
            return Utils.getContext().getString(R.string.no_data);
        }
    }

    /**
     * Uses the same sign handling as reformValue but percent formatting, so -0.05 becomes '-'
     * followed by the formatted 0.05.
     */
    private String reformPercent(Double value) {
        if (null != value) {
            if (value < 0) {
                return '-' + NumberFormatUtils.number2StringWithPercent(Math.abs(value));
            } else {
                return NumberFormatUtils.number2StringWithPercent(value);
            }
        } else {
            return Utils.getContext().getString(R.string.no_data);
        }
    }
}
