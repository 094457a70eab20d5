/*
 * Drives the media works box. start chooses between a person-works request and a company-works
 * request. The click handlers open either the product detail screen or a new linked global search.
 * Both requests ask for page 1 with 5 items across movie, series and program, and pass this
 * presenter, mModel and the lifecycle provider. Navigation passes the current basic info as a byte
 * array so the target screen can rebuild it.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.BaseBoxCellTitleAndListPresenter;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;

public class MediaWorksPresenter
        extends BaseBoxCellTitleAndListPresenter<
                        BaseTitleListViewHoldBean.Info,
                        IBoxModelInterfaces.BaseBoxCellTitleAndListBean,
                        IBoxViewInterfaces.IBoxCellTitleAndListView<IBoxModelInterfaces.BaseBoxCellTitleAndListBean>,
                        IBoxModelInterfaces.IBoxCellTitleAndListModel<IBoxModelInterfaces.BaseBoxCellTitleAndListBean>>{



    public MediaWorksPresenter(Context context, Class<? extends IRequestManager> requestManager) {
        super(context, requestManager);
    }

    @Override
    public void onVisible() {
        //空着无需实现
    }

    @Override
    public void start(ITypeCastFragment fmt) {
        super.start(fmt);
        KMapBasicInfoProto.KMapBasicInfo basicInfo = mModel.getKMapBasicInfo();
        // Only the first keyword entry is examined. The company branch is the else of this outer
        // test, so a keyword search whose first entry is not a media person with works sends
        // neither request.
        if (basicInfo.getIsKeyword() && basicInfo.getKeywordsInfoCount() > 0) {
            KMapBasicInfoProto.kMapKeyWordsInfo keywordsInfo = basicInfo.getKeywordsInfo(0);
            if (null != keywordsInfo
                    && "media".equals(keywordsInfo.getSearchType())
                    && "mediaPerson".equals(keywordsInfo.getType())
                    && null != keywordsInfo.getProperties()
                    &&keywordsInfo.getProperties().getWorksCount()>0){

                final String id = keywordsInfo.getEntityID();
                getRequestManager().getMediaPersonWorks(this, mModel, id, 1, 5, "", "", "movie,series,program", getLifecycleProvider());
            }

        }else if(basicInfo.getProperties() != null
                && basicInfo.getProperties().getWorksCount()>0){
            // Non-keyword searches fetch company works by party ID, but only when the properties
            // report at least one work.
            final String id = basicInfo.getPartyID();
            getRequestManager().getCompanyWorks(this, mModel, id, "0", 1, 5, "movie,series,program", getLifecycleProvider());
        }
    }

    @Override
    public void onMoreClicked(View v) {
        //空着无需实现
    }

    @Override
    public void onCellMoreClicked(int group, BaseTitleListViewHoldBean bean) {
        // A title outside the three escaped strings falls through the switch and keeps tab 0. A
        // null title would throw, since a switch on a String calls hashCode.
        int index =0 ;
        String workType = bean.getTitle();
        switch (workType) {
            case "\u7535\u5f71":
                index=0;
                break;
            case "\u7535\u89c6\u5267":
                index=1;
                break;
            case "\u7efc\u827a":
                index=2;
                break;
        }
        // The detail screen gets the starting tab index, the fixed display string as its title,
        // and the serialized basic info.
        ARouter.getInstance().build("/search/media/product/detail")
                .withInt(ProductDetailActivity.INIT_TAB_INDEX, index)
                .withString("bundleTitleName", mModel.getKMapBasicInfo().getFixedString())
                .withByteArray("bundle_kmap_basic_info", mModel.getKMapBasicInfo().toByteArray()).navigation();
    }


    @Override
    public void onCellCellClicked(int group, BaseTitleListViewHoldBean.Info[] infos) {
        // infos[0] holds the work name from the model's row cells, so tapping a row starts a
        // linked global search for that name and carries the current basic info along.
        ARouter.getInstance().build("/rrphome/search/global_search")
                .withBoolean("searchByLink",true)
                .withString("searchkey",infos[0].getContent())
                .withByteArray("kMapInfo",mModel.getKMapBasicInfo().toByteArray())
                .navigation();
    }

    @Override
    public void onCellClicked(View v, IBoxModelInterfaces.BaseBoxCellTitleAndListBean cellShareCompanyBean, int group) {
        //空着无需实现
    }
}
