/*
 * Runs a vertically scrolling, endlessly looping banner of important-news headlines. Each page is
 * a plain TextView built in code. The nested holder fills that page with the article title and
 * also handles taps on it. A tap opens the information detail route for that article and then
 * records a home important-news operation.
 */
package com.calnetor.irr.gongyong.modules.home.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.view.banner.BaseBannerView;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.home.model.bean.ImportantNewsBean;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.tmall.ultraviewpager.UltraViewPager;

public class ImportantNewsBannerView extends BaseBannerView<ImportantNewsBean> {
    public ImportantNewsBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImportantNewsBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImportantNewsBannerView(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        // Pages move vertically. With infinite looping on, paging past the last headline wraps
        // around to the first.
        setScrollMode(UltraViewPager.ScrollMode.VERTICAL);
        setInfiniteLoop(true);
    }

    @Override
    protected BaseHolder<ImportantNewsBean> createItemHolder(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }

    @Override
    protected View createItemView(Context context, ViewGroup viewGroup) {
        TextView tv = new TextView(context);
        tv.setTextColor(ContextCompat.getColor(context, R.color.color_H8));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // At most two lines show, and a longer title is cut at its end with an ellipsis. Lines are
        // spaced at 1.2 times normal, and the text is centred vertically in the page.
        tv.setMaxLines(2);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setLineSpacing(0, 1.2f);
        tv.setGravity(Gravity.CENTER_VERTICAL);

        // MATCH_PARENT in both directions makes each headline page fill the banner's whole area.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        // setPadding takes raw pixels, so this 15 inset on every side is not scaled for screen
        // density.
        tv.setPadding(15, 15, 15, 15);
        tv.setLayoutParams(layoutParams);
        return tv;
    }

    static class ViewHolder extends BaseHolder<ImportantNewsBean> implements View.OnClickListener {
        private TextView mTextView;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            // The cast relies on the item view being the TextView made in createItemView. That
            // same view is the click target for the whole page.
            mTextView = (TextView)itemView;
            mTextView.setOnClickListener(this);
        }

        @Override
        public void setContent(Context context, ImportantNewsBean infoBean) {
            // The text shown is the article title of the holder's current bean from getBean().
            mTextView.setText(getBean().getArticleTitle());
        }

        @Override
        public void onClick(View v) {
            // Converts the banner item into the InformationBean sent to the detail route. The
            // numeric article id becomes a string, so 1024 becomes "1024", and infoType is set to
            // 0.
            InformationBean bean = new InformationBean();
            bean.infoId = String.valueOf(getBean().getArticleId());
            bean.infoType = 0;
            bean.title = getBean().getArticleTitle();

            // Navigates through ARouter to /information/detail, passing three extras under their
            // bundle keys: the NEWS info type, the bean as a Parcelable, and INFORMATION_NEWS as
            // the source type.
            ARouter.getInstance().build("/information/detail")
                    .withSerializable("bundle_info_type", EInfoType.NEWS)
                    .withParcelable("bundle_information_bean", bean)
                    .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                    .navigation();

            // The operation record is added after navigation is requested, once for each tap.
            AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.HOME_IMPORT_NEWS);
        }
    }
}
