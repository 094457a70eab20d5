/*
 * Row holder for one stock in the self-stock list. It shows the name and code, then fills price,
 * change, score, value and turnover from the snapshot the socket service caches for that code. A
 * tap opens the stock detail page with the codes of the current group, and a long press opens the
 * quick menu. refreshMarket chooses among the suspended, delisted, normal and no-data layouts. It
 * keeps the last snapshot, so a newer snapshot of the same stock flashes the background up or down
 * through one shared animator. Font sizes follow the web view font setting and are applied after
 * the market data on each bind.
 */
package com.calnetor.irr.selfstock.main.list;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.common_view.utils.SkinColorUtils;
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.ShapeUtils;
import com.calnetor.iia.module_common.view.widget.FontSizeChangeView;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.irr.selfstock.R;
import com.calnetor.irr.selfstock.common.manager.bean.StockMarketSnapshotBean;
import com.calnetor.irr.selfstock.main.list.quickmenu.QuickMenuPopupWindow;
import com.calnetor.irr.selfstock.main.list.service.IStockMarketSocketService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import kotlin.Triple;

class Holder extends BaseHolder<StockBean> {

    private final TextView mTvName;
    private final TextView mTvCurPrice;
    private final TextView mTvChangePct;
    private final TextView mTvStockScore;
    private final TextView mTvChange;
    private final TextView mTvValue;
    private final TextView mTvTurnoverRate;
    private final TextView mTvIcAnnounce;
    private final TextView mTvIcYanBao;
    private final TextView mTvCode;

    private final IStockMarketSocketService mMarketSocketService;
    private final ISelfStockService mSelfStockService;

    /**
     * One animator per row. Each new flash and each refresh cancel the previous one, so flashes
     * never overlap.
     */
    private ObjectAnimator mAnimator;
    /**
     * Last snapshot shown by this row, compared with the next one to decide the flash direction.
     */
    private StockMarketSnapshotBean.SnapshotListBean mSnapShotBean;

    Holder(Context aContext, View aItemView) {
        super(aContext, aItemView);
        mTvName = aItemView.findViewById(R.id.tv_name);
        mTvCode = aItemView.findViewById(R.id.tv_code);
        mTvCurPrice = aItemView.findViewById(R.id.tv_cur_price);
        mTvChangePct = aItemView.findViewById(R.id.tv_change_pct);
        mTvStockScore = aItemView.findViewById(R.id.tv_stock_score);
        mTvChange = aItemView.findViewById(R.id.tv_change);
        mTvValue = aItemView.findViewById(R.id.tv_value);
        mTvTurnoverRate = aItemView.findViewById(R.id.tv_turnover_rate);
        mTvIcAnnounce = aItemView.findViewById(R.id.tv_ic_announce);
        mTvIcYanBao = aItemView.findViewById(R.id.tv_ic_yanbao);

        mTvIcAnnounce.setBackground(ShapeUtils.createRectRadius(R.color.color_Y4, 1));
        mTvIcYanBao.setBackground(ShapeUtils.createRectRadius(R.color.color_B23, 1));
        //现价与涨跌幅两列等宽
        int w = (int) (ScreenUtils.getScreenWidth(aContext) - ScreenUtils.dp2px(160)) / 2;
        mTvCurPrice.getLayoutParams().width = w;
        // Setting the params back applies the changed width on the next layout.
        mTvCurPrice.setLayoutParams(mTvCurPrice.getLayoutParams());

        mTvChangePct.getLayoutParams().width = w;
        mTvChangePct.setLayoutParams(mTvChangePct.getLayoutParams());

        // Both services come from ARouter and may be null; the click handler and setContent check
        // them before use.
        mMarketSocketService = ARouter.getInstance().navigation(IStockMarketSocketService.class);
        mSelfStockService = ARouter.getInstance().navigation(ISelfStockService.class);

        initEvent(aItemView);
    }

    private void initEvent(View aItemView) {
        // The same handler is set on the item and on ll_content, so tapping either opens the
        // detail page. Nothing opens when no bean is bound or the group service is missing.
        View.OnClickListener onClickListener = pView -> {
            if (getBean() != null && mSelfStockService != null) {
                ARouter.getInstance()
                        .build("/stock/detail")
                        .withString("ticker", getBean().getCode())
                        .withString("tickers", getListTickers())
                        .navigation();
            }
            ViewClickHookAop.trackViewOnClick(pView);
            SensorsDataAutoTrackHelper.trackViewOnClick(pView);
        };
        View.OnLongClickListener onLongClickListener = view -> {
            if (getBean() != null) {
                new QuickMenuPopupWindow(mContext)
                        .show(getLayoutView().findViewById(R.id.cl_stock_cell_container), getBean());
            }
            // Returning true consumes the long press, so the click handler does not also fire.
            return true;
        };
        RxJavaUtils.viewClick(aItemView, onClickListener);
        RxJavaUtils.viewClick(aItemView.findViewById(R.id.ll_content), onClickListener);

        //长按弹出快捷菜单
        aItemView.setOnLongClickListener(onLongClickListener);
        aItemView.findViewById(R.id.ll_content).setOnLongClickListener(onLongClickListener);
    }

    /**
     * 获取当前分组下所有股票的ticker
     */
    private String getListTickers() {
        // Uses -1 as the group id when there is no current group and passes it to
        // getSelfStockBeans as is.
        SelfStockGroupBean curGroup = mSelfStockService.getCurGroup();
        long groupId = curGroup != null ? curGroup.getGroupId() : -1;
        StringBuilder tickers = new StringBuilder();
        List<StockBean> list = mSelfStockService.getSelfStockBeans(groupId);
        if (list != null) {
            int listSize = list.size();
            StockBean stockBean;
            // A comma follows every entry except the one at the last index, so codes A, B, C give
            // A,B,C. A null entry appends no code. A null or empty list gives an empty string.
            for (int index = 0; index < listSize; index++) {
                stockBean = list.get(index);
                if (null != stockBean) {
                    tickers.append(stockBean.getCode());
                    if (index != listSize - 1) {
                        tickers.append(",");
                    }
                }
            }
        }

        return tickers.toString();
    }

    @Override
    protected void setContent(Context aContext, StockBean aBean) {
        if (aBean != null) {
            mTvName.setText(aBean.getName());
            mTvCode.setText(aBean.getCode());
            // A missing service or missing cache entry passes null, which leads to the no-data
            // layout.
            refreshMarket(mMarketSocketService != null ? mMarketSocketService.getCache(aBean.getCode()) : null);
        }
        // getFontSize() is used as a 1-based index into FontEnum, so setting 1 picks the first
        // entry. A value outside 1 to values().length throws.
        FontSizeChangeView.FontEnum fontEnum = FontSizeChangeView.FontEnum.values()[X5WebViewManager.INSTANCE.getFontSize() - 1];
        Triple<Float, Float, Float> fontSize = fontEnum.getFontSize();
        mTvName.setTextSize(fontSize.getSecond());
        mTvCode.setTextSize(fontSize.getThird());

        // These calls come after refreshMarket, so the first size of the triple replaces the 19sp
        // or 17sp set there for the numeric columns.
        mTvCurPrice.setTextSize(fontSize.getFirst());
        mTvChangePct.setTextSize(fontSize.getFirst());
        mTvStockScore.setTextSize(fontSize.getFirst());
        mTvChange.setTextSize(fontSize.getFirst());
        mTvValue.setTextSize(fontSize.getFirst());
        mTvTurnoverRate.setTextSize(fontSize.getFirst());
    }


    private void refreshMarket(StockMarketSnapshotBean.SnapshotListBean snapshotBean) {
        // Stops any running flash and clears the background, so a recycled row does not keep the
        // previous stock's color.
        if (mAnimator != null) {
            mAnimator.cancel();
            getLayoutView().setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        }
        if (snapshotBean != null) {
            List<Integer> tags = snapshotBean.getTags();
            // Both badges are hidden first. Tag 1 then shows the announcement badge and tag 3 the
            // research report badge; other tags are ignored.
            mTvIcAnnounce.setVisibility(View.GONE);
            mTvIcYanBao.setVisibility(View.GONE);

            if (null != tags && !tags.isEmpty()) {
                for (Integer type : tags) {
                    if (type == 1) {
                        mTvIcAnnounce.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if (type == 3) {
                        mTvIcYanBao.setVisibility(View.VISIBLE);
                    }
                }
            }

			// 停牌
			if (1 == snapshotBean.getSuspension()) {
				// Suspension is checked before delisting, so a snapshot that is both shows the
				// suspended layout.
				refreshSuspensionCell(snapshotBean);
				// 退市
            } else if (snapshotBean.getListStatus() != null && "DE".equalsIgnoreCase(snapshotBean.getListStatus())) {
                // A list status equal to DE, ignoring case, selects the delisted layout.
                refreshStatusDeCell(snapshotBean);
            } else {
                try {
                    //颜色刷新，默认平盘色
                    int stockPriceColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default");
                    // A change percent above zero picks the rise color and one below zero the fall
                    // color. Zero or null keeps the default color.
                    if (snapshotBean.getChangePct() != null) {
                        if (snapshotBean.getChangePct() > 0) {
                            stockPriceColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_zhang");
                        } else if (snapshotBean.getChangePct() < 0) {
                            stockPriceColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_die");
                        }
                    }
                    mTvCurPrice.setTextColor(stockPriceColor);
                    mTvChangePct.setTextColor(stockPriceColor);
                    mTvChange.setTextColor(stockPriceColor);
                    // refreshTvStr leaves a field unchanged when the new string is null, so a
                    // missing value keeps the previous text.
                    refreshTvStr(mTvCurPrice, snapshotBean.getLastPriceStr());
                    refreshTvStr(mTvChangePct, snapshotBean.getChangePctStr());
                    refreshTvStr(mTvStockScore, snapshotBean.getScoreStr());
                    refreshTvStr(mTvChange, snapshotBean.getChangeStr());
                    refreshTvStr(mTvTurnoverRate, snapshotBean.getTurnoverRateStr());
                    refreshTvStr(mTvValue, snapshotBean.getValueStr());

                    //socket 跳动动画处理
                    if (mSnapShotBean != null && mSnapShotBean.getStockId().equals(snapshotBean.getStockId())) {
                        if (snapshotBean.getLastPrice() != null && mSnapShotBean.getLastPrice() != null) {
                            if (snapshotBean.getLastPrice() > mSnapShotBean.getLastPrice()) {
                                doUpAnimator(getLayoutView());
                            } else if (snapshotBean.getLastPrice() < mSnapShotBean.getLastPrice()) {
                                doDownAnimator(getLayoutView());
                            }
                        }
                    }

                    //刷新数字 默认字体
                    mTvCurPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    mTvChangePct.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    mTvChange.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    mTvTurnoverRate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                } catch (Exception ex) {
                    // Any exception in this block is printed, and fields not yet reached keep
                    // their old values. The snapshot is still stored afterwards.
                    ex.printStackTrace();
                }
            }
            // Stored for every non-null snapshot, including suspended and delisted ones, as the
            // base for the next comparison. A null snapshot leaves the stored one unchanged.
            mSnapShotBean = snapshotBean;
        } else {
            setEmptyData();
        }
    }


    /**
     * No-data layout: every value field shows the no-data string, and the colored fields use the
     * default color.
     */
    private void setEmptyData() {
		// 隐藏公告、研报标签
        mTvIcAnnounce.setVisibility(View.GONE);
        mTvIcYanBao.setVisibility(View.GONE);

        String emptyStr = Utils.getContext().getString(R.string.no_data);
        int tc = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default");

        mTvCurPrice.setText(emptyStr);
        mTvChangePct.setText(emptyStr);
        mTvStockScore.setText(emptyStr);
        mTvChange.setText(emptyStr);
        mTvValue.setText(emptyStr);
        mTvTurnoverRate.setText(emptyStr);

        mTvCurPrice.setTextColor(tc);
        mTvChangePct.setTextColor(tc);
        mTvChange.setTextColor(tc);

        mTvChangePct.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvChange.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTurnoverRate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
    }


	/**
	 * Delisted layout: the last price rounded by number2Round when known, a delisted label in the
	 * change-percent column and placeholders elsewhere, all in the default color.
	 */
	private void refreshStatusDeCell(StockMarketSnapshotBean.SnapshotListBean snapshotBean) {
		String emptyStr = Utils.getContext().getString(R.string.no_data);
		int tc = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default");
		// 现价
		if (null != snapshotBean.getLastPrice()) {
			mTvCurPrice.setText(NumberFormatUtils.number2Round(snapshotBean.getLastPrice()));
		} else {
			mTvCurPrice.setText(emptyStr);
		}
		mTvChangePct.setText("退市");
		mTvStockScore.setText(emptyStr);
		mTvChange.setText(emptyStr);
		mTvValue.setText(emptyStr);
		mTvTurnoverRate.setText(emptyStr);

		mTvCurPrice.setTextColor(tc);
		mTvChangePct.setTextColor(tc);
		mTvChange.setTextColor(tc);

		mTvChangePct.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		mTvChange.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		mTvTurnoverRate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
	}


	/**
	 * Same layout as the delisted one except for the suspended label in the change-percent column.
	 */
	private void refreshSuspensionCell(StockMarketSnapshotBean.SnapshotListBean snapshotBean) {
		String emptyStr = Utils.getContext().getString(R.string.no_data);
		int tc = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default");
		// 现价
		if (null != snapshotBean.getLastPrice()) {
			mTvCurPrice.setText(NumberFormatUtils.number2Round(snapshotBean.getLastPrice()));
		} else {
			mTvCurPrice.setText(emptyStr);
		}
		mTvChangePct.setText("停牌");
		mTvStockScore.setText(emptyStr);
		mTvChange.setText(emptyStr);
		mTvValue.setText(emptyStr);
		mTvTurnoverRate.setText(emptyStr);

		mTvCurPrice.setTextColor(tc);
		mTvChangePct.setTextColor(tc);
		mTvChange.setTextColor(tc);

		mTvChangePct.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		mTvChange.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		mTvTurnoverRate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
	}

    private void refreshTvStr(TextView aTv, String aStr) {
        if (aTv == null || aStr == null) {
            return;
        }
        // Skips setText when the text is already equal, which avoids redundant updates on frequent
        // socket pushes.
        if (!aStr.contentEquals(aTv.getText())) {
            aTv.setText(aStr);
        }
    }

    /**
     * Flashes the row background from the rise tint to transparent over 700ms. The previous
     * animator is canceled first, so only one flash runs.
     */
    private void doUpAnimator(View aRoot) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        //背景色由上涨色渐变为透明
        mAnimator = ObjectAnimator.ofInt(aRoot, "backgroundColor",
                Color.parseColor("#14e6190d"), ContextCompat.getColor(aRoot.getContext(), R.color.transparent));
        //设置动画过渡时间
        mAnimator.setDuration(700);
        //设置估值算法
        mAnimator.setEvaluator(new ArgbEvaluator());
        //设置重复模式
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.start();
    }

    /**
     * Mirror of doUpAnimator with the fall tint. The ArgbEvaluator makes ofInt blend each color
     * channel separately instead of the packed integer.
     */
    private void doDownAnimator(View aRoot) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }

        //背景色由下跌色渐变为透明
        mAnimator = ObjectAnimator.ofInt(aRoot, "backgroundColor",
                Color.parseColor("#0d17b449"), ContextCompat.getColor(aRoot.getContext(), R.color.transparent));
        //设置动画过渡时间
        mAnimator.setDuration(700);
        //设置估值算法
        mAnimator.setEvaluator(new ArgbEvaluator());
        //设置重复模式
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.start();
    }
}
