/*
 * A two-tab sales screen for one entity that mirrors the subcategory screen with the tabs
 * reversed: tab 0 shows company sales and tab 1 drug sales. The entity id read from the intent is
 * copied into each fragment's "entityId" argument. Both fragments here extend SalesFragment with
 * plain string holders; the company tab gives SalesCompanyPresenter the flag false, and the drug
 * tab uses SalesDragPresenter.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.westernmedical.sales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.tab.BaseMagicTabActivity;
import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;

import java.util.ArrayList;
import java.util.List;

public class WesternMedicalTypeSalesActivity extends BaseMagicTabActivity {
    public static String INTENT_ENTITIY_ID = "entitiyID";

    /**
     * Left empty when the intent has no entity id extra, so the fragments then receive an empty
     * id.
     */
    private String mEntityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(INTENT_ENTITIY_ID)) {
            mEntityId = intent.getStringExtra(INTENT_ENTITIY_ID);
        }
        setTitle(getString(R.string.sales_detail));
    }

    @Override
    protected List<String> getTitleList() {
        List<String> stringList = new ArrayList<>();
        // Order matches getFragment: the company title is tab 0 and the drug title tab 1.
        stringList.add(getString(R.string.company_sales_wan));
        stringList.add(getString(R.string.drug_sales_wan));
        return stringList;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_base_title_tab_layout;
    }

    @Override
    protected Fragment getFragment(int pos) {
        Fragment fragment = null;
        // Positions other than 0 and 1 yield null with no arguments set.
        if (pos == 0) {
            fragment = new CompanyFragment();
        } else if (pos == 1) {
            fragment = new DragFragment();
        }
        if (fragment != null) {
            Bundle bundle = new Bundle();
            bundle.putString("entityId", mEntityId);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * 企业销售额的fragment
     */
    public static class CompanyFragment extends SalesFragment {
        /**
         * 创建列表项的holder
         */
        @Override
        protected StringListHolder createHolder(View holderView) {
            return new StringListHolder<>(mContext, holderView);
        }

        /**
         * 创建指定的presenter
         */
        @Override
        protected IPageContract.IPagePresenter<SalesCellBean> createPagePresenter() {
            Bundle bundle = getArguments();
            // The false flag separates this screen's company list from the subcategory screen,
            // which passes true.
            return new SalesCompanyPresenter(mContext, this, bundle.getString("entityId"), false);
        }
    }

    /**
     * 药品销售额的fragment
     */
    public static class DragFragment extends SalesFragment {

        /**
         * 创建列表项的holder
         */
        @Override
        protected StringListHolder createHolder(View holderView) {
            return new StringListHolder<>(mContext, holderView);
        }

        /**
         * 创建指定的presenter
         */
        @Override
        protected IPageContract.IPagePresenter<SalesCellBean> createPagePresenter() {
            Bundle bundle = getArguments();
            // Uses SalesDragPresenter rather than the important-drug presenter, so rows use the
            // plain string holder with no tag cells.
            return new SalesDragPresenter(mContext, this, bundle.getString("entityId"));
        }
    }
}
