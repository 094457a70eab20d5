/*
 * Builds the feed card for a locked item from three parts (header, content and footer), stacked
 * into the container of the shared base layout once the base class creates its view. Each factory
 * getter makes a new part. compose keeps the parts it gets in fields and wires the header click to
 * open the item's column. setBean then hands the bound item to all three parts, so it relies on
 * compose having already run through onViewCreated; until then the part fields are null.
 */
package com.calnetor.irr.home.homev2.main.cardV3.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard;
import com.calnetor.irr.home.homev2.main.cardV3.CardUtils;
import com.calnetor.irr.home.homev2.main.cardV3.ICardFactory;
import com.calnetor.irr.home.homev2.main.cardV3.content.feed.IFeedContent;
import com.calnetor.irr.home.homev2.main.cardV3.content.feed.LockedContent;
import com.calnetor.irr.home.homev2.main.cardV3.footer.IFooter;
import com.calnetor.irr.home.homev2.main.cardV3.footer.V3Footer;
import com.calnetor.irr.home.homev2.main.cardV3.header.IHeader;
import com.calnetor.irr.home.homev2.main.cardV3.header.V3Header;
import com.calnetor.irr.home.homev2.share.FeedCardShareActivity;
import com.calnetor.irr.home.utils.HomeTrackUtils;

public class LockedCardV3 extends BaseHomeCard implements ICardFactory {

    /**
     * Set once in compose and reused by every later setBean call.
     */
    private V3Header mHeader;

    private LockedContent mContent;

    private V3Footer mFooter;


    public LockedCardV3(@NonNull Context context) {
        super(context);
    }

    public LockedCardV3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LockedCardV3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onViewCreated(View root) {
        compose(root.findViewById(R.id.ll_container));
    }

    @Override
    protected int getLayout() {
        return R.layout.home_card_v3_base;
    }

    /**
     * Each call returns a new header; compose calls these getters once and casts the results to
     * V3Header, LockedContent and V3Footer, so an override must keep those concrete types or
     * compose throws ClassCastException.
     */
    @Override
    public IHeader getHeader() {
        return new V3Header(getContext());
    }

    @Override
    public IFeedContent getContent() {
        return new LockedContent(getContext());
    }

    @Override
    public IFooter getFooter() {
        return new V3Footer(getContext());
    }

    @SuppressLint("CheckResult")
    @Override
    public void compose(ViewGroup rootView) {
        mHeader = (V3Header) getHeader();
        mContent = (LockedContent) getContent();
        mFooter = (V3Footer) getFooter();

        // The order of these calls fixes the order of the parts inside the container.
        rootView.addView(mHeader.getHeaderView());
        rootView.addView(mContent.getContentView());
        rootView.addView(mFooter.getFooterView());


        // The returned subscription is not kept, hence the CheckResult suppression. The bean is
        // read when the click happens, so it follows the latest setBean, and a click with no bean
        // or no column does nothing.
        mHeader.clickHeader().subscribe(o -> {
            FeedListBean.DataBean.ListBean bean = getBean();
            if (bean != null) {
                FeedListBean.DataBean.ListBean.RoboColumnBean roboColumn = bean.getRoboColumn();
                if (roboColumn != null) {
                    ARouter.getInstance().build("/feed/goods/detail/column")
                            .withLong("columnId", roboColumn.getId())
                            .navigation();
                    // Tracked after navigation, with both the item id and the column id.
                    HomeTrackUtils.clickFeedColumnTrack(bean.getId(), roboColumn.getId());
                }

            }
        });

    }

    @Override
    public void setBean(FeedListBean.DataBean.ListBean bean) {
        super.setBean(bean);

        // The header always gets the NORMAL card type, while the footer model also takes whether
        // the item is a column item.
        mHeader.setData(CardUtils.getHeaderModel(bean, FeedCardShareActivity.EFeedCardType.NORMAL.name()));
        mContent.setData(bean);
        mFooter.setData(CardUtils.getFooterModel(bean, bean.isRoboColumn()));
    }

}
