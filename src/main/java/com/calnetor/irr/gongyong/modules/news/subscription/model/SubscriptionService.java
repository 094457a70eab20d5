/*
 * Holds a parsed search-result list and a channel list for a business process, and exposes the
 * first as is and the second as a list of channel strings.
 */
package com.calnetor.irr.gongyong.modules.news.subscription.model;

import com.calnetor.bdb.rrp.common.pb.bean.ChannelListProto;
import com.calnetor.bdb.rrp.common.pb.bean.SelfDefSearchResListProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

import java.util.List;

public class SubscriptionService extends BaseBusinessProcess {

    private SelfDefSearchResListProto.SelfDefSearchResList selfDefSearchResList_;
    private ChannelListProto.ChannelList channelList_;


    public SelfDefSearchResListProto.SelfDefSearchResList getSelfDefSearchResList() {
        return selfDefSearchResList_;
    }

    public List<String> getlist() {
        // Returns null rather than an empty list when no channel list is held, so callers must
        // check for null.
        return channelList_ != null ? channelList_.getChannelList() : null;
    }
}
