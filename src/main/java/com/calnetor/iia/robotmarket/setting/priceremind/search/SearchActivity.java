/*
 * Stock picker for price reminders. Search bar callbacks drive the Presenter, which fills
 * ListWrapper's list. Focusing or clearing the bar switches the Presenter back to the history
 * type. Each time a list is set, ListWrapper reads the Presenter's current type to set up the
 * header: history shows the title and the clear-all icon, self-stock shows only the title, and any
 * other type hides the header. Tapping a row returns the stock as a RESULT_OK intent and finishes.
 * A row's right icon deletes that history entry, and the header icon deletes all history. The
 * Presenter and ListWrapper hold each other, so the wrapper gets its presenter right after both
 * are built.
 */
package com.calnetor.iia.robotmarket.setting.priceremind.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common_view.holder.BaseClickHolder;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper;
import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.robotmarket.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

@PageTracking(moduleId = 6, pageId = 7, pageName = "到价提醒搜索")
public class SearchActivity extends BaseActivity {

    /**
     * Header views; besides the click on mIvRightIcon, only ListWrapper.setList changes them after
     * onCreate.
     */
    DYSearchBar mSearchBar;
    TextView mTvTitle;
    ImageView mIvRightIcon;
    RelativeLayout mRlSearchHeader;

    private Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSearchBar = findViewById(R.id.search_bar);
        mTvTitle = findViewById(R.id.tv_title);
        mIvRightIcon = findViewById(R.id.iv_right_icon);
        mRlSearchHeader = findViewById(R.id.rl_search_header);
        // The header's right icon is the delete-all-history action.
        mIvRightIcon.setOnClickListener(this::click);
        initSearchBar();
        
        ListWrapper listWrapper = new ListWrapper(this, getRootView(), EThemeColor.LIGHT);
        // bindToLifecycle ties the presenter's work to this activity's lifecycle.
        mPresenter = new Presenter(this, listWrapper, this.bindToLifecycle());
        listWrapper.setPresenter(mPresenter);

        // The list opens on the history type.
        mPresenter.setESearchType(ESearchType.HISTROY);
        // Called last so the presenter exists and is in history mode if filling the bar triggers
        // its input callback.
        initSearchKey();
    }

    // 从 Intent 中读取初始搜索关键字
    private void initSearchKey(){
        Intent intent = this.getIntent();
        // With no intent, or a missing or empty "search_key" extra, the bar stays blank.
        if (intent != null){
            String searchKey = intent.getStringExtra("search_key");
            if (!TextUtils.isEmpty(searchKey)){
                mSearchBar.getEditText().setText(searchKey);
            }
        }
    }

    private void initSearchBar() {
        // 初始化搜索框
        mSearchBar.setBarModel(DYSearchBar.EBarModel.SINGLE_SEARCH_BAR);
        mSearchBar.setHintText(getResources().getString(R.string.search_stock_hint));
        mSearchBar.setInputStatusText(getString(R.string.cancel));
        mSearchBar.setISearchBarListener(new DYSearchBar.ISearchBarListener() {
            @Override
            public void onSearch(CharSequence charSequence) {
                // The submitted text is passed through as a search, whatever the current type.
                mPresenter.input(charSequence.toString());
            }

            @Override
            public void onSearchStatusChanged(DYSearchBar.ESearchStatus eSearchStatus) {

            }

            @Override
            public void onFocus() {
                mPresenter.setESearchType(ESearchType.HISTROY);
            }

            @Override
            public void onInputChanged(CharSequence charSequence) {
                // An empty or cleared bar goes back to history rather than searching, so input is
                // never called with an empty string.
                if (!TextUtils.isEmpty(charSequence)) {
                    mPresenter.input(charSequence.toString());
                } else {
                    mPresenter.setESearchType(ESearchType.HISTROY);
                }
            }
        });

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.robotmarket_activity_setting_search;
    }

    public void click(View view) {
        mPresenter.onDeleteAllHistroy();
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The wrapper is also the row click listener (it passes itself as listener in
     * createItemHolder), while mDeleteListener handles only the row's right icon.
     */
    class ListWrapper extends BaseMoreRecyclerWrapper<CellBean> implements BaseClickHolder.IClickListener<CellBean> {
        ListWrapper(Context context, View root, EThemeColor eThemeColor) {
            super(context, root, eThemeColor);

        }

        BaseClickHolder.IClickListener<CellBean> mDeleteListener = new BaseClickHolder.IClickListener<CellBean>() {
            @Override
            public void onHolderClicked(BaseHolder<CellBean> holder) {
                // Deletes the single history entry bound to the tapped row.
                mPresenter.onDeleteHistroy(holder.getBean());
            }
        };

        @Override
        protected BaseHolder<CellBean> createItemHolder(Context context, View itemView, int viewType, RecyclerView.ViewHolder parent) {
            return new Holder(context, itemView, this, mDeleteListener);
        }

        @Override
        protected View createItemView(Context context, ViewGroup parent, int viewType) {
            return LayoutInflater.from(context).inflate(R.layout.robotmarket_item_search_stock, parent, false);
        }


        @Override
        public void onHolderClicked(BaseHolder<CellBean> holder) {
            // The presenter is notified before the result is set and the activity closes. The
            // caller reads the "ticker", "market" and "name" extras.
            mPresenter.onCellClicked(holder.getBean());
            Intent intent = new Intent();
            intent.putExtra("ticker",holder.getBean().getStockBean().getCode());
            intent.putExtra("market",holder.getBean().getStockBean().getMarket());
            intent.putExtra("name",holder.getBean().getStockBean().getName());
            setResult(RESULT_OK,intent);
            finish();
        }

        @Override
        public void setList(List<CellBean> list) {
            // The base list is updated first; the header is then set from whatever type the
            // presenter holds at this moment.
            super.setList(list);
            ESearchType type = mPresenter.getSearchType();
            if (type.equals(ESearchType.HISTROY)) {
                mRlSearchHeader.setVisibility(View.VISIBLE);
                mIvRightIcon.setVisibility(View.VISIBLE);
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(getString(R.string.search_history));
            } else if (type.equals(ESearchType.SELF_STOCK)){
                mRlSearchHeader.setVisibility(View.VISIBLE);
                mIvRightIcon.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(getString(R.string.self_stock));
            }else {
                mRlSearchHeader.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row view for one CellBean: the base class handles whole-row clicks, and the OnClickListener
     * here is for the right icon only.
     */
    class Holder extends BaseClickHolder<CellBean> implements View.OnClickListener {
        private final TextView mTvStockName;
        private final TextView mTvStockCode;
        private final ImageView mIvRightIcon;

        IClickListener<CellBean> mDeleteListener;

        public Holder(Context context, View itemView, IClickListener<CellBean> listener, IClickListener<CellBean> deleteListener) {
            super(context, itemView, listener);
            mDeleteListener = deleteListener;
            mTvStockName = itemView.findViewById(R.id.tv_stock_name);
            mTvStockCode = itemView.findViewById(R.id.tv_stock_code);
            mIvRightIcon = itemView.findViewById(R.id.iv_right_icon);
            mIvRightIcon.setOnClickListener(this);
        }

        @Override
        protected void setContent(Context context, CellBean bean) {
            // Only history rows show the delete icon, so search and self-stock rows cannot be
            // deleted from the list.
            mIvRightIcon.setVisibility(bean.getType().equals(ESearchType.HISTROY) ? View.VISIBLE : View.GONE);
            mTvStockName.setText(bean.getStockBean().getName());
            mTvStockCode.setText(bean.getStockBean().getCode());
        }

        @Override
        public void onClick(View v) {
            // Without a delete listener, an icon tap is only tracked.
            if (mDeleteListener != null) {
                mDeleteListener.onHolderClicked(this);
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
