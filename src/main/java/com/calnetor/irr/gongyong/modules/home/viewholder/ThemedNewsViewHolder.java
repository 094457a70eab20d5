/*
 * Fills a theme card from a ThemedNewsBean and handles taps on it. setContent writes the name,
 * event line, scaled hot index and a change percentage colored by its sign. It picks a rank image
 * and side margins for positions 0 to 2 and shows up to three stock names. It also keeps the stock
 * list in mStockList for onViewClick, which routes a tapped stock's ticker to the stock detail
 * screen. A tap on the container opens a detail URL with a fixed interval and a page title, then
 * adds a card-tap record and, for positive theme ids, a read record.
 */
package com.calnetor.irr.gongyong.modules.home.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.rrp_api.theme.bean.ThemedNewsBean;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;

import java.util.List;

public class ThemedNewsViewHolder extends BaseHolder<ThemedNewsBean> implements View.OnClickListener {

    @BindView(R.id.itemContainer)
    View mItemContainer;
    @BindView(R.id.itemLayout)
    CardView mItemLayout;

    @BindView(R.id.iv_themeNumber)
    ImageView mIvThemeNumber;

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
     * Stock list from the most recent setContent, indexed by onViewClick according to which stock
     * view was tapped.
     */
    private List<ThemedNewsBean.ThemeStockListBean> mStockList;

    public ThemedNewsViewHolder(Context context, View contentView) {
        super(context, contentView);
        setLayoutView(contentView);
        ButterKnife.bind(this, contentView);
        // Works only because the bind call above has already set mItemContainer; the stock views
        // are wired to onViewClick separately.
        mItemContainer.setOnClickListener(this);

    }

    @Override
    protected void setContent(Context context, ThemedNewsBean item) {
        ThemedNewsBean.BasicInfoBean basicInfo = item.getBasicInfo();
        mStockList = item.getThemeStockList();
        // Basic info is read without a null check, so this holder expects beans that carry it; the
        // event text here is appended untrimmed.
        mTvThemeName.setText(basicInfo.getThemeName());
        mTvEventType.setText("事件驱动：".concat(TextUtils.isEmpty(basicInfo.getEvent()) ? "--" : basicInfo.getEvent()));
        // The hot index is scaled by 10000 before unit formatting, e.g. 0.25 is passed on as
        // 2500.0.
        mTvHotDegree.setText(NumberFormatUtils.number2StringWithUnit(basicInfo.getCurHotIndex() * 10000d));
        double curMktDelta = basicInfo.getCurMktDelta();
        String realPac;
        // Positive values use R1 with a leading "+", zero uses H9, and negative values use G2 with
        // no added sign.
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

        // The cast requires the card's layout params to be RecyclerView.LayoutParams, and the
        // margins below are changed on that same params object.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mItemLayout.getLayoutParams();
        // Position 0 gets a 15dp left margin, position 1 gets 10dp left, and position 2 gets 10dp
        // left and 15dp right, all passed through dip2px; any other position changes neither the
        // image nor the margins.
        switch (item.getPosition()) {

            case 0:
                mIvThemeNumber.setImageResource(com.calnetor.irr.gongyong.R.drawable.ic_theme_1);
                params.leftMargin = BaseApp.getInstance().dip2px(15.0F);
                params.rightMargin = 0;
                break;
            case 1:
                mIvThemeNumber.setImageResource(com.calnetor.irr.gongyong.R.drawable.ic_theme_2);
                params.leftMargin = BaseApp.getInstance().dip2px(10.0F);
                params.rightMargin = 0;
                break;
            case 2:
                mIvThemeNumber.setImageResource(com.calnetor.irr.gongyong.R.drawable.ic_theme_3);
                params.leftMargin = BaseApp.getInstance().dip2px(10.0F);
                params.rightMargin = BaseApp.getInstance().dip2px(15.0F);
                break;
        }

        // Hiding all three stock views first stops a reused card from showing stale names when the
        // new list is shorter.
        mTvStock0.setVisibility(View.GONE);
        mTvStock1.setVisibility(View.GONE);
        mTvStock2.setVisibility(View.GONE);
        if (mStockList != null && !mStockList.isEmpty()) {
            for (int i = 0; i < mStockList.size(); i++) {
                ThemedNewsBean.ThemeStockListBean bean = mStockList.get(i);

                // Only indices 0 to 2 have a case, so a list of five stocks shows just the first
                // three.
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

    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.tv_stock_0, R.id.tv_stock_1, R.id.tv_stock_2})
    public void onViewClick(View view) {
        // The tapped view's id picks the list slot whose ticker becomes stockCode, e.g. tv_stock_2
        // uses element 2.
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

        // Navigation also runs for an unmatched id, in which case no stockCode is attached.
        build.navigation();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.calnetor.irr.gongyong.R.id.itemContainer) {
            ThemedNewsBean bean = getBean();
            ThemedNewsBean.BasicInfoBean basicInfo = bean.getBasicInfo();
            if (basicInfo != null) {
                long themeId = basicInfo.getThemeId();
                // The interval is fixed at 1 here, e.g. theme id 42 gives a URL ending in
                // "42?interval=1"; the themeNewsDetail string is passed as the page title.
                String url = Config.INSTANCE.getReactWebBaseUrl() + Config.EReactSubUrl.THEME_NEWS_DETAIL.getUrl() + themeId + "?interval=1";
                RouteHelper.launchUrl(url, mContext.getString(com.calnetor.irr.gongyong.R.string.themeNewsDetail));

                // The card-tap record is added whenever basic info exists, whatever the theme id
                // is; the read record below requires a positive id.
                AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.HOME_THEME_CARD);

                if (themeId > 0) {
                    AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.READ_INFO_THEME, String.valueOf(themeId));
                }
            }
        }
    }

}
