/*
 * Binds a feed item to a card whose only content is the item's content string, shown as the
 * summary, plus a footer built from the item. There is no parsing or asynchronous work, so setBean
 * writes the views directly; a click opens the forecast route and may report the module type.
 */
package com.calnetor.irr.home.homev2.main.card.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard;
import com.calnetor.irr.home.homev2.main.cardV3.footer.FooterModel;
import com.calnetor.irr.home.homev2.main.cardV3.footer.V3Footer;
import com.calnetor.irr.home.utils.HomeTrackUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class Forecast15Card extends BaseHomeCard {

    private TextView mTvSummary;

    private V3Footer mFooterView;
    /**
     * When true, a click also reports the item's module type to HomeTrackUtils.
     */
    public boolean needTrack = false;

    public Forecast15Card(Context context) {
        super(context);
    }

    public Forecast15Card(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.home_v2_main_card_forecast15_view;
    }

    @Override
    protected void onViewCreated(View view) {
        ARouter.getInstance().inject(this);
        mTvSummary = view.findViewById(R.id.tv_summary);
        mFooterView = view.findViewById(R.id.bottom_view);
    }

    @Override
    public void setBean(FeedListBean.DataBean.ListBean bean) {
        super.setBean(bean);
        if (bean != null) {
            // Set before the FooterModel is built so the item already carries the nickname when
            // the footer receives it.
            bean.setNickName("小A看盘");
            mFooterView.setData(new FooterModel(bean, true));

            mTvSummary.setText(bean.getContent());
        }

        // Installed even for a null bean; then a click only navigates and runs the auto-track
        // helpers, since tracking needs needTrack and a non-null module type.
        setOnClickListener(v -> {
            ARouter.getInstance().build("/robotforecast/main").navigation();
            if (needTrack && bean != null && bean.getModuleType() != null) {
                HomeTrackUtils.clickFeedFuncCardTrack(bean.getModuleType());
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
