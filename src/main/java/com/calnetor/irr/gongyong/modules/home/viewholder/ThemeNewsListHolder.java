/*
 * Fills one theme list row from a ThemedNewsBean and handles its taps. setContent writes the theme
 * name, an event line, a scaled hot index, a signed change percentage colored by its sign, up to
 * three stock names and a rank number for the first three positions. It also saves the stock list
 * in mStockList, which onViewClick later indexes to send the tapped stock's ticker to the stock
 * detail route. A tap on the container builds a detail URL from the theme id and the bean's
 * interval, launches it, and adds an operation record when the id is positive.
 */
package com.calnetor.irr.gongyong.modules.home.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.rrp_api.theme.bean.ThemedNewsBean;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;

import java.util.List;

public class ThemeNewsListHolder extends BaseHolder<ThemedNewsBean> implements View.OnClickListener {

    @BindView(R.id.itemContainer)
    View mItemContainer;

    @BindView(R.id.tv_themeNumber)
    TextView mTvThemeNumber;

    @BindView(R.id.tv_themeName)
    TextView mTvThemeName;

    @BindView(R.id.tv_eventType)
    TextView mTvEventType;

    @BindView(R.id.tv_hotDegree)
    TextView mTvHotDegree;

    @BindView(R.id.tv_changePac)
    TextView mTvChangePac;

    @BindView(R.id.tv_stock_0)
    TextView mTvStock0;

    @BindView(R.id.tv_stock_1)
    TextView mTvStock1;

    @BindView(R.id.tv_stock_2)
    TextView mTvStock2;

    @BindColor(R.color.color_R1)
    int mR1Color;

    @BindColor(R.color.color_G2)
    int mG2Color;

    @BindColor(R.color.color_H9)
    int mH9Color;

    /**
     * Stock list from the most recent setContent; onViewClick reads it by position, so stock view
     * n on screen maps to element n here.
     */
    private List<ThemedNewsBean.ThemeStockListBean> mStockList;

    public ThemeNewsListHolder(Context context, View contentView) {
        super(context, contentView);
        setLayoutView(contentView);
        ButterKnife.bind(this, contentView);
        // Depends on the bind call above having filled mItemContainer; only the container is
        // routed to onClick, while the stock views reach onViewClick through their own bound
        // listeners.
        mItemContainer.setOnClickListener(this);

    }

    @Override
    protected void setContent(Context context, ThemedNewsBean item) {
        ThemedNewsBean.BasicInfoBean basicInfo = item.getBasicInfo();
        mStockList = item.getThemeStockList();
        if (basicInfo == null) {
            // Without basic info the text views are cleared so a reused view shows nothing stale.
            mTvThemeName.setText("");
            mTvEventType.setText("");
            mTvHotDegree.setText("");
            mTvChangePac.setText("");
        } else {
            mTvThemeName.setText(basicInfo.getThemeName());
            // A null or empty event shows "--"; a present event is trimmed and then appended to
            // the fixed prefix.
            String event = TextUtils.isEmpty(basicInfo.getEvent()) ? "--" : basicInfo.getEvent().trim();
            mTvEventType.setText("事件驱动：".concat(event));
            // The hot index is multiplied by 10000 before unit formatting, e.g. 1.5 is passed on
            // as 15000.0.
            mTvHotDegree.setText(NumberFormatUtils.number2StringWithUnit(basicInfo.getCurHotIndex() * 10000d));
            double curMktDelta = basicInfo.getCurMktDelta();
            String realPac;
            // The color follows the sign: positive values use R1 and get an explicit "+", zero
            // uses H9, and negative values use G2 with no added sign; e.g. 0.5 shows as "+"
            // followed by the formatted percent of 0.5.
            if (curMktDelta > 0) {
                mTvChangePac.setTextColor(mR1Color);
                realPac = "+".concat(NumberFormatUtils.number2StringWithPercent(curMktDelta));
            } else if (curMktDelta == 0) {
                mTvChangePac.setTextColor(mH9Color);
                realPac = NumberFormatUtils.number2StringWithPercent(curMktDelta);
            } else {
                mTvChangePac.setTextColor(mG2Color);
                realPac = NumberFormatUtils.number2StringWithPercent(curMktDelta);
            }
            mTvChangePac.setText(realPac);
        }

        // All three stock views are hidden first so a reused row with fewer stocks keeps no old
        // names; e.g. with two stocks tv_stock_2 stays hidden.
        mTvStock0.setVisibility(View.GONE);
        mTvStock1.setVisibility(View.GONE);
        mTvStock2.setVisibility(View.GONE);
        if (mStockList != null && !mStockList.isEmpty()) {
            for (int i = 0; i < mStockList.size(); i++) {
                ThemedNewsBean.ThemeStockListBean bean = mStockList.get(i);

                // Only indices 0 to 2 match a case, so entries past the third are walked over but
                // never shown.
                switch (i) {

                    case 0:
                        mTvStock0.setVisibility(View.VISIBLE);
                        mTvStock0.setText(bean.getSecShortName());
                        break;
                    case 1:
                        mTvStock1.setVisibility(View.VISIBLE);
                        mTvStock1.setText(bean.getSecShortName());
                        break;
                    case 2:
                        mTvStock2.setVisibility(View.VISIBLE);
                        mTvStock2.setText(bean.getSecShortName());
                        break;
                }
            }
        }
        // Visibility is reset on each bind because the default branch hides the view; positions 0,
        // 1 and 2 show "1", "2" and "3", and any other position hides the number.
        mTvThemeNumber.setVisibility(View.VISIBLE);
        switch (item.getPosition()) {
            case 0:
                mTvThemeNumber.setText("1");
                break;
            case 1:
                mTvThemeNumber.setText("2");
                break;
            case 2:
                mTvThemeNumber.setText("3");
                break;
            default:
                mTvThemeNumber.setVisibility(View.GONE);
                break;
        }
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.tv_stock_0, R.id.tv_stock_1, R.id.tv_stock_2})
    public void onViewClick(View view) {
        // Every tap builds the same route, and the case picks the ticker from the list slot that
        // matches the tapped view, e.g. tv_stock_1 sends element 1's ticker as stockCode.
        Postcard build = ARouter.getInstance().build("/home/stock/detail");
        switch (view.getId()) {
            case R.id.tv_stock_0:
                build.withString("stockCode", mStockList.get(0).getTickerSymbol());
                break;
            case R.id.tv_stock_1:
                build.withString("stockCode", mStockList.get(1).getTickerSymbol());
                break;
            case R.id.tv_stock_2:
                build.withString("stockCode", mStockList.get(2).getTickerSymbol());
                break;
            default:
                break;
        }
        // Navigation also runs in the default case, where no stockCode extra has been added.
        build.navigation();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.calnetor.irr.gongyong.R.id.itemContainer) {
            // Uses the bean held by the base holder; if that bean has no basic info, the tap does
            // nothing.
            ThemedNewsBean bean = getBean();
            ThemedNewsBean.BasicInfoBean basicInfo = bean.getBasicInfo();
            if (basicInfo != null) {
                long themeId = basicInfo.getThemeId();
                int interval = bean.getInterval();
                // The URL is the base URL, then the detail sub path, then the theme id, then the
                // interval query, e.g. id 42 with interval 5 ends in "42?interval=5".
                String url = Config.INSTANCE.getReactWebBaseUrl() + Config.EReactSubUrl.THEME_NEWS_DETAIL.getUrl() + themeId + "?interval=" + interval;
                RouteHelper.launchUrl(url);
                // The URL is launched for any id, but the read record is added only for positive
                // ids.
                if (themeId > 0) {
                    AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.READ_INFO_THEME, String.valueOf(themeId));
                }
            }
        }
    }

}
