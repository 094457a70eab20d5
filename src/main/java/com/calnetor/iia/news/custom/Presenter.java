/*
 * Builds the subscription grid as one flat row list handed to RvWrapper and keeps it in step with
 * the edit mode. startRequest lays the rows out in a fixed order. calculateSpanSize and onEdit
 * both walk that same list, so anything that reorders it changes what they see. Subscription
 * changes are announced with NewsSubscribeChangeEvent on the bus.
 */
package com.calnetor.iia.news.custom;

import android.content.Context;

import com.calnetor.common_bus.BusManager;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.news.common.NewsSubscribeImpl;
import com.calnetor.iia.news.custom.beans.DividerCellBean;
import com.calnetor.iia.news.custom.beans.HeaderCellBean;
import com.calnetor.iia.news.custom.beans.SearchCellBean;
import com.calnetor.iia.news.custom.beans.SubscribeItemCellBean;
import com.calnetor.irr.rrp_api.news.event.NewsSubscribeChangeEvent;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscription grid: the fixed and the user's subscriptions under an editable header, the
 * search button, then the "more" section that removed subscriptions move to.
 */
class Presenter extends BasePagePresenter<IMultiBean> {

    private static final int SPAN_COUNT = 4;

    private final RvWrapper mWrapper;
    /**
     * Takes single adds and deletes; reading and saving the whole list go through the static
     * NewsSubscribeImpl.Companion.
     */
    private final NewsSubscribeImpl mStore = new NewsSubscribeImpl();
    /**
     * Kept so that a rebuild by startRequest shows its rows in the current mode.
     */
    private boolean mEditing;

    Presenter(Context context, RvWrapper wrapper, LifecycleTransformer lifecycleTransformer) {
        super(context, wrapper, lifecycleTransformer);
        mWrapper = wrapper;
    }

    @Override
    public void start() {
        startRequest(1, getPageSize());
    }

    @Override
    protected void startRequest(int page, int pageSize) {
        // Rows come from the fixed and saved names, so page and pageSize go unused and nothing is
        // fetched.
        List<IMultiBean> list = new ArrayList<>();
        HeaderCellBean header = new HeaderCellBean(true);
        header.setEditing(mEditing);
        list.add(header);
        // Fixed tabs count as added but not operable, so onEdit never saves them.
        for (String name : FixedNewsHelper.getFixedNewsList()) {
            list.add(new SubscribeItemCellBean(name, false, true));
        }
        // Saved names follow in their stored order, each operable and in the current edit mode.
        for (String name : NewsSubscribeImpl.Companion.names()) {
            SubscribeItemCellBean item = new SubscribeItemCellBean(name, true, true);
            item.setEdit(mEditing);
            list.add(item);
        }
        list.add(new SearchCellBean());
        list.add(new DividerCellBean());
        // This header has no edit toggle and heads the "more" section.
        list.add(new HeaderCellBean(false));
        mWrapper.setList(list);
    }

    @Override
    public boolean isAllLoaded() {
        return true;
    }

    /**
     * Subscription cells take one of the four columns, every other row the whole width.
     */
    int calculateSpanSize(int position) {
        List<IMultiBean> list = mWrapper.getList();
        // A position outside the list, such as -1, gets the full width of 4.
        if (position >= 0 && position < list.size() && list.get(position) instanceof SubscribeItemCellBean) {
            return 1;
        }
        return SPAN_COUNT;
    }

    void addSubscribe(String itemName) {
        mStore.add(itemName);
        BusManager.getBus().post(new NewsSubscribeChangeEvent());
    }

    void deleteSubscribe(String itemName) {
        mStore.delete(itemName);
        BusManager.getBus().post(new NewsSubscribeChangeEvent());
    }

    /**
     * Switches editing; leaving it keeps the order the user dragged the subscriptions into.
     */
    void onEdit(boolean edit) {
        mEditing = edit;
        // Holds the names of operable, added cells in list order, leaving out fixed tabs and cells
        // not added. Example: rows 推荐, B, A give [B, A].
        List<String> order = new ArrayList<>();
        for (IMultiBean bean : mWrapper.getList()) {
            if (bean instanceof HeaderCellBean && ((HeaderCellBean) bean).isHasEdit()) {
                ((HeaderCellBean) bean).setEditing(edit);
            } else if (bean instanceof SubscribeItemCellBean) {
                SubscribeItemCellBean item = (SubscribeItemCellBean) bean;
                item.setEdit(edit);
                if (item.isAlreadyAdded() && item.isCanOperate()) {
                    order.add(item.getItemName());
                }
            }
        }
        // Only leaving edit mode saves and notifies; entering it just changes flags.
        if (!edit) {
            NewsSubscribeImpl.Companion.save(order);
            BusManager.getBus().post(new NewsSubscribeChangeEvent());
        }
        // Any row may have changed its edit flag, so all rows are redrawn.
        mWrapper.notifyDataSetChanged();
    }

    /** Nothing is registered or held, so there is nothing to release. */
    @Override
    public void onDestroy() {
    }
}
