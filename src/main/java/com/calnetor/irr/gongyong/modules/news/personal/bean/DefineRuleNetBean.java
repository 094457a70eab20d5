/*
 * Holds the parsed result of a custom rule search: a wrapper object carrying a count and a list of
 * channel search results, on top of the fields of the shared network response base class. Each
 * accessor only reads or replaces its field, so an absent wrapper or list stays null.
 */
package com.calnetor.irr.gongyong.modules.news.personal.bean;

import com.calnetor.common_cloud.webmail.bean.BaseNetBean;

import java.util.List;

public class DefineRuleNetBean extends BaseNetBean {


    /**
     * selfDefSearchResList : {"channelSearchRes":[{"content":"宁波","icon":"","id":952010,"parentId":1,"rule":"宁波","title":"宁波"}],"count":1}
     */

    private SelfDefSearchResListBean selfDefSearchResList;

    public SelfDefSearchResListBean getSelfDefSearchResList() {
        return selfDefSearchResList;
    }

    public void setSelfDefSearchResList(SelfDefSearchResListBean selfDefSearchResList) {
        this.selfDefSearchResList = selfDefSearchResList;
    }

    public static class SelfDefSearchResListBean {
        /**
         * channelSearchRes : [{"content":"宁波","icon":"","id":952010,"parentId":1,"rule":"宁波","title":"宁波"}]
         * count : 1
         */

        private int count;
        /**
         * count is stored separately from this list, and nothing here keeps it equal to the list's
         * size.
         */
        private List<ChannelSearchResBean> channelSearchRes;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ChannelSearchResBean> getChannelSearchRes() {
            return channelSearchRes;
        }

        public void setChannelSearchRes(List<ChannelSearchResBean> channelSearchRes) {
            this.channelSearchRes = channelSearchRes;
        }

    }
}
