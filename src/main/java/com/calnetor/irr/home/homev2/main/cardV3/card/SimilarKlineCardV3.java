/*
 * Builds a home feed card for the similar K-line feature from its own layout, which already
 * contains a footer and a text content view. onViewCreated finds those views and creates one tap
 * listener. setBean overwrites the bean's nickname with a fixed label, fills the footer and the
 * text, and sets the listener. A tap opens the similar K-line detail route and sends feed tracking
 * when needTrack is on.
 */
package com.calnetor.irr.home.homev2.main.cardV3.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard;
import com.calnetor.irr.home.homev2.main.cardV3.CardUtils;
import com.calnetor.irr.home.homev2.main.cardV3.content.feed.PureTextContent;
import com.calnetor.irr.home.homev2.main.cardV3.footer.V3Footer;
import com.calnetor.irr.home.utils.HomeTrackUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SimilarKlineCardV3 extends BaseHomeCard {

    /**
     * Created once in onViewCreated and set again by each setBean.
     */
    private View.OnClickListener mCardClickListener;
    private V3Footer mFooter;
    private PureTextContent mTextContent;
    /**是否需要埋点上报 */
    public boolean needTrack = false;

    public SimilarKlineCardV3(Context context) {
        super(context);
    }

    public SimilarKlineCardV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimilarKlineCardV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.home_v3_similar_kline_card;
    }

    @Override
    protected void onViewCreated(View view) {
        mFooter = view.findViewById(R.id.v3_footer);
        mTextContent = view.findViewById(R.id.v3_content);
        // The listener calls getBean() when the tap happens, so tracking uses the module type of
        // whichever bean is bound at that moment.
        mCardClickListener = v -> {
            ARouter.getInstance().build("/stock/indexsimilarkline/detail").navigation();
            if (needTrack){
                // The module type is tracked only when needTrack is on and both the bean and its
                // module type are non-null.
                if (getBean() != null && getBean().getModuleType() != null) {
                    HomeTrackUtils.clickFeedFuncCardTrack(getBean().getModuleType());
                }
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
    }

    @Override
    public void setBean(FeedListBean.DataBean.ListBean bean) {
        super.setBean(bean);
        // The nickname is changed on the bean object itself, before the footer model is built, so
        // the footer always shows this fixed label instead of the nickname from the data.
        bean.setNickName("相似K线");
        // Passes true for the same flag that NormalCardV3 fills from bean.isRoboColumn().
        mFooter.setData(CardUtils.getFooterModel(bean, true));
        mTextContent.setData(bean);
        // Setting the listener here, and not in onViewCreated, means the card is tappable only
        // once a bean has been bound.
        setOnClickListener(mCardClickListener);
    }

}
