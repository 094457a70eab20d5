package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaPersonInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaProductionsInfoProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.StringClickTagsBean;
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the three fixed rows of a media person box: management company, birthday and known works.
 * Clicking is disabled on every row.
 */
public class MediaPersonInfoModel extends BaseModel implements IBoxModelInterfaces.IBoxListModel<StringClickTagsBean> {
    private KMapMediaPersonInfoProto.KMapMediaPersonInfo mKMapMediaPersonInfo;

    public MediaPersonInfoModel(Context context) {
        super(context);
    }

    @Override
    public List<StringClickTagsBean> getInfoList() {
        // Stays empty while no person info is held, so the box gets no rows.
        List<StringClickTagsBean> list = new ArrayList<>();
        if (mKMapMediaPersonInfo != null) {
            StringClickTagsBean companyBean = new StringClickTagsBean();
            companyBean.setClickEnable(false);
            if (mKMapMediaPersonInfo.getManagementCompany().isEmpty()) {
                companyBean.setContent(mContext.getString(R.string.managementCompany) + mContext.getString(R.string.no_data));
            } else {
                companyBean.setContent(mContext.getString(R.string.managementCompany) + mKMapMediaPersonInfo.getManagementCompany());
            }
            list.add(companyBean);

            StringClickTagsBean timeBean = new StringClickTagsBean();
            timeBean.setClickEnable(false);
            if (mKMapMediaPersonInfo.getBirthday().isEmpty()) {
                timeBean.setContent(mContext.getString(R.string.birthday) + mContext.getString(R.string.no_data));
            } else {
                timeBean.setContent(mContext.getString(R.string.birthday) + mKMapMediaPersonInfo.getBirthday());
            }
            list.add(timeBean);

            StringClickTagsBean worksBean = new StringClickTagsBean();
            worksBean.setClickEnable(false);
            // Works are joined with a full-width comma and no trailing separator, e.g. works A and
            // B give "A，B". Only works flagged by getBaiduIndex also become tags. An empty list
            // shows the no-data text.
            String worksTemp = mContext.getString(R.string.knownWorks);
            List<KMapMediaProductionsInfoProto.MediaItem> works = mKMapMediaPersonInfo.getKnownWorksList();
            if (works != null && !works.isEmpty()) {
                int size = works.size();
                for (int i = 0; i < size; i++) {
                    KMapMediaProductionsInfoProto.MediaItem item = works.get(i);
                    if (size - 1 == i) {
                        worksTemp += item.getName();
                    } else {
                        worksTemp += item.getName() + "，";
                    }
                    if (item.getBaiduIndex()) {
                        worksBean.addTag(item.getName());
                    }
                }
            } else {
                worksTemp += mContext.getString(R.string.no_data);
            }
            worksBean.setContent(worksTemp);
            list.add(worksBean);
        }
        return list;
    }

    /**
     * This box never offers a "more" entry.
     */
    @Override
    public boolean getMoreEnable() {
        return false;
    }

    /** The box is titled with its cell title. */
    @Override
    public String getTitle() {
        return getCellTitle();
    }
}
