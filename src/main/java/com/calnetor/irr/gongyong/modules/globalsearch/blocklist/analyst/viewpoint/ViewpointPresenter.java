/*
 * Presenter for the analyst viewpoint box in a search block. On start and on each onVisible it
 * uses the block's author id to fetch the first page of viewpoints, sized to the model's cell
 * count. It maps the response into ViewpointBeans whose rows are the title, two statement slots,
 * the relative day, the article source and the source class. The list is stored on the model, and
 * the box is shown only when the list is non-empty; an empty result or any error hides it. Taps
 * hand the article to OuterNewsService, and more opens the author's viewpoint list route.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.viewpoint;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.AnalystViewInfoBean;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.BaseBoxClickListPresenter;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.rrp_api.news.OuterNewsService;

import java.util.ArrayList;
import java.util.List;

public class ViewpointPresenter extends BaseBoxClickListPresenter<ViewpointBean, ViewpointView, ViewpointModel> {

    /**
     * Created once per presenter, and every request reuses it.
     */
    private final AppService mAppService = ApiServiceGenerator.INSTANCE.createService(AppService.class);

    public ViewpointPresenter(Context context, Class<? extends IRequestManager> requestManagerClass) {
        super(context, requestManagerClass);
    }

    @Override
    public void start(ITypeCastFragment fragment) {
        super.start(fragment);
        startRequest();
    }

    @Override
    public void onVisible() {
        startRequest();
    }

    private void startRequest() {
        // A null author id means no request at all. getId already returns null when the model is
        // missing, which keeps mModel.getCellViewCount below from running on null.
        if (getId() != null) {
            mAppService.fetchAnalystViewInfos(
                    CommonConfig.INSTANCE.getRrpInfoSubUrl(),
                    "",
                    getId(),
                    mModel.getCellViewCount(),
                    1
            ).map(infoBeanBaseRrpBean -> {
                final List<ViewpointBean> result = new ArrayList<>();
                final AnalystViewInfoBean data = infoBeanBaseRrpBean.getData();
                // Only code 1 with non-null data yields beans. Any other code gives an empty list,
                // which onNext treats as no content, so the box is hidden.
                if (infoBeanBaseRrpBean.getCode() == 1
                        && data != null) {
                    final List<AnalystViewInfoBean.ItemInfoBean> itemList = data.getList();
                    if (itemList != null && !itemList.isEmpty()) {
                        // Null items are skipped, so the result can hold fewer beans than the
                        // server returned.
                        for (AnalystViewInfoBean.ItemInfoBean itemInfoBean : itemList) {
                            if (itemInfoBean != null) {
                                final ViewpointBean viewpointBean = new ViewpointBean(itemInfoBean);
                                final List<StringBean> rowList = new ArrayList<>();
                                rowList.add(new StringBean(itemInfoBean.getArticleTitle()));

                                final List<AnalystViewInfoBean.ItemInfoBean.Statement> statementList = itemInfoBean.getStatementList();
                                // When a statement list is present, exactly two statement rows are
                                // added so the row layout stays fixed. For example, a list of one
                                // statement gives one styled row and one empty GONE row. A null
                                // list adds none, which leaves four rows instead of six.
                                if (statementList != null) {
                                    for (int i = 0; i < 2; i++) {
                                        if (i < statementList.size() && statementList.get(i) != null) {
                                            final AnalystViewInfoBean.ItemInfoBean.Statement statement = statementList.get(i);
                                            // Type 1 gets the forecast label; every other type,
                                            // including unknown ones, gets the unscramble label.
                                            if (statement.getStatementType() == 1) {
                                                final SpannableStringBuilder ssb = getSpannableStringBuilder(mContext.getString(R.string.viewpoint_forecast), statement.getStatement());
                                                rowList.add(new StringBean(ssb).setVisible(View.VISIBLE));
                                            } else {
                                                final SpannableStringBuilder ssb = getSpannableStringBuilder(mContext.getString(R.string.viewpoint_unscramble), statement.getStatement());
                                                rowList.add(new StringBean(ssb).setVisible(View.VISIBLE));
                                            }
                                        } else {
                                            rowList.add(new StringBean("").setVisible(View.GONE));
                                        }
                                    }
                                }

                                // After the statements come the relative publish day, the source
                                // name and the mapped source class, in that order.
                                rowList.add(new StringBean(GlobalUtil.getDayFromTodayString(itemInfoBean.getPublishTime(), false)));
                                rowList.add(new StringBean(itemInfoBean.getArticleSource()));
                                rowList.add(new StringBean(formatSource(itemInfoBean.getSourceClassification())));
                                viewpointBean.setList(rowList);
                                result.add(viewpointBean);
                            }
                        }
                    }
                }
                return result;
            }).compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new NextErrorObserver<List<ViewpointBean>>() {
                        @Override
                        public void onNext(List<ViewpointBean> mInfoList) {
                            // Stored before the emptiness check, so the model holds the latest
                            // response even when the box is hidden.
                            mModel.mInfoList = mInfoList;
                            if (!mInfoList.isEmpty()) {
                                showCard();
                            } else {
                                mView.getBoxView().setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error is logged and the box hidden. There is no retry until the
                            // next start or onVisible.
                            Log.w("ViewpointPresenter", "fetchAnalystViewInfos failed", e);
                            mView.getBoxView().setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Reads the author id from the block's properties. It is null when the model, fragment, block
     * item or properties are absent.
     */
    private String getId() {
        String result = null;
        if (mModel != null) {
            final ComplexSearchBean.KMapBasicInfo.BlockBean blockItem = mModel.getBlockItem();

            if (mFragment != null && blockItem != null && blockItem.getProperties() != null) {
                result = blockItem.getProperties().getAuthorId();
            }
        }

        return result;
    }

    @Override
    public void onCellClicked(View v, ViewpointBean cellBean, int position) {
        if (cellBean != null) {
            final AnalystViewInfoBean.ItemInfoBean mInfoBean = cellBean.mInfoBean;
            if (mInfoBean != null) {
                // String.valueOf turns the id into the string form that adaptNewsJump takes.
                final String articleId = String.valueOf(mInfoBean.getArticleId());
                final OuterNewsService service = ARouter.getInstance().navigation(OuterNewsService.class);
                // If the router finds no OuterNewsService, the tap does nothing.
                if (service != null) {
                    service.adaptNewsJump(articleId, mInfoBean.getUrl(), mInfoBean.getCopyrightLock());
                }
            }
        }
    }

    @Override
    public void onMoreClicked(View v) {
        // Passes the same author id that the request used.
        ARouter.getInstance().build("/search/analyst/viewpoint/list")
                .withString("authorId", getId())
                .navigation();
    }

    /**
     * Builds "key：value" with the key in bold, and with the key, the full-width colon and the
     * value all colored color_H8. EXCLUSIVE_EXCLUSIVE stops the spans from stretching over text
     * inserted at their edges.
     */
    private SpannableStringBuilder getSpannableStringBuilder(String key, String value) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder();

        final SpannableString keyString = new SpannableString(key);
        keyString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_H8)),
                0, keyString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        keyString.setSpan(new StyleSpan(Typeface.BOLD),
                0, keyString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        final SpannableString mao = new SpannableString("：");
        mao.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_H8)),
                0, mao.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        final SpannableString valueString = new SpannableString(value);
        valueString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_H8)),
                0, valueString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.append(keyString).append(mao).append(valueString);
        return ssb;
    }

    /**
     * Maps classification 0, 1 and 2 to their labels. Anything else, for example 5 or -1, falls
     * through to the no-data string.
     */
    private String formatSource(int source) {
        String result = mContext.getString(R.string.no_data);
        switch (source) {
            case 0:
                result = mContext.getString(R.string.analyst_viewpoint_hg);
                break;
            case 1:
                result = mContext.getString(R.string.analyst_viewpoint_zq);
                break;
            case 2:
                result = mContext.getString(R.string.analyst_viewpoint_hb);
                break;
            default:
                break;
        }
        return result;
    }

}
