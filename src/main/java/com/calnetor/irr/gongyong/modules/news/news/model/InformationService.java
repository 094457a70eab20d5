/*
 * Keeps one field for each kind of InformationManager reply and exposes each through a getter that
 * returns the stored object as it is. initService returns this, so the instance a caller passes to
 * a request is the same object its getters later read from.
 */
package com.calnetor.irr.gongyong.modules.news.news.model;

import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementClassProto;
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementPageProto;
import com.calnetor.bdb.rrp.common.pb.bean.ChannelListProto;
import com.calnetor.bdb.rrp.common.pb.bean.InduListProto;
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsListProto;
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsPageProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.banner.AdvertisementListBean;

import java.util.List;

/**
 * Holds the replies of InformationManager's requests; each is null until its request answered.
 * It is its own InitService, so callers can hand it to a request as where the reply goes.
 */
public class InformationService extends BaseBusinessProcess implements NetCallBack.InitService {
    private AnnouncementPageProto.AnnouncementPage mAnnouncementPage;
    private AnnouncementClassProto.AnnouncementClass mAnnouncementClass;
    private ChannelListProto.ChannelList mChannelList;
    private InfoNewsListProto.InfoNewsList mInfoNewsList;
    private AdvertisementListBean mAdvertisementListBean;
    private InfoNewsPageProto.InfoNewsPage mNewsPage;
    private InduListProto.InduList mInduList;

    public AnnouncementPageProto.AnnouncementPage getAnnouncementPage() {
        return mAnnouncementPage;
    }

    public AnnouncementClassProto.AnnouncementClass getAnnouncementClass() {
        return mAnnouncementClass;
    }

    /** The announcement channels (industries), or null before they arrived. */
    public List<String> getChannelList() {
        // The null check avoids a NullPointerException before the reply exists. Once the reply is
        // stored, the protobuf repeated-field getter returns a list that is never null, so an
        // empty list means the reply listed no channels.
        return mChannelList == null ? null : mChannelList.getChannelList();
    }

    public InfoNewsListProto.InfoNewsList getInfoNewsList() {
        return mInfoNewsList;
    }

    public AdvertisementListBean getAdvertisementListBean() {
        return mAdvertisementListBean;
    }

    public InfoNewsPageProto.InfoNewsPage getNewsPage() {
        return mNewsPage;
    }

    public InduListProto.InduList getInduList() {
        return mInduList;
    }

    @Override
    public BaseBusinessProcess initService() {
        return this;
    }
}
