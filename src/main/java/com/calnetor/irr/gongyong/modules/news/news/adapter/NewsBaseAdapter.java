/*
 * Lists InfoNews items for one news tab. getView splits each title over two text views and colors
 * them by whether the item's id is in the NEWS_READ cache set. It also shows the source and
 * publish time and stores the row's position in the holder. Tapping the row uses that position to
 * find the item, marks it read, opens the detail page and sends an analytics event whose key names
 * the tab given by mAdapterType.
 */
package com.calnetor.irr.gongyong.modules.news.news.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.cache.SPCacheManager;
import com.calnetor.baseapp.model.cache.SPStringMapCacheContainer;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.cache.ESPCache;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.news.news.fragment.NewsBaseFragment;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.HashMap;

public class NewsBaseAdapter extends ArrayListAdapter<InfoNewsProto.InfoNews, NewsBaseAdapter.ViewHolder> {

    private final NewsBaseFragment mFragment;
    /**
     * Tab index from the constructor. Values 0 to 3 choose the tab title used as the analytics
     * key; any other value sends the event with an empty map.
     */
    private int mAdapterType;

    /**
     * The same container and NEWS_READ key that NewsHolder uses, with ids stored as strings.
     */
    private SPStringMapCacheContainer mSPTypeDateContainer;

    public NewsBaseAdapter(Context context, NewsBaseFragment fragment, int tabIndex) {
        super(context);
        this.mFragment = fragment;
        mAdapterType = tabIndex;
        mSPTypeDateContainer = SPCacheManager.INSTANCE.getContainer();
    }

    protected class ViewHolder {
        /**
         * List index of the item this row shows. Rows are reused, so getView rewrites it on every
         * bind and onClick reads it at tap time.
         */
        int position = 0;
        @BindView(com.calnetor.irr.R.id.tv_title_one)
        TextView mTvTitleOne;
        @BindView(com.calnetor.irr.R.id.tv_title_two)
        TextView mTvTitleTwo;
        @BindView(com.calnetor.irr.R.id.tv_source)
        TextView mTvSource;
        @BindView(com.calnetor.irr.R.id.tv_publishTime)
        TextView mTvPublishTime;
        @BindView(com.calnetor.irr.R.id.tv_btn_cluter)
        TextView mTvBtnCluter;

        @BindColor(com.calnetor.irr.R.color.color_H9)
        int mNomalColor;

        @BindColor(com.calnetor.irr.R.color.color_H11)
        int mPressColor;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @SuppressLint("InvalidR2Usage")
        @OnClick({com.calnetor.irr.R.id.tv_btn_cluter, com.calnetor.irr.R.id.ll_item_container})
        public void onClick(View view) {
            // Stops if there is no list or the stored item is null.
            if (NewsBaseAdapter.this.mList == null) {
                return;
            }
            InfoNewsProto.InfoNews bean = mList.get(position);
            if (bean == null) {
                return;
            }
            // Only the item container is handled. Taps on the cluster button, which getView always
            // hides, do nothing.
            switch (view.getId()) {
                case com.calnetor.irr.R.id.ll_item_container:
                    InformationBean data = new InformationBean();
                    data.infoId = String.valueOf(bean.getInfoNewsId());
                    data.infoType = 0;
                    data.title = bean.getTitle();
                    // Both lines are recolored right away so the row shows as read without a
                    // rebind.
                    mTvTitleOne.setTextColor(mPressColor);
                    mTvTitleTwo.setTextColor(mPressColor);
                    mSPTypeDateContainer.add(ESPCache.NEWS_READ, String.valueOf(bean.getInfoNewsId()), "");
                    ARouter.getInstance().build("/information/detail")
                            .withSerializable("bundle_info_type", EInfoType.NEWS)
                            .withParcelable("bundle_information_bean", data)
                            .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                            .navigation();
                    // Example: with mAdapterType 1, the map holds one entry, the
                    // tab_title_chanjing string mapped to "1".
                    HashMap<String, String> umengMap = new HashMap<>();
                    if (mAdapterType == 0) {
                        umengMap.put(BaseApp.getInstance().getString(R.string.tab_title_marco), "1");
                    } else if (mAdapterType == 1) {
                        umengMap.put(BaseApp.getInstance().getString(R.string.tab_title_chanjing), "1");
                    } else if (mAdapterType == 2) {
                        umengMap.put(BaseApp.getInstance().getString(R.string.tab_title_company), "1");
                    } else if (mAdapterType == 3) {
                        umengMap.put(BaseApp.getInstance().getString(R.string.tab_title_subscribe), "1");
                    }
                    UmengAnalyticsHelper.sendUmengKeyValueEventV2(mContext, UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_NEW_lIST_TITLE, umengMap);
                    break;
            }
        }
    }

    @Override
    protected void getView(int position, View convertView, ViewHolder holder, ViewGroup parent) {
        // A position past the end of the list, or a missing context, leaves the recycled row
        // untouched, showing whatever it showed before.
        if (mList.size() <= position || mContext == null) {
            return;
        }
        InfoNewsProto.InfoNews data = mList.get(position);
        if (data == null) {
            return;
        }
        GlobalUtil.formatTitle(holder.mTvTitleOne, holder.mTvTitleTwo, data.getTitle());
        // Both title lines are set in each branch, since a reused row may still carry the other
        // color.
        if (mSPTypeDateContainer.containsKey(ESPCache.NEWS_READ, String.valueOf(data.getInfoNewsId()))) {
            holder.mTvTitleOne.setTextColor(holder.mPressColor);
            holder.mTvTitleTwo.setTextColor(holder.mPressColor);
        } else {
            holder.mTvTitleOne.setTextColor(holder.mNomalColor);
            holder.mTvTitleTwo.setTextColor(holder.mNomalColor);
        }
        //更新显示
        holder.mTvSource.setText(data.getSource());
        holder.mTvPublishTime.setText(GlobalUtil.getDayFromTodayString(data.getPublishtime(),true));
        holder.mTvBtnCluter.setVisibility(View.GONE);
        holder.position = position;
    }


    @Override
    protected View getConvertView(ViewGroup parent) {
        return View.inflate(mContext, R.layout.item_information_news, null);
    }

    @Override
    protected ViewHolder holderChildView(View view) {
        return new ViewHolder(view);
    }
}
