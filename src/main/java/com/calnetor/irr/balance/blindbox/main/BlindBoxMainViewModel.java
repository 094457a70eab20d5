package com.calnetor.irr.balance.blindbox.main;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.irr.balance.common.ApiService;
import com.calnetor.irr.balance.common.ApiServiceKt;
import com.calnetor.irr.balance.common.beans.BestIndustryBean;
import com.calnetor.irr.balance.common.beans.BlindBoxBestIndexBean;
import com.calnetor.irr.balance.common.beans.BlindBoxBestStockBean;
import com.calnetor.irr.balance.common.beans.BlindBoxInfoBean;
import com.calnetor.irr.balance.common.beans.BlindBoxRewardBean;
import com.calnetor.irr.balance_api.EMallToolKit;
import com.calnetor.irr.balance_api.IBalanceService;
import com.calnetor.irr.balance_api.beans.PurchaseBean;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * The blind box page's data, shared by its tabs and cards through the host activity: today's box
 * (and its reward once drawn), the strongest stock, index and industries of the period that
 * {@link #changeTab(int)} selects, the demon stock tool's purchase and the share request.
 */
public class BlindBoxMainViewModel extends ViewModel {

    /** The periods of the tabs 周, 月, 季, 年 in their order. */
    public enum Period {
        WEEK("周"), MONTH("月"), QUARTER("季"), YEAR("年");

        private final String transName;

        Period(String transName) {
            this.transName = transName;
        }

        public String getTransName() {
            return transName;
        }
    }

    private final ApiService apiService = ApiServiceKt.createApiService();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** The requests of the current period; dropped when another period is fetched. */
    private final CompositeDisposable periodDisposables = new CompositeDisposable();
    private Period period = Period.WEEK;
    /**
     * Whether the period's data is asked or in: the page and its box card both fetch the box on
     * open. A failed answer clears it, so that the next fetch asks again.
     */
    private volatile boolean periodAsked;

    private final MutableLiveData<BlindBoxInfoBean> blindBoxInfoResource = new MutableLiveData<>();
    private final MutableLiveData<BlindBoxRewardBean> blindBoxRewardResource = new MutableLiveData<>();
    private final MutableLiveData<BlindBoxBestStockBean> bestStockData = new MutableLiveData<>();
    private final MutableLiveData<BlindBoxBestIndexBean> bestIndexData = new MutableLiveData<>();
    private final MutableLiveData<List<BestIndustryBean.Top4IncreaseIndustry>> industryChgPctResource = new MutableLiveData<>();
    private final MutableLiveData<List<BestIndustryBean.FeedItemBean>> institutionPointResource = new MutableLiveData<>();
    private final MutableLiveData<PurchaseBean> fairyStockAuthResource = new MutableLiveData<>();
    private final MutableLiveData<Boolean> blindBoxShareResource = new MutableLiveData<>();

    public Period getPeriod() {
        return period;
    }

    public String getPeriodStr() {
        return period.getTransName();
    }

    public MutableLiveData<BlindBoxInfoBean> getBlindBoxInfoResource() {
        return blindBoxInfoResource;
    }

    public MutableLiveData<BlindBoxRewardBean> getBlindBoxRewardResource() {
        return blindBoxRewardResource;
    }

    public MutableLiveData<BlindBoxBestStockBean> getBestStockData() {
        return bestStockData;
    }

    public MutableLiveData<BlindBoxBestIndexBean> getBestIndexData() {
        return bestIndexData;
    }

    public MutableLiveData<List<BestIndustryBean.Top4IncreaseIndustry>> getIndustryChgPctResource() {
        return industryChgPctResource;
    }

    public MutableLiveData<List<BestIndustryBean.FeedItemBean>> getInstitutionPointResource() {
        return institutionPointResource;
    }

    public MutableLiveData<PurchaseBean> getFairyStockAuthResource() {
        return fairyStockAuthResource;
    }

    public MutableLiveData<Boolean> getBlindBoxShareResource() {
        return blindBoxShareResource;
    }

    /** The box and, the first time, the strongest of the current period. */
    public void fetchBlindBoxInfo() {
        refreshBlindBoxInfo();
        if (!periodAsked) {
            fetchPeriodData();
        }
    }

    /** Today's box again; its reward when the draw has happened. */
    public void refreshBlindBoxInfo() {
        String sub = CommonConfig.INSTANCE.getRrpMammonSubUrl();
        disposables.add(apiService.fetchBlindBoxInfo(sub).subscribe(result -> {
            BlindBoxInfoBean info = result.getData();
            blindBoxInfoResource.postValue(info);
            if (info != null && info.getTradeDay() && info.getLottery()) {
                disposables.add(apiService.fetchBlindBoxReward(sub).subscribe(
                        reward -> blindBoxRewardResource.postValue(reward.getData()),
                        error -> blindBoxRewardResource.postValue(null)));
            }
        }, error -> blindBoxInfoResource.postValue(null)));
    }

    /** Tab {@code position} of 周, 月, 季, 年: its period's data is fetched. */
    public void changeTab(int position) {
        if (position < 0 || position >= Period.values().length) {
            return;
        }
        Period selected = Period.values()[position];
        if (selected == period && bestStockData.getValue() != null) {
            return;
        }
        period = selected;
        fetchPeriodData();
    }

    private void fetchPeriodData() {
        periodDisposables.clear();
        periodAsked = true;
        String sub = CommonConfig.INSTANCE.getAdventureSubUrl();
        String name = period.name();
        periodDisposables.add(apiService.fetchBestStock(sub, name).subscribe(
                dataOf(bestStockData), error -> {
                    periodAsked = false;
                    bestStockData.postValue(null);
                }));
        periodDisposables.add(apiService.fetchBestIndex(sub, name).subscribe(
                dataOf(bestIndexData), error -> periodAsked = false));
        periodDisposables.add(apiService.fetchBestIndustry(sub, name).subscribe(result -> {
            BestIndustryBean industry = result.getData();
            institutionPointResource.postValue(industry == null ? null : industry.getFeedList());
            industryChgPctResource.postValue(industry == null ? null : industry.getTop4IncreaseIndustryList());
        }, error -> {
            periodAsked = false;
            institutionPointResource.postValue(null);
            industryChgPctResource.postValue(null);
        }));
    }

    private static <T> Consumer<BaseRoboBean<T>> dataOf(MutableLiveData<T> liveData) {
        return result -> liveData.postValue(result.getData());
    }

    /** Whether the user holds the demon stock tool, as the server answers; none on an error. */
    public void fetchFairyStockAuth(@NonNull BaseFragment fragment) {
        IBalanceService service = ARouter.getInstance().navigation(IBalanceService.class);
        if (service == null) {
            fairyStockAuthResource.postValue(null);
            return;
        }
        service.fetchPurchaseStatus(EMallToolKit.DEMON_STOCK)
                .compose(fragment.bindToLifecycle())
                .subscribe(new NextErrorObserver<PurchaseBean>() {
                    @Override
                    public void onNext(PurchaseBean purchase) {
                        fairyStockAuthResource.postValue(purchase);
                    }

                    @Override
                    public void onError(Throwable e) {
                        fairyStockAuthResource.postValue(null);
                    }
                });
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        periodDisposables.clear();
    }
}
