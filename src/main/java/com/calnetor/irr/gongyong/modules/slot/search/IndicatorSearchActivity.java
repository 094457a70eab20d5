/*
 * Runs the indicator search screen, switching between three states (hot recommendations, search
 * history and search results) through updatePage. Each input path (typing, the keyboard search
 * action, history item taps, hot tag taps, history clears and the close button) sets mPageState
 * and then calls updatePage. Search results live in an IndicatorListFragment added once under this
 * class's name as tag, then reused with each new keyword. initData asks for the hot tags, which
 * come back through networkFinished, and for the history list, whose callback sets the first
 * state. When a slot bean was passed in, finish returns the bean with its chosen indicators, taken
 * from the presenter or the fragment depending on the state.
 */
package com.calnetor.irr.gongyong.modules.slot.search;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calnetor.bdb.rrp.common.pb.bean.KeyWordListProto;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_view.widget.listview.HeightLimitListView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseStringBeanListActivity;
import com.calnetor.irr.gongyong.comm.activity.searchhistroy.GlobalSearchHistoryAdapter;
import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.common_view.widget.CEditText;
import com.calnetor.irr.gongyong.comm.view.TagGroup;
import com.calnetor.irr.gongyong.modules.globalsearch.model.SearchHistoryDataManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class IndicatorSearchActivity extends BaseStringBeanListActivity<IndicatorBean ,IndicCellHolder> {
    CEditText mInputText;
    TextView mTvCloseBtn;
    TagGroup mTagGroup;
    LinearLayout mHotSearchContainer;
    TextView mSubListTitle;
    TextView mClearHistoryBtn;
    LinearLayout mSubListContainer;
    FrameLayout mSearchResultLayout;

    HeightLimitListView mHistoryList;

    LinearLayout mRecommendListContainer;

    /**
     * Stays null until the history callback in initData fires; the text watcher ignores changes
     * until then.
     */
    private ESearchPageState mPageState;
    private DataDetailManager mRequestManager;
    private DataDetailService mService;
    private SearchHistoryDataManager mHistoryManager;
    private GlobalSearchHistoryAdapter mHistoryAdapter;
    private String mSearchText = null;

    private IndicTuiJianPresenter mIndicTuiJianPresenter;

    /**
     * Present only when the caller passed "bundle_slot_bean"; it selects page type 103 and enables
     * returning a result in finish.
     */
    private DataSlotBean mSlotBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInputText = findViewById(R.id.inputText);
        mTagGroup = findViewById(R.id.tag_group);
        mHotSearchContainer = findViewById(R.id.hotSearchContainer);
        mSubListTitle = findViewById(R.id.subListTitle);
        mClearHistoryBtn =  findViewById(R.id.clearHistoryBtn);
        mSubListContainer =  findViewById(R.id.subListContainer);
        mSearchResultLayout =  findViewById(R.id.searchResultLayout);
        mHistoryList = findViewById(R.id.historyList);
        mRecommendListContainer =  findViewById(R.id.list_contianer);
        mTvCloseBtn = findViewById(R.id.tv_close);

        // Views must be bound before init, initEvent and initData run, and init must come first
        // because the other two use the adapter, request manager and presenter it creates.
        mTvCloseBtn.setOnClickListener(this::onViewClicked);
        mClearHistoryBtn.setOnClickListener(this::onViewClicked);
        init();
        initEvent();
        initData();
    }

    @Override
    protected View createHolderView() {
        return View.inflate(this, R.layout.item_indicator_search, null);
    }


    @Override
    protected IPageContract.IPagePresenter<IndicatorBean> createPagePresenter() {
        // No page presenter is given to the base list; the recommendation rows are refreshed
        // through mIndicTuiJianPresenter in updatePage instead.
        return null;
    }

    @Override
    protected IndicCellHolder createHolder(View view) {
        // Depends on init having created mIndicTuiJianPresenter.
        return mIndicTuiJianPresenter.createHolder(view, mSlotBean);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_indicator_search;
    }

    private void init() {
        if (getIntent().hasExtra("bundle_slot_bean")){
            mSlotBean = (DataSlotBean) getIntent().getSerializableExtra("bundle_slot_bean");
        }
        mRequestManager = new DataDetailManager();
        mHistoryManager = SearchHistoryDataManager.INSTANCE;
        mHistoryAdapter = new GlobalSearchHistoryAdapter(this);
        // Caps the history list at a third of the full display height, e.g. 1920 pixels gives a
        // 640 pixel limit.
        final int maxHeight = Resources.getSystem().getDisplayMetrics().heightPixels / 3;
        mHistoryList.setMaxHeight(maxHeight);
        mHistoryList.setAdapter(mHistoryAdapter);
        mInputText.setIme(EditorInfo.IME_ACTION_SEARCH, getString(R.string.search_text));
        mTvCloseBtn.setText(R.string.cancel);

        // Without a slot bean the recommendation presenter runs as type 101, with one as type 103,
        // the same split the result fragment uses between 102 and 103.
        int pageType = 101;
        if (mSlotBean != null){
            pageType = 103;
        }
        mIndicTuiJianPresenter = new IndicTuiJianPresenter(this, this, bindToLifecycle(), mSlotBean, pageType);
    }

    private void initEvent() {
        // Tapping a history entry puts its text in the input box and runs the search straight
        // away; an empty entry is ignored.
        mHistoryAdapter.setSearchItemClickListener(text -> {
            mSearchText = text.toString();
            if (!TextUtils.isEmpty(mSearchText)) {
                mInputText.setText(mSearchText);
                mInputText.setSelection();
                mPageState = ESearchPageState.SEARCH_RESULT_STATE;
                updatePage();
            }
        });

        // After clearing, the page falls back to recommendations only when the cached history is
        // null or empty.
        mHistoryAdapter.setSearchClearListener(v -> {
            List<String> list = mHistoryManager.getListCache();
            if (list == null || list.isEmpty()) {
                mPageState = ESearchPageState.RECOMMEND_STATE;
                updatePage();
            }
        });

        // After one entry is deleted, the state follows the cache: empty gives recommendations,
        // otherwise history is redrawn; a null cache leaves the page unchanged.
        mHistoryAdapter.setSearchDeleteListener(v -> {
            List<String> list = mHistoryManager.getListCache();
            if (list != null) {
                if (list.isEmpty()) {
                    mPageState = ESearchPageState.RECOMMEND_STATE;
                } else {
                    mPageState = ESearchPageState.HISTORY_STATE;
                }
                updatePage();
            }
        });

        // Returning true consumes the keyboard action in both branches; empty input only shows a
        // toast and keeps the current state.
        mInputText.getEditText().setOnEditorActionListener((textView, i, keyEvent) -> {
            mSearchText = textView.getText().toString();
            if (!TextUtils.isEmpty(mSearchText)) {
                mPageState = ESearchPageState.SEARCH_RESULT_STATE;
                updatePage();
            } else {
                ToastUtils.showShortToastSafe(IndicatorSearchActivity.this, "搜索关键词不能为空");
            }
            return true;
        });

        mInputText.addWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null == mPageState) {
                    return;
                }

                // The close button doubles as a search button: blank or whitespace-only input
                // shows the cancel label, anything else shows the search label.
                if (TextUtils.isEmpty(mInputText.getText().trim())) {
                    mTvCloseBtn.setText(R.string.cancel);
                } else {
                    mTvCloseBtn.setText(R.string.search_text);
                }
                List<String> list = mHistoryManager.getListCache();
                boolean needUpdate = false;
                // Any edit while results are shown leaves the result view for history or
                // recommendations; in the other two states the page only switches when the history
                // cache has changed between empty and non-empty.
                switch (mPageState) {
                    case SEARCH_RESULT_STATE:
                        if (list != null && !list.isEmpty()) {
                            mPageState = ESearchPageState.HISTORY_STATE;
                            needUpdate = true;
                        }else {
                            mPageState = ESearchPageState.RECOMMEND_STATE;
                            needUpdate = true;
                        }
                        break;
                    case HISTORY_STATE:
                        if (list == null || list.isEmpty()) {
                            mPageState = ESearchPageState.RECOMMEND_STATE;
                            needUpdate = true;
                        }
                        break;
                    case RECOMMEND_STATE:
                        if (list != null && !list.isEmpty()) {
                            mPageState = ESearchPageState.HISTORY_STATE;
                            needUpdate = true;
                        }
                        break;
                    default:
                        break;
                }
                if (needUpdate) {
                    updatePage();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // A hot tag's label is used as the keyword, so tapping one searches exactly like typing
        // it.
        mTagGroup.setOnTagClickListener((tag, object) -> {
            mSearchText = tag;
            mInputText.setText(mSearchText);
            mInputText.setSelection();
            mPageState = ESearchPageState.SEARCH_RESULT_STATE;
            updatePage();
        });
    }

    private void initData() {
        // Hot tags arrive later in networkFinished; the history reply below is what first sets
        // mPageState.
        mRequestManager.getRecommendDataTag(this, this, this);
        mHistoryManager.sendGetSearchHistoryList(object -> {
            List<String> list = mHistoryManager.getListCache();
            if (list == null || list.isEmpty()) {
                mPageState = ESearchPageState.RECOMMEND_STATE;
            } else {
                mPageState = ESearchPageState.HISTORY_STATE;
            }
            updatePage();
        });
    }

    private void updatePage() {
        // Each case sets the visibility of every container it touches, so the outcome depends only
        // on the new state and not on the previous one.
        switch (mPageState) {
            case RECOMMEND_STATE:
                mHotSearchContainer.setVisibility(View.VISIBLE);
                mSubListContainer.setVisibility(View.VISIBLE);
                mRecommendListContainer.setVisibility(View.VISIBLE);
                mHistoryList.setVisibility(View.GONE);
                mSearchResultLayout.setVisibility(View.GONE);
                mClearHistoryBtn.setVisibility(View.GONE);
                mSubListTitle.setText(R.string.hot_recommend);
                // Refreshing the recommendation presenter here reloads its list whenever the page
                // returns to this state.
                mTvCloseBtn.setText(R.string.completed);
                if (mIndicTuiJianPresenter != null){
                    mIndicTuiJianPresenter.onRefresh();
                }
                break;
            case HISTORY_STATE:
                mHotSearchContainer.setVisibility(View.VISIBLE);
                mSubListContainer.setVisibility(View.VISIBLE);
                mRecommendListContainer.setVisibility(View.GONE);
                mHistoryList.setVisibility(View.VISIBLE);
                mSearchResultLayout.setVisibility(View.GONE);
                mClearHistoryBtn.setVisibility(View.VISIBLE);
                mSubListTitle.setText(R.string.search_history);
                mHistoryAdapter.refreshList();
                break;
            case SEARCH_RESULT_STATE:
                hideInputMethod();
                mHotSearchContainer.setVisibility(View.GONE);
                mSubListContainer.setVisibility(View.GONE);
                mSearchResultLayout.setVisibility(View.VISIBLE);
                // The fragment is found by the activity class name, the same tag that finish and
                // onActivityResult use to reach it.
                String tag = IndicatorSearchActivity.this.getClass().getName();
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

                // Only the first search adds the fragment; later searches reuse it.
                // commitAllowingStateLoss lets the add go through even after the state has been
                // saved.
                if (fragment == null){
                    if (mSlotBean == null){
                        fragment = IndicatorListFragment.newInstance(102, null);
                    }else {
                        fragment = IndicatorListFragment.newInstance(103, mSlotBean);
                    }

                    getSupportFragmentManager().beginTransaction().add(R.id.searchResultLayout, fragment, tag)
                            .commitAllowingStateLoss();
                }
                // On the first search the fragment was just created, so launchPage only stores the
                // keyword for its presenter. The keyword is also added to the history list.
                if (fragment != null && fragment instanceof IndicatorListFragment) {
                    mHistoryManager.add(mSearchText);
                    ((IndicatorListFragment) fragment).launchPage(mSearchText);
                    mTvCloseBtn.setText(R.string.completed);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void networkFinished(String api, BaseBusinessProcess process, int what, String errMsg) {
        // Non-positive result codes are ignored, and so is any reply before initService has
        // created mService, because handleHotTagData reads the data from it.
        if (what <= 0 || mService == null) {
            return;
        }
        if (api != null) {
            // Only the hot tag request is handled here; replies from other APIs are dropped.
            if ("/whitelist/recommend/tag".equals(api)) {
                handleHotTagData();
            }
        }
    }

    private void handleHotTagData() {
        if (mService.getRecommendData() != null) {
            List<KeyWordListProto.RecommendDataItem> list = mService.getRecommendData().getRecommendDataItemsList();
            if (list != null) {
                List<TagGroup.TagItem> tagList = new ArrayList<>();
                // Each item becomes one tag whose label is the item's name and whose attached
                // object is the item itself; a null item list leaves the old tags in place.
                for (KeyWordListProto.RecommendDataItem item : list) {
                    TagGroup.TagItem tagItem = new TagGroup.TagItem();
                    tagItem.setTag(item.getName());
                    tagItem.setObject(item);
                    tagList.add(tagItem);
                }
                mTagGroup.setTagsWithObject(tagList);
            }
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        // Creates the service once and hands back the same instance, the one networkFinished and
        // handleHotTagData read from.
        if (mService == null) {
            mService = new DataDetailService();
        }
        return mService;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_close){
            String text = mTvCloseBtn.getText().toString();
            // The label decides the action: the literal completed or cancel text closes the
            // screen, and any other label, which is the search label, runs a search on the trimmed
            // input or clears input made only of spaces.
            if (TextUtils.equals("完成", text) || TextUtils.equals("取消", text)){
                finish();
            }else {
                if (!TextUtils.isEmpty(mInputText.getText().trim())) {
                    mSearchText = mInputText.getText();
                    mPageState = ESearchPageState.SEARCH_RESULT_STATE;
                    updatePage();
                } else {
                    mInputText.clearText();
                }
            }
        }else if (id == R.id.clearHistoryBtn){
            // The clear-all dialog is offered only when the adapter holds entries.
            if (mHistoryAdapter.getCount() > 0) {
                mHistoryAdapter.showClearAllDialog();
            }
        }
        // Both tracking hooks run for every click, whatever branch was taken.
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void finish() {
        // A result is set only when the screen was opened with a slot bean, under the same
        // "bundle_slot_bean" key it was received with.
        if (mSlotBean != null){
            // In the recommendation state the presenter holds the current selection; in other
            // states it comes from the result fragment, and if no search has added one yet, no
            // result is set.
            if (mPageState == ESearchPageState.RECOMMEND_STATE){
                mSlotBean = mIndicTuiJianPresenter.getSlotBean();
                Intent intent = new Intent();
                intent.putExtra("bundle_slot_bean", mSlotBean);
                setResult(Activity.RESULT_OK, intent);
            }else {
                //找到当前Fragment
                String tag = IndicatorSearchActivity.this.getClass().getName();
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment != null && fragment instanceof IndicatorListFragment){
                    mSlotBean = ((IndicatorListFragment) fragment).getSlotBean();
                    Intent intent = new Intent();
                    intent.putExtra("bundle_slot_bean", mSlotBean);
                    setResult(Activity.RESULT_OK, intent);
                }
            }
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Copies the indicator list from the returned bean into mSlotBean, then redraws whichever
        // list is showing. A result without data, or a screen opened without a slot bean, skips
        // this step.
        if (mSlotBean != null && data != null){
            DataSlotBean dataSlotBean = (DataSlotBean) data.getSerializableExtra("bundle_slot_bean");
            mSlotBean.setIndics(dataSlotBean.getIndics());
            if (mPageState == ESearchPageState.RECOMMEND_STATE){
                mIndicTuiJianPresenter.setSlotBean(dataSlotBean);
                notifyDataSetChanged();
            }else {
                //找到当前Fragment
                String tag = IndicatorSearchActivity.this.getClass().getName();
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment != null && fragment instanceof IndicatorListFragment){
                    ((IndicatorListFragment) fragment).notifyDataSetChanged();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
