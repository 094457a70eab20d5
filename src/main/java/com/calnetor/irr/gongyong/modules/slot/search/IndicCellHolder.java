/*
 * Binds one indicator search result to a list row. It fills the name (styled highlighting when a
 * tagged title exists), the latest value with unit, frequency, source and update date. It also
 * sets an add or monitor button whose text and style depend on page type 103, the user kind and
 * DataGroupManager state. For logged-in non-ZuHu users it lists the groups that already hold the
 * indicator. Button clicks are throttled and passed, with the bean and this holder, to
 * IIndicCellAddListener so the caller can act and then redraw this row.
 */
package com.calnetor.irr.gongyong.modules.slot.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.common_cloud.user.User;
import com.calnetor.iia.module_common.utils.EmSpannableString;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataGroupBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.baseapp.utils.StringUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class IndicCellHolder extends StringListHolder<StringBean, IndicatorBean>
{
    private final IIndicCellAddListener mAddBtnLister;
    private final int mPageType;
    private final DataSlotBean mSlotBean;
    /**
     * Rebuilt on every bind, but only on page type 103, from the slot's indicator IDs; only that
     * page reads it.
     */
    private Set<String> mIndicIdSet;
    TextView mTvIndicatorName;
    TextView mTvMonitorBtn;
    TextView mTvLastValue;
    TextView mTvSourceValue;
    TextView mTvFreqValue;
    TextView mTvUpdateValue;
    private IndicatorBean mBean;
    LinearLayout mLlGroupLayout;
    TextView mTvGroupNames;

    public IndicCellHolder(Context context, View view, IIndicCellAddListener addBtnLister, int pageType, DataSlotBean slotBean)
    {
        super(context, view);
        mTvIndicatorName = view.findViewById(R.id.tv_indicatorName);
        mTvMonitorBtn = view.findViewById(R.id.tv_monitorBtn);
        mTvLastValue = view.findViewById(R.id.tv_lastValue);
        mTvSourceValue = view.findViewById(R.id.tv_sourceValue);
        mTvFreqValue = view.findViewById(R.id.tv_freqValue);
        mTvUpdateValue = view.findViewById(R.id.tv_updateValue);

        mLlGroupLayout = view.findViewById(R.id.ll_groupLayout);
        mTvGroupNames = view.findViewById(R.id.tv_groupNames);
        mAddBtnLister = addBtnLister;

        mPageType = pageType;
        mSlotBean = slotBean;
    }

    @Override
    public void setContent(final IndicatorBean bean)
    {
        mBean = bean;
        if (mBean != null)
        {
            if(mPageType == 103 && mSlotBean != null)
            {
                // A fresh set per bind means removals from the slot's indics are reflected on the
                // next bind.
                mIndicIdSet = new HashSet<>();
                ArrayList<DataDetailBean> indics = mSlotBean.getIndics();
                if(indics != null)
                {
                    for (DataDetailBean detail : indics)
                    {
                        mIndicIdSet.add(detail.getIndicID());
                    }
                }
            }

            // An empty data value shows "--". Otherwise the string is parsed to a double,
            // formatted by GlobalUtil.dF and followed by the unit.
            String value = "--";
            String dataValue = bean.getDataValue();
            if (!TextUtils.isEmpty(dataValue)){
                value = GlobalUtil.dF(StringUtil.sToD(dataValue)) + bean.getUnit();
            }

            // The tagged title is rendered with the search-result span styles in color_R1; without
            // it the plain name is shown.
            if(!TextUtils.isEmpty(bean.getTitleWithHighlightTag())){
                EmSpannableString mEmRecommendResultString = new EmSpannableString(
                        EmSpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext,R.color.color_R1)
                );
                mTvIndicatorName.setText(mEmRecommendResultString.getSpannableText(bean.getTitleWithHighlightTag()));
            }else{
                mTvIndicatorName.setText(bean.getName());
            }

            // Three button paths: page 103 checks slot membership, ZuHu users check
            // DataGroupManager.indicContains, and everyone else goes through the main-indicator
            // and current-group checks.
            if(mPageType != 103)
            {
                if(User.INSTANCE.isZuHu())
                {
                    boolean added = DataGroupManager.INSTANCE.indicContains(bean.getIndicID());
                    updateMonitorBtn(added, mTvMonitorBtn);
                }
                else
                {
                    updateSearchResultListBtn(bean.getIndicID(), mTvMonitorBtn );
                }
            }
            else
            {
                boolean added = mIndicIdSet.contains(bean.getIndicID());
                updateMonitorBtn(added, mTvMonitorBtn);
            }

            mTvLastValue.setText(String.format(mContext.getString(R.string.latest_place_holder), value));
            mTvFreqValue.setText(String.format(mContext.getString(R.string.freq_place_holder), bean.getFrequency()));
            mTvSourceValue.setText(bean.getInfoSource());
            mTvUpdateValue.setText(bean.getPeriodDate());

            // A new click subscription is made on every bind. onNext reads the mBean field at
            // click time, so the click always acts on the bean bound most recently.
            RxView.clicks(mTvMonitorBtn)
                    .throttleFirst(1, TimeUnit.SECONDS)  //T秒钟内第一次点击发成数据并中间时间的点击事件
                    .subscribeWith(new DisposableObserver<Object>()
                    {
                        @Override
                        public void onNext(Object clickEvent) {
                            if(mBean != null && mAddBtnLister != null){
                                // showCurve is set before the listener is told, so the listener
                                // already sees the flag.
                                mBean.setShowCurve(true);
                                mAddBtnLister.onIndicAddClick(mBean, IndicCellHolder.this);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            //是否自选
            if (User.INSTANCE.isLogin())
            {
                // Group-layout visibility is only set on this path; for logged-out or ZuHu users
                // the layout keeps its existing state.
                if (!User.INSTANCE.isZuHu())
                {
                    List<DataGroupBean> mainIndicGroupList = DataGroupManager.INSTANCE.getMainIndicGroupList(bean.getIndicID());
                    if (mainIndicGroupList == null || mainIndicGroupList.isEmpty())
                    {
                        mLlGroupLayout.setVisibility(View.GONE);
                    }
                    else
                    {
                        mLlGroupLayout.setVisibility(View.VISIBLE);

                        // LinkedHashSet drops duplicate group names while keeping their first-seen
                        // order.
                        LinkedHashSet<String> indicSet = new LinkedHashSet<>();
                        for (int i = 0; i < mainIndicGroupList.size(); i++)
                        {
                            DataGroupBean group = mainIndicGroupList.get(i);
                            indicSet.add(group.getName());
                        }

                        // Joins at most three names with "、" and adds "等" when more remain. For
                        // names A, B, C and D the text becomes "A、B、C" at index 2, then "等" is
                        // added because the size 4 is over 3, giving "A、B、C等". With exactly three
                        // names the result is "A、B、C".
                        StringBuilder sb = new StringBuilder();
                        int index = 0;
                        for (String name : indicSet)
                        {
                            if (index == 0)
                            {
                                sb.append(name);
                            } else
                            {
                                sb.append("、").append(name);
                            }

                            if (index >= 2)
                            {
                                if (indicSet.size() > 3)
                                {
                                    sb.append("等");
                                }
                                break;
                            }
                            index++;
                        }

                        // The joined names are wrapped as "已在：%s中".
                        mTvGroupNames.setText(String.format("已在：%s中", sb.toString()));
                    }
                }
            }
        }
    }

    /**
     * An added indicator shows the added label, or "删 除" on page 103, in H5 with a transparent
     * outlined background. Otherwise it shows add_ on page 103 or add_monitor elsewhere, in B1
     * with the b14 outline.
     */
    private void updateMonitorBtn(boolean added, TextView mTvMonitorBtn)
    {
        if (added)
        {
            if(mPageType != 103)
            {
                mTvMonitorBtn.setText(R.string.added_already);
            }
            else
            {
                mTvMonitorBtn.setText("删 除");
            }
            mTvMonitorBtn.setTextColor(ContextCompat.getColor(mContext,R.color.color_H5));
            mTvMonitorBtn.setBackgroundResource(R.drawable.rectangle_solid_transparent_stroke_h2_1px_corner_2_size);
        } else
        {
            if(mPageType == 103)
            {
                mTvMonitorBtn.setText(R.string.add_);
            }else{
                mTvMonitorBtn.setText(R.string.add_monitor);
            }
            mTvMonitorBtn.setTextColor(ContextCompat.getColor(mContext,R.color.color_B1));
            mTvMonitorBtn.setBackgroundResource(R.drawable.rectangle_stroke_b14_1px_corner_2_size);
        }
    }


    /**
     * Three outcomes: an indicator that is not a main indicator anywhere shows monitor_attention.
     * A main indicator already in the current group shows has_attention. A main indicator held
     * only elsewhere shows addToCurGroup.
     */
    private void updateSearchResultListBtn(String indicId, TextView mTvMonitorBtn) {
        boolean isContainsAsMainIndic = DataGroupManager.INSTANCE.containsAsMainIndic(indicId);
        if (isContainsAsMainIndic) {
            boolean isExist = DataGroupManager.INSTANCE.existCurGroup(indicId);
            if (isExist) {
                mTvMonitorBtn.setTextColor(ConstantUtils.getColor(R.color.color_H5));
                mTvMonitorBtn.setBackgroundResource(R.drawable.rectangle_solid_transparent_stroke_h2_1px_corner_2_size);
                mTvMonitorBtn.setText(R.string.has_attention);
            }else{
                mTvMonitorBtn.setTextColor(ConstantUtils.getColor(R.color.color_B1));
                mTvMonitorBtn.setBackgroundResource(R.drawable.rectangle_stroke_b14_1px_corner_2_size);
                mTvMonitorBtn.setText(R.string.addToCurGroup);
            }
        } else {
            mTvMonitorBtn.setTextColor(ConstantUtils.getColor(R.color.color_B1));
            mTvMonitorBtn.setBackgroundResource(R.drawable.rectangle_stroke_b14_1px_corner_2_size);
            mTvMonitorBtn.setText(R.string.monitor_attention);
        }
    }

    /**
     * The holder is passed with the bean so the listener can redraw just this row after handling
     * the click.
     */
    public interface IIndicCellAddListener
    {
        public void onIndicAddClick(IndicatorBean bean, IndicCellHolder holder);
    }
}
