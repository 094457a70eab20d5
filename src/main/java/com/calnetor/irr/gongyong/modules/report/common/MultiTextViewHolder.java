/*
 * Fills up to seven text views from the ordered StringBean list of a MultiTextBean, with entry i
 * going to mContent_i. Each entry is styled by formatText. formatText sets the text and applies
 * the color only when it is non-zero. For StringClickBean entries it also sets the bean's
 * background and a click that forwards to the bean's own listener.
 */
package com.calnetor.irr.gongyong.modules.report.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.baseapp.view.holder.bean.StringBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MultiTextViewHolder extends BaseHolder<MultiTextBean> {

    TextView mContent0;
    TextView mContent1;
    TextView mContent2;
    TextView mContent3;
    TextView mContent4;
    TextView mContent5;
    TextView mContent6;

    public MultiTextViewHolder(Context context, View view) {
        super(context, view);
        mContent0 = (TextView) view.findViewById(R.id.txt_content0);
        mContent1 = (TextView) view.findViewById(R.id.txt_content1);
        mContent2 = (TextView) view.findViewById(R.id.txt_content2);
        mContent3 = (TextView) view.findViewById(R.id.txt_content3);
        mContent4 = (TextView) view.findViewById(R.id.txt_content4);
        mContent5 = (TextView) view.findViewById(R.id.txt_content5);
        mContent6 = (TextView) view.findViewById(R.id.txt_content6);
    }

    @Override
    protected void setContent(Context context, MultiTextBean bean) {
        if (bean == null) {
            return;
        }
        List<StringBean> contentList = bean.getContentList();
        // A null list leaves every view as it was.
        if (contentList == null) {
            return;
        }
        // Only the first n views are filled for a list of size n. For example, three entries fill
        // mContent0 to mContent2, while mContent3 to mContent6 keep what they showed before.
        // Entries past the seventh are ignored.
        if (contentList.size() > 0) {
            formatText(contentList.get(0), mContent0);
        }
        if (contentList.size() > 1) {
            formatText(contentList.get(1), mContent1);
        }
        if (contentList.size() > 2) {
            formatText(contentList.get(2), mContent2);
        }
        if (contentList.size() > 3) {
            formatText(contentList.get(3), mContent3);
        }
        if (contentList.size() > 4) {
            formatText(contentList.get(4), mContent4);
        }
        if (contentList.size() > 5) {
            formatText(contentList.get(5), mContent5);
        }
        if (contentList.size() > 6) {
            formatText(contentList.get(6), mContent6);
        }
    }

    private void formatText(StringBean bean, TextView textView) {
        if (bean == null || textView == null) {
            return;
        }
        textView.setText(bean.getContent());
        // A color of 0 counts as not set, so the view keeps its current color from the layout or
        // an earlier binding.
        if (bean.getColor() != 0) {
            textView.setTextColor(bean.getColor());
        }
        // Only clickable entries change the background and the click. Other entries leave both as
        // they were.
        if (bean instanceof StringClickBean) {
            textView.setBackground(((StringClickBean) bean).getBackground());
            RxJavaUtils.viewClick(textView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener the click is still tracked but nothing is forwarded. The
                    // listener gets the text view, the bean and -1 as the position.
                    if (((StringClickBean) bean).getClickListener() != null)
                        ((StringClickBean) bean).getClickListener().onItemClicked(textView, bean, -1);
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
