/*
 * Shows a list of media works under two header labels that act as sort toggles, with arrow icons
 * marking which column and direction the list is sorted by. The fragment sends header clicks and
 * cell clicks to a Presenter, which it builds from the "type" argument and the hosting activity's
 * basic info. The Presenter is started the first time the fragment becomes visible. Each time the
 * list wrapper receives a list, the fragment reads the Presenter's sort field and order back and
 * redraws the arrows, so the arrows are only changed when a list is set.
 */
package com.calnetor.iia.search.main.typecast.blocklist.media.works.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseClickHolder;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.holder.string.HolderStringBean;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MediaWorksDetailFragment extends BaseFragment {

    /**
     * Header labels. Their text depends on the type, and each one carries a sort arrow as its
     * right compound drawable.
     */
    TextView mTvDate;
    TextView mTvTicket;
    private Presenter mPresenter;
    /**
     * The three arrow icons are neutral, ascending and descending. Each instance is shared between
     * both headers, and refreshSortBtn places it on at most one header at a time.
     */
    Drawable mNormalSortBtn;
    Drawable mAscSortBtn;
    Drawable mDescSortBtn;

    /**
     * Puts the media type in the arguments. onViewCreated reads it back under the same "type" key
     * to choose the header labels and configure the Presenter.
     */
    public static MediaWorksDetailFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        MediaWorksDetailFragment fragment = new MediaWorksDetailFragment();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the basic info held by the hosting MediaWorksDetailActivity. It returns null in any
     * other activity or when detached, because a null activity fails the instanceof check.
     */
    public ComplexSearchBean.KMapBasicInfo getBasicInfo() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MediaWorksDetailActivity) {
            return ((MediaWorksDetailActivity) activity).mKMapBasicInfo;
        }
        return null;
    }

    @Override
    protected void onViewCreated(View view) {
        mTvDate = view.findViewById(R.id.tv_date_);
        mTvTicket = view.findViewById(R.id.tv_ticket);
        mNormalSortBtn = ContextCompat.getDrawable(view.getContext(), R.drawable.search_ic_arrow_btn);
        mAscSortBtn = ContextCompat.getDrawable(view.getContext(), R.drawable.search_ic_arrow_btn_top);
        mDescSortBtn = ContextCompat.getDrawable(view.getContext(), R.drawable.search_ic_arrow_btn_below);
        mTvDate.setOnClickListener(v -> {
            onDataClick();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mTvTicket.setOnClickListener(v -> {
            onTicketClick();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The list and Presenter are built only when a context and arguments are present. Any
        // exception while building them is printed and swallowed.
        if (getContext() != null&&getArguments()!=null){
            try {
                String type = getArguments().getString("type");
                refreshTitle(type);
                // The wrapper and the Presenter reference each other. The Presenter is built with
                // the wrapper, then handed back to it through setPresenter.
                RvWrapper productRv = new RvWrapper(getContext(), view);
                mPresenter = new Presenter(getContext(), productRv, bindToLifecycle(), getBasicInfo(), type);
                productRv.setPresenter(mPresenter);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // TextView.setCompoundDrawables draws with the drawable's current bounds, so each icon
        // needs bounds before it is first attached. The minimum width and height give its natural
        // size.
        mNormalSortBtn.setBounds(0, 0, mNormalSortBtn.getMinimumWidth(), mNormalSortBtn.getMinimumHeight());
        mAscSortBtn.setBounds(0, 0, mAscSortBtn.getMinimumWidth(), mAscSortBtn.getMinimumHeight());
        mDescSortBtn.setBounds(0, 0, mDescSortBtn.getMinimumWidth(), mDescSortBtn.getMinimumHeight());
    }

    @Override
    protected void onVisible(boolean isVisible) {
        super.onVisible(isVisible);
        // Loading starts only on the first visible transition. A fragment created off-screen does
        // not request until it is shown, and later visibility changes do not reload.
        if (isVisible && isFirstVisible()) {
            mPresenter.start();
        }
    }

    /**
     * List adapter for the works. Rows are inflated from the product item layout and bound by
     * Holder, with this wrapper as each row's click listener.
     */
    class RvWrapper extends BaseMoreRecyclerWrapper<HolderStringBean> implements BaseClickHolder.IClickListener<HolderStringBean> {

        RvWrapper(Context context, View parentView) {
            super(context, parentView, EThemeColor.LIGHT);
        }

        @Override
        protected BaseHolder<HolderStringBean> createItemHolder(Context context, View parentView, int viewType, RecyclerView.ViewHolder itemView) {
            return new Holder(context, parentView, this);
        }

        @Override
        protected View createItemView(Context context, ViewGroup parent, int viewType) {
            return LayoutInflater.from(context).inflate(R.layout.global_search_item_midia_product, parent, false);
        }

        @Override
        public void onHolderClicked(BaseHolder<HolderStringBean> holder) {
            mPresenter.onCellClicked(holder.getBean());
        }

        /**
         * Hooked here so the sort arrows are redrawn each time a list is set, after the rows are
         * replaced.
         */
        @Override
        public void setList(List<HolderStringBean> list) {
            super.setList(list);
            refreshSortBtn();
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_fragment_works_detail;
    }

    /**
     * A type of "movie" labels the columns release date and box office. Any other value, including
     * null, uses the first-time and ratings labels.
     */
    private void refreshTitle(String type) {
        if ("movie".equals(type)){
            mTvDate.setText(getString(R.string.search_release_date));
            mTvTicket.setText(getString(R.string.search_ticket_office));
        }else{
            mTvDate.setText(getString(R.string.search_first_time));
            mTvTicket.setText(getString(R.string.search_ratings));
        }
    }

    /**
     * Only asks the Presenter to change the sort. The arrows are redrawn only when a list later
     * arrives through setList.
     */
    public void onDataClick() {
        mPresenter.doSortChange();
    }

    public void onTicketClick() {
        mPresenter.doSortRating();
    }

    /**
     * Example: sortField "releaseTime" with order "asc" puts the up arrow on the date header and
     * the neutral arrow on the ticket header. Any other field with order "desc" puts neutral on
     * the date header and the down arrow on the ticket header. Any order other than "asc",
     * including null, is drawn as descending.
     */
    private void refreshSortBtn(){
        String sortField = mPresenter.getSortField();
        String sortOrder = mPresenter.getSortOrder();
        //控制排序btn的方向和显示
        if ("releaseTime".equals(sortField)){
            if ("asc".equals(sortOrder)) {
                mAscSortBtn.setBounds(0, 0, mAscSortBtn.getMinimumWidth(), mAscSortBtn.getMinimumHeight());
                mTvDate.setCompoundDrawables(null,null,mAscSortBtn,null);
            }
            else {
                mDescSortBtn.setBounds(0, 0, mDescSortBtn.getMinimumWidth(), mDescSortBtn.getMinimumHeight());
                mTvDate.setCompoundDrawables(null,null,mDescSortBtn,null);
            }
            mNormalSortBtn.setBounds(0, 0, mNormalSortBtn.getMinimumWidth(), mNormalSortBtn.getMinimumHeight());
            mTvTicket.setCompoundDrawables(null,null,mNormalSortBtn,null);
        }else {
            mNormalSortBtn.setBounds(0, 0, mNormalSortBtn.getMinimumWidth(), mNormalSortBtn.getMinimumHeight());
            mTvDate.setCompoundDrawables(null,null,mNormalSortBtn,null);
            if ("asc".equals(sortOrder)) {
                mAscSortBtn.setBounds(0, 0, mAscSortBtn.getMinimumWidth(), mAscSortBtn.getMinimumHeight());
                mTvTicket.setCompoundDrawables(null,null,mAscSortBtn,null);
            }
            else {
                mDescSortBtn.setBounds(0, 0, mDescSortBtn.getMinimumWidth(), mDescSortBtn.getMinimumHeight());
                mTvTicket.setCompoundDrawables(null,null,mDescSortBtn,null);
            }
        }
    }

}
