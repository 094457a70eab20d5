/*
 * Shows a company's relation map in a web view and opens the company's detail screen on click. The
 * company id comes either from the arguments built by newInstance or from setCompanyId.
 * initWebView loads the base URL plus the relation path plus that id whenever the view exists and
 * the id is set. Visibility changes are logged as entering and leaving records.
 */
package com.calnetor.irr.gongyong.modules.stock.view.page;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.view.ReactWebView;
import com.calnetor.irr.gongyong.modules.stock.view.StockDetailBaseFragment;

public class StockDetailRelationMapFragment extends StockDetailBaseFragment {

    @BindView(R.id.react_webview)
    ReactWebView mWebView;

    private String mCompanyId;

    public static StockDetailRelationMapFragment newInstance(String companyId) {
        Bundle bundle = new Bundle();
        // An empty or null id is left out of the arguments, so onCreateView finds no key and loads
        // nothing.
        if (!TextUtils.isEmpty(companyId)) {
            bundle.putString("companyId", companyId);
        }
        StockDetailRelationMapFragment stockDetailRelationMapFragment = new StockDetailRelationMapFragment();
        stockDetailRelationMapFragment.setArguments(bundle);
        return stockDetailRelationMapFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // An id already given through setCompanyId takes precedence over the one in the arguments.
        if (TextUtils.isEmpty(mCompanyId) && getArguments().containsKey("companyId")) {
            mCompanyId = getArguments().getString("companyId");
        }
        initWebView();
        return view;
    }

    @Override
    protected void setHolderContent(int what, View convertView, Object item, ViewGroup parent) {
        //do nothing
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_relation_map_tab;
    }

    /**
     * Nothing is reset here; the page changes only through setCompanyId.
     */
    @Override
    public void resetView(boolean current) {
        //do nothing
    }

    /**
     * Reloads only when the id changes. Before the view is bound, only the id is stored, and
     * onCreateView loads a page for the stored id, falling back to the id in its arguments.
     */
    public void setCompanyId(String comnapyId) {
        if (!TextUtils.equals(comnapyId, mCompanyId)) {
            mCompanyId = comnapyId;
            initWebView();
        }
    }

    private void initWebView() {
        // Does nothing before the view is bound or while the id is empty; onCreateView calls it
        // again once the view exists.
        if (mWebView != null && !TextUtils.isEmpty(mCompanyId)) {
            String url = Config.INSTANCE.getReactWebBaseUrl() + Config.EReactSubUrl.RELATION_SIMPLE.getUrl() + mCompanyId;
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onVisible(boolean draw) {
        super.onVisible(draw);
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.RELATION_STOCK_WENT);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.RELATION_STOCK_OUT);
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.jumpDetailBtn, R.id.coverView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the cover view and the button open the detail route with the current id, and
            // clicks are ignored while the id is empty.
            case R.id.coverView:
            case R.id.jumpDetailBtn:
                if (!TextUtils.isEmpty(mCompanyId)) {
                    ARouter.getInstance().build("/relationmap/detail")
                            .withString("id", mCompanyId)
                            .navigation();
                }
                break;
            default:
                break;
        }
    }
}
