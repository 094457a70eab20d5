/*
 * Lists every data source with its privilege state. The Presenter loads the sources, and
 * ViewHolder binds each row from the item_simple_string_btn layout.
 */
package com.calnetor.irr.gongyong.modules.slot.view.privilege;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseStringBeanListActivity;

/**
 * 查看订单情况的页面
 */
@Route(path = "/home/data/privilege/source/list")
public class DataPrivilegeSourceListActivity extends BaseStringBeanListActivity<PrivilegeCellBean, ViewHolder> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load-more is off because Presenter.startRequest ignores the page arguments and fetches
        // the whole list in one request.
        setMoreEnable(false);
        setTitle(getString(R.string.data_privilege_description));
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_base_title_list_layout;
    }

    @Override
    protected View createHolderView() {
        return View.inflate(this, R.layout.item_simple_string_btn, null);
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(this, itemView);
    }

    @Override
    protected IPageContract.IPagePresenter<PrivilegeCellBean> createPagePresenter() {
        return new Presenter(this, this);
    }
}
