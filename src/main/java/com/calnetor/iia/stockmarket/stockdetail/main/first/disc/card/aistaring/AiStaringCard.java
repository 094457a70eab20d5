/*
 * Card that previews up to three entries for one stock in the watching list and links to the full
 * page at /stockmarket/detail/aistare with the stock code as ticker. AiStaringCard supplies the
 * layout and creates a Holder for the item view. Holder builds three hidden ItemHolder rows up
 * front and keeps the card 1px tall; setContent requests data until a non-empty result is cached.
 * On success the card grows to wrap its content, and bindData fills and reveals one row per entry,
 * capped at three. Detaching the item view calls Holder.onDestroy.
 */
package com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.aistaring;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.BaseIiaNetObserver;
import com.calnetor.iia.module_common.base.holder.BaseRecyclerHolder;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.TimeUtils;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.common.Request;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.BaseCard;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.BaseCardHolder;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;

public class AiStaringCard extends BaseCard<AiStaringBean> {

    public AiStaringCard(Context context, String stockCode, String secId) {
        super(context, stockCode, secId);
    }

    @Override
    protected BaseHolder<AiStaringBean> createItemHolder(Context context, View layoutView, int viewType, RecyclerView.ViewHolder holder) {
        return new Holder(context, layoutView);
    }

    /**
     * The instanceof check limits the call to this card's own Holder type and also skips a null
     * inner holder.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseRecyclerHolder<AiStaringBean> holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getHolder() instanceof Holder) {
            ((Holder) holder.getHolder()).onDestroy();
        }
    }

    @Override
    protected int getItemLayout(int viewType) {
        // Every viewType maps to the same layout, so the card has a single item shape.
        return R.layout.stockmarket_item_stockdetail_main_disc_card_aistaring;
    }

    /**
     * Per-row view cache stored as the row's tag, letting bindData fetch it with getTag instead of
     * repeating findViewById.
     */
    class ItemHolder{
        private TextView mTvTime;
        private TextView mTvTitle;
        private TextView mTvContent;
        private AiStaringBean.DataBean mDataBean;

        ItemHolder(View view){
            mTvTime = view.findViewById(R.id.tv_time);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvContent = view.findViewById(R.id.tv_content);
            // Tapping any row opens the same full page as the look-more link; the tapped entry is
            // not passed along.
            view.setOnClickListener(v -> ARouter.getInstance()
                    .build("/stockmarket/detail/aistare")
                    .withString("ticker", getStockCode())
                    .navigation());
        }

        public void setContent(AiStaringBean.DataBean dataBean){
            mDataBean = dataBean;
            // Entries from today show the server's preformatted time string, older ones only month
            // and day in the MM-dd pattern with a China locale.
            mTvTime.setText(TimeUtils.isToday(dataBean.getTs()) ? dataBean.getFormatTs() : IiaTimeManager.INSTANCE.format(Locale.CHINA, "MM-dd", dataBean.getTs()));
            mTvTitle.setText(dataBean.getTypeName());
            mTvContent.setText(dataBean.getContent());
        }
    }

    /**
     * mAiStaringBean doubles as a loaded flag: once set, setContent stops requesting and the
     * already bound rows are kept.
     */
    class Holder extends BaseCardHolder<AiStaringBean> {
        private Request mRequest;
        private Disposable mDisposable;
        private Disposable mTimer;
        private AiStaringBean mAiStaringBean;
        private long ts;
        private final LinearLayout mLLAiStaringItem;

        public Holder(Context context, View layoutView) {
            super(context, layoutView);
            mLLAiStaringItem = layoutView.findViewById(R.id.ll_ai_staring_item);

            layoutView.findViewById(R.id.tv_look_more).setOnClickListener(view -> ARouter.getInstance()
                    .build("/stockmarket/detail/aistare").withString("ticker", getStockCode())
                    .navigation());

            initChildItem();
            // Stays GONE until bindData, the only place that makes the container and its rows
            // visible.
            mLLAiStaringItem.setVisibility(View.GONE);
            // collapsed to 1px until data arrives
            layoutView.setLayoutParams(new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mRequest = new Request();
        }

        /**
         * Always inflates exactly three rows so bindData can index children 0 to 2 directly. The
         * first row's marker shows only its lower segment, the last only its upper one, and the
         * middle keeps both, so the three markers join into one vertical line. invalidate is
         * called because setPointColor and setShowType do not redraw by themselves.
         */
        private void initChildItem(){
            for (int i = 0; i < 3; i++){
                View view = LayoutInflater.from(mContext).inflate(R.layout.stockmarket_item_stockdetail_aistare_recycler,
                        mLLAiStaringItem, false);
                view.setTag(new ItemHolder(view));
                CenterPointLine pointLine = view.findViewById(R.id.cpl_view);
                if (i == 0){
                    pointLine.setPointColor(ContextCompat.getColor(mContext, R.color.color_B14));
                    pointLine.setShowType(CenterPointLine.SHOW_BOTTOM);
                    pointLine.invalidate();
                }else if (i == 2){
                    pointLine.setShowType(CenterPointLine.SHOW_TOP);
                    pointLine.invalidate();
                }
                // Unfilled rows stay GONE so they take no space when fewer than three entries
                // arrive.
                view.setVisibility(View.GONE);
                mLLAiStaringItem.addView(view);
            }
        }

        @Override
        protected void setContent(Context context, AiStaringBean aiStaringBean) {
            super.setContent(context, aiStaringBean);
            // Requests only while nothing is cached; a rebind after a successful load changes
            // nothing.
            if (mAiStaringBean == null){
                startRequest();
            }
        }

        private void startRequest() {
            // Each request uses the current system time from IiaTimeManager as its timestamp, so a
            // retry asks relative to the new moment.
            ts = IiaTimeManager.INSTANCE.getSystemTimeStamp();
            // onSuccess changes layout params and views, so results must be delivered on the main
            // thread by the composed transformer.
            mDisposable = mRequest.getAiStaringData(getStockCode(), ts, "down")
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribeWith(new BaseIiaNetObserver<AiStaringBean>() {
                        @Override
                        public void onSuccess(AiStaringBean bean) {
                            // A null bean, null list or empty list leaves the card collapsed and
                            // uncached, so the next setContent tries again.
                            if (bean != null && bean.getList() != null && !bean.getList().isEmpty()) {
                                mAiStaringBean = bean;
                                ViewGroup.LayoutParams layoutParams = getLayoutView().getLayoutParams();
                                // Replaces the fixed 1px height with WRAP_CONTENT so the revealed
                                // rows are measured at full size.
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                getLayoutView().setLayoutParams(layoutParams);
                                bindData();
                            }
                        }

                        // Errors are dropped: the card stays 1px tall and, with nothing cached,
                        // requests again on the next setContent.
                        @Override
                        public void doError(Throwable e) {

                        }
                    });
        }

        /**
         * Precondition: mAiStaringBean is set and its list is non-empty, as onSuccess ensures
         * before calling.
         */
        public void bindData() {
            mLLAiStaringItem.setVisibility(View.VISIBLE);
            List<AiStaringBean.DataBean> list = mAiStaringBean.getList();
            // Capped at three because only three rows exist; e.g. a list of 5 fills rows 0 to 2,
            // while a list of 2 fills rows 0 and 1 and row 2 stays GONE.
            int showSize = 3;
            if (list.size() < 3){
                showSize = list.size();
            }

            for (int i = 0; i < showSize; i++){
                AiStaringBean.DataBean dataBean = list.get(i);
                ItemHolder holder = (ItemHolder) mLLAiStaringItem.getChildAt(i).getTag();
                holder.setContent(dataBean);
                View childAt = mLLAiStaringItem.getChildAt(i);
                childAt.setVisibility(View.VISIBLE);
            }
        }

        void cancelTimer() {
            if (mTimer != null && !mTimer.isDisposed()) {
                mTimer.dispose();
                mTimer = null;
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    mDisposable.dispose();
                    mDisposable = null;
                }
            }
        }

        public void onPause() {
            cancelTimer();
        }

        /**
         * Drops current work first, then issues a fresh request that replaces mDisposable.
         */
        public void onResume() {
            cancelTimer();
            startRequest();
        }

        public void onDestroy() {
            cancelTimer();
        }

        /**
         * Unchecked cast: the caller's target type must match the view's real class, or the
         * assignment throws ClassCastException.
         */
        @SuppressWarnings("unchecked")
        public <V> V getView(View view, @IdRes int id) {
            return (V) view.findViewById(id);
        }

        public void setText(View view, @IdRes int id, String text) {
            ((TextView) getView(view, id)).setText(text);
        }
    }
}
