/*
 * A pager view that creates and owns a SelfStockMainPageAdapter and forwards reset flags and stock
 * group data to it. init must run with a non-null FragmentManager first. Until then, setNeedReset
 * and setSelfStockDatas quietly do nothing.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view;

import android.content.Context;
import androidx.fragment.app.FragmentManager;
import android.util.AttributeSet;

import com.calnetor.baseapp.view.ParentViewPage;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockGroupBean;
import com.calnetor.irr.gongyong.modules.selfstock.view.market.SelfStockMainPageAdapter;

import java.util.ArrayList;

public class SelfStockMainViewPage extends ParentViewPage {

    private SelfStockMainPageAdapter mStockMainPageAdapter;

    public SelfStockMainViewPage(Context context) {
        super(context);
    }

    public SelfStockMainViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(FragmentManager fragmentManager) {
        // With a null manager the pager gets no adapter, and every later forward here becomes a
        // no-op.
        if (fragmentManager == null) {
            return;
        }
        mStockMainPageAdapter = new SelfStockMainPageAdapter(fragmentManager);
        setAdapter(mStockMainPageAdapter);
    }

    public void setNeedReset(boolean needReset) {
        if (mStockMainPageAdapter != null) {
            mStockMainPageAdapter.setNeedReset(needReset);
        }
    }

    public void setSelfStockDatas(StockGroupBean groupBean, ArrayList<StocksBean> stockBeans) {
        // A null group or list is dropped here, so this path never hands null data to the adapter.
        if (groupBean == null || stockBeans == null || mStockMainPageAdapter == null) {
            return;
        }
        mStockMainPageAdapter.setSelfStockDatas(groupBean, stockBeans);

    }
}
