/*
 * Loads a paged list of news items for one account ID and turns each into a three-cell row. start
 * shows loading and requests the current page, or with no ID pushes an empty result. The request
 * manager gets this presenter as its callback and the AnalystService model, and networkFinished or
 * onErrorResponse then either builds rows from that model and hands them to onSuccess, or calls
 * onFail. Both callbacks hide loading. Clicking a row routes to the news detail page for that
 * item.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.officialaccount;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.presenter.BasePagePresenter;
import com.calnetor.baseapp.utils.StringUtil;
import com.calnetor.baseapp.view.holder.bean.StringBean;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.contact.model.AnalystRequestManager;
import com.calnetor.irr.gongyong.modules.contact.model.AnalystService;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 公众号资讯
 */
public class OfficialAccountPresenter extends BasePagePresenter<Bean>
        implements IContract.IPresenter, NetCallBack, AdapterView.OnItemClickListener {

    private AnalystRequestManager mRequestManager;
    /**
     * Account ID; both start and startRequest skip the network when it is null or empty.
     */
    private String mWechatID;
    private IContract.IView mView;
    /**
     * Passed to every request and read back in networkFinished to build the rows.
     */
    private AnalystService mModel;

    public OfficialAccountPresenter(Context context, IContract.IView view) {
        super(context, view);
        mView = view;
        mRequestManager = new AnalystRequestManager();
        mModel = new AnalystService();
        // Registers this presenter as the view's row click handler at construction.
        mView.setOnItemClickListener(this);
    }

    @Override
    public void setWechatID(String wechatID) {
        this.mWechatID = wechatID;
    }

    @Override
    public void start() {
        if (!TextUtils.isEmpty(mWechatID)) {
            mView.showLoading();
            startRequest(getCurPage(), getPageSize());
        } else {
            // With no ID an empty page with total 0 is handed to onSuccess and its result set on
            // the view, without showing loading.
            mView.setList(onSuccess(mView.getList(), new ArrayList<Bean>(), 0));
        }
    }

    @Override
    public void onCellClicked(Bean bean) {

    }

    @Override
    public void onDestroy() {

    }


    @Override
    protected void startRequest(int curPage, int itemSize) {
        // Checked here as well as in start, so a direct call with an empty ID sends no request.
        if (!TextUtils.isEmpty(mWechatID)) {
            LifecycleProvider provider = null;
            if (mContext instanceof LifecycleProvider) {
                provider = (LifecycleProvider) mContext;
            }
            // The keyword argument is left empty and the ID is passed separately, with the same
            // NEWS type the author news list uses.
            mRequestManager.getAnalystWechatInfo(this, mModel,
                    "", "NEWS", mWechatID, curPage, itemSize, provider);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position is shifted down by one, so a click at position 3 opens list element
        // 2.
        Bean bean = mView.getList().get(position - 1);
        if (bean != null) {
            InformationBean bean1 = new InformationBean();
            // The numeric news id is turned into text for the detail page, with info type 0 and
            // the NEWS enums sent along.
            bean1.infoId = StringUtil.checkString(String.valueOf(bean.getResult().getRNewsId()));
            bean1.infoType = 0;
            bean1.title = bean.getResult().getTitle();
            ARouter.getInstance().build("/information/detail")
                    .withSerializable("bundle_info_type", EInfoType.NEWS)
                    .withParcelable("bundle_information_bean", bean1)
                    .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                    .navigation();
        }
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int errorCode, String errMsg) {
        // Rows are applied only for a non-negative code while the view is ready; if the detail or
        // its news result is null nothing is applied, yet loading is still hidden.
        if (errorCode >= 0 && mView.isReady()) {
            if (mModel.getSearchResultDetail() != null && mModel.getSearchResultDetail().getSearchNewsResult() != null) {
                List<SearchResultDetailProto.SearchNewsItem> resultDetails = mModel.getSearchNewsItemList();
                if (resultDetails != null) {
                    List<Bean> beans = new ArrayList<>();
                    for (SearchResultDetailProto.SearchNewsItem detail : resultDetails) {
                        Bean bean = new Bean(detail);
                        List<StringBean> list = new ArrayList<>();
                        // Each row gets three cells in order: title, publish time as a
                        // relative-day string, then source.
                        list.add(new StringBean(detail.getTitle()));
                        list.add(new StringBean(GlobalUtil.getDayFromTodayString(detail.getPublishTime(), false)));
                        list.add(new StringBean(detail.getSource()));
                        bean.setList(list);
                        beans.add(bean);
                    }
                    // onSuccess receives the current list, the new rows and the model's total
                    // count, and its result becomes the view's list.
                    mView.setList(onSuccess(mView.getList(), beans, mModel.getSearchNewsItemCount()));
                } else {
                    // A news result with a null item list is reported as a failure with no
                    // throwable.
                    onFail(null);
                }
            }
        }
        mView.hideLoading();
    }

    @Override
    public void onErrorResponse(String operationType, String errorMsg, String errorCode, Throwable error) {
        // Request errors go through onFail and then hide loading, the same order networkFinished
        // uses.
        onFail(error);
        mView.hideLoading();
    }
}
