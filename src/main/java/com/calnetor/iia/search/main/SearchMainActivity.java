package com.calnetor.iia.search.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.main.common.ISearchParent;
import com.calnetor.iia.search.main.typecast.TypeCastFragment;

/**
 * The search screen of the type-cast results: a search bar, the history (or the stocks matching
 * the input) while typing, and the type-cast page for the term searched. Opened with a keyword
 * (from another result), it searches that keyword at once.
 */
@Route(path = "/searchv2/main")
public class SearchMainActivity extends BaseActivity implements ISearchParent {

    @Autowired
    String keyword;

    @Autowired
    ComplexSearchBean.KMapBasicInfo kMapInfo;

    private DYSearchBar mSearchBar;
    private HistoryWrapper mHistoryWrapper;
    private View mHistoryView;
    private TypeCastFragment mTypeCastFragment;

    /** Opens the search screen on a keyword, with the basic info of the result it came from. */
    public static void navigation(String keyword, ComplexSearchBean.KMapBasicInfo basicInfo) {
        ARouter.getInstance().build("/searchv2/main")
                .withString("keyword", keyword)
                .withSerializable("kMapInfo", basicInfo)
                .navigation();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mHistoryView = findViewById(R.id.ll_histroy_container);
        mHistoryWrapper = new HistoryWrapper(this, mHistoryView, this);
        mTypeCastFragment = new TypeCastFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mTypeCastFragment).commitNow();

        mSearchBar = findViewById(R.id.search_bar);
        mSearchBar.setISearchBarListener(new DYSearchBar.ISearchBarListener() {
            @Override
            public void onInputChanged(CharSequence input) {
                mHistoryWrapper.setInput(input.toString());
            }

            @Override
            public void onSearch(CharSequence input) {
                if (!TextUtils.isEmpty(input)) {
                    doSearch(input.toString());
                }
            }
        });
        if (TextUtils.isEmpty(keyword)) {
            mHistoryWrapper.setInput("");
        } else {
            doSearch(keyword);
        }
    }

    @Override
    public void doSearch(String input) {
        mHistoryWrapper.stop();
        mHistoryView.setVisibility(View.GONE);
        mSearchBar.setSearchKeywords(input);
        mTypeCastFragment.setInput(input);
    }

    /** The keyword the screen was opened with; empty when the user types the search. */
    public String getInput() {
        return keyword == null ? "" : keyword;
    }

    /** The basic info of the result the screen was opened from, if any. */
    public ComplexSearchBean.KMapBasicInfo getBasicInfo() {
        return kMapInfo;
    }

    @Override
    protected void onDestroy() {
        mHistoryWrapper.stop();
        super.onDestroy();
    }
}
