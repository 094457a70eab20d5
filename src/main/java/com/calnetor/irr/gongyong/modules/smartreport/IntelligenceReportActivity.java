/*
 * Shows a web report for one stock ticker and lets the user search for another ticker on the same
 * screen, toggling between TYPE_DETAIL and TYPE_SEARCH. getUrl builds the address from the
 * configured React web base, the report sub-path and a ticker taken from the field, then the
 * "tickerCode" extra, then a fixed default. The switch button enters search mode, which hides the
 * web view and shows a search box and a result list. Each edit is sanitized and sent to
 * IStockTableService. Picking a result saves it to search history, sets the ticker, returns to
 * detail mode and reloads the page, and the page title drives the title bar and the share text.
 */
package com.calnetor.irr.gongyong.modules.smartreport;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.image.ImageUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.ReactWebViewActivity;
import com.calnetor.common_view.widget.CEditText;
import com.calnetor.irr.gongyong.modules.smartreport.search.StockSearchHistoryManager;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.irr.rrp_api.share.IShareService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class IntelligenceReportActivity extends ReactWebViewActivity implements TextView.OnEditorActionListener{
    public static final int TYPE_SEARCH = 0;
    public static final int TYPE_DETAIL = 1;

    CEditText mEtSearchView;
    TextView mTvCancelView;
    ImageView mIvBackView;
    TextView mTvTitleView;
    RecyclerView mResultRecyclerView;
    ImageView mShareBtn;
    ImageView mSwitchBtn;

    private EditText mSearchEditText;
    private Adapter mRecyclerAdapter;


    /**
     * Current ticker; once it is set, getUrl keeps it instead of re-reading the intent extra.
     */
    public String mTickerId;
    /**
     * Created lazily by searchStockList and handed to the adapter by reference, so clearing or
     * refilling it changes what the adapter shows once setDataList has been called.
     */
    private List<StockBean> mResultStocks;
    /**
     * The most recent search. It is disposed before each new query so results from an older,
     * slower query cannot overwrite newer ones.
     */
    private DisposableObserver<List<StockBean>> mSearchObserver;

    /**
     * Filled by ARouter.inject in onCreate, which must run before any search is made.
     */
    @Autowired
    IStockTableService mTableServcie;

    private int mPageType = TYPE_DETAIL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before initView and init so the search service exists before the text
        // watcher can use it.
        ARouter.getInstance().inject(this);

        initView();
        // initView must run first, because init's updatePageTitleView uses the views it finds,
        // including mButtonLayout.
        init();

    }

    private void initView() {
        mEtSearchView = (CEditText) findViewById(R.id.et_searchView);
        mTvCancelView = (TextView) findViewById(R.id.tv_cancelView);
        mIvBackView = (ImageView) findViewById(R.id.iv_backView);
        mTvTitleView = (TextView) findViewById(R.id.tv_titleView);
        mResultRecyclerView = (RecyclerView) findViewById(R.id.rv_recyclerView);
        mButtonLayout = (LinearLayout) findViewById(R.id.rightButtonLayout);

        mTvCancelView.setOnClickListener(this::onViewClicked);
        mIvBackView.setOnClickListener(this::onViewClicked);
        findViewById(R.id.shareBtn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.switchBtn).setOnClickListener(this::onViewClicked);

        mSearchEditText = mEtSearchView.getEditText();
        // The keyboard shows a search key; onEditorAction runs the search for any action it
        // receives.
        mSearchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchEditText.setOnEditorActionListener(this);

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_intelligence_report;
    }

    private void reloadUrl() {
        // The web view may not exist yet, and in that case no reload is made.
        if(getWebView() == null) {
            return;
        }

        getWebView().loadUrl(getUrl());
    }

    @Override
    protected String getUrl() {
        // Ticker resolution: with the field empty and a "tickerCode" extra of "A1", the field
        // becomes "A1". With no extra and a null field, the fixed default is used below.
        if(TextUtils.isEmpty(mTickerId) && getIntent() != null) {
            String tickerId = getIntent().getStringExtra("tickerCode");
            if(!TextUtils.isEmpty(tickerId)) {
                mTickerId = tickerId;
            }
        }

        if (mTickerId == null) {
            mTickerId = "601633";
        }
        // The ticker is appended directly after the sub-path as the last part of the URL.
        return Config.INSTANCE.getReactWebBaseUrl() + Config.EReactSubUrl.INTELLIGENCE_REPORT.getUrl() + mTickerId;
    }

    @Override
    public void setTitle(String title) {
        // A title equal to exactly "智能研报" is ignored, so the bar keeps its earlier text. Any other
        // title is shown with that phrase removed, e.g. "X智能研报" becomes "X".
        if(!TextUtils.equals(title, "智能研报")){
            mTvTitleView.setText(title.replace("智能研报", ""));
        }

    }

    private void init() {
        updatePageTitleView();
        mRecyclerAdapter = new Adapter();
        // Detail mode is restored before the position check, so a click with an out-of-range
        // position such as -1 still closes the search, but it reloads nothing.
        mRecyclerAdapter.setOnItemClickListener((v, position) ->{
            mPageType = TYPE_DETAIL;
            updatePageTitleView();
            if(mResultStocks != null && !mResultStocks.isEmpty() && position >= 0 && position < mResultStocks.size()) {
                StockBean bean = mResultStocks.get(position);
                mTickerId = bean.getCode();
                StockSearchHistoryManager.INSTANCE.saveHistory(bean.getCode());
                reloadUrl();
            }
        });
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mResultRecyclerView.setAdapter(mRecyclerAdapter);

        mEtSearchView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, then stripped to ASCII letters, digits and CJK characters
                // U+4E00–U+9FA5; e.g. " ab-1 " becomes "ab1".
                String string = s.toString().trim();
                string = string.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]","");
                // The watcher is detached while the text is rewritten so the replace does not call
                // afterTextChanged again recursively.
                mSearchEditText.removeTextChangedListener(this);
                s.replace(0, s.length(), string);
                mSearchEditText.addTextChangedListener(this);
                // Every edit starts a search; an empty string clears the results instead.
                searchStockList(string);
            }
        });
    }

    private void updatePageTitleView() {
        switch (mPageType) {
            case TYPE_DETAIL:
                mIvBackView.setVisibility(View.VISIBLE);
                mTvTitleView.setVisibility(View.VISIBLE);
                mButtonLayout.setVisibility(View.VISIBLE);

                mEtSearchView.setVisibility(View.GONE);
                mTvCancelView.setVisibility(View.GONE);
                getWebView().setVisibility(View.VISIBLE);
                mResultRecyclerView.setVisibility(View.GONE);
                // Leaving search mode also closes the keyboard that search mode opened.
                hideInputMethod();
                break;

            case TYPE_SEARCH:
                mIvBackView.setVisibility(View.GONE);
                mTvTitleView.setVisibility(View.GONE);
                mButtonLayout.setVisibility(View.GONE);

                mEtSearchView.setVisibility(View.VISIBLE);
                mTvCancelView.setVisibility(View.VISIBLE);
                getWebView().setVisibility(View.GONE);
                mResultRecyclerView.setVisibility(View.VISIBLE);

                // The old query and results are wiped so each time search mode opens it starts
                // blank.
                mSearchEditText.getText().clear();
                if(mResultStocks != null) {
                    mResultStocks.clear();
                    mRecyclerAdapter.notifyDataSetChanged();
                }
                // Focus and the keyboard go to the search box so the user can type at once.
                showInputMethod(mSearchEditText);
                break;
            default:
                break;
        }
    }

    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancelView) {
            mPageType = TYPE_DETAIL;
            updatePageTitleView();
        } else if (id == R.id.iv_backView) {
            finish();
        } else if (id == R.id.switchBtn) {
            mPageType = TYPE_SEARCH;
            updatePageTitleView();
        } else if (id == R.id.shareBtn) {
            showShareDialog();
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showShareDialog() {
        IShareService service = ARouter.getInstance().navigation(IShareService.class);
        if(service != null) {
            // The share text is the title-bar text plus "前景预测", and the link is rebuilt through
            // getUrl, so both follow the current ticker.
            service.onShareDialog(this,
                    ImageUtils.getBitmap(getBaseContext(), R.drawable.common_ic_share_logo),
                    getString(R.string.intelligence_report),
                    mTvTitleView.getText().toString().trim() + "前景预测",
                    getUrl(), true);
        }
    }

    LinearLayout mButtonLayout;

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Runs the search for the trimmed text and returns true to consume the action.
        searchStockList(mSearchEditText.getText().toString().trim());
        mRecyclerAdapter.notifyDataSetChanged();
        return true;
    }

    private void searchStockList(String string) {
        // The list is created on the first search and reused after that, keeping the reference the
        // adapter and click handler hold.
        if(mResultStocks == null) {
            mResultStocks = new ArrayList<>();
        }

        if (mSearchObserver != null) {
            mSearchObserver.dispose();
        }

        if(!TextUtils.isEmpty(string)) {
            // Asks for at most 100 matches with null as the third argument. Results arrive on the
            // main thread, and bindUntilEvent disposes the stream when the activity is destroyed.
            mSearchObserver = mTableServcie.search(string, 100, null).compose(RxJavaUtils.observableIoToMain())
                    .compose(this.<List<StockBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeWith(new DisposableObserver<List<StockBean>>() {
                        @Override
                        public void onNext(List<StockBean> list) {
                            // Results are copied into the shared list rather than replacing it, so
                            // the click handler indexes the same rows the adapter shows.
                            mResultStocks.clear();
                            mResultStocks.addAll(list);
                            mRecyclerAdapter.setDataList(mResultStocks);
                            mRecyclerAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // An empty query cancels nothing new and just shows an empty list.
            mResultStocks.clear();
            mRecyclerAdapter.setDataList(mResultStocks);
            mRecyclerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Lists the search results as name and code rows, and reports clicks by adapter position.
     */
    static class Adapter extends RecyclerView.Adapter<Adapter.ItemViewHolder> {
        private List<StockBean> mDataList = new ArrayList<>();
        private OnItemClickListener mOnItemClickListener;

        interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        public Adapter(){}

        private void setOnItemClickListener(OnItemClickListener listener) {
            mOnItemClickListener = listener;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_search_stock, parent, false);
            ItemViewHolder holder = new ItemViewHolder(itemView);
            // One listener per holder reads the position at click time, so recycled rows report
            // their current index. While a layout is pending this can be -1, which the activity's
            // range check rejects.
            holder.mItemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                    }
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return holder;

        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            StockBean bean = mDataList.get(position);
            // A null entry skips binding, so the row keeps whatever text it last held.
            if(bean != null) {
                holder.mTvTickerName.setText(bean.getName());
                holder.mTvTickerCode.setText(bean.getCode());
            }
        }

        @Override
        public int getItemCount() {
            return mDataList == null? 0 : mDataList.size();
        }

        public void setDataList(List<StockBean> dataList) {
            // Stores the caller's list reference without copying, and the caller must call
            // notifyDataSetChanged itself.
            mDataList = dataList;
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            LinearLayout mItemContainer;
            TextView mTvTickerName;
            TextView mTvTickerCode;


            ItemViewHolder(View itemView) {
                super(itemView);
                mItemContainer = (LinearLayout) itemView.findViewById(R.id.itemContainer);
                mTvTickerName = (TextView) itemView.findViewById(R.id.tv_tickerName);
                mTvTickerCode = (TextView) itemView.findViewById(R.id.tv_tickerCode);
            }
        }
    }
}
