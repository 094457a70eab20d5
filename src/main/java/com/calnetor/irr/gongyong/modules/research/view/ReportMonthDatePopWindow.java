/*
 * Full-screen popup that hosts the month calendar in a 7-column grid and reports the chosen date
 * range. show() passes the starting range to the adapter, scrolls to the begin month, and then
 * drops the popup below an anchor view. The adapter is created on the first show, and the button
 * handlers read it. Tapping the background dismisses the popup. The replace button restores the
 * listener's initial range and reports it, and the confirm button reports whatever range the
 * adapter holds.
 */
package com.calnetor.irr.gongyong.modules.research.view;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnetor.baseapp.view.PositionFixPopupWindow;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;

public class ReportMonthDatePopWindow extends PositionFixPopupWindow implements View.OnClickListener{
    private Context mContext;
    private RecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    private IMonthDateChangeListener mCallBackListener;
    private ReportMonthDateAdapter mMonthAdapter;

    public ReportMonthDatePopWindow(Context context){
        super(context);
        mContext = context;
        // Fills the whole screen so the translucent background covers the content behind it. The
        // ll_bgview area behind the calendar then acts as a tap-to-dismiss region.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.black_transparent));
        View view = LayoutInflater.from(context).inflate(R.layout.view_pop_month_report,null);
        setFocusable(true);
        setOutsideTouchable(false);
        setContentView(view);
        setAnimationStyle(R.style.popupAnimation);
        initView();
    }

    public void setDateChangedListener(IMonthDateChangeListener callBackListener){
        mCallBackListener = callBackListener;
    }

    /**
     * The host supplies the default range that the replace button restores, and receives the range
     * when either button closes the popup. Either date passed to onDateRangeChanged may be null.
     */
    public interface IMonthDateChangeListener{
        DateModel getInitBeginDate();
        DateModel getInitEndDate();
        void onDateRangeChanged(DateModel beginDate, DateModel endDate);
    }

    private void initView(){
        View view = getContentView();
        mRecyclerView = view.findViewById(R.id.view_recycler);
        TextView mReplaceView = view.findViewById(R.id.btn_replace);
        TextView mSureView = view.findViewById(R.id.btn_confirm);

        mGridLayoutManager = new GridLayoutManager(mContext, 7, GridLayoutManager.VERTICAL, false);
        // Matches the adapter's 43-item month blocks. Every position divisible by 43 (each header
        // and the trailing spacer) spans all 7 columns, and the 42 day cells take one column each.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 每月 43 项，首项为标题，占满一行
                if (position % 43 == 0){
                    return mGridLayoutManager.getSpanCount();
                }else{
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(mGridLayoutManager);

        LinearLayout mLlBgview = view.findViewById(R.id.ll_bgview);
        mLlBgview.setOnClickListener(this);
        mReplaceView.setOnClickListener(this);
        mSureView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.ll_bgview){
            dismiss();
        }else if(id == R.id.btn_replace){
            if (mCallBackListener != null){
                // The adapter is reset first, then read back, so the reported range is exactly
                // what the calendar now shows.
                mMonthAdapter.setTimeRange(mCallBackListener.getInitBeginDate(),mCallBackListener.getInitEndDate());
                mCallBackListener.onDateRangeChanged(mMonthAdapter.getBeginDataMode(),mMonthAdapter.getEndDataMode());
            }
            dismiss();
        }else if(id == R.id.btn_confirm){
            if (mCallBackListener != null){
                mCallBackListener.onDateRangeChanged(mMonthAdapter.getBeginDataMode(),mMonthAdapter.getEndDataMode());
            }
            dismiss();
        }
    }

    private void setTimeRange(DateModel beginDate, DateModel endDate) {
        // The adapter is created on the first show. The new range is applied before the scroll
        // target is computed, so the list scrolls to the month of the new begin date.
        if (mMonthAdapter == null) {
            mMonthAdapter = new ReportMonthDateAdapter();
            mRecyclerView.setAdapter(mMonthAdapter);
            mMonthAdapter.setTimeRange(beginDate, endDate);
            moveToPosition(mMonthAdapter.getCurrentPosition());

        } else {
            mMonthAdapter.setTimeRange(beginDate, endDate);
            moveToPosition(mMonthAdapter.getCurrentPosition());
        }
    }

    /**
     * If the target is at or above the first visible item, or below the last, scrollToPosition
     * brings it into view. If it is already on screen, the list scrolls by the child's top offset
     * so the target lands at the top edge. The child index is n - firstItem because getChildAt
     * counts only attached views.
     */
    private void moveToPosition(int n) {
        int firstItem = mGridLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mGridLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    /**
     * The range is applied, and the scroll target computed, before the popup appears.
     */
    public void show(View view,DateModel beginDate,DateModel endDate){
        setTimeRange(beginDate,endDate);
        showAsDropDown(view);
    }

}
