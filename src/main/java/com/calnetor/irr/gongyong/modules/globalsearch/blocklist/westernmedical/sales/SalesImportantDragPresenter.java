/*
 * Drives the paged list of top drug sales for one entity: start wires this presenter into the view
 * as item and tag listener, then asks SalesModel for a page, and SalesModel reports back through
 * networkFinished or onErrorResponse. On success the model's top-product info becomes the column
 * titles plus one SalesCellBean per product, whose cells hold the name tag and up to two sale
 * figures scaled down by ten thousand. Taps on a row open a detail screen built from that row's
 * product item, and taps on a name tag start a global search for the tag text. The model is also
 * the shared source that onItemClick reads back for the drug's name and year list.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.westernmedical.sales;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapWesternMedicineInfoProto.KMapWesternMedicineTopProductInfo;
import com.calnetor.bdb.rrp.common.pb.bean.KMapWesternMedicineInfoProto.KMapWesternMedicineTopProductItem;
import com.calnetor.common_utils.Utils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.view.TagsTextView;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringTagsBean;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.westernmedical.salesDetail.WesternSalesDetailBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as presenter, network callback, list item listener and tag listener at once, so the same
 * instance is handed to the model and to the view.
 */
class SalesImportantDragPresenter extends BasePagePresenter<SalesCellBean> implements IContract.ISalesPresenter, NetCallBack, AdapterView.OnItemClickListener, TagsTextView.OnTagClickListener
{
    private final IContract.IImportDrugSalesView mView;
    private final IContract.ISalesModel mModel;
    private final String mEntityId;
    /**
     * Pattern "0.00" always keeps two decimal places, so a scaled sale of 3 is shown as "3.00".
     */
    private final DecimalFormat mDecimalFormat = new DecimalFormat("0.00");


    SalesImportantDragPresenter(Context context, IContract.IImportDrugSalesView view, String entityId)
    {
        super(context, view);
        this.mView = view;
        // The model keeps this presenter as its callback, and the responses it reports land in
        // networkFinished or onErrorResponse below.
        this.mModel = new SalesModel(this);
        mEntityId = entityId;
    }

    @Override
    public void start()
    {
        // With an empty entity id or no view nothing happens at all: no loading indicator, no
        // listeners and no request.
        if (!TextUtils.isEmpty(mEntityId) && mView != null)
        {
            mView.showLoading();
            mView.setOnItemClickListener(this);
            mView.setTagClickListener(this);
            // The first request uses the page index and size held by the base presenter; later
            // pages reach the model through startRequest.
            startRequest(getCurPage(), getPageSize());
        }
    }

    @Override
    protected void startRequest(int index, int count)
    {
        // The presenter is passed again as the NetCallBack, so each page's result comes back to
        // networkFinished.
        mModel.sendImportantDragRequest(this, mEntityId, index, count);
    }


    @Override
    public void onDestroy()
    {

    }

    @Override
    public void onCellClicked(SalesCellBean bean)
    {

    }

    @Override
    public void onTagClick(String str)
    {
        if (mContext != null)
        {
            // Opens global search in link mode with the tapped tag text as the search key.
            ARouter.getInstance().build("/rrphome/search/global_search")
                    .withBoolean("searchByLink", true)
                    .withString("searchkey", str)
                    .navigation();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (mView != null && mView.getList() != null)
        {
            // The tapped position is shifted down by one before indexing the view's list, so
            // position 1 maps to the first cell.
            KMapWesternMedicineTopProductItem item = mView.getList().get(position - 1).productItem;
            if (item != null)
            {
                WesternSalesDetailBean westernSalesDetailBean = new WesternSalesDetailBean();
                // Name and year list come from the whole response held by the model, while the
                // sale figures below come from the tapped item.
                KMapWesternMedicineTopProductInfo kMapWesternMedicineTopProductInfo = mModel.getTopProductInfo();
                westernSalesDetailBean.setMedicineName(kMapWesternMedicineTopProductInfo.getName());
                westernSalesDetailBean.setYearsList(kMapWesternMedicineTopProductInfo.getYearsListList());
                westernSalesDetailBean.setMedicineName(item.getName());

                //相关数值存入
                double[] salesPercent = new double[item.getSalesPercentCount()];
                for (int i = 0; i < item.getSalesPercentCount(); i++)
                {
                    salesPercent[i] = item.getSalesPercent(i);
                }
                westernSalesDetailBean.setSalesPercentList(salesPercent);

                double[] sale = new double[item.getSaleCount()];
                for (int i = 0; i < item.getSaleCount(); i++)
                {
                    sale[i] = item.getSale(i);
                }
                westernSalesDetailBean.setSaleList(sale);


                // The detail screen gets the bean as a Parcelable, and the sales type tells it the
                // figures belong to the important-product list.
                ARouter.getInstance().build("/search/western/medicine/sale/detail")
                        .withParcelable("bundle_medicine_info", westernSalesDetailBean)
                        .withSerializable("bundle_western_sale_type", ConstantUtils.EWesternSalesType.IMPORTPRODUCTSALE)
                        .navigation();
            }
        }
        // Both click trackers run on every tap, including taps that opened nothing.
        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void networkFinished(String actionType, BaseBusinessProcess process, int errCode, String requestType)
    {
        // A negative error code skips the whole update, so the list is left as it was and only the
        // loading indicator is hidden below.
        if (errCode >= 0)
        {
            //请求结束
            KMapWesternMedicineTopProductInfo westernMedicineClassifySale = mModel.getTopProductInfo();
            if (westernMedicineClassifySale != null)
            {
                List<SalesCellBean> list = new ArrayList<>();
                List<KMapWesternMedicineTopProductItem> listAll = westernMedicineClassifySale.getTopProductListList();
                String unit = Utils.getContext().getString(R.string.unit_of_year);
                //如果只有一年时，取第一个
                if (westernMedicineClassifySale.getYearsListCount() == 1)
                {
                    // The year string is cut to its first four characters and given the year unit;
                    // an empty middle column keeps the single year in the last column.
                    mView.setTitle(Utils.getContext().getString(R.string.medicinal_name), "", westernMedicineClassifySale.getYearsList(0).substring(0, 4) + unit);
                } else if (westernMedicineClassifySale.getYearsListCount() > 1) //取前两个
                {
                    mView.setTitle(Utils.getContext().getString(R.string.medicinal_name),
                            westernMedicineClassifySale.getYearsList(0).substring(0, 4) + unit,
                            westernMedicineClassifySale.getYearsList(1).substring(0, 4) + unit);
                }
                // Each row holds three cells: name, earlier sale, later sale; for example a
                // product with sales 0 and 52000 becomes name, "no data", "5.20".
                for (KMapWesternMedicineTopProductItem item : listAll)
                {
                    SalesCellBean bean = new SalesCellBean();
                    bean.productItem = item;
                    List<StringTagsBean> lists = new ArrayList<>();
                    StringTagsBean stringTagsBean = new StringTagsBean(item.getName());
                    lists.add(stringTagsBean);
                    // The name tag is added only when the item carries a name ID, which makes the
                    // name tappable and routes to onTagClick.
                    if (item.hasNameID())
                        stringTagsBean.addTag(item.getName());

                    if (item.getSaleCount() == 1)
                    {
                        // With only one sale figure an empty cell is inserted first, so that value
                        // lines up under the last year title; with no figures the row has just the
                        // name.
                        lists.add(new StringTagsBean(""));
                        lists.add(getStringBeanString(item.getSale(0)));
                    } else if (item.getSaleCount() > 1)
                    {
                        lists.add(getStringBeanString(item.getSale(0)));
                        lists.add(getStringBeanString(item.getSale(1)));
                    }
                    bean.setList(lists);
                    list.add(bean);
                }
                // The existing list, the new rows and the server's total count go to the base
                // presenter's onSuccess, and its result replaces the whole list in the view.
                List<SalesCellBean> allData = onSuccess(mView.getList(), list, westernMedicineClassifySale.getCount());
                mView.setList(allData);
            } else
            {
                onFail(null);
            }
        }
        mView.hideLoading();
    }

    @Override
    public void onErrorResponse(String s, String s1, String s2, Throwable throwable)
    {
        // The throwable goes to the base presenter's failure handling before the loading indicator
        // is hidden.
        onFail(throwable);
        mView.hideLoading();
    }


    //数值除以10000后保留两位小数显示，非正数显示为无数据
    private StringTagsBean getStringBeanString(double value)
    {
        // A zero or negative value shows the no-data text; otherwise 123456 becomes 12.3456 after
        // the division and is shown as "12.35".
        if (value <= 0)
            return new StringTagsBean(Utils.getContext().getString(R.string.no_data));
        return new StringTagsBean(mDecimalFormat.format(value / 10000));
    }
}
