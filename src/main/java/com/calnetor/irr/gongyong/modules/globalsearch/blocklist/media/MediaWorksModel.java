/*
 * Builds the rows of the media works box from either company or person protobuf info. getInfoList
 * picks one source, and for each of movies, series and programs that has items it calls
 * createWorksBean. That method makes a titled group with a three-column header and one row per
 * work. Company rows take their value column from getValue, which weighs release time, type, box
 * office and audience ratings, while person rows compute it inline. Every row also carries a
 * fourth cell, "true" or "false" from the hot flag, which the view holder reads to show a badge.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaCompanyInfoProto.KMapMediaCompanyInfo;
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaPersonInfoProto.KMapMediaPersonProductionsInfo;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * T serves only the unchecked casts of the protobuf item lists; createWorksBean tells company
 * items from person items with instanceof, not through T.
 */
public class MediaWorksModel<T> extends BaseModel implements IBoxModelInterfaces.IBoxCellTitleAndListModel<MediaWorksBean> {

    /**
     * Company source; whenever it is non-null, getInfoList uses it and ignores the person source.
     */
    private KMapMediaCompanyInfo mKMapMediaCompanyInfo;
    private KMapMediaPersonProductionsInfo mKMapMediaPersonProductionsInfo;

    public MediaWorksModel(Context context) {
        super(context);
    }

    @Override
    public boolean getMoreEnable() {
        return false;
    }

    @Override
    public List<MediaWorksBean> getInfoList() {
        List<MediaWorksBean> datas = new ArrayList<>();
        MediaWorksBean bean = null;
        if(null!=mKMapMediaCompanyInfo){
            if(mKMapMediaCompanyInfo.getMovieItemsCount()>0){
                bean= createWorksBean((List<T>) mKMapMediaCompanyInfo.getMovieItemsList(),mContext.getString(R.string.tc_type_movie));
                datas.add(bean);
            }
            if(mKMapMediaCompanyInfo.getSeriesItemsCount()>0){
                bean= createWorksBean((List<T>) mKMapMediaCompanyInfo.getSeriesItemsList(),mContext.getString(R.string.tc_type_series));
                datas.add(bean);
            }
            if(mKMapMediaCompanyInfo.getProgramItemsCount()>0){
                bean= createWorksBean((List<T>) mKMapMediaCompanyInfo.getProgramItemsList(),mContext.getString(R.string.tc_type_program));
                datas.add(bean);
            }

        }else if(null!=mKMapMediaPersonProductionsInfo){
            if(mKMapMediaPersonProductionsInfo.getMovieItemsCount()>0){
                bean= createWorksBean((List<T>) mKMapMediaPersonProductionsInfo.getMovieItemsList(),mContext.getString(R.string.tc_type_movie));
                datas.add(bean);
            }
            if(mKMapMediaPersonProductionsInfo.getSeriesItemsCount()>0){
                bean= createWorksBean((List<T>) mKMapMediaPersonProductionsInfo.getSeriesItemsList(),mContext.getString(R.string.tc_type_series));
                datas.add(bean);
            }
            if(mKMapMediaPersonProductionsInfo.getProgramItemsCount()>0){
                bean= createWorksBean((List<T>) mKMapMediaPersonProductionsInfo.getProgramItemsList(),mContext.getString(R.string.tc_type_program));
                datas.add(bean);
            }
        }

        return datas;
    }

    /**
     * Returns null for a null list. The header's third column is labelled box office only when the
     * title equals the localized movie string, and audience ratings otherwise, so callers must
     * pass one of the localized type strings.
     */
    private MediaWorksBean createWorksBean(List<T> datas,String type) {
        if(null==datas){
            return null;
        }

        MediaWorksBean bean = new MediaWorksBean();
        bean.setMoreEnable(true);
        bean.setTitle(type);
        BaseTitleListViewHoldBean.Info[] infos = new BaseTitleListViewHoldBean.Info[3];
        infos[0]=new BaseTitleListViewHoldBean.Info(mContext.getString(R.string.tc_media_name));
        infos[1]=new BaseTitleListViewHoldBean.Info(mContext.getString(R.string.tc_media_released));
        infos[2]=new BaseTitleListViewHoldBean.Info(type.equals(mContext.getString(R.string.tc_type_movie))?
                mContext.getString(R.string.tc_box_office):mContext.getString(R.string.tc_audience_ratings));
        bean.setUnits(infos);
        // Each row holds four cells: the name, the release date as yyyy-MM-dd or the no-data
        // string, the value column, and the hot flag as "true" or "false".
        for(T t:datas){
            BaseTitleListViewHoldBean.Info[] cells = new BaseTitleListViewHoldBean.Info[4];
            if(t instanceof KMapMediaCompanyInfo.KMapMediaItemInfo){
                KMapMediaCompanyInfo.KMapMediaItemInfo wrokCell = (KMapMediaCompanyInfo.KMapMediaItemInfo)t;
                cells[0] = new BaseTitleListViewHoldBean.Info(wrokCell.getName());
                cells[1]=new BaseTitleListViewHoldBean.Info(wrokCell.hasReleaseTime()
                        ?GlobalUtil.formatMillionSecond(wrokCell.getReleaseTime(),"yyyy-MM-dd")
                        :mContext.getString(R.string.no_data));
                cells[2]= new BaseTitleListViewHoldBean.Info(getValue(wrokCell));
                cells[3]= new BaseTitleListViewHoldBean.Info((wrokCell.hasHot()&&wrokCell.getHot())+"");

            }else if(t instanceof KMapMediaPersonProductionsInfo.KMapMediaPersonProductionItem){
                KMapMediaPersonProductionsInfo.KMapMediaPersonProductionItem wrokCell = (KMapMediaPersonProductionsInfo.KMapMediaPersonProductionItem)t;
                cells[0] = new BaseTitleListViewHoldBean.Info(wrokCell.getName());
                cells[1]=new BaseTitleListViewHoldBean.Info(wrokCell.hasReleaseTime()
                        ?GlobalUtil.formatMillionSecond(wrokCell.getReleaseTime(),"yyyy-MM-dd")
                        :mContext.getString(R.string.no_data));
                // Person works show box office only for type "movie", divided by 10000 before
                // rounding, so 1234567 is passed as 123.4567. A movie without box office shows not
                // released, and any other type shows no data. Unlike getValue, there is no check
                // for a future release time.
                cells[2]= new BaseTitleListViewHoldBean.Info("movie".equals(wrokCell.getType()) ?
                        wrokCell.hasBoxOffice()
                        ?NumberFormatUtils.number2Round(wrokCell.getBoxOffice()/10000.0)
                        :mContext.getString(R.string.tc_not_released)
                        :mContext.getString(R.string.no_data));
                cells[3]= new BaseTitleListViewHoldBean.Info((wrokCell.hasHot()&&wrokCell.getHot())+"");
            }
            bean.getDatas().add(cells);
        }

        return bean;
    }

    /**
     * A release time later than now means the work is not out yet, so no data is shown whatever
     * its type. Otherwise a movie shows box office in units of 10000 (250000 gives 25.0 before
     * rounding) or not released when absent. Other types show the rounded audience rating followed
     * by %, or no data.
     */
    private String getValue(KMapMediaCompanyInfo.KMapMediaItemInfo wrokCell){
        if(wrokCell.hasReleaseTime() && (wrokCell.getReleaseTime() - System.currentTimeMillis()) > 0){
            return mContext.getString(R.string.no_data);
        }else {
            return "movie".equals(wrokCell.getType()) ?
                    wrokCell.hasBoxOffice() ?
                            NumberFormatUtils.number2Round(wrokCell.getBoxOffice() / 10000.0)
                            : mContext.getString(R.string.tc_not_released)
                    : wrokCell.hasAudienceRatings() ?
                    NumberFormatUtils.number2Round(wrokCell.getAudienceRatings()) + "%"
                    : mContext.getString(R.string.no_data);
        }
    }

}
