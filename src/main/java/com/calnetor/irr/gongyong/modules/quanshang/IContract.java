/*
 * Sets out the view, presenter and model roles of a report filter page. On that page, choices of
 * report type, institutions, industries and stocks are searched, picked, removed and saved. The
 * view only displays focus state, choices and page type. The presenter exposes searches, selection
 * by position, deletion by string and saving for each dimension. The model does keyword lookups
 * and keeps the stock data, returning the chosen stocks as StocksBean objects while searches
 * return plain strings.
 */
package com.calnetor.irr.gongyong.modules.quanshang;

import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;

import java.util.List;

public interface IContract {

    /**
     * One display callback for each filter dimension, plus page refresh and page type; report type
     * is a single string while the others are lists.
     */
    interface IView{

        // 显示关注状态
        void setFocusView(boolean focus);

        // 刷新页面
        void refreshPageView(int code, boolean refresh);

        // 显示研报类型选中状态
        void setReportTypeView(String info);

        // 显示券商选中状态
        void setOrgView(List<String> list);

        // 显示行业选中状态
        void setIndustryView(List<String> list);

        // 显示股票选中状态
        void setTicketView(List<String> list);

        // 设置页面显示
        void setPageView(int type);
    }

    /**
     * Institutions and stocks are picked by list position but deleted by their string value, so
     * callers must keep both the list and the text.
     */
    interface IPresenter{

        // 查询研报类型条目数据
        List<CheckBoxBean> getReportTypeList();

        // 查询行业条目数据
        List<CheckBoxBean> getIndustryList();

        // 搜索证券代码/名称
        List<String> searchStock(String key);

        // 搜索机构名称
        List<String> searchOrg(String key);

        // 保存关注状态
        void saveFilterFocusType(int type);

        // 保存行业选中信息
        void saveIndustryList(List<String> strings);

        // 保存研报类型选中信息
        void saveReportType(String string);

        // 保存证券代码/名称选中信息
        void saveTicketList(List<String> strings);

        // 保存证券机构名称选中信息
        void saveOrgList(List<String> strings);

        // 选择研报机构名称
        void addSelectedOrg(int position);

        // 选择股票名称
        void addSelectedSec(int position);

        // 删除机构名称
        void deleteItemOrg(String string);

        // 删除股票名称
        void deleteItemSec(String string);

        // 保存设置信息
        void saveFilterPageData(int type);

        // 设置筛选信息
        void setFilter();

    }

    /**
     * Stock search results are plain strings, but setSecList takes StocksBean objects and
     * getSelectedStockList returns them, so the model maps between the two forms.
     */
    interface IModel{

        // 关键词搜索机构名称
        List<String> getOrgList(String key);

        // 关键词搜索股票名称/代码
        List<String> getStockList(String key);

        // 设置股票列表
        void setSecList(List<StocksBean> beans);

        // 机构名称选择
        void addSelectOrg(int position);

        // 股票代码/名称选择
        void addSelectSec(int position);

        // 删除机构名称
        void deleteItemOrg(String string);

        // 删除股票名称
        void deleteItemSec(String string);

        // 获取选中的股票代码和名称
        List<StocksBean> getSelectedStockList();
    }
}
