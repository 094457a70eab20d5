/*
 * Drives one HintButtonView for one HintButtonEnum: it sets the badge count, handles clicks and
 * reskins the icon. The owner calls onVisible to subscribe to group-change events on the bus and
 * refresh, and onInVisible to unsubscribe. Outside that window, refreshes happen only through
 * explicit request calls. For INFORMATION, the badge comes from a network count since the later of
 * the last successful update and the last click, both kept in SPUtils. PAPER work goes to
 * PaperHintButtonWrapper after the login and stock checks.
 */
package com.calnetor.irr.selfstock.main.button;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_storage.SPUtils;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_view.utils.SkinColorUtils;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.TimeUtils;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockBean;
import com.calnetor.irr.rrp_api.selfstock.event.SelfStockCurGroupChangedEvent;
import com.calnetor.irr.selfstock.SelfStock;
import com.calnetor.irr.selfstock.common.bean.InfoCountBean;
import com.calnetor.irr.selfstock.common.net.Request;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 弹窗按钮栏View Wrapper
 */
public class HintButtonWrapper {

    /**
     * Fallback update time, in the same yyyyMMddHHmmss pattern parsed in requestInformationCount,
     * used when none is stored yet.
     */
    private static final String DEFAULT_UPDATE_TIME = "20190329100000";

    //==============================初始化的变量==================================
    private Context mContext;
    private HintButtonView mView;
    private HintButtonEnum mEnum;

    //==============================从服务获取的变量==================================
    @Autowired
    ISelfStockService mSelfStockService;

    //==============================我们的变量==================================
    private Request mRequest;

    //==============================包含一个PaperHintButtonWrapper==================================
    private PaperHintButtonWrapper mPapaerWrapper;

    public HintButtonWrapper(Context context, HintButtonView view, HintButtonEnum buttonEnum) {
        //获取服务
        ARouter.getInstance().inject(this);

        //初始化变量
        mRequest = new Request();
        this.mContext = context;
        this.mView = view;
        this.mEnum = buttonEnum;

        mPapaerWrapper = new PaperHintButtonWrapper();

        //设置icon 和 label
        mView.setHint(0)
                .setIconAlpha(1f)
                .setLabel(buttonEnum.getTitle());

        //按钮点击事件
        RxJavaUtils.viewClick(mView, v -> {
            VdsAgent.lambdaOnClick(v);
            onBtnClick();
        });

    }

    /**
     * Delivered only between onVisible and onInVisible, and run on the main thread because it
     * updates the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onStockGroupChanged(SelfStockCurGroupChangedEvent event) {
        refreshState();
    }

    /**
     * 可见时调用
     */
    public void onVisible() {
        BusManager.getBus().register(this);
        refreshState();
    }

    /**
     * 不可见时调用
     */
    public void onInVisible() {
        BusManager.getBus().unregister(this);
    }

    /**
     * 刷新小红点
     */
    private void refreshState() {
        //从网络获取
        request();
    }

    /**
     * Public so the owner can force a refresh; each enum value has its own path.
     */
    public void request() {
        switch (mEnum) {
            case INFORMATION:
                requestInformationCount();
                break;
            case PAPER:
                requestPaperCount();
                break;
            default:
                break;
        }
    }

    /**
     * 按钮点击事件
     */
    private void onBtnClick() {
        switch (mEnum) {
            case INFORMATION:
                // No stocks at all and an empty current group get different toasts; only a
                // non-empty current group opens the information page and records the click.
                if (CollectionUtils.isEmpty(mSelfStockService.getSelfStocks())) {
                    Toast toast = Toast.makeText(mContext, "请先添加自选股，体验个性化信息服务！", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else if (CollectionUtils.isEmpty(mSelfStockService.getSelfStockList(
                        mSelfStockService.getCurGroup().getGroupId()))) {
                    Toast toast = Toast.makeText(mContext, "当前分组无自选股，暂无个性化信息展示！", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else {
                    ARouter.getInstance().build("/rrpselfstock/information").navigation();
                    afterClick();
                }
                break;
            case PAPER:
                // PAPER clicks are handled entirely by the paper wrapper; afterClick is not called
                // here.
                mPapaerWrapper.onPaperClicked();
                break;
            default:
                break;
        }
    }

    /**
     * 点击后，更新
     */
    private void afterClick() {
        mView.setHint(0);
        // Storing the click time moves the next count's start forward, because
        // requestInformationCount counts from the later of the click and update times.
        SPUtils.getInstance().put(mContext,
                mEnum.getSpKeyClick(),
                IiaTimeManager.INSTANCE.getServerTimeStamp(),
                SelfStock.INSTANCE);
    }

    /**
     * 获取自选资讯条数
     */
    private void requestInformationCount() {
        List<String> codeList = new ArrayList<>();
        List<SelfStockBean> selfstockList = mSelfStockService.getSelfStockList(mSelfStockService.getCurGroup().getGroupId());
        if (CollectionUtils.isEmpty(selfstockList)) {
            // For an empty group, no request is made and the button is dimmed to half opacity.
            mView.setHint(0).setIconAlpha(0.5f);
            return;
        }

        for (SelfStockBean item : selfstockList) {
            // Entries without a stock bean are skipped, so the code list can be shorter than the
            // group.
            if (item.getStockBean() != null) {
                codeList.add(item.getStockBean().getCode());
            }
        }

        final String updateTime =
                (String) SPUtils.getInstance().get(
                        mContext,
                        mEnum.getSpKeyTimestamp(),
                        DEFAULT_UPDATE_TIME,
                        SelfStock.INSTANCE);

        SimpleDateFormat format = IiaTimeManager.INSTANCE.getDateFomat(Locale.CHINA, "yyyyMMddHHmmss");
        long timestampPre;

        try {
            // A stored string that fails to parse falls back to 0, so the click time becomes the
            // start whenever one exists.
            timestampPre = format.parse(updateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            timestampPre = 0;
        }

        long nowStamp = (long) SPUtils.getInstance().get(mContext, mEnum.getSpKeyClick(), 0L, SelfStock.INSTANCE);

        String shouldRequestTime;//时间戳,取上次点击与上次更新中较晚者
        // The later time wins: if the click came after the last update, the click time is sent;
        // equal values use the update time.
        if (nowStamp > timestampPre) {
            shouldRequestTime = TimeUtils.formatMillionSecond(nowStamp, "yyyyMMddHHmmss");
        } else {
            shouldRequestTime = TimeUtils.formatMillionSecond(timestampPre, "yyyyMMddHHmmss");
        }

        String finalShouldRequestTime = shouldRequestTime;
        mRequest.getInfoCount(finalShouldRequestTime, codeList)
                .map(response -> {
                    // Only code 1 carries data. In RxJava 2 a null returned from map is signalled
                    // as an error, so other codes never reach doNext.
                    if (response.getCode() == 1) {
                        return response.getData();
                    } else {
                        return null;
                    }
                })
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<InfoCountBean>() {
                    @Override
                    public void doNext(InfoCountBean infoCountBean) {
                        // Alpha returns to full after any earlier dimming, and the time just sent
                        // is saved as the new update time, so the next request counts from it.
                        mView.setHint(infoCountBean.getCount()).setIconAlpha(1f);
                        SPUtils.getInstance().put(mContext,
                                mEnum.getSpKeyTimestamp(),
                                finalShouldRequestTime,
                                SelfStock.INSTANCE);
                    }

                    @Override
                    public void doError(Throwable e) {
                        // An error clears the badge but keeps the stored times, so the next
                        // request sends the same start time again.
                        mView.setHint(0);
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    /**
     * 获取早晚报的提示数量
     */
    private void requestPaperCount() {
        // When the user is not logged in or has no stocks, the badge is cleared without a request.
        if (!User.INSTANCE.isLogin() ||
                CollectionUtils.isEmpty(mSelfStockService.getSelfStocks())) {
            mView.setHint(0);
        } else {
            mPapaerWrapper.requestPaperCount(mView);
        }
    }

    public void applySkin() {
        // Looks up the drawable for the enum's icon name through SkinColorUtils on every call and
        // sets it on the view.
        mView.setIcon(SkinColorUtils.getSkinDrawable(mContext, mEnum.getIcon()));
    }
}
