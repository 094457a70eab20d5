/*
 * Requests the distribution for a paper date and, on a response with code 1, feeds the view. The
 * view gets the title with the stock count, the hint decision, and one bean per pager tab. A
 * failed or empty response leaves the view as it was. closedToday compares a stored day with the
 * server's current day.
 */
package com.calnetor.iia.paper.morning.main.positivestrength;

import android.content.Context;

import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_storage.SPUtils;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.paper.Paper;
import com.calnetor.iia.paper.common.Request;
import com.calnetor.iia.paper.common.beans.response.PaperDistributionBean;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.Locale;

/**
 * 早报-利好强度：请求早报日期自选股的利好强度分布，交给卡片的两页；自选股少于 {@link #FEW_STOCKS} 只、
 * 且今天没有关掉提示时，提示多关注些股票。
 */
public class Presenter {

    static final int FEW_STOCKS = 5;

    private final Context mContext;
    private final IContract.IView mView;
    private final LifecycleTransformer<BaseRoboBean<PaperDistributionBean>> mTransformer;
    private final Request mRequest = new Request();

    public Presenter(Context context, IContract.IView view, LifecycleTransformer<BaseRoboBean<PaperDistributionBean>> transformer) {
        mContext = context;
        mView = view;
        mTransformer = transformer;
    }

    /** date 为早报的日期（yyyyMMdd），为空时取最新一期 */
    public void start(String date) {
        // A null date is sent as an empty string. The beans built below still carry the original
        // value, which may be null.
        mRequest.getDistributionInfo(date == null ? "" : date)
                .compose(mTransformer)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<BaseRoboBean<PaperDistributionBean>>() {
                    @Override
                    public void doNext(BaseRoboBean<PaperDistributionBean> bean) {
                        // Only code 1 counts as a success. Any other code, or a null data field,
                        // ends the update.
                        PaperDistributionBean data = bean.getCode() == 1 ? bean.getData() : null;
                        if (data == null) {
                            return;
                        }
                        // A null hot list counts as 0 stocks. For example, 3 stocks whose hint was
                        // not closed today gives the title with 3 and shows the hint.
                        int count = data.getSentimentHotList() == null ? 0 : data.getSentimentHotList().size();
                        mView.setCardTitle("自选股利好强度（" + count + "只）");
                        mView.showHintView(count < FEW_STOCKS && !closedToday());
                        mView.setPagerData(0, new PositiveStrengthBean(date, data.getSentimentHotList(), null, null));
                        mView.setPagerData(1, new PositiveStrengthBean(date, null, data.getPositiveList(), data.getNegativeList()));
                    }

                    @Override
                    public void doError(Throwable e) {
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    /** 卡片关掉提示时记下的那天（服务器时间）是今天 */
    private boolean closedToday() {
        String today = IiaTimeManager.INSTANCE.format(Locale.CHINA, "yyyyMMdd", IiaTimeManager.INSTANCE.getServerTimeStamp());
        // When nothing is stored, the empty default never equals a formatted day, so the hint may
        // show.
        return today.equals(SPUtils.getInstance().get(mContext, "sp_last_showing_date", "", Paper.INSTANCE));
    }
}
