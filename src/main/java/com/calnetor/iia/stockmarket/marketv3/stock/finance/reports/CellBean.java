/*
 * Holds one cell of a finance report list: an item type, a title and text content. Cells built
 * with the five-argument constructor also carry a data type and the stock. The two main-operating
 * lists are not set by either constructor; they are attached afterwards through their setters and
 * stay null until then.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.finance.reports;

import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.iia.stockmarket.common.bean.response.FinanceMainOperBean.MainOperIncomeListBean;

import java.util.List;

class CellBean {
    private int mItemType;
    private String mTitle;
    private String mContent;
    private int mDataType;
    private StockBean mStockBean;
    private List<MainOperIncomeListBean.MainOperListBean> mDataList;
    private List<MainOperIncomeListBean.MainOperListBean> mOriginalList;

    /**
     * This constructor leaves the data type at 0 and the stock null.
     */
    CellBean(int itemType, String title, String content) {
        this.mItemType = itemType;
        this.mTitle = title;
        this.mContent = content;
    }

    CellBean(int itemType, String title, String content, int dataType, StockBean stockBean) {
        this.mItemType = itemType;
        this.mTitle = title;
        this.mContent = content;
        this.mDataType = dataType;
        this.mStockBean = stockBean;
    }

    public int getItemType() {
        return mItemType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public int getDataType() {
        return mDataType;
    }

    public StockBean getStockBean() {
        return mStockBean;
    }

    public List<MainOperIncomeListBean.MainOperListBean> getDataList() {
        return mDataList;
    }

    public void setDataList(List<MainOperIncomeListBean.MainOperListBean> dataList) {
        this.mDataList = dataList;
    }

    public List<MainOperIncomeListBean.MainOperListBean> getOriginalList() {
        return mOriginalList;
    }

    public void setOriginalList(List<MainOperIncomeListBean.MainOperListBean> originalList) {
        this.mOriginalList = originalList;
    }
}
