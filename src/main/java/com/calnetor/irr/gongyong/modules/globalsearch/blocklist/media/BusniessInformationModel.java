/*
 * Builds title-and-list cells for the business information box from the block item's sub-company
 * properties. getInfoList makes one cell per sub-company through createWorksBean, and each cell
 * carries rows that pair a label with the company's entity id. The box itself reports no further
 * paging, while every cell enables its own more action.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaCompanyInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaPersonInfoProto;
import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 工商信息
 */
public class BusniessInformationModel<T> extends BaseModel implements IBoxModelInterfaces.IBoxCellTitleAndListModel<BaseTitleListViewHoldBean> {
    private KMapMediaCompanyInfoProto.KMapMediaCompanyInfo mKMapMediaCompanyInfo;
    private KMapMediaPersonInfoProto.KMapMediaPersonProductionsInfo mKMapMediaPersonProductionsInfo;

    public BusniessInformationModel(Context context) {
        super(context);
    }
    @Override
    public boolean getMoreEnable() {
        return false;
    }

    @Override
    public List<BaseTitleListViewHoldBean> getInfoList() {
        List<BaseTitleListViewHoldBean> beans = new ArrayList<>();
        // A null properties object or a null sub-company list gives an empty list rather than an
        // error; duplicate items produce duplicate cells.
        if (getBlockItem().getProperties() != null && getBlockItem().getProperties().getSubCompanyList() != null) {
            for (KMapBasicInfoProto.KMapBlockPropertiesItem item : getBlockItem().getProperties().getSubCompanyList()) {
                beans.add(createWorksBean(item));
            }
        }
        return beans;
    }

    private BaseTitleListViewHoldBean createWorksBean(KMapBasicInfoProto.KMapBlockPropertiesItem item) {
        BaseTitleListViewHoldBean bean = new BaseTitleListViewHoldBean();
        bean.setMoreEnable(true);
        bean.setTitle(item.getCompanyName());
        bean.setSubTitle("持仓公司");

        // Each row is a two-element Info array: the company name with a fixed suffix as its label,
        // then the entity id.
        BaseTitleListViewHoldBean.Info[] info1 = new BaseTitleListViewHoldBean.Info[2];
        info1[0] = new BaseTitleListViewHoldBean.Info(item.getCompanyName() + "原保费收入");
        info1[1] = new BaseTitleListViewHoldBean.Info(item.getEntityId());
        bean.getDatas().add(info1);

        // The second row is added only when the item has universal life data, so a cell has one or
        // two rows; for a company A with that flag set, both rows carry A's entity id.
        if (item.getUniversalLifeData()) {
            BaseTitleListViewHoldBean.Info[] info2 = new BaseTitleListViewHoldBean.Info[2];
            info2[0] = new BaseTitleListViewHoldBean.Info(item.getCompanyName() + "万能险");
            info2[1] = new BaseTitleListViewHoldBean.Info(item.getEntityId());
            bean.getDatas().add(info2);
        }
        return bean;
    }
}
