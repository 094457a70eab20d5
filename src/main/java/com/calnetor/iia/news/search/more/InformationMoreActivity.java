/*
 * Shows one page of news search results for the "input" extra in a RecyclerView built in code.
 * onCreate requests page 1 with PAGE_SIZE. When the "type" extra equals TYPE_BIG_V, it passes 1 as
 * the last request argument and builds VSaidCellBean rows; otherwise it passes null and builds
 * NewsCellBean rows. NewsAdapter keeps the same mList instance that onNext appends to, so one
 * notifyDataSetChanged shows the new rows. The adapter picks each row's layout from the bean's
 * typeOf and binds it through the wrapped search holder.
 */
package com.calnetor.iia.news.search.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.news.R;
import com.calnetor.iia.news.common.net.Request;
import com.calnetor.iia.news.search.common.ISearchBean;
import com.calnetor.iia.news.search.common.beans.NewsCellBean;
import com.calnetor.iia.news.search.common.beans.VSaidCellBean;
import com.calnetor.iia.news.search.common.holders.NewsViewHolder;
import com.calnetor.iia.news.search.common.holders.VSaidViewHolder;
import com.calnetor.irr.rrp_api.news.bean.SearchNewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新资讯更多: every news found for "input"; "type" 大V说 lists what the big V accounts said.
 */
public class InformationMoreActivity extends BaseActivity {

    /**
     * Compared with the "type" extra. A missing or different value gives plain news rows.
     */
    private static final String TYPE_BIG_V = "大V说";
    /**
     * Only page 1 is ever requested, so no more than this one page of results is shown.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Handed to NewsAdapter by reference, so rows appended in onNext are the rows the adapter
     * counts and binds.
     */
    private final List<ISearchBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String input = getIntent().getStringExtra("input");
        // The constant is the receiver, so a missing extra compares as false instead of throwing.
        boolean bigV = TYPE_BIG_V.equals(getIntent().getStringExtra("type"));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        NewsAdapter adapter = new NewsAdapter(mList);
        list.setAdapter(adapter);
        // The list is set as content before the input check, so a null or empty query still shows
        // an empty list.
        setContentView(list);
        if (input == null || input.isEmpty()) {
            return;
        }
        // bigV ? 1 : null boxes to an Integer, so non-big-V searches send null for that argument.
        new Request().searchNewsInfoRequest(input, 1, PAGE_SIZE, bigV ? 1 : null)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new NextErrorObserver<SearchNewsBean>() {
                    @Override
                    public void onNext(SearchNewsBean bean) {
                        SearchNewsBean.SearchResultDetailBean detail = bean.getSearchResultDetail();
                        // Rows are added only when the code is 1 and both the detail and its news
                        // result exist. Otherwise mList stays as it was.
                        if (bean.getCode() != 1 || detail == null || detail.getSearchNewsResult() == null) {
                            return;
                        }
                        for (SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean.SearchNewsItemListBean item
                                : detail.getSearchNewsResult().getSearchNewsItemList()) {
                            String id = String.valueOf(item.getRNewsId());
                            // Both kinds are typed as NewsCellBean so the setters below serve
                            // both. Only the big-V cell also gets the photo.
                            NewsCellBean cell = bigV ? new VSaidCellBean(id, item.getBigVPhoto()) : new NewsCellBean(id);
                            cell.setInfoUrl(item.getUrl());
                            cell.setCopyrightLock(item.isCopyrightLock());
                            cell.setTitle(item.getHighlightTitle());
                            // Only the first highlight fragment is shown. A highlight body of
                            // ["a", "b"] gives "a", and a null or empty one gives "--".
                            cell.setContent(item.getHighlightBody() == null || item.getHighlightBody().isEmpty()
                                    ? "--" : String.valueOf(item.getHighlightBody().get(0)));
                            // Big-V rows show the account name here, news rows their source.
                            cell.setBottomLeft(bigV ? item.getBigVName() : item.getSource());
                            mList.add(cell);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged, and the list keeps whatever it already shows.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * News rows (type 3) and big-V rows (type 4), bound by the search holders.
     */
    private static class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.Holder> {
        private final List<ISearchBean> mItems;

        NewsAdapter(List<ISearchBean> items) {
            mItems = items;
        }

        static class Holder extends RecyclerView.ViewHolder {
            /**
             * The bean-binding holder. The RecyclerView holder only carries it so onBindViewHolder
             * can reach setBean.
             */
            final BaseHolder<ISearchBean> mHolder;

            Holder(BaseHolder<ISearchBean> holder, View view) {
                super(view);
                mHolder = holder;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The bean decides the view type. onCreateViewHolder maps 4 to the big-V layout and
            // every other value to the news layout.
            return mItems.get(position).typeOf();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 4) {
                View view = inflater.inflate(R.layout.news_item_search_result_v_said, parent, false);
                return new Holder(new VSaidViewHolder(parent.getContext(), view), view);
            }
            View view = inflater.inflate(R.layout.news_item_search_result_news, parent, false);
            return new Holder(new NewsViewHolder(parent.getContext(), view), view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Binding is delegated entirely to the wrapped holder's setBean.
            holder.mHolder.setBean(mItems.get(position));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
