/*
 * Turns announcement protobufs into AnnouncementBean rows for a home-screen box. getInfoList reads
 * the cached mAnnouncementPage for ZuHu users and the announcements inside mRecommendHotTrend for
 * everyone else. It then lets handleNetData copy each announcement into a clickable bean.
 * clearCacheData drops the cached page, so ZuHu users get an empty list until it is set again.
 */
package com.calnetor.irr.gongyong.modules.home.model;

import android.content.Context;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementPageProto;
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementProto;
import com.calnetor.bdb.rrp.common.pb.bean.KeyWordListProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.model.BaseModel;
import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.home.model.bean.AnnouncementBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementModel extends BaseModel implements IBoxModelInterfaces.IBoxListModel<AnnouncementBean> {

    /**
     * Cached page for ZuHu users; it is nulled by clearCacheData, and while it is null getInfoList
     * returns an empty list for them.
     */
    private AnnouncementPageProto.AnnouncementPage mAnnouncementPage;
    private KeyWordListProto.RecommendHotTrend mRecommendHotTrend;

    public AnnouncementModel(Context context) {
        super(context);
    }

    @Override
    public List<AnnouncementBean> getInfoList() {
        List<AnnouncementBean> list = new ArrayList<>();
        // The user type picks which protobuf supplies the announcements. When the chosen source is
        // absent, the result is an empty list.
        if (CurrentUser.getInstance().isZuHu()){
            if (mAnnouncementPage != null){
                List<AnnouncementProto.Announcement> announcementList = mAnnouncementPage.getListList();
                handleNetData(list, announcementList);
            }
        } else {
            if (mRecommendHotTrend != null){
                AnnouncementPageProto.AnnouncementPage announcements = mRecommendHotTrend.getAnnouncements();
                if (announcements != null){
                    List<AnnouncementProto.Announcement> ancmtList = announcements.getListList();
                    handleNetData(list, ancmtList);
                }
            }
        }

        return list;
    }

    private void handleNetData (List<AnnouncementBean> list, List<AnnouncementProto.Announcement> announcementList){
        // An empty announcement list adds no rows.
        if (!GlobalUtil.checkListEmpty(announcementList)){
            for (AnnouncementProto.Announcement announcement : announcementList) {
                AnnouncementBean bean = new AnnouncementBean();
                bean.setTitle(announcement.getTitle());
                bean.setPublishDate(announcement.getPublishDate());
                // Numeric ids (aid, article id, content id) are stored as their decimal strings.
                bean.setId(String.valueOf(announcement.getAid()));
                bean.setArticleId(String.valueOf(announcement.getArticleId()));
                bean.setContentId(String.valueOf(announcement.getContentId()));
                bean.setDownloadUrl(announcement.getDownloadUrl());
                bean.setHighlightTitle(announcement.getHighlightTitle());
                bean.setSubTitle(announcement.getSubTitle());
                bean.setStockid(announcement.getStockid());
                bean.setStockName(announcement.getStockName());
                // Every announcement row is marked clickable.
                bean.setClickEnable(true);
                list.add(bean);
            }
        }
    }

    @Override
    public String getTitle() {
        return BaseApp.getInstance().getString(R.string.announcement);
    }

    @Override
    public boolean getMoreEnable() {
        return true;
    }

    /**
     * Only the ZuHu page is cleared; mRecommendHotTrend is kept.
     */
    public void clearCacheData() {
        mAnnouncementPage = null;
    }
}
