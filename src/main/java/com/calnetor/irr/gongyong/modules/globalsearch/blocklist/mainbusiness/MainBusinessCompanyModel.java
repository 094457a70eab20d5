package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.mainbusiness;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapInsuranceInfoProto;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the company rows of the main business box from the cached insurance company info.
 */
public class MainBusinessCompanyModel extends BaseModel implements IBoxModelInterfaces.IBoxListModel<MainBusinessCompanyBean> {
    private KMapInsuranceInfoProto.KMapInsuranceCompanyInfo mRelativeCompany;

    public MainBusinessCompanyModel(Context context) {
        super(context);
    }

    @Override
    public boolean getMoreEnable() {
        // The "more" action is always offered, even when the list is empty.
        return true;
    }

    @Override
    public List<MainBusinessCompanyBean> getInfoList() {
        // A new list is built on every call. It is empty when no company info is held or it has no
        // companies.
        List<MainBusinessCompanyBean> ret = new ArrayList<>();

        if(mRelativeCompany != null){
            List<KMapInsuranceInfoProto.KMapInsuranceCompanyItem> list = mRelativeCompany.getCompaniesList();
            if(!GlobalUtil.checkListEmpty(list)){
                // One bean per company item, in source order. Three items give three beans.
                for (KMapInsuranceInfoProto.KMapInsuranceCompanyItem item : list){
                    MainBusinessCompanyBean bean = new MainBusinessCompanyBean();
                    bean.setCompanyCode(item.getCompanyCode());
                    bean.setCompanyName(item.getCompanyName());
                    bean.setInvestIncome(item.getInvestIncome());
                    bean.setCompensationExpense(item.getCompensationExpense());
                    bean.setPremium(item.getPremium());
                    bean.setPerformanceReportUrl(item.getPerformanceReportUrl());
                    bean.setPerformanceReportName(item.getPerformanceReportName());

                    ret.add(bean);
                }
            }
        }

        return ret;
    }

    @Override
    public BaseBusinessProcess initService() {
        // The model acts as its own business process.
        return this;
    }

    public KMapInsuranceInfoProto.KMapInsuranceCompanyInfo getRelativeCompany() {
        return mRelativeCompany;
    }

    /** The box is titled with its cell title. */
    @Override
    public String getTitle() {
        return getCellTitle();
    }
}
