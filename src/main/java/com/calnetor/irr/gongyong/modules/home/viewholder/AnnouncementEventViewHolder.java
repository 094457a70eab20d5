/*
 * Renders one expandable announcement-event row with a stock name, an event title, a date, detail
 * text and a watch button that opens the announcement detail screen through ARouter. The
 * constructor inflates and binds the layout, and setContent must then run first, because it stores
 * the position and bean that onClick and setBottomLineVisible read later. A click on the header or
 * bottom area walks the sibling rows in the parent LinearLayout. It toggles the clicked row open
 * or closed and collapses every other row by swapping background colour and bottom-line
 * visibility. When the event is marked last, it scrolls the nearest ScrollView ancestor to the
 * bottom.
 */
package com.calnetor.irr.gongyong.modules.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.home.model.bean.AnnouncementEventBean;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AnnouncementEventViewHolder implements IBaseViewHold<AnnouncementEventBean>, View.OnClickListener {
    @BindView(R.id.tv_stockName)
    TextView mTvStockName;
    @BindView(R.id.tv_titleValue)
    TextView mTvTitleValue;
    @BindView(R.id.tv_dateValue)
    TextView mTvDateValue;
    @BindView(R.id.v_bottom_line)
    View mBottomLine;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_watchBtn)
    TextView mTvWatchBtn;
    @BindView(R.id.ll_bottomContainer)
    View mBottomContainer;
    @BindView(R.id.headerContainer)
    View mHeaderContainer;
    @BindView(R.id.ll_outer_container)
    RelativeLayout mItemContainer;

    @BindColor(R.color.color_W1)
    int mW1Color;
    @BindColor(R.color.color_H14)
    int mH14Color;

    /**
     * Stays null when the constructor gets a null context, and then nothing is inflated or bound.
     */
    protected Context mContext;
    private View mRootView;

    private AnnouncementEventBean mEventBean;
    /**
     * This row's index, which onClick matches against child indexes in the parent LinearLayout.
     */
    private int mPosition;

    public AnnouncementEventViewHolder(Context cntext) {
        this.mContext = cntext;
        if (this.mContext != null) {
            mRootView = View.inflate(mContext, com.calnetor.irr.gongyong.R.layout.home_item_announcement_event, null);
            ButterKnife.bind(this, mRootView);
        }
    }

    @Override
    public void setContent(int position, AnnouncementEventBean eventBean) {
        mPosition = position;
        mEventBean = eventBean;

        String date;
        // A timestamp on the current day in yyyyMMdd form shows "今天". Any other day shows month
        // and day, as MM-dd.
        if (GlobalUtil.nowDate().equals(GlobalUtil.formatMillionSecond(mEventBean.getTimeStamp(), "yyyyMMdd"))) {
            date = "今天";
        } else {
            date = GlobalUtil.formatMillionSecond(mEventBean.getTimeStamp(), "MM-dd");
        }

        mTvDateValue.setText(date);
        mTvStockName.setText(mEventBean.getStockName());
        // The title is the event type, a full-width colon, then the description.
        mTvTitleValue.setText(mEventBean.getEventType().concat("：").concat(mEventBean.getEventDesc()));

        mTvContent.setText(mEventBean.getContentDetail());

        // Only the first row starts expanded, with its bottom area shown, its bottom line hidden
        // and the highlight background applied.
        if (position == 0) {
            mBottomContainer.setVisibility(View.VISIBLE);
            mBottomLine.setVisibility(View.GONE);
            mItemContainer.setBackgroundColor(mH14Color);
        }
        mBottomContainer.setOnClickListener(this);
        mHeaderContainer.setOnClickListener(this);

        // Without an announcement id there is nothing to open, so the watch button is hidden.
        if (TextUtils.isEmpty(mEventBean.getAnnouncementId())) {
            mTvWatchBtn.setVisibility(View.GONE);
        } else {
            mTvWatchBtn.setVisibility(View.VISIBLE);
            mTvWatchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InformationBean bean = new InformationBean();
                    // Info type 1 plus the ANNOUNCEMENT enums tell the detail screen to load this
                    // id as an announcement.
                    bean.setInfoType(1);
                    bean.setInfoId(mEventBean.getAnnouncementId());

                    ARouter.getInstance().build("/information/detail")
                            .withSerializable("bundle_info_type", EInfoType.ANNOUNCEMENT)
                            .withParcelable("bundle_information_bean", bean)
                            .withSerializable("bundle_inquiry_form_type", EFromType.ANNOUNCEMENT)
                            .navigation();
                }
            });
        }
    }

    /**
     * Climbs the parent chain recursively until it finds a ScrollView, and returns quietly if the
     * chain ends first.
     */
    private void scrollBottom(final View view) {
        if (view == null || view.getParent() == null) return;
        if (view.getParent() instanceof ScrollView) {
            // The 300 ms delay lets the visibility changes made in onClick be laid out before
            // fullScroll measures the content. The callback runs on the main thread because it
            // touches views.
            Observable.timer(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            ((ScrollView) view.getParent()).fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
        } else {
            scrollBottom((View) view.getParent());
        }
    }


    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int visibility) {
        // Only the row marked last lets callers change its bottom line. Other rows manage theirs
        // through onClick.
        if (mBottomLine != null && mEventBean.isLastPosition()) {
            mBottomLine.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View v) {
        ViewParent item = mItemContainer.getParent();
        if (item instanceof LinearLayout) {
            View itemChild;
            View bottomContainerChild;
            View viewBottomLineChild;

            // Accordion behaviour: the child whose index equals mPosition flips state, and every
            // other child is collapsed. This relies on child order in the LinearLayout matching
            // row positions.
            for (int i = 0; i < ((LinearLayout) item).getChildCount(); i++) {
                itemChild = ((LinearLayout) item).getChildAt(i);

                bottomContainerChild = itemChild.findViewById(com.calnetor.irr.gongyong.R.id.ll_bottomContainer);
                viewBottomLineChild = itemChild.findViewById(com.calnetor.irr.gongyong.R.id.v_bottom_line);

                if (i == mPosition) {
                    // Collapsed becomes expanded (highlight colour, line hidden). Expanded becomes
                    // collapsed (plain colour, line shown).
                    if (bottomContainerChild.getVisibility() == View.GONE) {
                        bottomContainerChild.setVisibility(View.VISIBLE);
                        itemChild.setBackgroundColor(mH14Color);
                        viewBottomLineChild.setVisibility(View.GONE);
                    } else {
                        bottomContainerChild.setVisibility(View.GONE);
                        itemChild.setBackgroundColor(mW1Color);
                        viewBottomLineChild.setVisibility(View.VISIBLE);
                    }
                } else {
                    bottomContainerChild.setVisibility(View.GONE);
                    itemChild.setBackgroundColor(mW1Color);
                    viewBottomLineChild.setVisibility(View.VISIBLE);
                }
            }
        }

        //如果选中的是最后一个，需要跳到最底部
        if (mEventBean.isLastPosition()) {
            scrollBottom(v);
        }
    }
}
