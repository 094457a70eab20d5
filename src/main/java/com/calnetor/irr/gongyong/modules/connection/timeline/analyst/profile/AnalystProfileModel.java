/*
 * Turns author data and forecast records into IconStringTagsBean rows for the page's two lists,
 * and exposes the forecast network call. getReportListDetails sends the request through the
 * service created by BaseNetModel and wraps the response with observeJson. getProfileList returns
 * six fixed label and value rows. getPredictList returns a bold header row followed by one row per
 * stock. Missing texts and numbers fall back to the no_data string resource.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.view.holder.bean.StringTagsBean;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail.AnalystNetBean;
import com.calnetor.irr.gongyong.modules.report.main.EItemType;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AnalystProfileModel extends BaseNetModel<ProfileApiService> implements IContract.IModel {

  public AnalystProfileModel(Class<ProfileApiService> myClass) {
    super(myClass);
  }

  @Override
  public Observable<PredictBean> getReportListDetails(String id, String start, String end, int page, int size) {
    // The mobile base URL from Config is passed as the first service argument; the other arguments
    // go through unchanged.
    return observeJson(mRequestManager.getService().getReportListDetails(Config.ConfigUrlType.MOBILE.getUrl(),id,start, end, page, size));
  }

  @NonNull
  public List<IconStringTagsBean> getProfileList(final AnalystNetBean.KMapExternalReportBasicInfoBean author) {
    List<IconStringTagsBean> list = new ArrayList<>();
    list.add(new IconStringTagsBean()
            .setDrawable(ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.ic_mechanism_2))
            .setContent0(new StringTagsBean("执业机构"))
            .setContent1(setClickableBean(author.getOrganization(), false)));

    list.add(new IconStringTagsBean()
            .setDrawable(ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.ic_certificate_number_2))
            .setContent0(new StringTagsBean("证书编号"))
            .setContent1(setClickableBean(author.getCertificate(), false)));

    list.add(new IconStringTagsBean()
            .setDrawable(ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.ic_education_2))
            .setContent0(new StringTagsBean("最高学历"))
            .setContent1(setClickableBean(author.getEducation(), false)));

    list.add(new IconStringTagsBean()
            .setDrawable(ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.ic_mail_2))
            .setContent0(new StringTagsBean("电子邮件"))
            .setContent1(setClickableBean(author.getEmail(), true)));

    list.add(new IconStringTagsBean()
            .setDrawable(ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.ic_telephone_2))
            .setContent0(new StringTagsBean("联系方式"))
            .setContent1(new StringTagsBean(author.getTelephone(), new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                // A tap does nothing when the number is empty or is the no_data placeholder, so
                // the dialer never opens with the placeholder text.
                if(!TextUtils.isEmpty(author.getTelephone()) && !author.getTelephone().equals(BaseApp.getInstance().getString(R.string.no_data))){
                  Intent intent = new Intent();
                  // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                  // call.
                  intent.setAction(Intent.ACTION_DIAL);
                  intent.setData(Uri.parse("tel:"+author.getTelephone()));
                  // The start goes through the application context rather than an activity, which
                  // requires the new-task flag.
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  BaseApp.getInstance().startActivity(intent);
                }
              }
            }).addTag(String.valueOf(author.getTelephone()))
             .setColor(ConstantUtils.getColor(R.color.color_B1))));

    list.add(new IconStringTagsBean()
            .setDrawable(ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.ic_honor_2))
            .setContent0(new StringTagsBean("所获荣誉"))
            .setContent1(new StringTagsBean(GlobalUtil.formatStrEmpty(author.isIsNewFortune() ? "新财富分析师" : null ))));
    return list;
  }

  @NonNull
  public List<IconStringTagsBean> getPredictList(List<PredictBean.ForecastedByAnalystStockInfoBean.StockListBean> data) {
    List<IconStringTagsBean> list = new ArrayList<>();
    list.add(new IconStringTagsBean()
            .setContent0((StringTagsBean) new StringTagsBean("股票名称").setBold(true))
            .setContent1((StringTagsBean) new StringTagsBean("预测价格").setBold(true))
            .setContent2((StringTagsBean) new StringTagsBean("评价最高价").setBold(true))
            .setContent3((StringTagsBean) new StringTagsBean("最大涨幅").setBold(true))
            .setContent4((StringTagsBean) new StringTagsBean("研报").setBold(true))
            .setItemType(EItemType.TITLE));

    for (final PredictBean.ForecastedByAnalystStockInfoBean.StockListBean bean : data) {
      list.add(new IconStringTagsBean()
              .setContent0(new StringTagsBean(bean.getShortName(),new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Tapping the stock name opens the stock detail route with the stock's ticker as
                  // stockCode.
                  ARouter.getInstance()
                          .build("/home/stock/detail")
                          .withString("stockCode", bean.getTicker())
                          .navigation();
                }
              }))
              .setContent1(new StringTagsBean(reformValue(bean.getClosePrice())))
              .setContent2(new StringTagsBean(reformValue(bean.getHighestPrice())))
              .setContent3(new StringTagsBean(reformPercent(bean.getChangeRate())))
              .setContent4(new StringTagsBean("查看",new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Tapping the link cell opens the research web view with the report id as
                  // framework_uid.
                  ARouter.getInstance()
                          .build("/quanshang/research/abstract/webview")
                          .withString("framework_uid", String.valueOf(bean.getReportId())).navigation();
                }
              }).addTag(String.valueOf(bean.getReportId()))
                .setColor(ConstantUtils.getColor(R.color.color_B1)))
              .setContent5(new StringTagsBean(bean.getIndustry()))
              .setItemType(EItemType.CONTENT));
    }
    return list;
  }

  /**
   * Empty or null content becomes the no_data text. When needClick is set, non-empty content is
   * colored B1 and tagged with its own text, but no listener is attached here. For example, a
   * missing organization shows no_data, while an email shows colored.
   */
  private StringTagsBean setClickableBean(final String content, boolean needClick) {
    StringTagsBean bean = null;
    if (!TextUtils.isEmpty(content)) {
      if(needClick){
        bean = new StringTagsBean(content)
                .setColor(ContextCompat.getColor(BaseApp.getInstance() , R.color.color_B1))
                .addTag(content);
      }else{
        bean = new StringTagsBean(content);
      }
    } else {
      bean = new StringTagsBean(BaseApp.getInstance().getString(R.string.no_data));
    }
    return bean;
  }

  /**
   * A null value gives the no_data text. A negative value is formatted from its magnitude and then
   * prefixed with "-". For example, -12.5 becomes "-" followed by the unit-formatted 12.5.
   */
  private String reformValue(Double closePrice) {
    if(closePrice != null){
      return closePrice >= 0 ? NumberFormatUtils.number2StringWithUnit(closePrice) : "-" + NumberFormatUtils.number2StringWithUnit(Math.abs(closePrice));
    }
    return BaseApp.getInstance().getString(R.string.no_data);
  }

  /**
   * Same sign handling as reformValue, but with percent formatting. A null value again gives
   * no_data.
   */
  private String reformPercent(Double closePrice) {
    if(closePrice != null){
      return closePrice >= 0 ? NumberFormatUtils.number2StringWithPercent(closePrice) : "-" + NumberFormatUtils.number2StringWithPercent(Math.abs(closePrice));
    }
    return BaseApp.getInstance().getString(R.string.no_data);
  }
}
