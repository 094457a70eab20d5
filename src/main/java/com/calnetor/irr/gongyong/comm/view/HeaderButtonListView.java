/*
 * Shows a list with three switchable contents chosen by a radio group. The selected EContentType's
 * tag picks a list from the supplied map, and updateList hands it to a private adapter. For the
 * two level types, updateList inserts an empty entry into the caller's list as a divider row. The
 * adapter reports the enum's fixed row count, colours prices against mMidPrice (or by bar change
 * in detail mode), and divides the right value by 100 before formatting it. setDataMap must run
 * before any list is shown, because it creates the adapter.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calnetor.common.whoseyourdaddy.log.DYLog;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.gongyong.comm.model.bean.SimpleStringBean;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeaderButtonListView extends LinearLayout implements RadioGroup.OnCheckedChangeListener{

    public enum EContentType {
        /**
         * The count is the number of rows the adapter reports: 10 entries plus one divider row for
         * the level types, and 10 rows for the detail type. The tag is the key looked up in the
         * data map.
         */
        FIVE_LEVEL_TYPE(11, "五档"),
        TEN_LEVEL_TYPE(21, "十档"),
        DETAIL_TYPE(10, "明细");

        EContentType(int count, String tag){
            this.count = count;
            this.tag = tag;
        }

        private final int count;
        private final String tag;

        public int getCount() {
            return count;
        }

        public String getTag() {
            return tag;
        }
    }
    /**
     * Field initializers run right after the LinearLayout constructor and before initView, so
     * these colours and TAG are ready when the views are built.
     */
    private final int RED_COLOR = getResources().getColor(R.color.color_R1);
    private final int GREEN_COLOR = getResources().getColor(R.color.color_G2);
    private final int BLACK_COLOR = getResources().getColor(R.color.color_H9);

    private RadioGroup mRadioGroup;
    private RadioButton mTenLevelBtn;
    private RadioButton mMiddleBtn;
    private ListView mListView;
    private HeaderButtonAdapter mAdapter;
    /**
     * Reference price for colouring the left value; it is used on the next row bind and does not
     * trigger a refresh by itself.
     */
    private double mMidPrice = 0.00;
    private Map<String, List<SimpleStringBean>> mMap = new HashMap<>();
    /**
     * Starts on the five-level content; onCheckedChanged changes it to match the checked button.
     */
    private EContentType mDataType = EContentType.FIVE_LEVEL_TYPE;

    public HeaderButtonListView(Context context) {
        this(context, null);
    }

    public HeaderButtonListView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    private final String TAG  = getClass().getSimpleName();
    public HeaderButtonListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Inflates the layout into this view, so the findViewById calls below search its children.
        View.inflate(getContext(), R.layout.layout_custom_header_listview, this);
        mRadioGroup = (RadioGroup) findViewById(R.id.rg_header_button_group);
        mTenLevelBtn = (RadioButton) findViewById(R.id.rb_btn_middle);
        mMiddleBtn = (RadioButton) findViewById(R.id.rb_btn_middle);
        mListView = (ListView) findViewById(R.id.lv_list_content);
        mRadioGroup.setOnCheckedChangeListener(this);
        hideTenLevel();
    }

    private void showTenLevel() {
        mTenLevelBtn.setVisibility(VISIBLE);
    }

    private void hideTenLevel() {
        mTenLevelBtn.setVisibility(GONE);
    }

    public void setMidPrice(double midPrice) {
        mMidPrice = midPrice;
    }

    /**
     * Keeps a reference to the caller's map, not a copy; updateList later adds divider entries to
     * the lists inside it.
     */
    public void setDataMap(Map<String, List<SimpleStringBean>> dataMap){
        mMap = dataMap;
        if (mAdapter == null) {
            mAdapter = new HeaderButtonAdapter(getContext());
            mListView.setAdapter(mAdapter);
        }
        updateList();
    }

    private void updateList(){
        // If the map has no list for the current tag, the adapter keeps whatever it showed before.
        List<SimpleStringBean> list = mMap.get(mDataType.getTag());
        if ( list == null ){
            return;
        }
        // 在买卖盘之间插入一个空项作为分割线
        switch (mDataType) {
            // The size check makes the insertion happen once: after the first call the list has 11
            // entries, so later refreshes of the same list add nothing. A list of any other length
            // gets no divider.
            case FIVE_LEVEL_TYPE:
                if (list.size() == 10) {
                    list.add(5, new SimpleStringBean());
                }
                break;
            case TEN_LEVEL_TYPE:
                if (list.size() == 20) {
                    list.add(10, new SimpleStringBean());
                }
                break;
            // Falls through to default; detail lists are passed on unchanged.
            case DETAIL_TYPE:
                //do nothing
            default:
                break;
        }
        mAdapter.setList(list);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the three known ones keep the previous type, but the list is still
        // refreshed.
        if(checkedId == R.id.rb_btn_left){
            mDataType = EContentType.FIVE_LEVEL_TYPE;
        } else if (checkedId == R.id.rb_btn_middle){
            mDataType = EContentType.TEN_LEVEL_TYPE;
        } else if (checkedId == R.id.rb_btn_right){
            mDataType = EContentType.DETAIL_TYPE;
        }

        updateList();

        ViewClickHookAop.trackRadioGroup(group, checkedId);
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    public void reset(){
        // Returns the selection to the left button; RadioGroup reports the change through
        // onCheckedChanged, which refreshes the list.
        mRadioGroup.check(R.id.rb_btn_left);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //滑动时不让父控件截断事件
        if(mMiddleBtn.isChecked()){
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                DYLog.INSTANCE.d(TAG, "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                DYLog.INSTANCE.d(TAG, "ACTION_UP");
                break;
            case MotionEvent.ACTION_MOVE:
                DYLog.INSTANCE.d(TAG, "ACTION_MOVE");
                break;
        }
        return super.onTouchEvent(event);
    }

    private class HeaderButtonAdapter extends ArrayListAdapter<SimpleStringBean, ViewHolder> {
        public HeaderButtonAdapter(Context context) {
            super(context);
        }

        @Override
        protected void getView(int position, View rowView, ViewHolder holder,
                               ViewGroup parent) {
            if (mList == null) {
                return;
            }

            SimpleStringBean dataBean = mList.get(position);
            if (dataBean == null) {
                return;
            }
            switch (mDataType) {
                case FIVE_LEVEL_TYPE:
                    if (position == 5) {
                        holder.mLineView.setVisibility(View.VISIBLE);
                        holder.mLlItemData.setVisibility(View.GONE);
                    } else {
                        holder.mLineView.setVisibility(View.GONE);
                        holder.mLlItemData.setVisibility(View.VISIBLE);
                        if (dataBean.getLeftValue() == 0) {
                            holder.mTvLeftValue.setTextColor(BLACK_COLOR);
                        } else {
                            double diff = dataBean.getLeftValue() - mMidPrice;
                            if (diff > 0) {
                                holder.mTvLeftValue.setTextColor(RED_COLOR);
                            } else if (diff < 0) {
                                holder.mTvLeftValue.setTextColor(GREEN_COLOR);
                            } else {
                                holder.mTvLeftValue.setTextColor(BLACK_COLOR);
                            }
                        }
                        holder.mTvRightView.setTextColor(BLACK_COLOR);
                    }
                    holder.mTvKey.setText(dataBean.getKey());
                    holder.mTvLeftValue.setText(NumberFormatUtils.number2Round(dataBean.getLeftValue()));
                    holder.mTvRightView.setText(NumberFormatUtils.number2VolumeString(dataBean.getRightValue() / 100));
                    break;
                case TEN_LEVEL_TYPE:
                    if (position == 10) {
                        holder.mLineView.setVisibility(View.VISIBLE);
                        holder.mLlItemData.setVisibility(View.GONE);
                    } else {
                        holder.mLineView.setVisibility(View.GONE);
                        holder.mLlItemData.setVisibility(View.VISIBLE);

                        if (dataBean.getLeftValue() == 0) {
                            holder.mTvLeftValue.setTextColor(BLACK_COLOR);
                        } else {
                            double diff = dataBean.getLeftValue() - mMidPrice;
                            if (diff > 0) {
                                holder.mTvLeftValue.setTextColor(RED_COLOR);
                            } else if (diff < 0) {
                                holder.mTvLeftValue.setTextColor(GREEN_COLOR);
                            } else {
                                holder.mTvLeftValue.setTextColor(BLACK_COLOR);
                            }
                        }
                        holder.mTvRightView.setTextColor(BLACK_COLOR);
                    }
                    holder.mTvKey.setText(dataBean.getKey());
                    holder.mTvLeftValue.setText(NumberFormatUtils.number2Round(dataBean.getLeftValue()));
                    holder.mTvRightView.setText(NumberFormatUtils.number2VolumeString(dataBean.getRightValue() / 100));
                    break;
                case DETAIL_TYPE:
                    // Detail rows have no divider. A row with an empty key is shown blank in
                    // black. Otherwise the sign of getBarChange colours both values: positive red,
                    // negative green, zero black.
                    holder.mLineView.setVisibility(View.GONE);
                    holder.mLlItemData.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(dataBean.getKey())) {
                        holder.mTvLeftValue.setTextColor(BLACK_COLOR);
                        holder.mTvRightView.setTextColor(BLACK_COLOR);
                        holder.mTvKey.setText(dataBean.getKey());
                        holder.mTvLeftValue.setText("");
                        holder.mTvRightView.setText("");
                    } else {
                        double diff = dataBean.getBarChange();
                        if (diff > 0) {
                            holder.mTvLeftValue.setTextColor(RED_COLOR);
                            holder.mTvRightView.setTextColor(RED_COLOR);
                        } else if (diff < 0) {
                            holder.mTvLeftValue.setTextColor(GREEN_COLOR);
                            holder.mTvRightView.setTextColor(GREEN_COLOR);
                        } else {
                            holder.mTvLeftValue.setTextColor(BLACK_COLOR);
                            holder.mTvRightView.setTextColor(BLACK_COLOR);
                        }
                        holder.mTvKey.setText(dataBean.getKey());
                        holder.mTvLeftValue.setText(NumberFormatUtils.number2Round(dataBean.getLeftValue()));
                        holder.mTvRightView.setText(NumberFormatUtils.number2VolumeString(dataBean.getRightValue() / 100));
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getCount() {
            return mDataType.getCount();
        }

        @Override
        protected View getConvertView(ViewGroup parent) {
            // Inflated with no parent; the base adapter pairs it with a ViewHolder from
            // holderChildView.
            return View.inflate(mContext, R.layout.item_custom_header_list, null);
        }

        @Override
        protected ViewHolder holderChildView(View convertView) {
            return new ViewHolder(convertView);
        }

    }

    static class ViewHolder {
        AutoFontSizeTextView mTvKey;
        AutoFontSizeTextView mTvLeftValue;
        AutoFontSizeTextView mTvRightView;
        LinearLayout mLlItemData;
        View mLineView;

        public ViewHolder(View itemView) {
            mTvKey = (AutoFontSizeTextView) itemView.findViewById(R.id.tv_key);
            mTvLeftValue = (AutoFontSizeTextView) itemView.findViewById(R.id.tv_left_value);
            mTvRightView = (AutoFontSizeTextView) itemView.findViewById(R.id.tv_right_value);
            mLlItemData = (LinearLayout) itemView.findViewById(R.id.ll_item_data);
            mLineView = itemView.findViewById(R.id.view_divider);

            // Turns on auto-fit text size for all three cells, so long numbers shrink to fit their
            // column.
            mTvKey.setAutoFitTextSize(true);
            mTvLeftValue.setAutoFitTextSize(true);
            mTvRightView.setAutoFitTextSize(true);
        }
    }
}
