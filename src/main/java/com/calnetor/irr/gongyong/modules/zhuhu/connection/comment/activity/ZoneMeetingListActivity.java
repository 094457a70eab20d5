/*
 * Loads the personal meetings list and turns each received item into a ZoneMeetingBean, which is
 * appended to mDataList for the adapter. Dates are grouped through the same TimeAxisManger
 * registry as the comment list, but under the MEETING type, so date and year headers appear once
 * per group. Optional proto fields map to explicit defaults, and an item's stock info, when
 * present, is copied into a PublishStockBean. Rows use ZoneMeetingViewHolder and get no extra
 * listeners.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.comment.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.bdb.rrp.common.pb.bean.MinePublishInfosProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EZoneType;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.TimeAxisManger;
import com.calnetor.irr.gongyong.modules.comment.bean.PublishStockBean;
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneMeetingBean;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.comment.activity.base.BaseZoneListActivity;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.comment.holder.ZoneMeetingViewHolder;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.List;

@Route(path = "/zone/meeting")
public class ZoneMeetingListActivity extends BaseZoneListActivity<ZoneMeetingBean, ZoneMeetingViewHolder> {
    /**
     * Handles only the meetings request. A successful response appends beans to the accumulated
     * list. A failure clears both loading flags and stops both spinners. showEmptyView runs on
     * every path.
     */
    @Override
    public void networkFinished(String requestName, BaseBusinessProcess process, int endCode, String msg) {
        hideWaitDialog();
        if(endCode > 0 && process != null){
            if(TextUtils.equals(requestName, "/personal/meetings")){
                // Parsing and the appends to mDataList run while holding this activity's monitor,
                // so two calls of this method cannot run this block at the same time.
                synchronized (this){
                    // Load-more state is reset up front, but refresh state is reset only once the
                    // response actually carries meetings.
                    resetLoadMoreState();
                    MinePublishInfosProto.MineMeetingsInfo meetingsInfo = mService.getMineMeetingsInfo();
                    if(meetingsInfo != null && meetingsInfo.hasCount() && meetingsInfo.getCount() > 0){
                        // The total count is taken from the first response that reports one; -1
                        // means it is not yet set.
                        if(mTotalItemCount == -1){
                            mTotalItemCount = meetingsInfo.getCount();
                        }
                        if(meetingsInfo.getMeetingsCount() > 0){
                            resetRefreshState();
                            List<MinePublishInfosProto.MineMeetingItem> meetingsList = meetingsInfo.getMeetingsList();
                            if(!GlobalUtil.checkListEmpty(meetingsList)){
                                for(int i = 0;i < meetingsList.size();i++){
                                    MinePublishInfosProto.MineMeetingItem item = meetingsList.get(i);
                                    ZoneMeetingBean bean = new ZoneMeetingBean();
                                    bean.setTitle(item.hasTitle() ? item.getTitle() : null);
                                    bean.setMid(item.hasMid() ? String.valueOf(item.getMid()) : null);
                                    bean.setType(item.hasType() ? item.getType() : null);
                                    bean.setSource(item.hasSource() ? item.getSource() : null);
                                    // Dates are grouped as in the comment list. A formatted date
                                    // already recorded hides this bean's date. A new one is
                                    // recorded and, when longer than five characters, split into
                                    // the year (characters 0 to 3) and the shown date (characters
                                    // 5 to 9). The first bean of each new year gets a year header,
                                    // plus the first-item flag when it is index 0 of this
                                    // response.
                                    if(item.hasPublishDate()){
                                        String publishDate = GlobalUtil.formatTimestamp(item.getPublishDate());
                                        if(TimeAxisManger.INSTANCE.contains(publishDate, EZoneType.MEETING)){
                                            bean.setHideDate(true);
                                        }else{
                                            TimeAxisManger.INSTANCE.add(publishDate, EZoneType.MEETING);
                                            if(publishDate.length() > 5){
                                                String year = publishDate.substring(0, 4);
                                                String date = publishDate.substring(5, 10);
                                                if(!TimeAxisManger.INSTANCE.contains(year, EZoneType.MEETING)){
                                                    TimeAxisManger.INSTANCE.add(year, EZoneType.MEETING);
                                                    bean.setShowYear(true);
                                                    bean.setYear(year);
                                                    if(i == 0){
                                                        bean.setFirstItem(true);
                                                    }
                                                }
                                                bean.setPublishDate(date);
                                            }else{
                                                bean.setPublishDate(publishDate);
                                            }
                                        }
                                    }else{
                                        bean.setPublishDate("");
                                    }
                                    // A missing pe or eps becomes NaN rather than 0, so an absent
                                    // value stays distinct from a real zero. A missing negative
                                    // market value becomes 0, and the remaining fields are copied
                                    // as the proto returns them.
                                    if(item.hasStockInfo() && item.getStockInfo() != null){
                                        MinePublishInfosProto.PublishStockInfo stockInfo = item.getStockInfo();
                                        PublishStockBean temp = new PublishStockBean();
                                        temp.setStockName(stockInfo.getStockName());
                                        temp.setPe(stockInfo.hasPe() ? stockInfo.getPe() : Double.NaN);
                                        temp.setStockId(stockInfo.hasStockId() ? stockInfo.getStockId():null);
                                        temp.setNegMarketValue(stockInfo.hasNegMarketValue()?stockInfo.getNegMarketValue():0);
                                        temp.setHasMarketData(stockInfo.getHasMarketData());
                                        temp.setMarketValue(stockInfo.getMarketValue());
                                        temp.setEps(stockInfo.hasEps() ? stockInfo.getEps() : Double.NaN);
                                        temp.setSecType(stockInfo.getSecType());
                                        temp.setSecId(stockInfo.getSecId());
                                        bean.setStockInfo(temp);
                                    }
                                    bean.setComment(item.hasComment() ? item.getComment() : null);
                                    // A missing insert time becomes 0 and a missing priority
                                    // becomes -1.
                                    bean.setInsertTime(item.hasInsertTime() ? item.getInsertTime() : 0);
                                    bean.setPriority(item.hasPriority() ? item.getPriority() : -1);
                                    bean.setClassify(item.hasClassify() ? item.getClassify() : null);
                                    bean.setConclusion(item.getConclusion());
                                    mDataList.add(bean);
                                }
                            }
                            if(!GlobalUtil.checkListEmpty(mDataList)){
                                showContentView();
                                mAdapter.setList(mDataList);
                            }
                        }
                    }
                    // The refresh spinner is stopped on every response that passes the checks
                    // above, including ones with no meetings, while load-more state is reset only
                    // by the call at the top.
                    mOnRefresh = false;
                    getListView().onRefreshComplete();
                }
            }
        }else{
            mOnLoadMore = false;
            mOnRefresh = false;
            getListView().onRefreshComplete();
            getListView().onMoreComplete();
        }
        showEmptyView();
    }

    @Override
    protected ZoneMeetingViewHolder createViewHolder(View view) {
        return new ZoneMeetingViewHolder(this, view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_zone_meeting_layout;
    }
}
