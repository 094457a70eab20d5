/*
 * Card listing important announcements of self-selected stocks for the paper's date. onViewCreated
 * wires a RvWrapper list to the presenter, and the presenter writes back the stock count and the
 * bottom link's visibility through IContract.IView. The first visible call sends the request with
 * the card date; later calls do nothing.
 */
package com.calnetor.iia.paper.morning.main.announcementevent.important;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.announce.event.common.event.RvWrapper;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.morning.main.BaseMorningCard;

/**
 * 早报-自选股重要公告：发布重要公告的自选股只数与按事件类型分组的公告（首次显示时请求），
 * 底部打开公告事件首页。
 */
public class AnnouncementImportantCard extends BaseMorningCard implements IContract.IView {

    private Presenter mPresenter;
    private TextView mTvNumber;
    private View mBottom;
    /**
     * Set on the first visible call, so the request runs only once per card instance.
     */
    private boolean mRequested;

    public AnnouncementImportantCard(Context context) {
        super(context);
    }

    public AnnouncementImportantCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.paper_item_announcement_important_card;
    }

    @Override
    protected void onViewCreated(View view) {
        mTvNumber = view.findViewById(R.id.tv_number);
        mBottom = view.findViewById(R.id.tv_jump);
        RvWrapper wrapper = new RvWrapper(getContext(), view, EThemeColor.LIGHT, 13, 2);
        mPresenter = new Presenter(getContext(), this, wrapper, bindToLifecycle());
        wrapper.setPresenter(mPresenter);
        // The card shows a single page; loading more is turned off.
        wrapper.setMoreEnable(false);
        // A tap on the bottom link opens the announcement event home route.
        RxJavaUtils.viewClick(mBottom, v -> ARouter.getInstance().build("/announce/event/main").navigation());
    }

    @Override
    public void visible() {
        super.visible();
        if (mRequested) {
            return;
        }
        mRequested = true;
        // The date is read at first display rather than at view creation, so it takes the page's
        // value at that moment; a null date is later sent as an empty string.
        mPresenter.setDate(getCardDate());
        mPresenter.start();
    }

    @Override
    public void setBottomLayoutVisible(int visible) {
        mBottom.setVisibility(visible);
    }

    @Override
    public void setNumberText(String numberText) {
        // A null count, which the presenter passes when the reply has no data, is shown as 0.
        mTvNumber.setText((numberText == null ? "0" : numberText) + " 只自选发布重要公告");
    }

    @Override
    public void destroy() {
    }
}
