/*
 * Supplies the news favorites screen to the shared editable list activity: the base class runs the
 * list, and this subclass gives it the presenter, the page layout, the row view and the row holder
 * it asks for. onCreate then turns off the "more" option and sets the title once the base class
 * has built the page.
 */
package com.calnetor.irr.gongyong.modules.user.collection.news;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.contract.IEditStringBeanListContract;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseEditStringBeanListActivity;
import com.calnetor.irr.gongyong.modules.user.collection.CellHolder;
import com.calnetor.irr.gongyong.modules.user.collection.CollectionCellBean;

/**
 * 收藏的新闻: rows of title, source and date; a tap opens the news, a long press starts the edit
 * mode whose bottom bar deletes the selected rows.
 */
@Route(path = "/rrpuser/collections/news/list")
public class NewsCollectionActivity extends BaseEditStringBeanListActivity<CollectionCellBean, CellHolder> {

    @Override
    protected IEditStringBeanListContract.IEditPresenter<CollectionCellBean> createEditPagePresenter() {
        // The same activity is passed for both constructor arguments, so it has to fill every role
        // the presenter's constructor expects of those two parameters.
        return new Presenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These run after super.onCreate, so the base class has already built its page when they
        // are applied.
        setMoreEnable(false);
        setTitle(getString(R.string.news));
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_collection_news_list;
    }

    @Override
    protected View createHolderView() {
        // The row is inflated with a null parent, so the layout root's own layout parameters are
        // not applied at inflation time; the list sets them when it attaches the row.
        return View.inflate(this, R.layout.item_collection_news, null);
    }

    @Override
    protected CellHolder createHolder(View view) {
        return new CellHolder(this, view);
    }
}
