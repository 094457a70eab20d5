/*
 * Loads an author's viewpoint articles page by page and turns each article into a list row. start
 * shows loading and asks for the current page. The request manager fills the shared service model
 * and calls back networkFinished or onErrorResponse. Those methods convert the model's items into
 * Beans, merge them through onSuccess or report onFail, and in both cases hide loading. Item
 * clicks send research reports and news to their own detail screens. The constructor registers the
 * presenter as the view's item click listener.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.viewpoint;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.presenter.BasePagePresenter;
import com.calnetor.baseapp.utils.StringUtil;
import com.calnetor.baseapp.view.holder.bean.StringBean;
import com.calnetor.bdb.rrp.common.pb.bean.KMapExternalReportInfoProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.contact.model.AnalystRequestManager;
import com.calnetor.irr.gongyong.modules.contact.model.AnalystService;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ViewpointPresenter extends BasePagePresenter<Bean> implements IContract.IPresenter, NetCallBack, AdapterView.OnItemClickListener {

    /**
     * Nothing shown here assigns this field, so it keeps -1 and the classification sent with each
     * request is an empty string.
     */
    private int mType = -1;

    private IContract.IView mView;

    private AnalystRequestManager mRequestManager;
    private AnalystService mModel;

    private String mAuthorID;

    public ViewpointPresenter(Context context, IContract.IView view, String authorId) {
        super(context, view);
        mView = view;
        mRequestManager = new AnalystRequestManager();
        mModel = new AnalystService();
        mAuthorID = authorId;
        mView.setOnItemClickListener(this);
    }

    /**
     * Maps types 0, 1 and 2 to the same digit as a string. Any other value, including the default
     * -1, gives an empty string.
     */
    private String getSourceClassification() {
        String classification = "";
        switch (mType) {
            case 0:
                classification = "0";
                break;
            case 1:
                classification = "1";
                break;
            case 2:
                classification = "2";
                break;
        }
        return classification;
    }

    @Override
    public void start() {
        mView.showLoading();
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    protected void startRequest(int page, int pageSize) {
        // A lifecycle provider is passed only when the context implements one; otherwise the
        // request gets null.
        LifecycleProvider provider = null;
        if (mContext instanceof LifecycleProvider) {
            provider = (LifecycleProvider) mContext;
        }
        // The page size is passed before the page number, the reverse of this method's own
        // parameter order.
        mRequestManager.getAnalystViewpointInfo(this, mModel, getSourceClassification(), mAuthorID, pageSize, page, provider);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onCellClicked(Bean bean) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // Subtracting one maps list-view position 1 to the first Bean, so the clickable rows sit
        // one place ahead of the list index.
        Bean bean = mView.getList().get(position - 1);
        if (bean != null) {
            final KMapExternalReportInfoProto.KMapExternalReportArticleItem result = bean.getResult();
            if (result != null) {
                // Only the types "researchreport" and "news" lead anywhere; a click on any other
                // article type does nothing.
                if ("researchreport".equals(result.getArticleType())) {
                    RouteHelper.launchOuterYanBao(String.valueOf(result.getArticleId()), result.getUrl());
                } else if ("news".equals(result.getArticleType())) {
                    InformationBean informationBean = new InformationBean();
                    // The numeric article id is turned into a string before it is checked and
                    // stored as the info id.
                    informationBean.infoId = StringUtil.checkString(String.valueOf(bean.getResult().getArticleId()));
                    informationBean.infoType = 0;
                    informationBean.title = bean.getResult().getArticleTitle();
                    ARouter.getInstance().build("/information/detail")
                            .withSerializable("bundle_info_type", EInfoType.NEWS)
                            .withParcelable("bundle_information_bean", informationBean)
                            .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                            .navigation();
                }
            }
        }
    }

    @Override
    public void networkFinished(String reqName, BaseBusinessProcess model, int retCode, String retMsg) {
        // Results are used only when the return code is non-negative, the view is ready and the
        // model has a list. In every other case the current rows stay as they are, but loading is
        // still hidden below.
        if (retCode >= 0 && mView.isReady() && mModel.getStatementItemsList() != null) {
            List<KMapExternalReportInfoProto.KMapExternalReportArticleItem> list = mModel.getStatementItemsList();
            if (list != null) {
                List<Bean> cells = new ArrayList<>();
                for (KMapExternalReportInfoProto.KMapExternalReportArticleItem item : list) {
                    Bean bean = new Bean(item);
                    // Each row's strings are, in order: the title, two statement slots, the
                    // relative date, the source and the classification label. The holder reads
                    // them by position.
                    List<StringBean> strings = new ArrayList<>();
                    strings.add(new StringBean(item.getArticleTitle()));
                    final List<KMapExternalReportInfoProto.KMapExternalReportStatementItem> statementList = item.getStatementListList();
                    if (statementList != null) {
                        // Exactly two slots are always added, so the positions stay fixed. For
                        // example, an article with one statement gives a visible slot 0 and an
                        // empty slot 1 marked GONE. When the statement list itself is null, no
                        // slots are added.
                        for (int i = 0; i < 2; i ++) {
                            if (i < statementList.size() && statementList.get(i) != null) {
                                final KMapExternalReportInfoProto.KMapExternalReportStatementItem statementBean = statementList.get(i);
                                // Statement type 1 gets the forecast label. Every other type gets
                                // the unscramble label.
                                if (statementBean.getStatementType() == 1) {
                                    strings.add(new StringBean(getSpannableStringBuilder(mContext.getString(R.string.viewpoint_forecast), statementBean.getStatement())).setVisible(View.VISIBLE));
                                } else {
                                    strings.add(new StringBean(getSpannableStringBuilder(mContext.getString(R.string.viewpoint_unscramble), statementBean.getStatement())).setVisible(View.VISIBLE));
                                }
                            } else {
                                strings.add(new StringBean("").setVisible(View.GONE));
                            }
                        }
                    }
                    // Only the first eight characters of the publish time are parsed, as yyyyMMdd,
                    // so the time string must be at least eight characters long.
                    long millionSecond = GlobalUtil.formatDateToMillionSecond(item.getPublishTime().substring(0, 8), "yyyyMMdd", Locale.CHINESE);
                    strings.add(new StringBean(GlobalUtil.getDayFromTodayString(millionSecond, false)));
                    strings.add(new StringBean(item.getArticleSource()));
                    // The classification is cast to int and then mapped to its label by
                    // formatSource.
                    strings.add(new StringBean(formatSource((int) item.getSourceClassification())));
                    bean.setList(strings);
                    cells.add(bean);
                }
                // onSuccess merges the new cells with the rows already shown, using the total item
                // count reported by the model.
                mView.setList(onSuccess(mView.getList(), cells, mModel.getStatementItemsCount()));
            } else {
                onFail(null);
            }
        }
        mView.hideLoading();
    }

    @Override
    public void onErrorResponse(String reqName, String errMsg, String retMsg, Throwable t) {
        // A failed request reports the throwable to the paging base and clears the loading state.
        onFail(t);
        mView.hideLoading();
    }

    @NonNull
    private SpannableStringBuilder getSpannableStringBuilder(String title, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString titleSpanStr = new SpannableString(title);
        titleSpanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_H8))
                , 0, titleSpanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleSpanStr.setSpan(new StyleSpan(Typeface.BOLD)
                , 0, titleSpanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A full-width colon separates the label from the statement text.
        SpannableString charSpanStr = new SpannableString("：");
        charSpanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_H8))
                , 0, charSpanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString textSpanStr = new SpannableString(text);
        textSpanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_H8))
                , 0, textSpanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(titleSpanStr);
        builder.append(charSpanStr);
        builder.append(textSpanStr);
        return builder;
    }

    /**
     * Maps classifications 0, 1 and 2 to their labels. Any other value falls back to the no_data
     * string.
     */
    private String formatSource(int type) {
        String format = mContext.getString(R.string.no_data);
        switch (type) {
            case 0:
                format = mContext.getString(R.string.analyst_viewpoint_hg);
                break;
            case 1:
                format = mContext.getString(R.string.analyst_viewpoint_zq);
                break;
            case 2:
                format = mContext.getString(R.string.analyst_viewpoint_hb);
                break;
        }
        return format;
    }
}
