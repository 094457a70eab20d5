/*
 * Backs the watchlist edit screen: a draggable list of the stocks in the service's current group,
 * each row showing name, code, a selection icon, a pin-to-top button and a drag handle. A drag
 * starts when the handle receives a down event, which flags the row holder and puts the list view
 * into dragging mode. The row's own touch listener then yields that gesture, ends dragging on up
 * or cancel, and in checkbox mode toggles selection on up. A finished drag and a pin-to-top
 * animation both send the new position for the current group to the self-stock service, and
 * pin-to-top also moves the bean to index 0 locally.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.edit;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.utils.SkinColorUtils;
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.ArrayDragListAdapter;
import com.calnetor.baseapp.view.CDragListView;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockBean;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;

/**
 * 自选股管理
 */

public class StockPoolEditAdapter extends ArrayDragListAdapter<SelfStockBean, StockPoolEditAdapter.StockPoolEditMode>{

    /**
     * List view the adapter drives; its dragging flag is switched on when a drag handle is pressed
     * and off on the row's up or cancel.
     */
    private final CDragListView listView_;
    /**
     * Set while a pin-to-top animation runs so a second tap on any row's top button is ignored;
     * cleared when the membership check fails or the animation ends.
     */
    private boolean mIsOnAnimation = false;
    /**
     * Looked up once through ARouter; supplies the current group id, the membership check and the
     * saving of new positions.
     */
    private final ISelfStockService mSelfStockService = ARouter.getInstance().navigation(ISelfStockService.class);

    StockPoolEditAdapter(Context context, CDragListView listView) {
        super(context);
        listView_ = listView;

        // Only the position-based callback acts; it saves the move for the current group.
        setDragEndListener(new onDragEndListener<SelfStockBean>() {
            @Override
            public void onDragEnd(SelfStockBean startItem, SelfStockBean stopItem) {
            }

            @Override
            public void onDragEnd(int startPosition, int stopPosition) {
                long curId = mSelfStockService.getCurGroup().getGroupId();
                // The bean is taken at stopPosition of the current list and both positions are
                // sent to the service; a row without a StockBean is not saved.
                SelfStockBean stopBean = getList().get(stopPosition);
                StockBean stockBean = stopBean.getStockBean();
                if (stockBean != null) {
                    String secId = stockBean.getSecid();
                    // Runs on the IO scheduler with results delivered on the main thread; the
                    // Boolean result is ignored.
                    mSelfStockService.changeSelfStockPosition(mContext, curId, secId, startPosition, stopPosition)
                            .compose(RxJavaUtils.observableIoToMain())
                            .subscribe(new NextObserver<Boolean>() {
                                @Override
                                public void onNext(Boolean aBoolean) {
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void getView(final int position,final View convertView,final StockPoolEditMode holder,final ViewGroup parent) {
        // A null bean or StockBean returns before any binding, listener setup or super.getView, so
        // the recycled row keeps whatever it showed before.
        final SelfStockBean bean = mList.get(position);
        if (bean != null) {
            final StockBean stock = bean.getStockBean();
            if (stock != null) {
                holder.itemTitleTxt.setText(stock.getName());
                holder.itemValueTxt.setText(stock.getCode());
            }else {
                return;
            }
        } else {
            return;
        }
        // The icon mirrors membership in selectedInfos, which the row touch listener toggles in
        // checkbox mode.
        if(selectedInfos.contains(bean)) {
            holder.itemIconSelect.setImageResource(R.drawable.common_ic_rect_blue_select);
        }else {
            holder.itemIconSelect.setImageDrawable(SkinColorUtils.getSkinDrawable(mContext, "common_ic_rect_blue_unselect"));
        }

        holder.btnTop.setOnClickListener(view -> {
            // Row 0 is already on top.
            if (position <= 0) {
                return;
            }
            if (!mIsOnAnimation) {
                mIsOnAnimation = true;
            } else {
                return;
            }
            // Stops, releasing the animation flag, if the service is missing or the stock is no
            // longer in the current group.
            if (mSelfStockService == null || !mSelfStockService.isContainsSelfStock(
                    bean.getStockBean().getSecid(),
                    mSelfStockService.getCurGroup().getGroupId())) {
                mIsOnAnimation = false;
                return;
            }


            // 动画距离最多8行，时长随位置变化
            int height = convertView.getMeasuredHeight();
            // Before the row is measured its height reads 0, so 54dp is used instead.
            if (height == 0) {
                height = ScreenUtils.dp2px(54);
            }
            long duration;
            // Examples: position 2 moves 2 rows in 240 ms, position 6 moves 6 rows in 480 ms, and
            // position 12 is capped at 8 rows in 640 ms. Position 8 falls to the last branch and
            // also gives 8 rows in 640 ms.
            if (position > 8) {
                duration = 640;
                height = height * 8;
            } else if (position < 4){
                duration = 60L * 4;
                height = height * position;
            } else {
                duration = 80L * position;
                height = height * position;
            }

            // Slides the row upward by the computed distance; fill-after is off so the view
            // returns to place as the list is rebuilt.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -height);
            translateAnimation.setDuration(duration);//设置动画持续时间
            translateAnimation.setFillAfter(false);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animationStart) {

                }

                @Override
                public void onAnimationEnd(Animation animationEnd) {
                    // The secid is read from the list at the row's bound position when the
                    // animation ends, and the stock is then moved to index 0 through the service.
                    long curId = mSelfStockService.getCurGroup().getGroupId();
                    String secId = getList().get(position).getStockBean().getSecid();
                    mSelfStockService.changeSelfStockPosition(mContext, curId, secId, position, 0)
                            .compose(RxJavaUtils.observableIoToMain())
                            .subscribe(new NextObserver<Boolean>() {
                                @Override
                                public void onNext(Boolean aBoolean) {
                                }
                            });
                    // The local list is reordered to match before redrawing, and only then is the
                    // flag cleared so the next pin can start.
                    mList.remove(bean);
                    mList.add(0, bean);
                    notifyDataSetChanged();
                    mIsOnAnimation = false;
                }

                @Override
                public void onAnimationRepeat(Animation animationRepeat) {

                }
            });
            convertView.startAnimation(translateAnimation);
            // The click is tracked when the animation starts, not when the move completes.
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(1)
                    .setPageId(6)
                    .setName("置顶")
                    .setClickId(3)
                    .build());
        });
        // Handle and row carry the same holder as tag so both touch listeners share its canDrag
        // flag; postion is refreshed because recycled rows are rebound to new indices.
        holder.btnDrag.setTag(holder);
        holder.btnDrag.setOnTouchListener(mBtnDragOnTouchListener_);
        holder.postion = position;
        convertView.setTag(holder);
        convertView.setOnTouchListener(mOnTouchListener_);
        super.getView(position, convertView, holder, parent);
    }

    @Override
    public void setCheckBoxMode(boolean check) {
        isCheckBoxMode_ = check;
        // Switching the mode either way empties the selection.
        selectedInfos.clear();
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        // Inflated without a parent, so layout params on the item layout's root are not applied.
        return View.inflate(mContext, R.layout.selfstock_pool_edit_item, null);
    }

    @Override
    protected StockPoolEditMode holderChildView(View convertView) {
        StockPoolEditMode holder = new StockPoolEditMode();
        holder.itemIconSelect = convertView.findViewById(R.id.itemIconSelect);
        holder.itemTitleTxt = convertView.findViewById(R.id.itemTitleTxt);
        holder.itemValueTxt = convertView.findViewById(R.id.itemValueTxt);
        holder.btnTop = convertView.findViewById(R.id.btnTop);
        holder.btnDrag = convertView.findViewById(R.id.btnDrag);
        return holder;
    }

    /**
     * Per-row view holder; postion is the index last bound, and canDrag is raised by the drag
     * handle on down and read then cleared by the row listener.
     */
    static class StockPoolEditMode{
        public ImageView itemIconSelect;
        public TextView itemTitleTxt;
        public TextView itemValueTxt;
        public ImageView btnTop;
        public ImageView btnDrag;
        public int postion;
        public boolean canDrag;
    }


    private final View.OnTouchListener mBtnDragOnTouchListener_ = new View.OnTouchListener(){

        @Override
        public boolean onTouch(View v,MotionEvent event) {
            // On down it marks the row draggable and starts dragging on the list, returning false
            // so the down is not consumed here; every later event is consumed by the handle.
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                StockPoolEditMode holder = (StockPoolEditMode) v.getTag();
                holder.canDrag = true;
                listView_.setOnDragging(true);
                return false;
            }
            return true;
        }
    };

    private final View.OnTouchListener mOnTouchListener_ = new View.OnTouchListener(){

        @Override
        public boolean onTouch(View v,MotionEvent event) {
            int action = event.getAction();
            StockPoolEditMode holder = (StockPoolEditMode) v.getTag();
            // A down that follows a handle press returns false so the row does not claim the
            // gesture; otherwise the row consumes it. The flag is reset either way for the next
            // touch.
            if(action == MotionEvent.ACTION_DOWN) {
                boolean ret = !holder.canDrag;
                holder.canDrag = false;
                return ret;
            }else if(action == MotionEvent.ACTION_CANCEL) {
                // Cancel and up both end dragging on the list.
                listView_.setOnDragging(false);
            }else if(action == MotionEvent.ACTION_UP) {
                listView_.setOnDragging(false);
                // In checkbox mode an up toggles the bean at postion in selectedInfos, updates
                // only this row's icon and then notifies selectChange_ if it is set.
                if (isCheckBoxMode_) {
                    SelfStockBean bean = mList.get(holder.postion);
                    if (bean != null) {
                        if (selectedInfos.contains(bean)) {
                            holder.itemIconSelect.setImageDrawable(SkinColorUtils.getSkinDrawable(mContext, "common_ic_rect_blue_unselect"));
                            selectedInfos.remove(bean);
                        } else {
                            holder.itemIconSelect.setImageResource(R.drawable.common_ic_rect_blue_select);
                            selectedInfos.add(bean);
                        }
                        if(selectChange_ != null) {
                            selectChange_.onClicked();
                        }
                    }
                }
            }
            return true;
        }
    };

    @Override
    public int getDragItemWidth() {
        // A fixed width reported to the drag base class, independent of screen or row size.
        return 20000;
    }
}
