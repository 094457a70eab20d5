/*
 * Binds a row's list of events as a vertical stack of cards. The row's event type picks a BaseItem
 * through createItem; the item is initialised once with the theme and the module and page ids,
 * then fills one new LinearLayout per event. An empty list or an unknown type shows a single text
 * view with mNoData instead. The content is cleared at the start of every bind, so a reused holder
 * never keeps the previous row's cards.
 */
package com.calnetor.iia.announce.event.common.event.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.announce.event.common.event.bean.CellBean;
import com.calnetor.iia.announce.event.common.event.holder.event.BaseItem;
import com.calnetor.iia.announce.event.common.event.holder.event.item.v2.BlockTradingItem;
import com.calnetor.iia.announce.event.common.event.holder.event.item.v2.BoardNoticeItem;
import com.calnetor.iia.announce.event.common.event.holder.event.item.v2.EquDivItem;
import com.calnetor.iia.announce.event.common.event.holder.event.item.v2.ExecutiveChangesItem;
import com.calnetor.iia.announce.event.common.event.holder.event.item.v2.ImportantTradingItem;
import com.calnetor.iia.announce.event.common.event.holder.event.item.v2.PerformanceNoticeItem;
import com.calnetor.iia.announce.event.common.event.holder.event.item.v2.RationedSharesItem;
import com.calnetor.iia.announce.event.common.event.holder.event.item.v2.RegularAccountingItem;
import com.calnetor.iia.announce.event.common.event.holder.event.item.v2.RightsChangeItem;
import com.calnetor.iia.announce.event.common.event.holder.event.item.v2.ShareFloatingItem;
import com.calnetor.iia.announce.event.common.event.holder.event.item.v2.SharePledgeItem;
import com.calnetor.iia.announce.event.common.event.holder.event.item.v2.VequSpoItem;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.irr.rrp_api.announce.bean.event.ListBean;

import java.util.List;

import butterknife.ButterKnife;

/**
 * The events of one category: one card each, filled by the category's item (EType's type id);
 * no events show the no-data text.
 */
public class EventHolder extends BaseHolder<CellBean> {

    LinearLayout mContent;
    /**
     * Text of the single view shown when there are no events or no item for the type.
     */
    String mNoData;

    private final EThemeColor mThemeColor;
    private final long mModuleId;
    private final long mPageId;

    public EventHolder(Context context, View itemView, EThemeColor themeColor, long moduleId, long pageId) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        mThemeColor = themeColor;
        mModuleId = moduleId;
        mPageId = pageId;
    }

    @Override
    protected void setContent(Context context, CellBean cellBean) {
        mContent.removeAllViews();
        // The row's data must be a List of ListBean; the cast is unchecked, so an element of
        // another type fails only when the loop reads it.
        final List<ListBean> list = (List<ListBean>) cellBean.getData();
        // The item is made before the empty check so that a missing list and an unknown type share
        // one no-data branch.
        BaseItem item = createItem(context, cellBean.getEventType());
        // A null or empty list, or a type outside 1 to 12, leads here.
        if (CollectionUtils.isEmpty(list) || item == null) {
            TextView empty = new TextView(context);
            empty.setText(mNoData);
            mContent.addView(empty);
            return;
        }
        // One item fills every card of the row, so init runs once before the loop.
        item.init(mThemeColor, mModuleId, mPageId);
        for (ListBean event : list) {
            // A new vertical card per event, added in list order.
            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            item.fill(event, card);
            mContent.addView(card);
        }
    }

    /**
     * Type ids 1 to 12 map one to one to items: 12 gives PerformanceNoticeItem, while 0 or 13 give
     * null.
     */
    private static BaseItem createItem(Context context, int type) {
        switch (type) {
            case 1: return new BlockTradingItem(context);
            case 2: return new RightsChangeItem(context);
            case 3: return new EquDivItem(context);
            case 4: return new VequSpoItem(context);
            case 5: return new ShareFloatingItem(context);
            case 6: return new ExecutiveChangesItem(context);
            case 7: return new BoardNoticeItem(context);
            case 8: return new RegularAccountingItem(context);
            case 9: return new SharePledgeItem(context);
            case 10: return new RationedSharesItem(context);
            case 11: return new ImportantTradingItem(context);
            case 12: return new PerformanceNoticeItem(context);
            default: return null;
        }
    }
}
