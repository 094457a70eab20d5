/*
 * Card showing announcement-triggered events, shareholder meetings and suspensions for the paper's
 * date. It uses a RvWrapper list driven by the trigger presenter. The request is sent only on the
 * first visible call, with the date read from the page at that moment.
 */
package com.calnetor.iia.paper.morning.main.announcementevent.trigger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.calnetor.iia.announce.event.common.event.RvWrapper;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.morning.main.BaseMorningCard;

/**
 * 早报-公告触发事件：早报日期的触发事件、股东大会与停复牌（首次显示时请求）。
 */
public class AnnouncementTriggerCard extends BaseMorningCard {

    private Presenter mPresenter;
    /**
     * Stops the card from requesting again each time it becomes visible.
     */
    private boolean mRequested;

    public AnnouncementTriggerCard(Context context) {
        super(context);
    }

    public AnnouncementTriggerCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.paper_item_announcement_trigger_card;
    }

    @Override
    protected void onViewCreated(View view) {
        RvWrapper wrapper = new RvWrapper(getContext(), view, EThemeColor.LIGHT, 13, 2);
        mPresenter = new Presenter(getContext(), wrapper, bindToLifecycle());
        wrapper.setPresenter(mPresenter);
        // Paging is off; the whole reply forms one page.
        wrapper.setMoreEnable(false);
    }

    @Override
    public void visible() {
        super.visible();
        if (mRequested) {
            return;
        }
        mRequested = true;
        // setDate must come before start, because onRefresh reads the date.
        mPresenter.setDate(getCardDate());
        mPresenter.start();
    }

    @Override
    public void destroy() {
    }
}
