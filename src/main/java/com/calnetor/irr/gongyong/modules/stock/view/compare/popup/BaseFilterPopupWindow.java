/*
 * Builds a full-width popup for one of three comparison filters, where the subclass picks the
 * layout, single or multiple selection, the popup type and the list items. The constructor
 * inflates the layout, finds the shared views, writes the three header labels from
 * StockComparingFilterManager, wraps the RecyclerView in a ComparingFilterRecyclerView and wires
 * clicks. It then lets the subclass add views and fill the list. For types 1 and 2, tapping an
 * item saves its key through the manager and closes the popup; header tabs and the outside area
 * close it and report the view id.
 */
package com.calnetor.irr.gongyong.modules.stock.view.compare.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnetor.baseapp.view.PositionFixPopupWindow;
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.stock.view.compare.StockComparingFilterManager;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.KeyValueBean;

public abstract class BaseFilterPopupWindow extends PositionFixPopupWindow implements View.OnClickListener {

    /**
     * Kept so subclasses can reach resources and show toasts.
     */
    protected Context mContext;


    private View mContentView;
    private RecyclerView mRecyclerView;
    private View mOutsideView;
    private TextView mTvFilter1;
    private TextView mTvFilter2;
    private TextView mTvFilter3;
    private FrameLayout mFlBottom1;
    private FrameLayout mFlBottom2;
    private FrameLayout mFlBottom3;

    private ComparingFilterRecyclerView mFilterList;

    /**
     * Package-private so ColumnFilterPopupWindow can call it from its own onClick; null means
     * clicks are not reported.
     */
    OnFilterClickListener mFilterClickListener;

    /**
     * Calls abstract and overridable methods while the object is still being built, so subclass
     * overrides run before subclass field initializers and must not rely on subclass fields. Order
     * matters: views must be found before setContentView() wires them, and getFilterList() stays
     * null until setContentView() has run, which is why setList comes last.
     */
    BaseFilterPopupWindow(Context context) {
        mContext = context;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mContentView = View.inflate(mContext, getLayoutId(), null);
        setContentView(mContentView);

        config();
        initContentView();
        setContentView();
        setExtraContentView(mContentView);
        setList();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected void setExtraContentView(View contentView) {
        //do nothing for override
    }

    protected abstract boolean setMultipleSelection();

    // 1: type filter, 2: level filter, 3: column filter
    protected abstract int getPopupType();

    protected abstract void setList();

    private void config() {
        //设置背景，响应返回键，点外消失等
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private void initContentView() {
        mRecyclerView = mContentView.findViewById(R.id.recycler_view);
        mOutsideView = mContentView.findViewById(R.id.view_outside);
        mTvFilter1 = mContentView.findViewById(R.id.tv_filter_1);
        mTvFilter2 = mContentView.findViewById(R.id.tv_filter_2);
        mTvFilter3 = mContentView.findViewById(R.id.tv_filter_3);
        mFlBottom1 = mContentView.findViewById(R.id.fl_bottom_1);
        mFlBottom2 = mContentView.findViewById(R.id.fl_bottom_2);
        mFlBottom3 = mContentView.findViewById(R.id.fl_bottom_3);
    }

    /**
     * Not the PopupWindow.setContentView(View) overload; this no-arg method sets up labels, the
     * list and click handlers on the already inflated views.
     */
    private void setContentView() {

        setFilterView();

        mFilterList = new ComparingFilterRecyclerView(mRecyclerView, setMultipleSelection());
        mFilterList.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mFilterList.getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(ContextCompat.getColor(mContext, R.color.color_H2))
                .size(1)
                .build());

        //选择回调
        mFilterList.setSelectionChangedListener(new ComparingFilterRecyclerView.OnSelectionChangedListener() {
            @Override
            public void selectionChanged(KeyValueBean bean, boolean isSelected) {
                // Types 1 and 2 act as single-choice lists that commit on tap. Type 3 falls to
                // default and saves nothing here, leaving its multiple selection to the subclass's
                // confirm handling.
                switch (getPopupType()) {
                    case 1:
                        StockComparingFilterManager.INSTANCE.saveTypeSelection(bean.getKey());
                        BaseFilterPopupWindow.this.dismiss();
                        break;
                    case 2:
                        StockComparingFilterManager.INSTANCE.saveLevelSelection(bean.getKey());
                        BaseFilterPopupWindow.this.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        mOutsideView.setOnClickListener(this);
        mFlBottom1.setOnClickListener(this);
        mFlBottom2.setOnClickListener(this);
        mFlBottom3.setOnClickListener(this);
    }

    /**
     * Rebuilds the header on every show. Each label starts disabled with the gray arrow, then only
     * the label whose position equals getPopupType() is enabled and gets the blue arrow; for type
     * 2, that is the middle label.
     */
    private void setFilterView() {
        mTvFilter1.setText(StockComparingFilterManager.INSTANCE.getNameByCode(StockComparingFilterManager.INSTANCE.getTypeSelection(), 1));
        mTvFilter2.setText(StockComparingFilterManager.INSTANCE.getNameByCode(StockComparingFilterManager.INSTANCE.getLevelSelection(), 2));
        mTvFilter3.setText("对比指标");

        mTvFilter1.setEnabled(false);
        mTvFilter2.setEnabled(false);
        mTvFilter3.setEnabled(false);
        Drawable drawableNormal = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_up_gray_2);
        Drawable drawableHover = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_up_blue_2);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to the
        // minimum size; otherwise the icon keeps empty bounds. One drawable instance is shared by
        // all three labels.
        if (drawableNormal != null) {
            drawableNormal.setBounds(0, 0, drawableNormal.getMinimumWidth(), drawableNormal.getMinimumHeight());
        }
        if (drawableHover != null) {
            drawableHover.setBounds(0, 0, drawableHover.getMinimumWidth(), drawableHover.getMinimumHeight());
        }
        mTvFilter1.setCompoundDrawables(null, null, drawableNormal, null);
        mTvFilter2.setCompoundDrawables(null, null, drawableNormal, null);
        mTvFilter3.setCompoundDrawables(null, null, drawableNormal, null);

        mTvFilter1.setCompoundDrawables(null, null, drawableNormal, null);
        mTvFilter2.setCompoundDrawables(null, null, drawableNormal, null);
        mTvFilter3.setCompoundDrawables(null, null, drawableNormal, null);
        switch (getPopupType()) {
            case 1:
                mTvFilter1.setEnabled(true);
                mTvFilter1.setCompoundDrawables(null, null, drawableHover, null);
                break;
            case 2:
                mTvFilter2.setEnabled(true);
                mTvFilter2.setCompoundDrawables(null, null, drawableHover, null);
                break;
            case 3:
                mTvFilter3.setEnabled(true);
                mTvFilter3.setCompoundDrawables(null, null, drawableHover, null);
                break;
            default:
                break;
        }
    }

    ComparingFilterRecyclerView getFilterList() {
        return mFilterList;
    }

    @Override
    @SuppressLint("InvalidR2Usage")
    public void onClick(View v) {
        switch (v.getId()) {
            case com.calnetor.irr.R.id.fl_bottom_1:
                getPopupType();
                dismiss();
                break;
            case com.calnetor.irr.R.id.fl_bottom_2:
                getPopupType();
                dismiss();
                break;
            case com.calnetor.irr.R.id.fl_bottom_3:
                getPopupType();
                dismiss();
                break;
            case com.calnetor.irr.R.id.view_outside:
                dismiss();
                break;
            default:
                break;
        }


        //弹框内筛选项的点击回调
        if (mFilterClickListener != null) {
            // Runs after the switch for every click, including the outside view and unmatched ids,
            // so the listener gets the clicked view id after dismiss was already requested.
            mFilterClickListener.filterClick(v.getId());
        }
    }

    /**
     * Labels are refreshed first because selections saved through the manager may have changed
     * since construction; the popup is placed at the top of the parent's window with no offset.
     */
    public void showPopupWindow(View parentView) {
        setFilterView();
        showAtLocation(parentView, Gravity.TOP, 0, 0);
    }

    public void setFilterClickListener(OnFilterClickListener filterClickListener) {
        mFilterClickListener = filterClickListener;
    }

    public interface OnFilterClickListener {
        void filterClick(int type);
    }
}
