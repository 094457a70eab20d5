/*
 * Shows a company's relation map in a search tab by loading a web page into a ReactWebView. The
 * page address is built from the configured base URL, a relation sub-path and the company id taken
 * from the fragment arguments. Each time the tab is shown, an operation record is logged and the
 * map is loaded. The page is reloaded only when the built address has changed. Clicking the cover
 * or the detail button routes to a detail screen for the same id.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.view.ReactWebView;

public class GlobalSearchRelationMapFragment extends GlobalSearchBaseFragment {
    public static final String BUNDLE_ENTER_STATE = "bundle_enter_state";
    public static final String BUNDLE_COMPANY_ID = "bundle_company_id";

    @BindView(R.id.react_webview)
    ReactWebView mWebView;
    private String mCompanyId;
    private String mUrl;


    public GlobalSearchRelationMapFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The arguments must have been set, as newInstance does; a missing enter-state key reads
        // as false.
        boolean enterState = args.getBoolean(BUNDLE_ENTER_STATE);
        mCompanyId = args.getString(BUNDLE_COMPANY_ID);
        setEnterState(enterState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
    @Override
    protected void onVisible(boolean isVisibleToUser){
        super.onVisible(isVisibleToUser);
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.RELATION_SEARCH_WENT);
        loadRealtionMap();
    }
    @Override
    protected void onInvisible(){
        super.onInvisible();
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.RELATION_SEARCH_OUT);
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_relation_map_tab;
    }

    @Override
    public void startSearch(String searchInput) {

    }

    @Override
    public void setEnterState(boolean enterByLink) {
        this.mEnterByLink = enterByLink;
    }

    @OnClick({R.id.coverView, R.id.jumpDetailBtn})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if ((viewId == com.calnetor.irr.gongyong.R.id.coverView || viewId == com.calnetor.irr.gongyong.R.id.jumpDetailBtn)
                && !TextUtils.isEmpty(mCompanyId)) {
            // Both ids lead to the same route; nothing happens when no company id was supplied.
            ARouter.getInstance().build("/relationmap/detail").withString("id", mCompanyId).navigation();
            AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.RELATION_SEARCH_LOOK_ALL);
        }
    }

    public void loadRealtionMap() {
        // Reads the id again from the arguments, and skips loading before the view is bound or
        // when the id is empty.
        mCompanyId = getArguments().getString(BUNDLE_COMPANY_ID);
        if (mWebView != null && !TextUtils.isEmpty(mCompanyId)) {
            String url = Config.INSTANCE.getReactWebBaseUrl() +
                    Config.EReactSubUrl.RELATION_SIMPLE.getUrl() +
                    mCompanyId;
            // mUrl holds the last loaded address, so showing the tab twice for the same id loads
            // the page once.
            if (!url.equals(mUrl)) {
                mUrl = url;
                mWebView.loadUrl(url);
            }
        }
    }


    /**
     * Callers pass a bundle holding BUNDLE_COMPANY_ID and, optionally, BUNDLE_ENTER_STATE.
     */
    public static GlobalSearchBaseFragment newInstance(Bundle bundle) {
        GlobalSearchBaseFragment view = new GlobalSearchRelationMapFragment();
        view.setArguments(bundle);
        return view;
    }
}
