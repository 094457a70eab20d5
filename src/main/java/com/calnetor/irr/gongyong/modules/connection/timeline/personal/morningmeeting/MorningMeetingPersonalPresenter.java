/*
 * Loads one account's morning-meeting entries page by page and turns each reply into
 * ZoneMeetingBean rows. startRequest sends the MEETING request with mAccount, mModel and this as
 * callback. networkFinished reads the reply back from mModel, builds rows, and passes them with
 * the total count to the base onSuccess; onErrorResponse goes to onFail. Date and year headers
 * depend on what the shared TimeAxisManger.INSTANCE has recorded under EZoneType.MEETING, which is
 * cleared on the first page and on refresh.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.personal.morningmeeting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calnetor.baseapp.presenter.BasePagePresenter;
import com.calnetor.bdb.rrp.common.pb.bean.MinePublishInfosProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.comment.CommentRequestManager;
import com.calnetor.irr.gongyong.modules.comment.CommentService;
import com.calnetor.irr.gongyong.modules.comment.EZoneType;
import com.calnetor.irr.gongyong.modules.comment.TimeAxisManger;
import com.calnetor.irr.gongyong.modules.comment.bean.PublishStockBean;
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneMeetingBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

public class MorningMeetingPersonalPresenter extends BasePagePresenter<ZoneMeetingBean> implements
        IContract.IPresenter, NetCallBack, AdapterView.OnItemClickListener {
    /**
     * mModel is handed to every request along with this presenter as callback, and networkFinished
     * reads the reply back from it.
     */
    protected CommentRequestManager mRequestManager;
    protected CommentService mModel;
    private IContract.IView mView;
    /**
     * Account whose entries are requested; set by the fragment through setAccount and passed
     * unchanged into each request.
     */
    String mAccount;

    /**
     * Each presenter creates its own request manager and model, then registers itself as the
     * view's item click listener.
     */
    public MorningMeetingPersonalPresenter(Context context, IContract.IView view) {
        super(context, view);
        this.mView=view;
        mRequestManager = new CommentRequestManager();
        mModel = new CommentService();
        mView.setOnItemClickListener(this);
    }

    @Override
    public void setAccount(String account) {
        mAccount=account;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void networkFinished(String requestUrl, BaseBusinessProcess businessProcess, int state, String jobId) {
        // Only replies with a state above zero for the meetings path are converted; any other call
        // just reaches the hideLoading below.
        if (state > 0 && businessProcess != null &&
                TextUtils.equals(requestUrl, "/personal/meetings")) {
            // Locks on the presenter so two replies cannot build rows and record dates at the same
            // time.
            synchronized (MorningMeetingPersonalPresenter.this) {
                MinePublishInfosProto.MineMeetingsInfo mineMeetingsInfo = mModel.getMineMeetingsInfo();
                // A missing reply, an unset count or a count of zero is handled as an empty page,
                // the same as a positive count with no entries.
                if (null != mineMeetingsInfo && mineMeetingsInfo.hasCount() && mineMeetingsInfo.getCount() > 0) {
                    if (mineMeetingsInfo.getMeetingsCount() > 0) {
                        List<MinePublishInfosProto.MineMeetingItem> mineMeetings= mineMeetingsInfo.getMeetingsList();
                        // A null entry list goes to onFail with no throwable rather than being
                        // shown as empty.
                        if (null!=mineMeetings) {
                            List<ZoneMeetingBean> list=new ArrayList<>();
                            for (int i = 0; i < mineMeetings.size(); i++) {
                                MinePublishInfosProto.MineMeetingItem relMorningMeetingItem=mineMeetings.get(i);
                                ZoneMeetingBean zoneMeetingBean = new ZoneMeetingBean();
                                zoneMeetingBean.setTitle(relMorningMeetingItem.hasTitle() ? relMorningMeetingItem.getTitle() : null);
                                // The numeric mid is kept as a string; unset fields become null
                                // rather than empty strings.
                                zoneMeetingBean.setMid(relMorningMeetingItem.hasMid() ? String.valueOf(relMorningMeetingItem.getMid()) : null);
                                zoneMeetingBean.setType(relMorningMeetingItem.hasType() ? relMorningMeetingItem.getType() : null);
                                zoneMeetingBean.setSource(relMorningMeetingItem.hasSource() ? relMorningMeetingItem.getSource(): null);
                                //时间格式范例2017-08-29，重复的日期只显示一次
                                if (relMorningMeetingItem.hasPublishDate()) {
                                    String time = GlobalUtil.formatTimestamp(relMorningMeetingItem.getPublishDate());
                                    // A date already recorded for MEETING, by an earlier row of
                                    // this reply or of an earlier page since the last clear, hides
                                    // this row's date and skips the year check.
                                    if (TimeAxisManger.INSTANCE.contains(time, EZoneType.MEETING)) {
                                        zoneMeetingBean.setHideDate(true);
                                    } else {
                                        TimeAxisManger.INSTANCE.add(time,EZoneType.MEETING);
                                        // For "2017-08-29", year becomes "2017" and date "08-29";
                                        // strings of five characters or fewer are shown whole with
                                        // no year handling.
                                        if(time.length() > 5){
                                            String year = time.substring(0,4);
                                            String date = time.substring(5,10);
                                            // Years share the MEETING set with dates, so only the
                                            // first new date of each year sets showYear.
                                            if (!TimeAxisManger.INSTANCE.contains(year,EZoneType.MEETING)){
                                                TimeAxisManger.INSTANCE.add(year,EZoneType.MEETING);
                                                zoneMeetingBean.setShowYear(true);
                                                zoneMeetingBean.setYear(year);
                                                // i is the position within this reply, so a later
                                                // page's first row is also marked first when its
                                                // year is new.
                                                if(i == 0){
                                                    zoneMeetingBean.setFirstItem(true);
                                                }
                                            }
                                            zoneMeetingBean.setPublishDate(date);
                                        } else {
                                            zoneMeetingBean.setPublishDate(time);
                                        }
                                    }
                                } else {
                                    // Rows with no publish date get an empty date and record
                                    // nothing, so they never hide a date or start a header.
                                    zoneMeetingBean.setPublishDate("");
                                }
                                if(relMorningMeetingItem.hasStockInfo() && relMorningMeetingItem.getStockInfo() != null){
                                    MinePublishInfosProto.PublishStockInfo info = relMorningMeetingItem.getStockInfo();
                                    PublishStockBean stockInfo = new PublishStockBean();
                                    stockInfo.setStockName(info.getStockName());
                                    // Unset pe and eps become NaN and unset negMarketValue 0; the
                                    // fields read without a has check take the message's default
                                    // values.
                                    stockInfo.setPe(info.hasPe() ? info.getPe() : Double.NaN);
                                    stockInfo.setStockId(info.hasStockId() ? info.getStockId() : null);
                                    stockInfo.setNegMarketValue(info.hasNegMarketValue() ? info.getNegMarketValue() : 0);
                                    stockInfo.setHasMarketData(info.getHasMarketData());
                                    stockInfo.setMarketValue(info.getMarketValue());
                                    stockInfo.setEps(info.hasEps() ? info.getEps() : Double.NaN);
                                    stockInfo.setSecType(info.getSecType());
                                    stockInfo.setSecId(info.getSecId());
                                    zoneMeetingBean.setStockInfo(stockInfo);
                                }
                                zoneMeetingBean.setComment(relMorningMeetingItem.hasComment() ? relMorningMeetingItem.getComment() : null);
                                // An unset insertTime becomes 0 and an unset priority -1.
                                zoneMeetingBean.setInsertTime(relMorningMeetingItem.hasInsertTime() ? relMorningMeetingItem.getInsertTime() : 0);
                                zoneMeetingBean.setPriority(relMorningMeetingItem.hasPriority() ? relMorningMeetingItem.getPriority() : -1);
                                zoneMeetingBean.setClassify(relMorningMeetingItem.hasClassify() ? relMorningMeetingItem.getClassify() : null);
                                zoneMeetingBean.setConclusion(relMorningMeetingItem.getConclusion());
                                list.add(zoneMeetingBean);
                            }
                            // The base onSuccess gets the shown list, the new rows and the reply's
                            // total count; its result replaces the view's list.
                            mView.setList(onSuccess(mView.getList(), list, mModel.getMineMeetingsInfo().getCount( )));
                        }else {
                            onFail(null);
                        }
                    } else {
                        // Empty pages still pass through onSuccess with a count of 0, the same
                        // path as full ones.
                        mView.setList(onSuccess(mView.getList(), new ArrayList<ZoneMeetingBean>(), 0));
                    }
                } else {
                    mView.setList(onSuccess(mView.getList(), new ArrayList<ZoneMeetingBean>(), 0));
                }
            }
        }
        // Reached after every call, whatever its path or state, so loading is hidden even when the
        // reply was ignored.
        mView.hideLoading();
    }

    @Override
    public void onErrorResponse(String requestUrl, String errResponse, String tag, Throwable throwable) {
        // Failures go to the base onFail with the throwable, then loading is hidden as on success.
        onFail(throwable);
        mView.hideLoading();
    }

    @Override
    public void onCellClicked(ZoneMeetingBean data) {

    }

    @Override
    public void start() {
        // Uses the base class's current page and size; MEETING dates are cleared inside
        // startRequest only when that page is 1.
        startRequest(getCurPage(),getPageSize());
        mView.showLoading();
    }

    @Override
    protected void startRequest(int curPage, int size) {
        // Clears this zone's recorded dates before the first page so date headers are rebuilt
        // from the reply; later pages keep them, as their rows are appended to the shown ones.
        if (curPage == 1) {
            TimeAxisManger.INSTANCE.clear(EZoneType.MEETING);
        }
        // The context is passed on as a LifecycleProvider only when it is one; otherwise null goes
        // to the request manager.
        LifecycleProvider provider=null;
        if (mContext instanceof LifecycleProvider){
            provider = (LifecycleProvider) mContext;
        }
        mRequestManager.sendGetCommentListRequest(this,mModel,EZoneType.MEETING,mAccount,curPage,size,provider);
    }


    @Override
    public void onRefresh() {
        // Runs the base refresh first, then clears MEETING dates even if that refresh does not
        // reach startRequest with page 1.
        super.onRefresh();
        TimeAxisManger.INSTANCE.clear(EZoneType.MEETING);
    }

}
