/*
 * A two-tab sales screen for one entity. Tab 0 lists top drug sales through DragFragment and
 * SalesImportantDragPresenter, and tab 1 lists company sales through CompanyFragment and
 * SalesCompanyPresenter with its flag set to true. The entity id comes from the launching intent
 * and is copied into each fragment's arguments under "entityId", where the fragment's
 * createPagePresenter reads it back.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.westernmedical.sales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.tab.BaseMagicTabActivity;
import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.comm.fragment.BaseStringBeanTagListFragment;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.comm.view.holder.StringTagsListHolder;

import java.util.ArrayList;
import java.util.List;

public class WesternMedicalSubCategoryActivity extends BaseMagicTabActivity
{
    /**
     * Intent extra key that callers use to pass the entity id; it is spelled exactly as shown.
     */
    public static String INTENT_ENTITIY_ID = "entitiyID";
    /**
     * Stays an empty string when the intent lacks the extra, and that empty id is what the
     * fragments then receive.
     */
    private String mEntityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(INTENT_ENTITIY_ID))
        {
            mEntityId = intent.getStringExtra(INTENT_ENTITIY_ID);
        }
        setTitle(getString(R.string.sales_detail));
    }

    @Override
    protected List<String> getTitleList()
    {
        List<String> stringList = new ArrayList<>();
        // Title order must match getFragment: index 0 is the drug tab and index 1 the company tab.
        stringList.add(getString(R.string.top_medicine_sales));
        stringList.add(getString(R.string.top_company_sales));
        return stringList;
    }

    @Override
    protected int getContentLayoutRes()
    {
        return R.layout.activity_base_title_tab_layout;
    }

    @Override
    protected Fragment getFragment(int pos)
    {
        Fragment fragment = null;
        // Only positions 0 and 1 produce a fragment; any other position returns null and gets no
        // arguments.
        if (pos == 1)
        {
            fragment = new CompanyFragment();
        } else if (pos == 0)
        {
            fragment = new DragFragment();
        }
        if (fragment != null)
        {
            Bundle bundle = new Bundle();
            bundle.putString("entityId", mEntityId);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * 企业销售额的fragment
     */
    public static class CompanyFragment extends SalesFragment
    {
        /**
         * 创建列表项的holder
         */
        @Override
        protected StringListHolder createHolder(View holderView)
        {
            return new StringListHolder<>(mContext, holderView);
        }

        /**
         * 创建指定的presenter
         */
        @Override
        protected IPageContract.IPagePresenter<SalesCellBean> createPagePresenter()
        {
            Bundle bundle = getArguments();
            // Passes true, where the sibling type-sales screen passes false for the same
            // presenter.
            return new SalesCompanyPresenter(mContext, this, bundle.getString("entityId"), true);
        }
    }

    /**
     * 重要药品销售额的fragment
     */
    public static class DragFragment extends BaseStringBeanTagListFragment<SalesCellBean, StringTagsListHolder> implements IContract.IImportDrugSalesView
    {
        @Override
        public void onActivityCreated(Bundle savedInstanceState)
        {
            super.onActivityCreated(savedInstanceState);
            // Called after the base setup so that more-loading is switched on for this list, which
            // SalesImportantDragPresenter feeds with its paged requests.
            setMoreEnable(true);
        }

        @Override
        protected View createHolderView()
        {
            return View.inflate(mContext, R.layout.item_three_str_arrow, null);
        }

        @Override
        protected int getLayoutId()
        {
            return R.layout.fragment_three_title_list;
        }

        /**
         * 创建指定的presenter
         */
        @Override
        protected IPageContract.IPagePresenter<SalesCellBean> createPagePresenter()
        {
            Bundle bundle = getArguments();
            // This fragment implements IImportDrugSalesView, so it is the view that the presenter
            // fills with titles and rows.
            return new SalesImportantDragPresenter(mContext, this, bundle.getString("entityId"));
        }

        /**
         * 创建列表项的holder
         */
        @Override
        protected StringTagsListHolder createHolder(View holderView)
        {
            return new StringTagsListHolder<>(mContext, holderView);
        }
    }
}
