/*
 * Loads pages of an account's comments and turns each response into ZoneCommentBean rows. start
 * and paging go through startRequest, which sends the request with the shared CommentService.
 * networkFinished then reads the parsed result from that service and marks date and year headers
 * against the COMMENT axis in TimeAxisManger.INSTANCE. It passes the rows and total to onSuccess
 * and sets the result on the view. Failures go to onFail, and both response callbacks end by
 * hiding the loading indicator.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.personal.comment;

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
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneCommentBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

public class CommentPersonalPresenter extends BasePagePresenter<ZoneCommentBean> implements IContract.IPresenter, NetCallBack, AdapterView.OnItemClickListener {

    //网络请求管理
    protected CommentRequestManager mRequestManager;
    //数据层
    protected CommentService mModel;
    private IContract.IView mView;


    public CommentPersonalPresenter(Context context, IContract.IView view) {
        super(context, view);
        mView = view;
        mRequestManager = new CommentRequestManager();
        // This model is passed to each request in startRequest and read back in networkFinished,
        // so response data arrives through it, not through the callback arguments.
        mModel = new CommentService();
        // Registers this presenter as the list's item click handler as soon as it is built.
        mView.setOnItemClickListener(this);
    }
    /**
     * Account whose comments are requested; stored by setAccount and sent with each request.
     */
    String mAccount;

    @Override
    public void setAccount(String account) {
        mAccount = account;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }


    @Override
    public void networkFinished(String type, BaseBusinessProcess task, int errorNo, String errorMsg) {
        // Only a positive errorNo with a non-null task for the comments type is parsed; anything
        // else just hides the loading indicator.
        if (errorNo > 0 && task != null) {
            if (TextUtils.equals(type, "/personal/comments")) {
                // Held while reading the model and updating the time axis, so two responses
                // handled by this presenter do not interleave their axis updates.
                synchronized (this) {
                    MinePublishInfosProto.MineCommentsInfo commentsInfo = mModel.getMineCommentsInfo();
                    // A missing, absent or non-positive total count is reported as an empty page
                    // with total 0.
                    if (commentsInfo == null || !commentsInfo.hasCount() || commentsInfo.getCount() <= 0) {
                        mView.setList(onSuccess(mView.getList(), new ArrayList<ZoneCommentBean>(), 0));
                    } else {

                        // A positive total with no items on this page is likewise an empty page
                        // with total 0.
                        if (commentsInfo.getCommentsCount() > 0) {
                            List<MinePublishInfosProto.MineCommentItem> commentsList = commentsInfo.getCommentsList();
                            if (commentsList != null) {
                                List<ZoneCommentBean> comments = new ArrayList<>();
                                for (int i=0;i<commentsList.size();i++) {
                                    MinePublishInfosProto.MineCommentItem commentItem = commentsList.get(i);
                                    ZoneCommentBean commentBean = new ZoneCommentBean();
                                    String dateTime;

                                    // A formatted time already on the axis hides this row's date,
                                    // so only the first row with that value shows it; a new value
                                    // is recorded first.
                                    if(commentItem.hasInsertTime()) {
                                        dateTime = GlobalUtil.formatTimestamp(commentItem.getInsertTime());
                                        if(TimeAxisManger.INSTANCE.contains(dateTime, EZoneType.COMMENT)){
                                            commentBean.setHideDate(true);
                                        }else {
                                            TimeAxisManger.INSTANCE.add(dateTime, EZoneType.COMMENT);
                                            // Values longer than five characters are split:
                                            // characters 0-3 become the year and characters 5-9
                                            // the date shown on the row.
                                            if (dateTime.length()>5){
                                                String year = dateTime.substring(0,4);
                                                String normalDate = dateTime.substring(5,10);
                                                // The year header goes only on the first row of a
                                                // year not yet on the axis; firstItem is set only
                                                // when that row is index 0 of this page.
                                                if(!TimeAxisManger.INSTANCE.contains(year, EZoneType.COMMENT)) {
                                                    TimeAxisManger.INSTANCE.add(year,EZoneType.COMMENT);
                                                    commentBean.setShowYear(true);
                                                    commentBean.setYear(year);
                                                    if(i==0){
                                                        commentBean.setFirstItem(true);
                                                    }
                                                }
                                                commentBean.setInsertTime(normalDate);
                                            }else {
                                                // Values of five characters or fewer are shown
                                                // unchanged.
                                                commentBean.setInsertTime(dateTime);
                                            }
                                        }
                                    }else {
                                        // Without a timestamp the row gets an empty date and no
                                        // year header.
                                        dateTime = "";
                                        commentBean.setInsertTime(dateTime);
                                    }
                                    // Each optional field is copied only when present, else null;
                                    // cid becomes its decimal string.
                                    commentBean.setCid(commentItem.hasCid() ? String.valueOf(commentItem.getCid()) : null);
                                    commentBean.setClassify(commentItem.hasClassify() ? commentItem.getClassify() : null);
                                    commentBean.setComment(commentItem.hasComment() ? commentItem.getComment() : null);
                                    commentBean.setTitle(commentItem.hasTitle() ? commentItem.getTitle() : null);
                                    commentBean.setType(commentItem.hasType() ? commentItem.getType() : null);
                                    comments.add(commentBean);
                                }

                                // The total sent to onSuccess is the response's count, not the
                                // number of rows built here; the view's list is replaced with
                                // onSuccess's result.
                                mView.setList(onSuccess(mView.getList(), comments, mModel.getMineCommentsInfo().getCount()));
                            } else {
                                // A null item list counts as a failure with no cause.
                                onFail(null);
                            }
                        } else {
                            mView.setList(onSuccess(mView.getList(), new ArrayList<ZoneCommentBean>(), 0));
                        }
                    }
                }
            }
        }

        // Runs for every outcome, including ignored types and non-positive errorNo.
        mView.hideLoading();
    }

    @Override
    public void onErrorResponse(String type, String url, String tag, Throwable cause) {
        // The error's cause goes to the page failure handling before the indicator is hidden.
        onFail(cause);
        mView.hideLoading();
    }

    @Override
    public void start() {
        // The request is sent before the indicator is shown; the response callbacks hide it.
        startRequest(getCurPage(),getPageSize());
        mView.showLoading();
    }

    @Override
    protected void startRequest(int curPager, int pageSize) {
        // The first page clears the COMMENT axis; later pages keep it, so dates and years are
        // deduplicated across the appended rows.
        if (curPager == 1) {
            TimeAxisManger.INSTANCE.clear(EZoneType.COMMENT);
        }
        LifecycleProvider lifecycleProvider = null;
        // The context is sent as the lifecycle provider only when it implements LifecycleProvider;
        // otherwise null is sent.
        if(mContext instanceof LifecycleProvider) {
            lifecycleProvider = (LifecycleProvider) mContext;
        }
        mRequestManager.sendGetCommentListRequest(this,mModel, EZoneType.COMMENT,mAccount,curPager,pageSize,lifecycleProvider);

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Cleared after the base refresh handling, so the next rows rebuild their date and year
        // markers from an empty axis.
        TimeAxisManger.INSTANCE.clear(EZoneType.COMMENT);
    }

    @Override
    public void onCellClicked(ZoneCommentBean zoneCommentBean) {

    }

    @Override
    public void onDestroy() {

    }


}
