/*
 * One tab listing bonus records of a single EBonusType, passed in the arguments as the enum's
 * name. onViewCreated builds the RvWrapper and its Presenter once per fragment instance, and the
 * presenter is started the first time the tab becomes visible. The parent activity switches
 * pull-to-refresh through setCanRefresh. The nested ViewHolder draws each BonusBean according to
 * the tab type: usable and expired rows show the remaining amount, expiry date and usage scope;
 * used rows show the use date and product; expired rows are drawn entirely in the grey H5 color.
 */
package com.calnetor.irr.my.pay.bonus;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.utils.ShapeUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.irr.my.R;
import com.calnetor.irr.my.common.bean.BonusBean;
import com.calnetor.irr.my.utils.MyUtils;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Objects;

public class BonusTabFragment extends BaseFragment {

	private static final String ARG_PARAM = "bonusType";

	/**
	 * 参数中获取的奖励金类型
	 */
	private EBonusType mBonusType = EBonusType.AVAILABLE;

	private Presenter mPresenter;
	private RvWrapper mWrapper;

	/**
	 * 调用此方法创建此fragment的实例
	 * @param bonusType 此fragment所代表的奖励金类型
	 */
	public static BonusTabFragment newInstance(EBonusType bonusType) {
		Bundle args = new Bundle();
		// The type is stored by name so onCreate can restore it with valueOf. Without arguments
		// the field keeps its default, AVAILABLE.
		args.putString(ARG_PARAM, bonusType.name());
		BonusTabFragment fragment = new BonusTabFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if ( bundle != null) {
			String key = bundle.getString(ARG_PARAM);
			if (key != null) {
				// valueOf throws IllegalArgumentException if the stored name matches no constant.
				mBonusType = EBonusType.valueOf(key);
			}
		}
	}

	@Override
	protected int getContentLayoutRes() {
		return R.layout.my_merge_recycler_and_pay_status_view;
	}

	@Override
	protected void onViewCreated(View rootView) {
		// The null check keeps the first wrapper and presenter if the view is created again.
		if (mPresenter == null) {
			// requireNonNull throws if the fragment has no context, for example when it is not
			// attached.
			mWrapper = new RvWrapper(Objects.requireNonNull(getContext()), rootView);
			mPresenter = new Presenter(getContext(), mWrapper, mBonusType, bindToLifecycle());
			mWrapper.setPresenter(mPresenter);
		}
	}

	@Override
	protected void onVisible(boolean isVisibleToUser) {
		super.onVisible(isVisibleToUser);
		// start is called only when the base class reports the first visibility, so switching back
		// to this tab does not start it again here.
		if (isVisibleToUser && isFirstVisible() && mPresenter != null) {
			mPresenter.start();
		}
	}

	public void setCanRefresh(boolean mSubFragmentCanRefresh) {
		// A call made before onViewCreated has built the wrapper is dropped, and that flag value
		// is never applied.
		if (mWrapper != null) {
			mWrapper.setCanRefresh(mSubFragmentCanRefresh);
		}
	}

	/**
	 * RecyclerView的wrapper
	 */
	class RvWrapper extends BaseMoreRecyclerWrapper<BonusBean> {
		RvWrapper(@NonNull Context context, @NonNull View rootView) {
			super(context, rootView, EThemeColor.LIGHT);
		}

		@Override
		protected View createItemView(Context context, ViewGroup parent, int viewType) {
			return LayoutInflater.from(context).inflate(R.layout.my_item_bonus, parent, false);
		}

		@Override
		protected BaseHolder<BonusBean> createItemHolder(Context context, View itemView, int viewType, RecyclerView.ViewHolder holder) {
			return new ViewHolder(context, itemView);
		}


		class ViewHolder extends BaseHolder<BonusBean> {

			private TextView mTvTotalMoney, mTvTitle;
			private TextView mTvBalance, mTvUsage, mTvLimitDate, mTvLimitDateTag, mTvBalanceLabel;
			private ImageView mIvExpired;

			/**
			 * Colors are resolved once per holder instead of on every bind.
			 */
			private int mR3Color;
			private int mH5Color;
			private int mH8Color;
			private int mH20Color;

			ViewHolder(Context context, View itemView) {
				super(context, itemView);

				mR3Color = ContextCompat.getColor(context, R.color.color_R3);
				mH5Color = ContextCompat.getColor(context, R.color.color_H5);
				mH8Color = ContextCompat.getColor(context, R.color.color_H8);
				mH20Color = ContextCompat.getColor(context, R.color.color_H20);

				mTvTotalMoney = itemView.findViewById(R.id.tv_total_money);
				mTvTitle = itemView.findViewById(R.id.tv_title);
				mTvBalance = itemView.findViewById(R.id.tv_balance);
				mTvLimitDate = itemView.findViewById(R.id.tv_limit_date);
				mTvLimitDate = itemView.findViewById(R.id.tv_limit_date);
				mTvLimitDateTag = itemView.findViewById(R.id.tv_limit_date_tag);
				mIvExpired = itemView.findViewById(R.id.iv_expired);
				mTvUsage = itemView.findViewById(R.id.tv_usage);
				mTvBalanceLabel = itemView.findViewById(R.id.tv_balance_label);

				// Gives the expiry tag its rounded background once, when the holder is created.
				GradientDrawable gd = ShapeUtils.createRectRadius(R.color.color_R5, 2);
				mTvLimitDateTag.setBackground(gd);
			}

			@Override
			protected void setContent(Context context, BonusBean bean) {
				// A null bean returns before any view is touched, so the row keeps what it showed
				// for its previous item.
				if (bean == null) {
					return;
				}
				mTvTitle.setText(bean.getNote());
				mTvTotalMoney.setText(MessageFormat.format("￥{0}", MyUtils.formatMoney(bean.getInitAmount())));
				// Each branch sets the visibility of both optional views and all four text colors,
				// because holders are reused across rows.
				switch (mBonusType) {
					case AVAILABLE:
						mIvExpired.setVisibility(View.GONE);
						// The "expiring soon" tag can appear only on the usable tab.
						if (bean.isExpireSoon()) {
							mTvLimitDateTag.setVisibility(View.VISIBLE);
						} else {
							mTvLimitDateTag.setVisibility(View.GONE);
						}
						mTvBalance.setText(MessageFormat.format("￥{0}", MyUtils.formatMoney(bean.getAmount())));
						mTvLimitDate.setText(MessageFormat.format("{0}到期", bean.getExpiresOn()));
						mTvUsage.setText(MessageFormat.format("{0}可用", bean.getGroupDisplay()));
						mTvBalanceLabel.setText("余额:");

						mTvTotalMoney.setTextColor(mR3Color);
						mTvTitle.setTextColor(mH20Color);
						mTvBalanceLabel.setTextColor(mH8Color);
						mTvBalance.setTextColor(mR3Color);

						break;
					// The text matches the usable branch, but the expired icon is shown and every
					// text uses the grey color.
					case EXPIRED:
						mIvExpired.setVisibility(View.VISIBLE);
						mTvLimitDateTag.setVisibility(View.GONE);

						mTvBalance.setText(MessageFormat.format("￥{0}", MyUtils.formatMoney(bean.getAmount())));
						mTvLimitDate.setText(MessageFormat.format("{0}到期", bean.getExpiresOn()));
						mTvUsage.setText(MessageFormat.format("{0}可用", bean.getGroupDisplay()));
						mTvBalanceLabel.setText("余额:");

						mTvTotalMoney.setTextColor(mH5Color);
						mTvTitle.setTextColor(mH5Color);
						mTvBalanceLabel.setTextColor(mH5Color);
						mTvBalance.setTextColor(mH5Color);
						break;
					case USED:
						mIvExpired.setVisibility(View.GONE);
						mTvLimitDateTag.setVisibility(View.GONE);

						// The use time is formatted as year-month-day in the China locale; the
						// expiry date in the other branches is shown exactly as the bean returns
						// it.
						String useTime= IiaTimeManager
								.INSTANCE.format(Locale.CHINA, "yyyy-MM-dd", bean.getUseTime());
						mTvLimitDate.setText(MessageFormat.format("使用日期：{0}", useTime));
						mTvUsage.setText(MessageFormat.format("使用商品：{0}", bean.getTradeName()));
						// On this tab the amount is labeled as the amount used, not the remaining
						// balance.
						mTvBalanceLabel.setText("使用:");
						mTvBalance.setText(MessageFormat.format("￥{0}", MyUtils.formatMoney(bean.getAmount())));

						mTvTotalMoney.setTextColor(mR3Color);
						mTvBalance.setTextColor(mR3Color);
						mTvTitle.setTextColor(mH20Color);
						mTvBalanceLabel.setTextColor(mH8Color);
						break;
					default:
						break;
				}
			}
		}
	}
}
