/*
 * Shows six grids of subscription topics, each filled from a string array resource, and lets the
 * user turn topics on or off. Each grid has its own Adapter, whose first entry is an extra 'all'
 * item. A click updates the entry's bean, and a normal bean writes the change straight into the
 * shared NewsSubscriptionDataManager singleton. The 'all' item is kept in step with the rest:
 * clicking it sets every entry, and binding it recomputes its state from the other entries.
 * Selected buttons use the B1 color and unselected ones use H8.
 */
package com.calnetor.irr.gongyong.modules.news.subscription;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/information/subscription/setting")
public class SubscriptionPreferenceSettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.titleBar)
    DYTitleBar mTitleBar;

    @BindColor(R.color.color_H8)
    int mH8Color;
    @BindColor(R.color.color_B1)
    int mB1Color;

    @BindView(R.id.rv_zhongduan)
    RecyclerView mRvZhongduan;
    @BindView(R.id.rv_zhouqi)
    RecyclerView mRvZhonQi;
    @BindView(R.id.rv_tmt)
    RecyclerView mRvTmt;
    @BindView(R.id.rv_gongye)
    RecyclerView mRvGongYe;
    @BindView(R.id.rv_finance)
    RecyclerView mRvFinance;
    @BindView(R.id.rv_gonggong)
    RecyclerView mRvGongGong;

    /**
     * Shared singleton holding the subscribed topic names; every bean reads its starting state
     * from it and writes its changes back to it.
     */
    private NewsSubscriptionDataManager mSubscriptionDataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_subscription_preference_setting);
        // Binding must follow setInnerContentView and come before init, because init uses the
        // bound title bar and lists.
        ButterKnife.bind(this);
        init();
    }

    private void init(){

        mSubscriptionDataManager = NewsSubscriptionDataManager.INSTANCE;

        mTitleBar.setLeftButtonClickListener(this);

        Resources resources = getResources();
        ItemDecor itemDecor = new ItemDecor();
        // Each list has four columns, and auto-measure lets it size its height to its content. All
        // six lists share one ItemDecor, which works because the decoration keeps no state.
        mRvZhongduan.setLayoutManager(new GridLayoutManager(this, 4));
        mRvZhongduan.getLayoutManager().setAutoMeasureEnabled(true);
        mRvZhongduan.addItemDecoration(itemDecor);//设置间距
        mRvZhongduan.setAdapter(new Adapter(resources.getStringArray(com.calnetor.irr.gongyong.R.array.subscription_preference_zhongduan)));

        mRvZhonQi.setLayoutManager(new GridLayoutManager(this, 4));
        mRvZhonQi.getLayoutManager().setAutoMeasureEnabled(true);
        mRvZhonQi.addItemDecoration(itemDecor);//设置间距
        mRvZhonQi.setAdapter(new Adapter(resources.getStringArray(com.calnetor.irr.gongyong.R.array.subscription_preference_zhouqi)));

        mRvTmt.setLayoutManager(new GridLayoutManager(this, 4));
        mRvTmt.getLayoutManager().setAutoMeasureEnabled(true);
        mRvTmt.addItemDecoration(itemDecor);//设置间距
        mRvTmt.setAdapter(new Adapter(resources.getStringArray(com.calnetor.irr.gongyong.R.array.subscription_preference_tmt)));

        mRvGongYe.setLayoutManager(new GridLayoutManager(this, 4));
        mRvGongYe.getLayoutManager().setAutoMeasureEnabled(true);
        mRvGongYe.addItemDecoration(itemDecor);//设置间距
        mRvGongYe.setAdapter(new Adapter(resources.getStringArray(com.calnetor.irr.gongyong.R.array.subscription_preference_gongye)));

        mRvFinance.setLayoutManager(new GridLayoutManager(this, 4));
        mRvFinance.getLayoutManager().setAutoMeasureEnabled(true);
        mRvFinance.addItemDecoration(itemDecor);//设置间距
        mRvFinance.setAdapter(new Adapter(resources.getStringArray(com.calnetor.irr.gongyong.R.array.subscription_preference_finance_land)));

        mRvGongGong.setLayoutManager(new GridLayoutManager(this, 4));
        mRvGongGong.getLayoutManager().setAutoMeasureEnabled(true);
        mRvGongGong.addItemDecoration(itemDecor);//设置间距
        mRvGongGong.setAdapter(new Adapter(resources.getStringArray(com.calnetor.irr.gongyong.R.array.subscription_preference_gonggongshiye)));

    }

    /**
     * Only the title bar's left button is given this listener, so any click here closes the
     * screen.
     */
    @Override
    public void onClick(final View v) {
        finish();
    }

    /**
     * Backs one grid: entry 0 is the 'all' item and the array's strings follow, so an array of n
     * names gives n + 1 items.
     */
    class Adapter extends RecyclerView.Adapter<ViewHolder> {

        List<AdapterBean> mDatas = new ArrayList<>();

        Adapter(String[] strings) {
            setDatas(strings);
        }

        /**
         * A null array leaves the list empty with no 'all' item. Otherwise the 'all' item is added
         * first, and ViewHolder relies on that by treating position 0 as 'all'.
         */
        private void setDatas(String[] strings) {
            mDatas.clear();
            if (strings != null) {
                mDatas.add(new AdapterBean(getString(com.calnetor.irr.gongyong.R.string.all_text), true));//全部按钮
                for (String s : strings) {
                    mDatas.add(new AdapterBean(s, false));
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Holds one button's state. mIsAll marks the 'all' entry, whose selection is never written
         * to the data manager.
         */
        class AdapterBean {
            boolean mSelected = false;
            String mContent = "";
            boolean mIsAll = false;

            AdapterBean(String content, boolean isAllBtn) {
                mContent = content;
                mIsAll = isAllBtn;
                mSelected = mSubscriptionDataManager.contains(content);
            }

            boolean getSelected() {
                return mSelected;
            }

            /**
             * For normal entries the manager is updated on every call: the name is added with a
             * null second argument when selected and removed otherwise.
             */
            void setSelected(boolean selected) {
                mSelected = selected;
                if (!mIsAll) {
                    if (mSelected){
                        mSubscriptionDataManager.add(mContent,null);
                    }else {
                        mSubscriptionDataManager.remove(mContent);
                    }
                }
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return new ViewHolder(View.inflate(getBaseContext(), com.calnetor.irr.gongyong.R.layout.item_subscription_preference_btn, null));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.setDatas(this, mDatas, position);
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

    }

    /**
     * Keeps its adapter's list and its own position so that a click can update other entries, not
     * just its own.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private List<Adapter.AdapterBean> mDatas;
        private int mPos;
        private Adapter mAdapter;

        @BindView(R.id.tv_content)
        Button mTvContent;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // Clicking 'all' flips its own state and then copies that state to every entry. The
            // loop includes entry 0 itself, which simply gets the same value again. The full
            // refresh then redraws every button.
            if (mPos == 0) {
                Adapter.AdapterBean item = mDatas.get(0);
                item.setSelected(!item.getSelected());
                for (Adapter.AdapterBean d : mDatas) {
                    d.setSelected(item.getSelected());
                }
                mAdapter.notifyDataSetChanged();
                return;
            }

            Adapter.AdapterBean itemAll = mDatas.get(0);
            Adapter.AdapterBean item = mDatas.get(mPos);

            // The button's selected flag is toggled first and then copied into the bean, so the
            // view and the bean agree before the 'all' check runs.
            mTvContent.setSelected(!mTvContent.isSelected());
            item.setSelected(mTvContent.isSelected());
            mTvContent.setTextColor(mTvContent.isSelected() ? mB1Color : mH8Color);

            // After a select, 'all' turns on only if every other entry is now on; otherwise the
            // early return leaves it as it is. For example, with [all, A, B] and A already on,
            // selecting B turns 'all' on and redraws the grid.
            if (mTvContent.isSelected()) {
                for (Adapter.AdapterBean d : mDatas) {
                    if (d != itemAll) {
                        if (!d.getSelected()) {
                            return;
                        }
                    }
                }

                if (!itemAll.getSelected()) {
                    itemAll.setSelected(true);
                    mAdapter.notifyDataSetChanged();
                }

            } else {

                // After a deselect at least one entry is off, so 'all' must be off; the grid is
                // redrawn only if 'all' was on.
                if (itemAll.getSelected()) {
                    itemAll.setSelected(false);
                    mAdapter.notifyDataSetChanged();
                }

            }

        }

        /**
         * Runs on every bind. It stores the list, position and adapter for onClick, sets the text,
         * and chooses the selected state and text color.
         */
        private void setDatas(Adapter adapter, List<Adapter.AdapterBean> datas, int pos) {
            mPos = pos;
            mDatas = datas;
            mAdapter = adapter;

            if (mDatas != null) {
                Adapter.AdapterBean bean = mDatas.get(mPos);
                mTvContent.setText(bean.mContent);

                // The 'all' entry's state is derived rather than stored: scanning from index 1,
                // the first unselected entry turns it off and returns. For example, [all, A on, B
                // off] shows 'all' off, and with A and B both on it shows on.
                if (bean.mIsAll) {
                    int i = 0;
                    for (Adapter.AdapterBean d : mDatas) {
                        if (!d.getSelected() && i != 0) {
                            bean.setSelected(false);
                            mTvContent.setSelected(false);
                            mTvContent.setTextColor(mH8Color);
                            return;
                        }
                        i++;
                    }
                    bean.setSelected(true);
                    mTvContent.setSelected(true);
                    mTvContent.setTextColor(mB1Color);
                } else {
                    mTvContent.setSelected(bean.getSelected());
                    mTvContent.setTextColor(mTvContent.isSelected() ? mB1Color : mH8Color);

                }

            }

        }

    }

    /**
     * Adds 25 pixels of space to the right of and below every item, which spaces the grid cells
     * apart.
     */
    private class ItemDecor extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
            outRect.set(0, 0, 25, 25);
        }
    }

}
