/*
 * Lets the user choose companies, industries and a page-count range to filter an author's research
 * list. onCreate reads the author id from the intent and passes it to the presenter's start. The
 * presenter then calls back showCompanyView, showIndustryView and the setSelect methods to fill
 * the grids and restore earlier choices. OK pushes the current choices to the presenter and
 * finishes with RESULT_OK and a commit flag. Reset only clears the screen, and close finishes
 * without setting a result.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.filter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.irr.gongyong.modules.quanshang.view.ButtonCheckBoxAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/contact/analyst/research/filter")
public class AnalystResearchFilterActivity extends BaseActivity implements IContract.IView {

	@BindView(R.id.rg_page) RadioGroup mRgPage;
	@BindView(R.id.rv_company) RecyclerView mRvCompany;
	@BindView(R.id.rv_industry) RecyclerView mRvIndustry;

	private ButtonCheckBoxAdapter mCompanyAdapter;
	private ButtonCheckBoxAdapter mIndustryAdapter;
	private IContract.IPresenter mPresenter;
	private String mAuthorId;

	private Unbinder mUnbinder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setStatusBarStyle(2);
		super.onCreate(savedInstanceState);
		setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_research_filter);
		// Views are bound after the content view is set, so the annotated fields can find their
		// ids.
		mUnbinder = ButterKnife.bind(this);
		if (getIntent() != null) {
			mAuthorId = getIntent().getStringExtra("bundle_filter_str");
		}

		mPresenter = new AnalystResearchFilterPresenter(this, this);
		// The author id may be null when the intent lacks the extra; the presenter receives it as
		// it is.
		mPresenter.start(mAuthorId);
	}

	@Override
	public void showLoading(String... str) {
		showWaitDialog("");
	}

	@Override
	public void hideLoading() {
		hideWaitDialog();
	}

	@Override
	public void showCompanyView(List<CheckBoxBean> whoAttentionBeans) {
		// The adapter is created only on the first call. Later calls reuse it and ignore the new
		// list, but still set the adapter again along with a new four-column grid.
		if (mCompanyAdapter == null) {
			mCompanyAdapter = new ButtonCheckBoxAdapter(this, whoAttentionBeans);
		}
		mRvCompany.setAdapter(mCompanyAdapter);
		mRvCompany.setLayoutManager(new GridLayoutManager(this, 4));
	}

	@Override
	public void showIndustryView(List<CheckBoxBean> categoryIndexList) {
		if (mIndustryAdapter == null) {
			mIndustryAdapter = new ButtonCheckBoxAdapter(this, categoryIndexList);
		}
		mRvIndustry.setAdapter(mIndustryAdapter);
		mRvIndustry.setLayoutManager(new GridLayoutManager(this, 4));
	}

	/**
	 * This assumes showCompanyView has already created the company adapter.
	 */
	@Override
	public void setSelectCompanyView(List<String> list) {
		mCompanyAdapter.setCheckedList(list);
	}

	/**
	 * This assumes showIndustryView has already created the industry adapter.
	 */
	@Override
	public void setSelectIndustryView(List<String> list) {
		mIndustryAdapter.setCheckedList(list);
	}

	/**
	 * Types 1 to 4 each check one radio button. Any other value leaves the group unchanged.
	 */
	@Override
	public void setSelectPageTypeView(int type) {
		switch (type) {
			case 1:
				mRgPage.check(com.calnetor.irr.gongyong.R.id.rb_page_1);
				break;
			case 2:
				mRgPage.check(com.calnetor.irr.gongyong.R.id.rb_page_2);
				break;
			case 3:
				mRgPage.check(com.calnetor.irr.gongyong.R.id.rb_page_3);
				break;
			case 4:
				mRgPage.check(com.calnetor.irr.gongyong.R.id.rb_page_4);
				break;
		}
	}

	@SuppressLint("InvalidR2Usage")
	@OnClick({R.id.iv_close, R.id.tv_reset, R.id.tv_ok})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_close:
				finish();
				break;
			case R.id.tv_reset:
				resetView();
				break;
			case R.id.tv_ok:
				commitFilter();
				break;
		}
	}

	private void resetView() {
		// Adapters that were never created are skipped. The page falls back to rb_page_1, which
		// matches the model's default type 1.
		if (mCompanyAdapter != null) {
			mCompanyAdapter.reset();
		}
		if (mIndustryAdapter != null) {
			mIndustryAdapter.reset();
		}
		mRgPage.check(com.calnetor.irr.gongyong.R.id.rb_page_1);
	}

	private void commitFilter() {
		List<String> companyChecked;
		// Like resetView, this step handles an adapter that was never created, here by saving an
		// empty selection.
		if (mCompanyAdapter != null) {
			companyChecked = mCompanyAdapter.getCheckedList();
		} else {
			companyChecked = new ArrayList<>();
		}
		mPresenter.setCompanyList(companyChecked);

		List<String> industryChecked;
		if (mIndustryAdapter != null) {
			industryChecked = mIndustryAdapter.getCheckedList();
		} else {
			industryChecked = new ArrayList<>();
		}
		mPresenter.setIndustryList(industryChecked);

		// If no button matches, for example when none is checked and the id is -1, no page type is
		// saved and the earlier one stays.
		int checkedId = mRgPage.getCheckedRadioButtonId();
		if (checkedId == com.calnetor.irr.gongyong.R.id.rb_page_1) {
			mPresenter.saveFilterPageData(1);
		} else if (checkedId == com.calnetor.irr.gongyong.R.id.rb_page_2) {
			mPresenter.saveFilterPageData(2);
		} else if (checkedId == com.calnetor.irr.gongyong.R.id.rb_page_3) {
			mPresenter.saveFilterPageData(3);
		} else if (checkedId == com.calnetor.irr.gongyong.R.id.rb_page_4) {
			mPresenter.saveFilterPageData(4);
		}

		Intent intent = new Intent();
		// The caller reads this flag to learn that a filter was committed, not just closed.
		intent.putExtra("bundle_filter_commit", true);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the ButterKnife view bindings when the activity is destroyed.
		if (mUnbinder != null) {
			mUnbinder.unbind();
		}
	}
}
