/*
 * Adds an edit mode to the string-bean list screen: a long press on a row toggles a bottom bar
 * with select-all and delete buttons. Button clicks go to mEditPresenter, which the parent's
 * createPagePresenter hook obtains from createEditPagePresenter. The presenter reports back
 * through onEditSelectChanged, which restyles the buttons, and through onDeleteComplete, which
 * leaves edit mode. The bar, the buttons and the presenter may each be absent, and every use
 * checks for null.
 */
package com.calnetor.irr.gongyong.comm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.contract.IEditStringBeanListContract;
import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.baseapp.view.holder.bean.EditCellBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * <pre>
 * 有编辑列表，且无上拉下拉
 * @param <T> listData
 * @param <M> holder
 */
@Deprecated
public abstract class BaseEditStringBeanListActivity<T extends EditCellBean, M extends StringListHolder>
                                            extends BaseStringBeanListActivity<T, M> implements IEditStringBeanListContract.IEditListView<T> {
    
    /**
     * Same object the parent receives as its page presenter, typed here for the edit calls; it is
     * null until createPagePresenter runs.
     */
    protected IEditStringBeanListContract.IEditPresenter<T> mEditPresenter;

    //////////////////////////////////////////////////////////////////
    //////////////////////////////Ui定义//////////////////////////////
    //////////////////////////////////////////////////////////////////
    private View mBottomBar;
    private TextView mBtnSelectAll;
    private TextView mBtnDeleteSelect;

    //////////////////////////////////////////////////////////////////
    //////////////////////////////定义//////////////////////////////
    //////////////////////////////////////////////////////////////////
    private boolean isOnEdit = false;

    /**
     * Wrapper built on the first setOnItemLongClickListener call and reused afterwards.
     */
    private AdapterView.OnItemLongClickListener mEidtLongClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layouts without these ids leave the fields null, and the matching listeners below are
        // then not attached.
        mBottomBar = findViewById(R.id.rl_bottom_bar);
        mBtnSelectAll = findViewById(R.id.tv_select_all);
        mBtnDeleteSelect = findViewById(R.id.tv_delete);

       if (mBtnSelectAll != null) {
           mBtnSelectAll.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if (mEditPresenter != null) {
                       // Asks for the opposite of the button's selected state, which
                       // onEditSelectChanged sets when every row is selected. With 5 rows and 5
                       // selected, a click sends false and so deselects all.
                       mEditPresenter.onEditSelectAll(!mBtnSelectAll.isSelected());
                   }
                   ViewClickHookAop.trackViewOnClick(v);
                   SensorsDataAutoTrackHelper.trackViewOnClick(v);
               }
           });
       }

        if (mBtnDeleteSelect != null) {
            // Nothing is selected yet, so delete starts disabled until onEditSelectChanged reports
            // a non-empty selection.
            mBtnDeleteSelect.setEnabled(false);

            mBtnDeleteSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 执行 删除
                    if (mEditPresenter != null) {
                        mEditPresenter.onEditDeleteClick();
                    }
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }

    }

    @Override
    protected IPageContract.IPagePresenter<T> createPagePresenter() {
        // Stores the subclass presenter before handing it to the parent, so the edit buttons and
        // the page share one presenter.
        mEditPresenter = createEditPagePresenter();
        return mEditPresenter;
    }

    @Override
    public void onEditSelectChanged(List<T> selectList) {
        // Without these views or a selection list, there is nothing to update.
        if (mBtnDeleteSelect == null || mBottomBar == null || selectList == null) {
            return;
        }

        //切换全选状态
        List<T> curLists = getList();
        if (curLists != null && mBtnSelectAll != null) {
            // Compares sizes only: 4 selected of 4 rows marks select-all as selected, while 3 of 4
            // clears it.
            mBtnSelectAll.setSelected((curLists.size() == selectList.size()));
        }

        mBtnDeleteSelect.setEnabled(!selectList.isEmpty());

        // An empty selection restores the plain label and the grey H2-stroke style. Otherwise the
        // count is shown: 3 selected gives "删除(3)" with the B1-stroke background.
        if (selectList.isEmpty()) {
            mBtnDeleteSelect.setText("删除");
            mBtnDeleteSelect.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangle_solid_w1_stroke_h2_corner_4));

            mBtnDeleteSelect.setTextColor(ContextCompat.getColor(this, R.color.color_H3));

        } else {
            String text = "删除(" + selectList.size() + ")";
            mBtnDeleteSelect.setText(text);
            mBtnDeleteSelect.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangle_solid_w1_stroke_b1_corner_4));

            mBtnDeleteSelect.setTextColor(ContextCompat.getColor(this, R.color.color_B13));

        }

    }

    @Override
    public void onDeleteComplete() {
        // Resets the toggle so the next long press enters edit mode again.
        isOnEdit = false;
        if (mBottomBar != null) {
            mBottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        // Built only once: later calls reuse the first wrapper, so the listener it holds is the
        // one passed on the first call.
        if (mEidtLongClickListener == null) {
            mEidtLongClickListener = (parent, view, position, id) -> {
                // Each long press flips edit mode, showing the bar on entry and hiding it on exit.
                isOnEdit = !isOnEdit;
                if (mBottomBar != null) {
                    mBottomBar.setVisibility(isOnEdit ? View.VISIBLE : View.GONE);
                }

                if (listener != null) {
                    return listener.onItemLongClick(parent, view, position, id);
                }

                // With no listener, the press is reported as handled.
                return true;
            };
        }
        super.setOnItemLongClickListener(mEidtLongClickListener);
    }

    /**
     * Subclasses return the presenter that serves both paging and the edit actions.
     */
    protected abstract IEditStringBeanListContract.IEditPresenter<T> createEditPagePresenter();

}
