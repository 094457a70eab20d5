package com.calnetor.irr.home.homev2.main.cardV3;

import android.view.View;

import com.calnetor.irr.home.homev2.main.cardV3.footer.FooterModel;
import com.calnetor.irr.home.homev2.main.cardV3.header.HeaderModel;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;

/** Builds the header and footer models of a feed card from its bean. */
public class CardUtils {

    /** A header whose share opens the feed card share page with feedType. */
    public static HeaderModel getHeaderModel(FeedListBean.DataBean.ListBean bean, String feedType) {
        HeaderModel model = headerOf(bean);
        model.setType(0);
        model.setFeedType(feedType);
        return model;
    }

    /** A header whose share is a picture of shareView. */
    public static HeaderModel getHeaderModel(FeedListBean.DataBean.ListBean bean, View shareView) {
        HeaderModel model = headerOf(bean);
        model.setType(1);
        model.setShareView(shareView);
        return model;
    }

    private static HeaderModel headerOf(FeedListBean.DataBean.ListBean bean) {
        FeedListBean.DataBean.ListBean.RoboColumnBean column = bean.getRoboColumn();
        HeaderModel model = column != null
                ? new HeaderModel(column.getName(), column.getSummary(), column.getLogo())
                : new HeaderModel(bean.getAuthorName(), null, null);
        model.setBean(bean);
        model.setRoboColumn(bean.isRoboColumn());
        return model;
    }

    /** The author shows for robo column feeds. */
    public static FooterModel getFooterModel(FeedListBean.DataBean.ListBean bean) {
        return getFooterModel(bean, bean != null && bean.isRoboColumn());
    }

    public static FooterModel getFooterModel(FeedListBean.DataBean.ListBean bean, boolean isShowAuthor) {
        return new FooterModel(bean, isShowAuthor);
    }
}
