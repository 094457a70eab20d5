/*
 * Shows an analyst's profile rows and a table of that analyst's stock price forecasts inside one
 * scroll view, as a tab page of the analyst detail screen. The author id comes in through the
 * fragment arguments and is read in onCreate. onActivityCreated builds the presenter and wires
 * both lists. The first time the page is visible, the presenter builds profile rows from the host
 * activity's author bean and fetches forecasts, then pushes rows back through showProfileList and
 * showPredictList. A scroll listener shows the title layout once scrolling passes the top of the
 * forecast list.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.view.recyclerview.divide.HorizontalDividerItemDecoration;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail.AnalystActivity;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail.AnalystNetBean;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail.ITabChild;

import java.util.List;

public class AnalystProfileFragment extends BaseFragment implements IContract.IView, ITabChild{
  @BindView(R.id.layout_title)
  LinearLayout mLlTitle;
  @BindView(R.id.scroll_view)
  CListViewScrollView mScrollView;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_more)
  TextView mTvMore;
  @BindView(R.id.rv_profile)
  RecyclerView mRvProfile;
  @BindView(R.id.rv_predict)
  RecyclerView mRvPredict;
  @BindView(R.id.ll_container)
  LinearLayout mContainer;


  /**
   * Stays empty when no arguments were set, so the presenter receives a non-null id in that case.
   */
  private String mAuthorId = "";
  private ProfileRecyclerViewWrapper mProfileWrapper;
  private PredictRecyclerViewWrapper mPredictWrapper;
  private AnalystProfilePresenter mPresenter;

  /**
   * Passing the id through arguments rather than a field lets it survive the system recreating the
   * fragment, because onCreate reads it back under the same "bundleAuthorId" key.
   */
  public static Fragment newInstance(String authorID){
    AnalystProfileFragment profileFragment = new AnalystProfileFragment();
    Bundle bundle = new Bundle();
    bundle.putString("bundleAuthorId", authorID);
    profileFragment.setArguments(bundle);
    return profileFragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if(bundle != null){
      // If the bundle lacks the key, getString returns null and replaces the empty default.
      mAuthorId = bundle.getString("bundleAuthorId");
    }
  }


  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The presenter is created once per fragment instance; the view setup runs for every new view,
    // as a kept fragment gets one when its page comes back into the pager.
    if (mPresenter == null) {
      // bindToLifecycle ties the presenter's network stream to this fragment's lifecycle.
      mPresenter = new AnalystProfilePresenter(this, mAuthorId, bindToLifecycle());
    }
    init();
  }

  /**
   * Runs once per created view. It hides the "more" link, sets the page title to the
   * forecast-details text, and rebuilds both list wrappers around the newly bound RecyclerViews.
   */
  private void init() {
    mTvMore.setVisibility(View.GONE);
    mTvTitle.setText("预测详情");
    // The rows the lists of an earlier view held, which the new lists show again.
    List<IconStringTagsBean> profileRows = mProfileWrapper != null ? mProfileWrapper.getList() : null;
    List<IconStringTagsBean> predictRows = mPredictWrapper != null ? mPredictWrapper.getList() : null;

    //档案
    mProfileWrapper = new ProfileRecyclerViewWrapper(mRvProfile);
    mProfileWrapper.setList(profileRows);
    // Nested scrolling is turned off so each list scrolls with the outer scroll view instead of on
    // its own.
    mProfileWrapper.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    mProfileWrapper.getRecyclerView().setNestedScrollingEnabled(false);
    // Divider is 1 pixel thick, with a 15 dp inset on each side, converted to pixels through
    // dip2px.
    mProfileWrapper.getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
            .color(ContextCompat.getColor(getContext(), com.calnetor.irr.gongyong.R.color.color_H2))
            .margin(BaseApp.getInstance().dip2px(15), BaseApp.getInstance().dip2px(15))
            .size(1)
            .build());


    mPredictWrapper = new PredictRecyclerViewWrapper(mRvPredict);
    mPredictWrapper.setList(predictRows);
    mPredictWrapper.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false));
    mPredictWrapper.getRecyclerView().setNestedScrollingEnabled(false);
    mPredictWrapper.getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
            .color(ContextCompat.getColor(getContext(), com.calnetor.irr.gongyong.R.color.color_H2))
            .margin(BaseApp.getInstance().dip2px(15), BaseApp.getInstance().dip2px(15))
            .size(1)
            .build());

    mScrollView.setScrollChanged(new CListViewScrollView.IOnClistViewScrollViewScrollChanged(){
      @Override
      public void onScrollChanged(int x, int y) {
        // y is the scroll offset. Container top plus the forecast list's offset inside the
        // container gives the list's top in scroll coordinates. For example, with the container at
        // 0 and the list at 600, the title shows at y = 601 and hides again at y = 600.
        if (mContainer.getY()  + mRvPredict.getY() < y){
          mLlTitle.setVisibility(View.VISIBLE);
        }else{
          mLlTitle.setVisibility(View.GONE);
        }
      }
    });

  }

  @Override
  protected int getLayoutId() {
    return com.calnetor.irr.gongyong.R.layout.fragment_analyst_profile;
  }

  @Override
  protected void onVisible(boolean isVisibleToUser) {
    // The presenter null check covers a visibility callback that arrives before onActivityCreated
    // has created it. Because of isFirstVisible, later visibility changes do not reload.
    if (isVisibleToUser && isFirstVisible() && mPresenter != null) {
      if(getActivity() instanceof AnalystActivity){
        // Profile rows need the author bean held by the host activity, so they are built only when
        // the host is an AnalystActivity and the bean is non-null.
        AnalystNetBean.KMapExternalReportBasicInfoBean bean = ((AnalystActivity)getActivity()).getAuthorBean();
        if(bean != null){
          mPresenter.getProfileList(bean);
        }
      }
      // Runs even when the profile rows were skipped, since forecasts need only the author id.
      mPresenter.startRequestPredictList();
    }
    super.onVisible(isVisibleToUser);
  }

  @Override
  public void showEmptyView() {
    // Hides both lists together, not just the forecast table.
    mContainer.setVisibility(View.GONE);
  }

  @Override
  public void showErrorToast() {

  }

  @Override
  public void showLoadingView() {
    showWaitDialog();
    // Re-showing the container clears an empty state left by an earlier request.
    mContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoadingView() {
    hideWaitDialog();
  }

  @Override
  public void showProfileList(List<IconStringTagsBean> list) {
    mProfileWrapper.setList(list);
  }

  @Override
  public void showPredictList(List<IconStringTagsBean> list) {
    mPredictWrapper.setList(list);
  }

  @Override
  public void shouldRefreshPager(Bundle bundle) {
    if(getActivity() instanceof AnalystActivity){
      AnalystNetBean.KMapExternalReportBasicInfoBean bean = ((AnalystActivity)getActivity()).getAuthorBean();
      if(bean != null){
        mPresenter.getProfileList(bean);
      }
    }
  }

  @Override
  public void onDestroy() {
    if (mPresenter != null) {
      mPresenter.clear();
    }
    super.onDestroy();
  }
}
