/*
 * Builds a card that shows positive-strength data on a two-page pager switched by a radio group,
 * with a dismissible hint and a title link. The Presenter is created in onViewCreated with the
 * card's lifecycle binding. Each visible() call restarts it for getCardDate(), and it answers
 * through the IView callbacks showHintView, setCardTitle and setPagerData. Closing the hint saves
 * the server-side date under "sp_last_showing_date" and hides the hint. Receiving page-0 data can
 * start a one-time guide over the pager.
 */
package com.calnetor.iia.paper.morning.main.positivestrength;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_storage.SPUtils;
import com.calnetor.iia.module_common.guide.SimpleGuideManager;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.paper.Paper;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.morning.guide.PaperPositiveGuide;
import com.calnetor.iia.paper.morning.main.BaseMorningCard;
import com.calnetor.iia.paper.morning.main.common.PaperHintView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class PositiveStrengthCard extends BaseMorningCard implements IContract.IView {

    /**
     * All four fields are set only in onViewCreated. visible() and the IView callbacks rely on
     * that having happened first, and only setPagerData checks for null.
     */
    private Presenter mPresenter;
    private PaperHintView mHintView;
    private TextView mTvLabel01;
    private PositiveStrengthViewPager mViewPager;

    public PositiveStrengthCard(Context context) {
        super(context);
    }

    public PositiveStrengthCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onViewCreated(View root) {
        // The lifecycle transformer lets the presenter tie its work to this card's lifecycle.
        mPresenter = new Presenter(getContext(), this, this.bindToLifecycle());
        mHintView = root.findViewById(R.id.view_hint);
        mTvLabel01 = root.findViewById(R.id.tv_label_01);
        mViewPager = root.findViewById(R.id.vp_content);
        mHintView.setDesc("您的关注很聚焦，但多关注些股票可以增加投资机会");
        mHintView.setOnAddClickListener(v -> {
            // The add button opens stock search; the hint's text is set just above.
            ARouter.getInstance().build("/rrphome/stock/search").navigation();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mHintView.setOnCloseClickListener(v -> {
            // The date is formatted as yyyyMMdd from the server timestamp, not the device clock,
            // so the stored day follows server time.
            String dateStr = IiaTimeManager.INSTANCE.format(Locale.CHINA,
                    "yyyyMMdd", IiaTimeManager.INSTANCE.getServerTimeStamp());
            // Only this handler writes the key shown here; the hint is hidden right away without
            // waiting for the presenter.
            SPUtils.getInstance().put(getContext(), "sp_last_showing_date", dateStr, Paper.INSTANCE);
            mHintView.setVisibility(View.GONE);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        RxJavaUtils.viewClick(root.findViewById(R.id.ll_title), click -> {
            ARouter.getInstance().build("/paper/morning/emotion").navigation();
            ViewClickHookAop.trackViewOnClick(click);
            SensorsDataAutoTrackHelper.trackViewOnClick(click);
        });
        RadioGroup radioGroup = root.findViewById(R.id.rg_group);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than rb_button_01 selects page 1, so the group is treated as
            // two-way.
            if (checkedId == R.id.rb_button_01) {
                mViewPager.setCurrentItem(0);
            } else {
                mViewPager.setCurrentItem(1);
            }
            ViewClickHookAop.trackRadioGroup(group, checkedId);
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });
    }

    @Override
    public void visible() {
        super.visible();
        // The card reloads on every visible() call, not just the first one.
        mPresenter.start(getCardDate());
    }

    @Override
    public void inVisible() {
        super.inVisible();
    }

    @Override
    public void destroy() {

    }

    @Override
    protected int getLayout() {
        return R.layout.paper_item_positive_strength_card;
    }

    @Override
    public void showHintView(boolean needShow) {
        mHintView.setVisibility(needShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCardTitle(String text) {
        mTvLabel01.setText(text);
    }

    @Override
    public void setPagerData(int tabPos, PositiveStrengthBean bean) {
        // Data for either page goes to the pager; only page 0 can also trigger the guide.
        if (mViewPager != null) {
            mViewPager.setPagerData(tabPos, bean);
            // Guide id 16 starts only when checkGuideHandler returns false for it. The cast needs
            // the card's context to be an Activity, or a ClassCastException is thrown.
            if (tabPos == 0 && !SimpleGuideManager.INSTANCE.checkGuideHandler(Paper.INSTANCE, 16L)) {
                PaperPositiveGuide guide = new PaperPositiveGuide((Activity) getContext(), mViewPager);
                SimpleGuideManager.INSTANCE.startGuide(Paper.INSTANCE, 16L, guide);
            }
        }
    }
}
