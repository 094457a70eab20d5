package com.calnetor.irr.gongyong.modules.news.subscription.model;

import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsSubscribeRuleListProto;
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsSubscribeRuleProto;
import com.calnetor.bdb.rrp.common.pb.bean.SelfDefSearchResListProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

/**
 * Holds the decoded replies for subscription requests: a single created rule, a rule list, and a
 * search-result list, each exposed through a getter. NewsSubscriptionDataManager keeps one
 * instance and reads the first two after confirming that a finished request belongs to it.
 */
public class NewsSubscriptionService extends BaseBusinessProcess {

    public NewsSubscriptionService() {

    }

    private InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule mInfoNewsSubscribeRule;
    private InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList mInfoNewsSubscribeRuleList;
    private SelfDefSearchResListProto.SelfDefSearchResList mSelfDefSearchResList;

    public InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule getInfoNewsSubscribeRule() {
        return mInfoNewsSubscribeRule;
    }

    public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList getInfoNewsSubscribeRuleList() {
        return mInfoNewsSubscribeRuleList;
    }

    public SelfDefSearchResListProto.SelfDefSearchResList getSelfDefSearchResList() {
        return mSelfDefSearchResList;
    }
}
