/*
 * Maps each CellBean to a view type by its ECellType ordinal, inflates one of three layouts for
 * that type and binds the view with the matching holder. Title and event holders get the theme
 * colour, and event holders also get the module and page ids.
 */
package com.calnetor.iia.announce.event.common.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.common.event.bean.CellBean;
import com.calnetor.iia.announce.event.common.event.holder.EventHolder;
import com.calnetor.iia.announce.event.common.event.holder.paper.MeetingHolder;
import com.calnetor.iia.announce.event.common.event.holder.paper.PaperTitleHolder;
import com.calnetor.iia.announce.event.common.event.holder.paper.SuspensionHolder;
import com.calnetor.iia.announce.event.common.event.holder.paper.TriggerHolder;
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel;
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper;
import com.calnetor.iia.module_common.view.EThemeColor;

/**
 * The event list of a paper: a title row per group, then its events (one card each), the triggered
 * stocks, a shareholder meeting or the suspended stocks. The module and page ids go with the
 * events' click tracking.
 */
public class RvWrapper extends BaseMoreRecyclerWrapper<CellBean> {

    /**
     * Handed unchanged to each EventHolder this wrapper creates.
     */
    protected final long mModuleId;
    protected final long mPageId;

    public RvWrapper(Context context, View rootView, EThemeColor themeColor, long moduleId, long pageId) {
        // This constructor passes no view model.
        this(context, rootView, themeColor, null, moduleId, pageId);
    }

    public RvWrapper(Context context, View rootView, EThemeColor themeColor, BasePageViewModel<CellBean> viewModel,
                     long moduleId, long pageId) {
        super(context, rootView, themeColor, viewModel);
        mModuleId = moduleId;
        mPageId = pageId;
    }

    @Override
    protected int getItemViewType(int position, CellBean bean) {
        // The ordinal is the view type; createItemView and createItemHolder map it back with
        // values(), so both sides stay in step with the enum's order.
        return bean.getCellType().ordinal();
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        int layout;
        // Triggered and meeting rows share the stocks layout; suspension rows fall through to the
        // event layout along with event rows.
        switch (ECellType.values()[viewType]) {
            case PAPER_TITLE_CELL:
                layout = R.layout.announce_event_item_paper_title;
                break;
            case TRIGGER_CELL:
            case MEETING_CELL:
                layout = R.layout.announce_event_item_paper_stocks;
                break;
            default:
                layout = R.layout.announce_event_item_event;
                break;
        }
        // Not attached here, because the RecyclerView adds the view itself.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    protected BaseHolder<CellBean> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder viewHolder) {
        switch (ECellType.values()[viewType]) {
            case PAPER_TITLE_CELL:
                return new PaperTitleHolder(context, view, mThemeColor);
            case TRIGGER_CELL:
                return new TriggerHolder(context, view);
            case MEETING_CELL:
                return new MeetingHolder(context, view);
            case SUSPENSION_CELL:
                return new SuspensionHolder(context, view);
            // EVENT_CELL, and any type not listed above, gets an EventHolder.
            default:
                return new EventHolder(context, view, mThemeColor, mModuleId, mPageId);
        }
    }
}
