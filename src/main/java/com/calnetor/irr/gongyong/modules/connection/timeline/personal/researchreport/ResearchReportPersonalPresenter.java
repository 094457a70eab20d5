/*
 * Loads one account's research-report entries page by page and turns each reply into
 * ZoneReportBean rows. startRequest sends the REPORT request with mAccount, mModel and this as
 * callback. networkFinished reads the reply back from mModel, builds rows whose shown date comes
 * from insertTime, and passes them with the total count to the base onSuccess; onErrorResponse
 * goes to onFail. Date and year headers depend on what the shared TimeAxisManger.INSTANCE has
 * recorded under EZoneType.REPORT, which is cleared on the first page and on refresh.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.personal.researchreport;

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
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneReportBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

public class ResearchReportPersonalPresenter extends BasePagePresenter<ZoneReportBean> implements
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
    public ResearchReportPersonalPresenter(Context context, IContract.IView view) {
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
        // Only replies with a state above zero for the reports path are converted; any other call
        // just reaches the hideLoading below.
        if (state > 0 && businessProcess != null &&
                TextUtils.equals(requestUrl, "/personal/reports")) {
            // Locks on the presenter so two replies cannot build rows and record dates at the same
            // time.
            synchronized (ResearchReportPersonalPresenter.this) {
                MinePublishInfosProto.MineReportsInfo mineReportsInfo = mModel.getMineReportsInfo();
                // A missing reply, an unset count or a count of zero is handled as an empty page,
                // the same as a positive count with no entries.
                if (null != mineReportsInfo && mineReportsInfo.hasCount() && mineReportsInfo.getCount() > 0) {
                    if (mineReportsInfo.getReportsListCount() > 0) {
                        List<MinePublishInfosProto.MineReportItem> mineReports= mineReportsInfo.getReportsListList();
                        // A null entry list goes to onFail with no throwable rather than being
                        // shown as empty.
                        if (null!=mineReports) {
                            List<ZoneReportBean> list=new ArrayList<>();
                            for (int i = 0; i < mineReports.size(); i++) {
                                MinePublishInfosProto.MineReportItem relReportItem=mineReports.get(i);
                                ZoneReportBean zoneReportBean=new ZoneReportBean();
                                zoneReportBean.setTitle(relReportItem.hasTitle() ? relReportItem.getTitle(): null);
                                // The numeric rid is kept as a string; unset fields become null
                                // rather than empty strings.
                                zoneReportBean.setRid(relReportItem.hasRid() ? String.valueOf(relReportItem.getRid()) : null);
                                zoneReportBean.setType(relReportItem.hasType() ? relReportItem.getType() : null);
                                zoneReportBean.setSource(relReportItem.hasSource() ? relReportItem.getSource() : null);

                                if(relReportItem.hasStockInfo() && relReportItem.getStockInfo() != null){
                                    MinePublishInfosProto.PublishStockInfo info = relReportItem.getStockInfo();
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
                                    zoneReportBean.setStockInfo(stockInfo);
                                }
                                // Unlike the meeting rows, the shown date is taken from
                                // insertTime; rows without it get an empty date and record
                                // nothing.
                                if (relReportItem.hasInsertTime()) {
                                    String time = GlobalUtil.formatTimestamp(relReportItem.getInsertTime());
                                    // A date already recorded for REPORT, by an earlier row of
                                    // this reply or of an earlier page since the last clear, hides
                                    // this row's date and skips the year check.
                                    if (TimeAxisManger.INSTANCE.contains(time, EZoneType.REPORT)) {
                                        zoneReportBean.setHideDate(true);
                                    } else {
                                        TimeAxisManger.INSTANCE.add(time,EZoneType.REPORT);
                                        // For "2017-08-29", year becomes "2017" and date "08-29";
                                        // strings of five characters or fewer are shown whole with
                                        // no year handling.
                                        if(time.length() > 5){
                                            String year = time.substring(0,4);
                                            String date = time.substring(5,10);
                                            // Years share the REPORT set with dates, so only the
                                            // first new date of each year sets showYear.
                                            if (!TimeAxisManger.INSTANCE.contains(year,EZoneType.REPORT)){
                                                TimeAxisManger.INSTANCE.add(year,EZoneType.REPORT);
                                                zoneReportBean.setShowYear(true);
                                                zoneReportBean.setYear(year);
                                                // i is the position within this reply, so a later
                                                // page's first row is also marked first when its
                                                // year is new.
                                                if(i == 0){
                                                    zoneReportBean.setFirstItem(true);
                                                }
                                            }
                                            zoneReportBean.setPublishDate(date);
                                        } else {
                                            zoneReportBean.setPublishDate(time);
                                        }
                                    }
                                } else {
                                    zoneReportBean.setPublishDate("");
                                }
                                zoneReportBean.setComment(relReportItem.hasComment() ? relReportItem.getComment() : null);
                                // An unset priority becomes -1.
                                zoneReportBean.setPriority(relReportItem.hasPriority() ? relReportItem.getPriority() : -1);
                                zoneReportBean.setClassify(relReportItem.hasClassify() ? relReportItem.getClassify() : null);
                                zoneReportBean.setConclusion(relReportItem.getConclusion());
                                list.add(zoneReportBean);
                            }
                            // The base onSuccess gets the shown list, the new rows and the reply's
                            // total count; its result replaces the view's list.
                            mView.setList(onSuccess(mView.getList(), list, mModel.getMineReportsInfo().getCount( )));
                        }else {
                            onFail(null);
                        }
                    } else {
                        // Empty pages still pass through onSuccess with a count of 0, the same
                        // path as full ones.
                        mView.setList(onSuccess(mView.getList(), new ArrayList<ZoneReportBean>(), 0));
                    }
                } else {
                    mView.setList(onSuccess(mView.getList(), new ArrayList<ZoneReportBean>(), 0));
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
    public void onCellClicked(ZoneReportBean data) {

    }

    @Override
    public void start() {
        // Uses the base class's current page and size; REPORT dates are cleared inside
        // startRequest only when that page is 1.
        startRequest(getCurPage(),getPageSize());
        mView.showLoading();
    }

    @Override
    protected void startRequest(int curPage, int size) {
        // Clears this zone's recorded dates before the first page so date headers are rebuilt
        // from the reply; later pages keep them, as their rows are appended to the shown ones.
        if (curPage == 1) {
            TimeAxisManger.INSTANCE.clear(EZoneType.REPORT);
        }
        // The context is passed on as a LifecycleProvider only when it is one; otherwise null goes
        // to the request manager.
        LifecycleProvider provider=null;
        if (mContext instanceof LifecycleProvider){
            provider = (LifecycleProvider) mContext;
        }
        mRequestManager.sendGetCommentListRequest(this,mModel,EZoneType.REPORT,mAccount,curPage,size,provider);
    }


    @Override
    public void onRefresh() {
        // Runs the base refresh first, then clears REPORT dates even if that refresh does not
        // reach startRequest with page 1.
        super.onRefresh();
        TimeAxisManger.INSTANCE.clear(EZoneType.REPORT);
    }
}
