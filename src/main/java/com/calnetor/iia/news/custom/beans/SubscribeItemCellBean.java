/*
 * Holds one subscription cell's state. The name and operability are fixed; the added and edit
 * flags change, and presenters read them back when saving. It also carries a NewsSubscriptionBean
 * made from the same name, which setSubscribeBean can replace.
 */
package com.calnetor.iia.news.custom.beans;

import com.calnetor.iia.news.custom.IMultiBean;
import com.calnetor.irr.rrp_api.news.bean.NewsSubscriptionBean;

/**
 * One subscription: alreadyAdded when the user has it, canOperate unless it is fixed, edit while
 * the list is edited.
 */
public class SubscribeItemCellBean implements IMultiBean {
    private final String mItemName;
    private final boolean mCanOperate;
    private boolean mAlreadyAdded;
    private boolean mEdit;
    private NewsSubscriptionBean mSubscribeBean;

    public SubscribeItemCellBean(String itemName, boolean canOperate, boolean alreadyAdded) {
        mItemName = itemName;
        mCanOperate = canOperate;
        mAlreadyAdded = alreadyAdded;
        // Starts non-null, so getSubscribeBean has a value until the setter replaces it.
        mSubscribeBean = new NewsSubscriptionBean(itemName);
    }

    public String getItemName() {
        return mItemName;
    }

    public boolean isCanOperate() {
        return mCanOperate;
    }

    public boolean isAlreadyAdded() {
        return mAlreadyAdded;
    }

    public void setAlreadyAdded(boolean alreadyAdded) {
        mAlreadyAdded = alreadyAdded;
    }

    public boolean isEdit() {
        return mEdit;
    }

    public void setEdit(boolean edit) {
        mEdit = edit;
    }

    public NewsSubscriptionBean getSubscribeBean() {
        return mSubscribeBean;
    }

    public void setSubscribeBean(NewsSubscriptionBean subscribeBean) {
        mSubscribeBean = subscribeBean;
    }

    @Override
    public int typeOf() {
        // View type 4, which calculateSpanSize gives one of the four columns.
        return 4;
    }
}
