/*
 * Shows one author's viewpoint articles as a paged list of strings. The author id goes through the
 * fragment arguments to onCreate and then into the presenter. The presenter is built once, by
 * whichever of onActivityCreated or createPagePresenter runs first. Loading starts the first time
 * the fragment becomes visible.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.viewpoint;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseStringBeanListFragment;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;

public class ViewpointFragment extends BaseStringBeanListFragment<Bean, StringListHolder> implements IContract.IView {

	/**
	 * Stays empty unless the arguments carry an author id.
	 */
	private String mAuthorId = "";

	/**
	 * Callers should build the fragment here so that the author id reaches onCreate through the
	 * arguments.
	 */
	public static Fragment newInstance(final String authorID) {
		Fragment fragment = new ViewpointFragment();
		Bundle bundle = new Bundle();
		bundle.putString("bundleAuthorId", authorID);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Bundle.getString returns null when the key is absent, which replaces the empty
			// default.
			mAuthorId = bundle.getString("bundleAuthorId");
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The null check stops a second presenter from being built when createPagePresenter has
		// already made one. Both paths also turn on pull-to-refresh and load-more.
		if (mPresenter == null) {
			mPresenter = new ViewpointPresenter(getActivity(), this, mAuthorId);

			setRefreshEnable(true);
			setMoreEnable(true);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_clist;
	}

	@Override
	protected void onVisible(boolean isVisibleToUser) {
		// The first request is made only on the first visible pass and only once a presenter
		// exists, so later visibility changes never reload the list.
		if (isVisibleToUser && isFirstVisible() && mPresenter != null) {
			mPresenter.start();
		}

		super.onVisible(isVisibleToUser);
	}

	@Override
	protected IPageContract.IPagePresenter<Bean> createPagePresenter() {
		// The base list fragment may ask for the presenter before onActivityCreated runs, so this
		// path builds the same presenter with the same settings.
		if (mPresenter == null) {
			mPresenter = new ViewpointPresenter(getActivity(), this, mAuthorId);

			setRefreshEnable(true);
			setMoreEnable(true);
		}
		return mPresenter;
	}

	@Override
	protected View createHolderView() {
		return View.inflate(mContext, R.layout.item_analyst_viewpoint, null);
	}

	@Override
	protected StringListHolder createHolder(View convertView) {
		return new StringListHolder(mContext, convertView);
	}
}
