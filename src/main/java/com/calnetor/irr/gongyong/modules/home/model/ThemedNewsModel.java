/*
 * Builds the list of ThemedNewsBean items shown in the home page's theme-news box from the
 * protobuf theme list held in mThemeNewsList. It also supplies the box title from a string
 * resource and turns on the box's "more" entry. getInfoList reads the shared field on every call
 * and returns a new list each time. Nothing is cached between calls.
 */
package com.calnetor.irr.gongyong.modules.home.model;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.ThemeProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.model.BaseModel;
import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;
import com.calnetor.irr.rrp_api.theme.bean.ThemedNewsBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-主题新闻 Model
 */
public class ThemedNewsModel extends BaseModel implements IBoxModelInterfaces.IBoxTitleModel{

    /**
     * Source data for getInfoList; while it is null, getInfoList returns an empty list rather than
     * null.
     */
    private ThemeProto.ThemeEntireInfoList mThemeNewsList;

    public ThemedNewsModel(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return ConstantUtils.getString(R.string.themeNews);
    }

    @Override
    public boolean getMoreEnable() {
        // The "more" entry is enabled unconditionally, whatever the list holds.
        return true;
    }


    /**
     * Makes one ThemedNewsBean per protobuf item, in order, and sets position to the loop index,
     * so the third theme gets position 2. Each call allocates fresh beans, so callers may modify
     * the result without affecting later calls.
     */
    public List<ThemedNewsBean> getInfoList(){
        List<ThemedNewsBean> list = new ArrayList<>();
        if (mThemeNewsList != null) {
            List<ThemeProto.ThemeEntireInfoItem> infoList = mThemeNewsList.getThemeEntireInfoListList();
            if (infoList != null && !infoList.isEmpty()) {
                for (int i = 0; i < infoList.size(); i++) {
                    ThemeProto.ThemeEntireInfoItem infoItem = infoList.get(i);
                    ThemedNewsBean themedNewsBean = new ThemedNewsBean();
                    themedNewsBean.setPosition(i);

                    ThemedNewsBean.BasicInfoBean basicInfo = new ThemedNewsBean.BasicInfoBean();
                    List<ThemedNewsBean.ThemeStockListBean> stockList = new ArrayList<>();

                    // The empty info and stock holders are attached before they are filled; the
                    // setters below work on the same objects, so the bean sees every value added
                    // afterwards.
                    themedNewsBean.setBasicInfo(basicInfo);
                    themedNewsBean.setThemeStockList(stockList);

                    ThemeProto.ThemeBasicInfoItem baseInfo = infoItem.getBasicInfo();
                    basicInfo.setThemeId(baseInfo.getThemeId());
                    basicInfo.setThemeName(baseInfo.getThemeName());
                    // Java protobuf string getters return an empty string, not null, for unset
                    // fields, so trimming needs no null check; surrounding whitespace is stripped
                    // from the event text.
                    basicInfo.setEvent(baseInfo.getEvent().trim());
                    basicInfo.setCurHotIndex(baseInfo.getCurHotIndex());
                    basicInfo.setCurMktDelta(baseInfo.getCurMktDelta());

                    List<ThemeProto.ThemeStockItem> themeStockList = infoItem.getThemeStockListList();
                    // A theme with no stocks keeps the empty list attached above, so consumers get
                    // an empty list rather than null.
                    if (themeStockList != null && !themeStockList.isEmpty()) {
                        for (ThemeProto.ThemeStockItem stockItem : themeStockList) {
                            ThemedNewsBean.ThemeStockListBean stockBean = new ThemedNewsBean.ThemeStockListBean();
                            stockBean.setTickerSymbol(stockItem.getTickerSymbol());
                            stockBean.setSecShortName(stockItem.getSecShortName());
                            stockBean.setSuspension(stockItem.getSuspension());
                            stockList.add(stockBean);
                        }
                    }

                    // Every protobuf item is added, whether or not it has stocks.
                    list.add(themedNewsBean);
                }
            }
        }
        return list;
    }

}
