/*
 * Drives the list under the search box, which shows either the saved search history or stocks that
 * match the typed text. setInput picks the branch: empty input, or no injected stock service,
 * loads history; other text starts a stock search after a 300 ms delay, and an empty result falls
 * back to history. Both loads share the single subscription in mObserver, and clear() disposes it,
 * so each new input cancels the request still pending for the previous one. Rows are Strings or
 * StockBeans; getItemViewType, createItemView and createItemHolder map them to history rows and
 * stock rows, whose clicks call back into this wrapper.
 */
package com.calnetor.iia.search.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.holder.BaseClickHolder;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.histroy.GlobalSearchHistoryDataManager;
import com.calnetor.iia.search.main.common.ISearchParent;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

class HistoryWrapper extends BaseRecyclerWrapper<Object> {

    private ISearchParent mParent;
    private GlobalSearchHistoryDataManager mManager;
    private View mContainer;
    private View mBtnClearHistroy;
    /**
     * The only request in flight; clear() disposes it and sets it back to null.
     */
    private Disposable mObserver;
    private View mTitleContainer;

    /**
     * Filled by ARouter.inject in the constructor; either may stay null, which setInput and
     * StockHolder check before use.
     */
    @Autowired ISelfStockService mSelfStockService;
    @Autowired IStockTableService mStockTableService;

    HistoryWrapper(Context context, View contain, ISearchParent parent) {
        super(context, contain, EThemeColor.LIGHT);

        ARouter.getInstance().inject(this);

        mParent = parent;
        mBtnClearHistroy = contain.findViewById(R.id.tv_clear_history);
        mContainer = contain.findViewById(R.id.ll_histroy_container);
        mContainer.getLayoutParams().height = ScreenUtils.getScreenHeight(context);
        mTitleContainer = contain.findViewById(R.id.ll_historyTitle);

        mManager = GlobalSearchHistoryDataManager.INSTANCE;

        // Removes every entry, then reloads the history, which is now empty.
        mBtnClearHistroy.setOnClickListener(v -> {
            mManager.removeAll();
            doViewHistroy();

            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setInput(String input) {
        // Cancels any pending load or delayed search first, so a result for earlier input cannot
        // replace the list for this one.
        clear();
        mContainer.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(input) || mStockTableService == null) {
            doViewHistroy();
        } else {
            doViewStock(input);
        }
    }

    private void doViewHistroy() {
        // Reads history on an IO thread and handles it on the main thread through
        // observableIoToMain.
        mObserver = mManager.sendGetSearchHistoryList()
                .compose(RxJavaUtils.observableIoToMain())
                .subscribeWith(new DisposableObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> datas) {
                        if (datas.isEmpty()) {
                            onNoDataFail();
                        } else {
                            // Raw cast because setList takes List<Object>; String rows get view
                            // type 0.
                            setList((List) datas);
                            onNormal();
                        }
                        // Disposes this subscription after the first list, so later emissions from
                        // the manager are ignored.
                        clear();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void doViewStock(String input) {
        // Typing again within 300 ms calls setInput, which disposes this timer before it fires, so
        // only text that rests for 300 ms reaches the stock service.
        mObserver = Observable.timer(300, TimeUnit.MILLISECONDS)
                .flatMap(aLong -> mStockTableService.search(input, 20, null))
                .compose(RxJavaUtils.observableIoToMain())
                .subscribeWith(new DisposableObserver<List<StockBean>>() {
                    @Override
                    public void onNext(List<StockBean> datas) {
                        clear();
                        if (datas.isEmpty()) {
                            // With no match, shows history instead, which replaces mObserver with
                            // the history subscription.
                            doViewHistroy();
                        } else {
                            setList((List) datas);
                            onNormal();
                            // Must follow setList, whose override makes the title visible; stock
                            // results are shown without the history title.
                            mTitleContainer.setVisibility(View.GONE);
                        }
                    }

                    // Errors are dropped, so the list keeps whatever it showed before the failed
                    // load.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Cancels any pending request and hides the whole container.
     */
    public void stop() {
        clear();
        mContainer.setVisibility(View.GONE);
    }

    public void clear() {
        if (mObserver != null && !mObserver.isDisposed()) {
            mObserver.dispose();
        }
        mObserver = null;
    }

    /**
     * Hides the history title whenever the base class shows the no-data state.
     */
    @Override
    public void onNoDataFail() {
        super.onNoDataFail();
        mTitleContainer.setVisibility(View.GONE);
    }

    @Override
    public void setList(List<Object> list) {
        super.setList(list);
        mTitleContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected BaseHolder<Object> createItemHolder(Context context, View contain, int viewType, RecyclerView.ViewHolder holder) {

        // Type 0 is a history string and any other type is a stock, matching getItemViewType; the
        // three methods must agree, or a holder looks up IDs that are not in its view.
        if (viewType == 0) {
            // Cast through raw BaseHolder because HistroyHolder binds String, not Object.
            return (BaseHolder<Object>) (BaseHolder) new HistroyHolder(context, contain);
        }

        return (BaseHolder<Object>) (BaseHolder) new StockHolder(context, contain);
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {

        if (viewType == 0) {
            return LayoutInflater.from(context).inflate(R.layout.global_search_menu_search_searchcache_item, parent, false);
        }

        return LayoutInflater.from(context).inflate(R.layout.global_search_item_add_self_stock, parent, false);
    }

    @Override
    protected int getItemViewType(int position, Object bean) {

        if (bean instanceof String) {
            return 0;
        }

        return 1;
    }

    /**
     * History row: a tap searches the stored text through mParent, and the delete button removes
     * only that entry and reloads the history.
     */
    class HistroyHolder extends BaseClickHolder<String> implements View.OnClickListener {

        private TextView mHistroy;
        private View mBtnDelete;

        HistroyHolder(Context context, View contain) {
            super(context, contain, new IClickListener<String>() {
                @Override
                public void onHolderClicked(BaseHolder<String> holder) {
                    mParent.doSearch(holder.getBean());
                }
            });

            mHistroy = (TextView) contain.findViewById(R.id.search_historydata);
            mBtnDelete = contain.findViewById(R.id.search_delete);

            mBtnDelete.setOnClickListener(this);
        }

        @Override
        protected void setContent(Context context, String data) {
            mHistroy.setText(data);
        }

        @Override
        public void onClick(View v) {
            mManager.remove(getBean());
            doViewHistroy();

            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Stock row: a tap opens the /stock/detail route with the code as ticker, and the button adds
     * the stock to the self-stock list or removes it.
     */
    class StockHolder extends BaseClickHolder<StockBean> implements View.OnClickListener {

        private TextView mName, mCode, mBtnAdd;

        StockHolder(Context context, View contain) {
            super(context, contain, holder ->
                ARouter.getInstance().build("/stock/detail")
                        .withString("ticker", ((StockBean) holder.getBean()).getCode())
                        .navigation());

            mName = contain.findViewById(R.id.tv_stockname);
            mCode = contain.findViewById(R.id.tv_stockcode);
            mBtnAdd = contain.findViewById(R.id.button);

            mBtnAdd.setOnClickListener(this);
        }

        @Override
        protected void setContent(Context context, StockBean data) {
            mName.setText(data.getName());
            mCode.setText(data.getCode());

            // Without the service the button keeps its layout defaults; otherwise it shows 删除 with
            // the H3 text colour when the code is already held, or 添加 with the B1 style when it is
            // not.
            if (mSelfStockService != null) {
                if (mSelfStockService.isContainsSelfStock(data.getCode())) {
                    mBtnAdd.setText("删除");
                    mBtnAdd.setBackground(ContextCompat.getDrawable(mContext, R.drawable.search_rectangle_solid_transparent_stroke_h2_corner_2));
                    mBtnAdd.setTextColor(ContextCompat.getColor(mContext, R.color.color_H3));
                } else {
                    mBtnAdd.setText("添加");
                    mBtnAdd.setBackground(ContextCompat.getDrawable(mContext, R.drawable.search_rectangle_stroke_b1_corner_2));
                    mBtnAdd.setTextColor(ContextCompat.getColor(mContext, R.color.color_B1));
                }
            }
        }

        @Override
        public void onClick(View v) {
            StockBean temp = getBean();
            // Toggles membership by the current code; with no service or no bean, only the click
            // tracking runs.
            if (mSelfStockService != null && temp != null) {

                if (mSelfStockService.isContainsSelfStock(temp.getCode())) {
                    mSelfStockService.removeSelfStock(mContext, temp.getCode());
                } else {
                    mSelfStockService.addSelfStockStock(mContext, temp.getCode());
                }
                //更新状态
                setBean(getBean());
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
