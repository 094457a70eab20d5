/*
 * Binds recommended InformationBean rows into a reusable list layout through a holder of four
 * views. On each bind it also installs a click that routes to the news detail page with the row's
 * bean. One adapter-wide flag shows or hides every row's feedback mark.
 */
package com.calnetor.irr.gongyong.modules.news.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

/**
 * Rows of recommended news (title, source, time); a tap opens the item's detail page.
 */
public class RecommendAdapter extends ArrayListAdapter<InformationBean, RecommendAdapter.ViewHolder> {

    /**
     * Applies to every row at once; false hides the mark.
     */
    private boolean mFeedBackEnable;

    public RecommendAdapter(Context context) {
        super(context);
    }

    /** Whether each row shows its feedback mark. */
    public void setFeedBackEnable(boolean enable) {
        mFeedBackEnable = enable;
        // Rebinds the visible rows so the new visibility shows immediately.
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView mTitle;
        TextView mSource;
        TextView mPublishTime;
        View mFeedBack;
    }

    @Override
    protected void getView(int position, View convertView, ViewHolder holder, ViewGroup parent) {
        // Reads from the adapter's current list, so the position must be within it.
        final InformationBean bean = getList().get(position);
        holder.mTitle.setText(bean.getTitle());
        holder.mSource.setText(bean.getSource());
        // The publish timestamp is formatted relative to today by GlobalUtil.
        holder.mPublishTime.setText(GlobalUtil.getDayFromTodayString(bean.publishTimestamp, true));
        holder.mFeedBack.setVisibility(mFeedBackEnable ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, so a recycled row opens the bean it now shows
        // instead of the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail route with the type NEWS and the row's bean as parcelable
                // extras; the detail page reads them by these keys.
                ARouter.getInstance().build("/information/detail")
                        .withSerializable("bundle_info_type", EInfoType.NEWS)
                        .withParcelable("bundle_information_bean", bean)
                        .navigation();
            }
        });
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        // Rows are inflated without a parent; the list attaches them.
        return View.inflate(mContext, R.layout.economic_news_item, null);
    }

    @Override
    protected ViewHolder holderChildView(View convertView) {
        // findViewById runs once per inflated row, and the holder keeps the results for later
        // binds.
        ViewHolder holder = new ViewHolder();
        holder.mTitle = convertView.findViewById(R.id.tv_title_one);
        holder.mSource = convertView.findViewById(R.id.source);
        holder.mPublishTime = convertView.findViewById(R.id.publishTime);
        holder.mFeedBack = convertView.findViewById(R.id.img_Feedback);
        return holder;
    }
}
