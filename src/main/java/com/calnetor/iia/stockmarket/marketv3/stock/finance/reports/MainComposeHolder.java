/*
 * Shows the main operating income of a stock as a horizontal pager with one page per entry in the
 * CellBean's data list. Each page shows a yearly total, a pie chart and a list of items, and each
 * item has a coloured dot taken from PieColorUtils by its row index. The pager adapter is created
 * on the first setContent call with a non-empty list and then opens on the last page. Page views
 * are inflated once per position and reused. Tapping the detail text on a page opens a shared
 * FinanceDetailDialog through the FragmentManager passed in from the cell's creator.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.finance.reports;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.common_chart.data.MPPie;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.view.ultraviewpager.UltraViewPager;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.R2;
import com.calnetor.iia.stockmarket.common.bean.response.FinanceMainOperBean.MainOperIncomeListBean;
import com.calnetor.iia.stockmarket.marketv3.stock.finance.reports.chart.MainOperDataLoader;
import com.calnetor.iia.stockmarket.marketv3.stock.finance.reports.chart.MainOperPieChart;
import com.calnetor.iia.stockmarket.marketv3.stock.finance.reports.chart.NestedUltraViewPager;
import com.calnetor.iia.stockmarket.marketv3.stock.finance.reports.dialog.FinanceDetailDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

class MainComposeHolder extends BaseHolder<CellBean> {

	@BindView(R2.id.vp_content)
	NestedUltraViewPager mViewPager;
	private FragmentManager mFragmentManager;

	MainComposeHolder(Context context, View view, FragmentManager fragmentManager) {
		super(context, view);
		mFragmentManager = fragmentManager;
		ButterKnife.bind(this, view);

		// Each page takes up screen width minus 40dp as a share of the full width. For example,
		// with a 1080px screen at density 3, the margin is 120px, so the ratio is (1080-120)/1080,
		// about 0.889.
		float ratio = getRatio();
		mViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
		mViewPager.setMultiScreen(ratio);
		mViewPager.setItemRatio(ratio);
		// The pager height is measured from its pages but never goes above 240dp.
		mViewPager.setMaxHeight(UIUtil.dip2px(context, 240));
		mViewPager.setAutoMeasureHeight(true);
	}

	@Override
	protected void setContent(Context context, CellBean bean) {
		if (bean != null) {
			List<MainOperIncomeListBean.MainOperListBean> dataList = bean.getDataList();

			if (dataList != null && !dataList.isEmpty()) {
				// The adapter is made only once, so a later setContent with different data leaves
				// the existing pages in place.
				if (mViewPager.getAdapter() == null) {
					InnerPagerAdapter adapter = new InnerPagerAdapter(dataList, mFragmentManager);
					mViewPager.setAdapter(adapter);
					// The pager opens on the last entry without animation; with three entries it
					// shows index 2.
					mViewPager.setCurrentItem(dataList.size() - 1, false);
				}
			}
		}
	}

	/**
	 * Uses the application context from Utils, not the holder's context, so it can run in the
	 * constructor.
	 */
	private float getRatio() {
		int margin = UIUtil.dip2px(Utils.getContext(), 40);
		int screenWidth = UIUtil.getScreenWidth(Utils.getContext());
		return (screenWidth - margin) * 1.0f / screenWidth;
	}

	/**
	 * Keeps every inflated page view in mViewSparseArray by position and never removes it.
	 * destroyItem only detaches a view, and instantiateItem puts back the cached view and its
	 * holder.
	 */
	static class InnerPagerAdapter extends PagerAdapter {
		private List<MainOperIncomeListBean.MainOperListBean> mDataList;
		private SparseArray<View> mViewSparseArray = new SparseArray<>();
		private FragmentManager mFragmentManager;


		InnerPagerAdapter(List<MainOperIncomeListBean.MainOperListBean> dataList, FragmentManager fragmentManager) {
			mFragmentManager = fragmentManager;
			mDataList = dataList;
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			View view = mViewSparseArray.get(position);
			ItemPagerHolder itemPagerHolder;

			if (view == null) {
				view = LayoutInflater.from(container.getContext()).inflate(R.layout
						.stockmarket_item_stockdetail_finance_main_operate, container, false);
				itemPagerHolder = new ItemPagerHolder(container.getContext(), view, mFragmentManager);
				// The holder rides on the view's tag so that a cached view can give back its
				// holder without binding again.
				view.setTag(itemPagerHolder);
				mViewSparseArray.put(position, view);
			} else {
				itemPagerHolder = (ItemPagerHolder) view.getTag();
			}

			// The bean is set each time the page is instantiated, including for a cached view.
			itemPagerHolder.setBean(mDataList.get(position));
			container.addView(view);
			return view;
		}

		@Override
		public int getCount() {
			return mDataList == null ? 0 : mDataList.size();
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
			// instantiateItem returns the page view itself as the key, so an identity check is
			// enough.
			return view == object;
		}

		/**
		 * Lists each MainOperBean of one year as a coloured dot, the item name and its ratio, with
		 * the dot colour chosen by row index.
		 */
		static class InnerRvAdapter extends RecyclerView.Adapter<InnerRvAdapter.InnerItemHolder> {
			private List<MainOperIncomeListBean.MainOperListBean.MainOperBean> mList;

			InnerRvAdapter(List<MainOperIncomeListBean.MainOperListBean.MainOperBean> list) {
				mList = list;
			}

			@NonNull
			@Override
			public InnerItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
						.stockmarket_item_finance_main_oper_text, parent, false);
				return new InnerItemHolder(view);
			}

			@Override
			public void onBindViewHolder(@NonNull InnerItemHolder holder, int position) {
				MainOperIncomeListBean.MainOperListBean.MainOperBean bean = mList.get(position);

				// A null entry leaves the recycled row's views as they were.
				if (bean != null) {
					holder.mTvLabel.setText(String.format("%s:", bean.getItemName()));
					// setCompoundDrawables draws using the drawable's own bounds, which is why
					// getDraw sets them.
					holder.mTvLabel.setCompoundDrawables(getDraw(position), null, null, null);
					holder.mTvValue.setText(NumberFormatUtils.number2StringWithPercent(bean.getRatio()));
				}
			}

			/**
			 * Builds a filled circle 8dp wide: the corner radius is half the size. At density 3
			 * that gives a 24px square with radius 12. Rows beyond index 6 get the same fallback
			 * colour as index 0.
			 */
			private Drawable getDraw(int position) {
				int color = PieColorUtils.getColor(position);
				GradientDrawable drawable =
						new GradientDrawable();

				int dotSize = UIUtil.dip2px(com.calnetor.common_utils.Utils.getContext(), 8);
				drawable.setSize(dotSize, dotSize);
				drawable.setCornerRadius(dotSize/2);
				drawable.setColor(ContextCompat.getColor(com.calnetor.common_utils.Utils.getContext(), color));
				drawable.setBounds(0, 0, dotSize, dotSize);
				return drawable;
			}

			@Override
			public int getItemCount() {
				return mList == null ? 0 : mList.size();
			}

			static class InnerItemHolder extends RecyclerView.ViewHolder {
				@BindView(R2.id.tv_label)
				TextView mTvLabel;
				@BindView(R2.id.tv_value)
				TextView mTvValue;

				InnerItemHolder(View itemView) {
					super(itemView);
					ButterKnife.bind(this, itemView);
				}
			}
		}


		/**
		 * Binds one year's page: the year label, the formatted total revenue, the pie chart and
		 * the list of item shares. It also opens the detail dialog from the detail text.
		 */
		static class ItemPagerHolder extends BaseHolder<MainOperIncomeListBean.MainOperListBean> {
			@BindView(R2.id.tv_year)
			TextView mTvYear;
			@BindView(R2.id.tv_income)
			TextView mTvIncome;
			@BindView(R2.id.rv_content)
			RecyclerView mRecyclerView;
			@BindView(R2.id.tv_detail)
			TextView mTvDetail;
			@BindView(R2.id.view_chart)
			MainOperPieChart mPieChart;
			private FinanceDetailDialog mFinanceDetailDialog;
			private FragmentManager mFragmentManager;


			@SuppressLint("CheckResult")
			ItemPagerHolder(Context context, View view, FragmentManager fragmentManager) {
				super(context, view);
				ButterKnife.bind(this, view);
				// Nested scrolling is turned off, so the inner list does not take part in nested
				// scrolling with the pager or the outer list.
				mRecyclerView.setNestedScrollingEnabled(false);
				mFragmentManager = fragmentManager;
				// After each accepted tap, further taps within the next 500ms are dropped. The
				// subscription is not kept, which is why the CheckResult lint is suppressed.
				RxView.clicks(mTvDetail)
						.throttleFirst(500, TimeUnit.MILLISECONDS)
						.subscribe(o -> {
							// The bean is read when the tap happens, so the dialog shows the year
							// this holder is currently bound to.
							MainOperIncomeListBean.MainOperListBean bean = getBean();
							if (bean != null) {
								int year = bean.getYear();
								ArrayList<MainOperIncomeListBean.MainOperListBean.MainOperBean> mainOper = bean.getMainOper();
								showDialog(String.valueOf(year), mainOper);
							}
						});
			}

			private void showDialog(String year, ArrayList<MainOperIncomeListBean.MainOperListBean.MainOperBean> list) {
				// One dialog is created lazily per page holder and reused; setData replaces its
				// content before every show.
				if (mFinanceDetailDialog == null) {
					mFinanceDetailDialog = FinanceDetailDialog.newInstance();
				}
				mFinanceDetailDialog.setData(year, list);
				mFinanceDetailDialog.show(mFragmentManager);
			}

			@Override
			protected void setContent(Context context, MainOperIncomeListBean.MainOperListBean bean) {
				if (bean != null) {
					int year = bean.getYear();
					double totalRevenue = bean.getTotalRevenue();
					ArrayList<MainOperIncomeListBean.MainOperListBean.MainOperBean> mainOper = bean.getMainOper();

					//设置数据
					mTvYear.setText(String.format("%s年总计", year));
					mTvIncome.setText(NumberFormatUtils.number2StringWithUnit(totalRevenue));
					// The pie gets its colours and entries from MainOperDataLoader, built from the
					// whole year bean.
					MainOperDataLoader dataLoader = new MainOperDataLoader(context, bean);
					MPPie pie = new MPPie.Builder()
							.setColorList(dataLoader.getColors())
							.setValues(dataLoader.getEntryList()).build();
					mPieChart.setPie(pie);
					mPieChart.show();

					//设置明细
					mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
					InnerRvAdapter adapter = new InnerRvAdapter(mainOper);
					mRecyclerView.setAdapter(adapter);
				}
			}
		}
	}
}
