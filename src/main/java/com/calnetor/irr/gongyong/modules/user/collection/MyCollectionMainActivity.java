/*
 * Shows a menu of collection categories, with a separator view beneath each entry, and hides part
 * of that menu depending on the current user. onCreate sets the title, binds the views and then
 * applies the visibility rules through setVisible. A tap on any entry goes through onViewClick,
 * which opens the matching list, mostly by router path, and then logs one click event. The
 * page-tracking ids on the class are the same ones that the click event reports.
 */
package com.calnetor.irr.gongyong.modules.user.collection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_cloud.user.User;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.modules.user.collection.reportdata.ReportDataCollectionActivity;
import com.calnetor.irr.gongyong.modules.user.view.MineItemView;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Other screens open this activity through this router path; the module and page ids 5 and 7 are
 * repeated in the click tracking inside onViewClick.
 */
@Route(path = "/rrpuser/collections/main")
@PageTracking(moduleId = 5L, pageId = 7L, pageName = "收藏页面")
public class MyCollectionMainActivity extends BaseTitleActivity {
    /**
     * Fields stay null until ButterKnife.bind in onCreate fills them; bind throws if the layout
     * lacks any of these ids.
     */
    @BindView(R.id.item_first)
    MineItemView mItemFirst;

    @BindView(R.id.line_1)
    View mLine1;

    @BindView(R.id.item_second)
    MineItemView mItemSecond;

    @BindView(R.id.line_2)
    View mLine2;

    @BindView(R.id.item_news)
    MineItemView mItemNews;

    @BindView(R.id.line_3)
    View mLine3;

    @BindView(R.id.item_announce)
    MineItemView mItemAnnounce;

    @BindView(R.id.line_4)
    View mLine4;


    @BindView(R.id.item_industry_framework)
    MineItemView mItemIndustryFramework;

    @BindView(R.id.line_5)
    View mLine5;

    @BindView(R.id.item_broker)
    MineItemView mItemBroker;

    @BindView(R.id.line_6)
    View mLine6;

    @BindView(R.id.item_stock_industry)
    MineItemView mItemStockIndustry;

    @BindView(R.id.line_7)
    View mLine7;

    @BindView(R.id.item_relation)
    MineItemView mItemRelation;

    @BindView(R.id.line_8)
    View mLine8;

    @BindView(R.id.item_report_data)
    MineItemView mItemReportData;

    @BindView(R.id.line_9)
    View mLine9;

    @BindView(R.id.item_clue)
    MineItemView mItemClue;

    @BindView(R.id.line_10)
    View mLine10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the views have to exist before bind can find them, and setVisible
        // dereferences the bound fields, so it must come after bind.
        super.onCreate(savedInstanceState);
        setTitle("我的收藏");
        ButterKnife.bind(this);
        setVisible();
    }

    @Override
    protected int getContentLayoutRes() {
        // This layout must contain every id bound above, because each binding is required.
        return R.layout.activity_my_collection;
    }

    // Tenant users see every collection entry; other users only a subset.
    private void setVisible() {
        // Each setVisibility call is followed by VdsAgent.onSetViewVisibility with the same view
        // and value, so keep the two calls paired when changing an entry. mItemReportData and
        // mLine9 are not touched in either branch and keep whatever visibility the layout gives
        // them.
        if (User.INSTANCE.isZuHu()) {
            // When isZuHu is true, every item and line handled here is made visible.
            mLine1.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine1, View.VISIBLE);
            mLine2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine2, View.VISIBLE);
            mLine3.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine3, View.VISIBLE);
            mLine4.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine4, View.VISIBLE);
            mLine5.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine5, View.VISIBLE);
            mLine6.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine6, View.VISIBLE);
            mLine7.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine7, View.VISIBLE);
            mLine8.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine8, View.VISIBLE);
            mLine10.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine10, View.VISIBLE);
            mItemFirst.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mItemFirst, View.VISIBLE);
            mItemSecond.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mItemSecond, View.VISIBLE);
            mItemNews.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mItemNews, View.VISIBLE);
            mItemAnnounce.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mItemAnnounce, View.VISIBLE);
            mItemIndustryFramework.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mItemIndustryFramework, View.VISIBLE);
            mItemBroker.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mItemBroker, View.VISIBLE);
            mItemStockIndustry.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mItemStockIndustry, View.VISIBLE);
            mItemRelation.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mItemRelation, View.VISIBLE);
            mItemClue.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mItemClue, View.VISIBLE);
        } else {
            mLine1.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLine1, View.GONE);
            mLine2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLine2, View.GONE);
            mLine3.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine3, View.VISIBLE);
            mLine4.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine4, View.VISIBLE);
            mLine5.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLine5, View.GONE);
            mLine6.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine6, View.VISIBLE);
            mLine7.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLine7, View.GONE);
            mLine8.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLine8, View.GONE);
            mLine10.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine10, View.VISIBLE);
            mItemFirst.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mItemFirst, View.GONE);
            mItemSecond.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mItemSecond, View.GONE);
            mItemNews.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mItemNews, View.VISIBLE);
            mItemAnnounce.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mItemAnnounce, View.VISIBLE);
            mItemIndustryFramework.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mItemIndustryFramework, View.GONE);
            mItemBroker.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mItemBroker, View.VISIBLE);
            mItemStockIndustry.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mItemStockIndustry, View.GONE);
            mItemRelation.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mItemRelation, View.GONE);
            mItemClue.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mItemClue, View.VISIBLE);
        }
    }

    /**
     * Each id listed here gets a click listener from the binding class, so an id added to the
     * layout only reaches this method once it is also listed here.
     */
    @OnClick({R.id.item_first, R.id.item_second, R.id.item_news, R.id.item_announce, R.id.item_industry_framework,
            R.id.item_broker, R.id.item_stock_industry, R.id.item_relation, R.id.item_report_data, R.id.item_clue})
    public void onViewClick(View view) {
        // Dispatch is by view id. The first two entries open the same route,
        // "/rrpuser/collections", and differ only in the ECollectionType passed under
        // "bundle_collection_info" (WeiChatType for the first, OtherType for the second).
        if (view.getId() == R.id.item_first) {
            ARouter.getInstance().build("/rrpuser/collections").withSerializable("bundle_collection_info", ConstantUtils.ECollectionType.WeiChatType).navigation();
        } else if (view.getId() == R.id.item_second) {
            ARouter.getInstance().build("/rrpuser/collections").withSerializable("bundle_collection_info", ConstantUtils.ECollectionType.OtherType).navigation();
        } else if (view.getId() == R.id.item_news) {
            ARouter.getInstance().build("/rrpuser/collections/news/list").navigation();
        } else if (view.getId() == R.id.item_announce) {
            ARouter.getInstance().build("/rrpuser/collections/announcement").navigation();
        } else if (view.getId() == R.id.item_industry_framework) {
            ARouter.getInstance().build("/rrpuser/collections/industry/framework").navigation();
        } else if (view.getId() == R.id.item_broker) {
            ARouter.getInstance().build("/my/collection/brokerreport").navigation();
        } else if (view.getId() == R.id.item_stock_industry) {
            ARouter.getInstance().build("/rrpuser/collections/stock/research").navigation();
        } else if (view.getId() == R.id.item_relation) {
            ARouter.getInstance().build("/rrpuser/collections/relation/map").navigation();
        } else if(view.getId() == R.id.item_report_data){
            // The report-data entry is the only one started with an explicit Intent rather than a
            // router path.
            startActivity(new Intent(this,ReportDataCollectionActivity.class));
        }else if (view.getId() == R.id.item_clue) {
            ARouter.getInstance().build("/my/collection/clue").navigation();
        }

        // Runs after whichever branch matched, and even when none matched. It logs click id 1 with
        // module 5 and page 7 for every cell, so the event does not show which entry was tapped.
        Tracking.INSTANCE.getHelper().clickTrack(
                new ClickTrackInfo.Builder()
                        .setModuleId(5L)
                        .setPageId(7L)
                        .setClickId(1L)
                        .setName("收藏页面Cell点击")
                        .build()
        );
    }
}
