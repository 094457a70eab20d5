/*
 * A pager of announcement lists in which every page is an AnnounceListFragment backed by its own
 * presenter and shown through AnnounceCellHolder rows. The pager base class, InfiniteViewPage,
 * decides which FragmentBean each page receives. The fragment enables refresh and load-more after
 * the base view is built. Each row reads two StringSpanBean entries from its cell: the first is
 * the title with an optional bold prefix, and the second is the tag.
 */
package com.calnetor.irr.gongyong.modules.news.announcement;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnetor.baseapp.contract.IInfiniteFragmentContract;
import com.calnetor.baseapp.contract.IInfiniteListFragmentContract;
import com.calnetor.irr.gongyong.comm.view.InfiniteViewPage;
import com.calnetor.baseapp.view.holder.bean.StringSpanBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseInfiniteListFragment;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;

import java.util.List;

/**
 * Pager of one day's announcements a page; swiping moves a day back or forward.
 */
public class AnnounceListViewPage extends InfiniteViewPage<FragmentBean> {

    public AnnounceListViewPage(Context context) {
        super(context);
    }

    public AnnounceListViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The position is ignored, so every page is a fresh fragment of the same kind and differs only
     * in the data the pager gives it.
     */
    @Override
    protected IInfiniteFragmentContract.IInfiniteFragment<FragmentBean> createFragment(int position) {
        return new AnnounceListFragment();
    }

    /** One day's announcements, with pull-to-refresh and load-more. */
    public static class AnnounceListFragment extends BaseInfiniteListFragment<FragmentBean, CellBean, AnnounceCellHolder>
            implements IContract.IBottomFragment {

        /**
         * Refresh and load-more are switched on only after the base class has built the view,
         * which they act on.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            setRefreshEnable(true);
            setMoreEnable(true);
            return view;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_clist;
        }

        /**
         * The presenter receives this fragment as its view and loads the cells for the page's
         * FragmentBean.
         */
        @Override
        protected IInfiniteListFragmentContract.IInfiniteListFragmentPresenter<FragmentBean, CellBean> createPresenter(Context context) {
            return new AnnounceListViewPageFragmentPresenter(context, this);
        }

        /**
         * Each row is inflated with no parent, so it is not attached here; the list attaches it.
         */
        @Override
        protected View createHolderView() {
            return View.inflate(mContext, R.layout.item_information_announce, null);
        }

        @Override
        protected AnnounceCellHolder createHolder(View convertView) {
            return new AnnounceCellHolder(mContext, convertView);
        }
    }

    /**
     * An announcement row: the title, its prefix up to the colon in bold, and the "important" tag
     * when the announcement is one.
     */
    static class AnnounceCellHolder extends StringListHolder {

        AnnounceCellHolder(Context context, View view) {
            super(context, view);
        }

        /**
         * Uses the fully qualified base CellBean because the package has its own CellBean type.
         */
        @Override
        public void setContent(com.calnetor.baseapp.view.holder.bean.CellBean bean) {
            List<?> list = bean == null ? null : bean.getList();
            // A missing bean, a missing list, or a list with fewer than two entries leaves the
            // row's views as they were, which on a reused row means the previous row's text.
            if (list == null || list.size() < 2) {
                return;
            }
            // Both entries are cast to StringSpanBean, so any other element type throws
            // ClassCastException.
            StringSpanBean title = (StringSpanBean) list.get(0);
            SpannableString text = new SpannableString(title.getContent());
            String prefix = title.getSpanString();
            // Only span type 1 bolds anything. The bold runs from index 0 over prefix.length()
            // characters, and the length check avoids an out-of-range span: a 5-character title
            // with an 8-character prefix stays plain, while prefix "Notice:" on "Notice: results"
            // bolds the first 7 characters.
            if (title.getSpanType() == 1 && !TextUtils.isEmpty(prefix) && prefix.length() <= text.length()) {
                text.setSpan(new StyleSpan(Typeface.BOLD), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            show(mTvContent1, title, text);
            StringSpanBean tag = (StringSpanBean) list.get(1);
            show(mTvContent2, tag, tag.getContent());
        }

        /**
         * Shared by the title and the tag, so both follow the same color and visibility rules.
         */
        private static void show(TextView view, StringSpanBean bean, CharSequence text) {
            if (view == null) {
                return;
            }
            view.setText(text);
            // A color of 0 keeps the view's current text color rather than applying transparent
            // black.
            if (bean.getColor() != 0) {
                view.setTextColor(bean.getColor());
            }
            // getVisible is passed straight to setVisibility, so it must hold View.VISIBLE,
            // View.INVISIBLE or View.GONE.
            view.setVisibility(bean.getVisible());
        }
    }
}
