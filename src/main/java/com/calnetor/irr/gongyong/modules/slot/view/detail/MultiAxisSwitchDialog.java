/*
 * Shows a bottom dialog that lists indicators, lets the user put one indicator on the left axis
 * and one on the right, and lets them pick a chart type for each row. setItemList clones the
 * caller's beans into mItemList and hands that same list to the Adapter. Axis radio clicks in the
 * Adapter and chart type choices in each ViewHolder therefore edit those copies directly, and
 * callers read the result back through getItemList. OK is refused with a hint until some bean sits
 * on axis 0 and some bean on axis 1. Only then does it call the OK listener and close the dialog.
 */
package com.calnetor.irr.gongyong.modules.slot.view.detail;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.annotation.IdRes;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.irr.gongyong.R;

import java.util.ArrayList;
import java.util.List;

public class MultiAxisSwitchDialog implements View.OnClickListener {
    private Context mContext;
    private Dialog mDialog;
    private RecyclerView mRecyclerView;
    /**
     * Holds clones of the caller's beans. The adapter keeps the same list object, so row edits
     * land here.
     */
    private List<MultiAxisInfoBean> mItemList;
    private Adapter mAdapter;

    private View.OnClickListener mOnResetClickListener;
    private View.OnClickListener mOnOkClickListener;

    /**
     * Inflates the layout and routes reset, OK and close clicks to onClick. The window is
     * stretched to full width and height and anchored at the bottom.
     */
    public MultiAxisSwitchDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.BottomDialogStyle);
        View contentView = View.inflate(mContext, R.layout.dialog_multi_axis_switch_layout, null);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        contentView.findViewById(R.id.tv_reset).setOnClickListener(this);
        contentView.findViewById(R.id.tv_ok).setOnClickListener(this);
        contentView.findViewById(R.id.iv_close).setOnClickListener(this);

        mDialog.setContentView(contentView);
        Window dialogWindow = mDialog.getWindow();
        // getWindow can return null. In that case the dialog keeps its default animation, size and
        // gravity.
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.share_menu_animation);
            dialogWindow.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * A null or empty list returns at once and leaves the previous rows and adapter untouched. For
     * example, passing an empty list after a list of three still shows those three.
     */
    public void setItemList(List<MultiAxisInfoBean> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        if (mItemList == null) {
            mItemList = new ArrayList<>();
        }
        // The list is cleared and refilled rather than replaced, so the adapter, which holds this
        // same object, sees the new contents.
        mItemList.clear();
        for (MultiAxisInfoBean bean : dataList) {
            try {
                // Cloning keeps dialog edits off the caller's beans. A bean that fails to clone is
                // only logged and left out of the list.
                mItemList.add(bean.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        // The adapter and layout manager are created once, on the first non-empty list. A
        // non-empty setItemList must therefore run before OK is tapped, because the OK check uses
        // this adapter.
        if (mAdapter == null) {
            mAdapter = new Adapter();
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        mAdapter.setDataList(mItemList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the edited copies, or null if no non-empty list has been set.
     */
    public List<MultiAxisInfoBean> getItemList() {
        return mItemList;
    }

    public void setOnResetClickListener(View.OnClickListener onResetClickListener) {
        mOnResetClickListener = onResetClickListener;
    }

    public void setOnOkClickListener(View.OnClickListener onOkClickListener) {
        mOnOkClickListener = onOkClickListener;
    }

    /**
     * The guard keeps repeated calls from showing an already visible dialog again.
     */
    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.calnetor.irr.R.id.tv_reset:
                // Reset only forwards the click. The dialog stays open and the list is not changed
                // here.
                if (mOnResetClickListener != null)
                    mOnResetClickListener.onClick(v);
                break;
            case com.calnetor.irr.R.id.tv_ok:
                // Both axes must be taken. For example, beans with axes [0, -1, -1] fail
                // hasRightAxis, so the hint shows and the dialog stays open.
                if (!mAdapter.hasLeftAxis() || !mAdapter.hasRightAxis()) {
                    DYToast.makeText(mContext, R.string.multi_axis_select_hint, Toast.LENGTH_LONG);
                    return;
                }
                // The listener runs before dismiss, so it can read getItemList while the dialog is
                // still up.
                if (mOnOkClickListener != null) {
                    mOnOkClickListener.onClick(v);
                }
                mDialog.dismiss();
                break;
            case com.calnetor.irr.R.id.iv_close:
                // Close skips the OK listener, but any edits made so far remain in mItemList.
                mDialog.dismiss();
                break;
        }
    }

    /**
     * Plain per-indicator settings. Every field is a String or an int, so the field-by-field copy
     * from super.clone shares nothing mutable with the source.
     */
    public static class MultiAxisInfoBean implements Cloneable {
        private String mIndicId;
        private String mTitle;
        private int mColor;
        private int mAxisIndex = -1; //0-左，1-右，-1-都不是
        private int mChartType = 1; // 1-曲线 3-面积 4-柱状

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public int getColor() {
            return mColor;
        }

        public void setColor(int color) {
            mColor = color;
        }

        public int getAxisIndex() {
            return mAxisIndex;
        }

        public void setAxisIndex(int axisIndex) {
            mAxisIndex = axisIndex;
        }

        public int getChartType() {
            return mChartType;
        }

        public void setChartType(int chartType) {
            mChartType = chartType;
        }

        @Override
        protected MultiAxisInfoBean clone() throws CloneNotSupportedException {
            return (MultiAxisInfoBean) super.clone();
        }

        public String getIndicId() {
            return mIndicId;
        }

        public void setIndicId(String indicId) {
            mIndicId = indicId;
        }
    }

    /**
     * Renders the shared list and enforces at most one bean per axis. It starts with an empty list
     * until setDataList swaps in the dialog's list.
     */
    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private List<MultiAxisInfoBean> mDataList = new ArrayList<>();

        public void setDataList(List<MultiAxisInfoBean> dataList) {
            mDataList = dataList;
        }

        /**
         * True as soon as any bean has axis 0. The dialog can call this private method because the
         * adapter is nested in it.
         */
        private boolean hasLeftAxis() {
            if (mDataList != null) {
                for (MultiAxisInfoBean bean : mDataList) {
                    if (bean.getAxisIndex() == 0) {
                        return true;
                    }
                }
            }
            return false;
        }

        private boolean hasRightAxis() {
            if (mDataList != null) {
                for (MultiAxisInfoBean bean : mDataList) {
                    if (bean.getAxisIndex() == 1) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * True when a bean with this id sits on the left axis. A null id matches a bean whose id
         * is also null.
         */
        private boolean isLeftAxisSelf(String indicId) {
            if (mDataList != null) {
                for (MultiAxisInfoBean bean : mDataList) {
                    if (TextUtils.equals(indicId, bean.getIndicId()) && bean.getAxisIndex() == 0) {
                        return true;
                    }
                }
            }
            return false;
        }

        private boolean isRightAxisSelf(String indicId) {
            if (mDataList != null) {
                for (MultiAxisInfoBean bean : mDataList) {
                    if (TextUtils.equals(indicId, bean.getIndicId()) && bean.getAxisIndex() == 1) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_axis_switch_layout, parent, false);
            final ViewHolder holder = new ViewHolder(itemLayout);
            holder.mLeftAxis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While a layout pass is pending the position can be NO_POSITION, and the
                    // click is then ignored.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    MultiAxisInfoBean bean = mDataList.get(position);
                    // A bean already on the right axis cannot move straight to the left. Its radio
                    // is unchecked again and nothing changes.
                    if (isRightAxisSelf(bean.getIndicId())) {
                        holder.mLeftAxis.setChecked(false);
                        return;
                    }

                    // Clears the previous left-axis bean, then claims axis 0. For example, axes
                    // [0, -1, 1] become [-1, 0, 1] after a left click on row 1.
                    for (MultiAxisInfoBean itemBean : mDataList) {
                        if (itemBean.getAxisIndex() == 0) {
                            itemBean.setAxisIndex(-1);
                        }
                    }
                    bean.setAxisIndex(0);
                    // Rebinding every row is what unchecks the left radio of the row that lost the
                    // axis.
                    notifyDataSetChanged();
                }
            });
            holder.mRightAxis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    MultiAxisInfoBean bean = mDataList.get(position);
                    // Mirror of the left handler: a bean already on the left axis cannot take the
                    // right.
                    if (isLeftAxisSelf(bean.getIndicId())) {
                        holder.mRightAxis.setChecked(false);
                        return;
                    }
                    for (MultiAxisInfoBean itemBean : mDataList) {
                        if (itemBean.getAxisIndex() == 1) {
                            itemBean.setAxisIndex(-1);
                        }
                    }
                    bean.setAxisIndex(1);
                    notifyDataSetChanged();
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A null entry is skipped, so that row keeps whatever a recycled holder last showed.
            MultiAxisInfoBean bean = mDataList.get(position);
            if (bean == null) {
                return;
            }
            holder.setContentInfo(bean);
        }

        @Override
        public int getItemCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        /**
         * Displays one bean and writes chart type changes back into it. The chart type group
         * slides open and closed with the mChangeChartType toggle.
         */
        static class ViewHolder extends RecyclerView.ViewHolder implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
            @BindView(com.calnetor.irr.R.id.tv_indicName)
            TextView mTvIndicName;
            @BindView(com.calnetor.irr.R.id.cb_leftAxis)
            AppCompatRadioButton mLeftAxis;
            @BindView(com.calnetor.irr.R.id.cb_rightAxis)
            AppCompatRadioButton mRightAxis;
            @BindView(com.calnetor.irr.R.id.cb_changeChartType)
            AppCompatCheckBox mChangeChartType;
            @BindView(com.calnetor.irr.R.id.cb_chartType0)
            AppCompatRadioButton mChartType0;
            @BindView(com.calnetor.irr.R.id.cb_chartType1)
            AppCompatRadioButton mChartType1;
            @BindView(com.calnetor.irr.R.id.cb_chartType2)
            AppCompatRadioButton mChartType2;
            @BindView(com.calnetor.irr.R.id.rg_chartTypeLayout)
            RadioGroup mRgChartTypeLayout;

            @BindDrawable(com.calnetor.irr.R.drawable.selector_drawable_press_line_chart1_left)
            Drawable mLineDraw;
            @BindDrawable(com.calnetor.irr.R.drawable.selector_drawable_press_bar_chart_left)
            Drawable mBarDraw;
            @BindDrawable(com.calnetor.irr.R.drawable.selector_drawable_press_area_chart_left)
            Drawable mAreaDraw;
            @BindDrawable(com.calnetor.irr.R.drawable.selector_btn_press_bg3)
            Drawable mArrowDraw;

            private MultiAxisInfoBean mInfoBean;
            private Context mContext;
            private ValueAnimator mShowAnimator;
            private ValueAnimator mHideAnimator;

            public ViewHolder(View itemView) {
                super(itemView);
                // Must run before the setBounds calls, since it is what fills the drawable fields.
                ButterKnife.bind(this, itemView);

                // setCompoundDrawables draws only drawables whose bounds are set, so each one gets
                // its minimum size here.
                mLineDraw.setBounds(0, 0, mLineDraw.getMinimumWidth(), mLineDraw.getMinimumHeight());
                mBarDraw.setBounds(0, 0, mBarDraw.getMinimumWidth(), mBarDraw.getMinimumHeight());
                mAreaDraw.setBounds(0, 0, mAreaDraw.getMinimumWidth(), mAreaDraw.getMinimumHeight());
                mArrowDraw.setBounds(0, 0, mArrowDraw.getMinimumWidth(), mArrowDraw.getMinimumHeight());
                mContext = itemView.getContext();

                mChangeChartType.setOnCheckedChangeListener(this);
                mRgChartTypeLayout.setOnCheckedChangeListener(this);
                mLeftAxis.setOnClickListener(this);
                mRightAxis.setOnClickListener(this);
            }

            void setContentInfo(MultiAxisInfoBean bean) {
                // Stored first because mRgChartTypeLayout.check below fires onCheckedChanged,
                // which writes into mInfoBean.
                mInfoBean = bean;

                mTvIndicName.setText(bean.getTitle());
                int color = bean.getColor();
                // A color of 0 adds no swatch. Any other color draws an 8dp square left of the
                // title with 8dp of padding.
                if (color != 0) {
                    ShapeDrawable colorDrawable = new ShapeDrawable(new RectShape());
                    int drawableSize = BaseApp.getInstance().dip2px(8);
                    colorDrawable.setBounds(0, 0, drawableSize, drawableSize);
                    colorDrawable.getPaint().setColor(bean.getColor());
                    mTvIndicName.setCompoundDrawables(colorDrawable, null, null, null);
                    mTvIndicName.setCompoundDrawablePadding(drawableSize);
                }
                switch (bean.getAxisIndex()) {
                    case 0:
                        mLeftAxis.setChecked(true);
                        mRightAxis.setChecked(false);
                        break;
                    case 1:
                        mLeftAxis.setChecked(false);
                        mRightAxis.setChecked(true);
                        break;
                    default:
                        mLeftAxis.setChecked(false);
                        mRightAxis.setChecked(false);
                        break;
                }
                // Type 1 checks the first button (line), 4 the second (bar), and 3 the third
                // (area). Any other value leaves the group and label as they were.
                switch (bean.getChartType()) {
                    case 1:
                        mRgChartTypeLayout.check(R.id.cb_chartType0);
                        mChangeChartType.setText(R.string.line_chart_type);
                        mChangeChartType.setCompoundDrawables(mLineDraw, null, mArrowDraw, null);
                        break;
                    case 3:
                        mRgChartTypeLayout.check(R.id.cb_chartType2);
                        mChangeChartType.setText(R.string.area_chart_type);
                        mChangeChartType.setCompoundDrawables(mAreaDraw, null, mArrowDraw, null);
                        break;
                    case 4:
                        mRgChartTypeLayout.check(R.id.cb_chartType1);
                        mChangeChartType.setText(R.string.histogram_type);
                        mChangeChartType.setCompoundDrawables(mBarDraw, null, mArrowDraw, null);
                        break;
                }
            }

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Maps buttons back to types as the reverse of setContentInfo: chartType0 gives 1,
                // chartType1 gives 4, and chartType2 gives 3.
                switch (checkedId) {
                    case com.calnetor.irr.R.id.cb_chartType0:
                        mInfoBean.setChartType(1);
                        mChangeChartType.setText(R.string.line_chart_type);
                        mChangeChartType.setCompoundDrawables(mLineDraw, null, mArrowDraw, null);
                        break;
                    case com.calnetor.irr.R.id.cb_chartType1:
                        mInfoBean.setChartType(4);
                        mChangeChartType.setText(R.string.histogram_type);
                        mChangeChartType.setCompoundDrawables(mBarDraw, null, mArrowDraw, null);
                        break;
                    case com.calnetor.irr.R.id.cb_chartType2:
                        mInfoBean.setChartType(3);
                        mChangeChartType.setText(R.string.area_chart_type);
                        mChangeChartType.setCompoundDrawables(mAreaDraw, null, mArrowDraw, null);
                        break;
                }
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking animates the group height from 0 to 60dp over 300ms, and unchecking
                // runs the reverse. Each animator is built on first use and reused after that.
                if (isChecked) {
                    if (mShowAnimator == null) {
                        mShowAnimator = ValueAnimator.ofInt(0, dip2px(60)).setDuration(300);
                        mShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int value = (int) animation.getAnimatedValue();
                                ViewGroup.LayoutParams params = mRgChartTypeLayout.getLayoutParams();
                                // Without layout params there is nothing to resize, so that frame
                                // is skipped.
                                if (params != null) {
                                    params.height = value;
                                    mRgChartTypeLayout.setLayoutParams(params);
                                }
                            }
                        });
                    }
                    mShowAnimator.start();
                } else {
                    if (mHideAnimator == null) {
                        mHideAnimator = ValueAnimator.ofInt(dip2px(60), 0).setDuration(300);
                        mHideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int value = (int) animation.getAnimatedValue();
                                ViewGroup.LayoutParams params = mRgChartTypeLayout.getLayoutParams();
                                if (params != null) {
                                    params.height = value;
                                    mRgChartTypeLayout.setLayoutParams(params);
                                }
                            }
                        });
                    }
                    mHideAnimator.start();
                }
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case com.calnetor.irr.R.id.cb_leftAxis:
                        mLeftAxis.setChecked(true);
                        mRightAxis.setChecked(false);
                        break;
                    case com.calnetor.irr.R.id.cb_rightAxis:
                        mLeftAxis.setChecked(false);
                        mRightAxis.setChecked(true);
                        break;
                }
            }

            private int dip2px(int dip) {
                // The result is truncated. For example, 60dp at density 2.625 is 157.5 and becomes
                // 157px.
                return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, mContext.getResources().getDisplayMetrics());
            }
        }
    }
}
