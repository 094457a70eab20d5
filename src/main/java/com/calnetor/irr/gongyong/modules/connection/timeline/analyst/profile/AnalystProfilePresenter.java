/*
 * Connects the profile fragment to the model. subscribe stores the view and creates the model.
 * getProfileList turns the author bean into rows at once, with no network call. requestData
 * fetches the first page of up to 200 forecasts for the author between GlobalUtil.beforeDate(3)
 * and the current date. It keeps the payload from onNext and shows either the rows or the empty
 * view when the stream completes. After unSubscribe clears the view, pending callbacks return
 * early.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile;

import com.calnetor.irr.gongyong.comm.mvp.BasePresenter;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail.AnalystNetBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.observers.DisposableObserver;

public class AnalystProfilePresenter extends BasePresenter<IContract.IView> implements IContract.IPresenter {
  private IContract.IView mView;
  private AnalystProfileModel mModel;
  private String mAuthorId;
  private PredictBean.ForecastedByAnalystStockInfoBean mData;

  public AnalystProfilePresenter(IContract.IView view, String authorId, LifecycleTransformer lifecycleTransformer) {
    super(view, lifecycleTransformer);
    // mView and mModel are set only in subscribe, so every other method relies on subscribe having
    // run first.
    mAuthorId = authorId;
  }

  @Override
  public void subscribe(IContract.IView view) {
    this.mView = view;
    mModel = new AnalystProfileModel(ProfileApiService.class);
  }

  @Override
  public void unSubscribe() {
    this.mView = null;
  }

  @Override
  public void getProfileList(AnalystNetBean.KMapExternalReportBasicInfoBean bean) {
    mView.showProfileList(mModel.getProfileList(bean));
  }

  @Override
  public void startRequestPredictList() {
    requestData();
  }

  private void requestData() {
    mView.showLoadingView();
    mModel.getReportListDetails(mAuthorId, GlobalUtil.beforeDate(3) , GlobalUtil.nowDate(), 1, 200)
            .compose(getLifecycleTransformer())
            .subscribeWith(new DisposableObserver<PredictBean>() {
              @Override
              public void onNext(@android.support.annotation.NonNull PredictBean data) {
                // Only stored here; rendering waits for onComplete. With several emissions, the
                // last one wins.
                mData = data.getForecastedByAnalystStockInfo();
              }

              @Override
              public void onError(@android.support.annotation.NonNull Throwable e) {
                // The view is cleared by unSubscribe, so a response arriving after detachment is
                // dropped.
                if (mView == null) {
                  return;
                }
                mView.hideLoadingView();
                mView.showErrorToast();
              }

              @Override
              public void onComplete() {
                if (mView == null) {
                  return;
                }
                // A null payload or a null stock list leads to the empty view. A non-null but
                // empty list still shows the header row.
                if(mData != null && mData.getStockList() != null){
                  mView.showPredictList(mModel.getPredictList(mData.getStockList()));
                }else{
                  mView.showEmptyView();
                }

                mView.hideLoadingView();
              }
            });
  }
}
