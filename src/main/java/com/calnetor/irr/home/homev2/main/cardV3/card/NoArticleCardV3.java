/*
 * Builds a home feed card made of a header, a content block and a footer, with the content shown
 * in its no-article form. onViewCreated runs compose, which creates the three parts from the
 * factory methods and stacks them in ll_container; setBean then fills them from a feed list bean.
 * The header model is built with the SINGLE card type. Tapping the header hands the lecturer and
 * column data to ColumnService, and tapping the footer author opens that author's page. setBean
 * uses the fields set by compose, so compose must run first.
 */
package com.calnetor.irr.home.homev2.main.cardV3.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard;
import com.calnetor.irr.home.homev2.main.cardV3.CardUtils;
import com.calnetor.irr.home.homev2.main.cardV3.ICardFactory;
import com.calnetor.irr.home.homev2.main.cardV3.content.feed.IFeedContent;
import com.calnetor.irr.home.homev2.main.cardV3.content.feed.NoArticleContent;
import com.calnetor.irr.home.homev2.main.cardV3.footer.IFooter;
import com.calnetor.irr.home.homev2.main.cardV3.footer.V3Footer;
import com.calnetor.irr.home.homev2.main.cardV3.header.IHeader;
import com.calnetor.irr.home.homev2.main.cardV3.header.V3Header;
import com.calnetor.irr.home.homev2.share.FeedCardShareActivity;
import com.calnetor.irr.home.utils.HomeTrackUtils;
import com.calnetor.irr.rrp_api.feed.bean.LecturerBean;
import com.calnetor.irr.rrp_api.feed.column.ColumnService;

public class NoArticleCardV3 extends BaseHomeCard implements ICardFactory {

    /**
     * These three are set by compose and read by setBean; they are null until the view has been
     * created.
     */
    private IHeader mHeader;
    private IFeedContent mContent;
    private IFooter mFooter;

    public NoArticleCardV3(Context context) {
        super(context);
    }

    public NoArticleCardV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoArticleCardV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onViewCreated(View view) {
        // The cast assumes the shared layout's ll_container is a LinearLayout.
        compose((LinearLayout) view.findViewById(R.id.ll_container));
    }

    @Override
    protected int getLayout() {
        return R.layout.home_card_v3_base;
    }

    @Override
    public IHeader getHeader() {
        return new V3Header(getContext());
    }

    @Override
    public IFeedContent getContent() {
        return new NoArticleContent(getContext());
    }

    @Override
    public IFooter getFooter() {
        return new V3Footer(getContext());
    }

    @Override
    public void compose(ViewGroup container) {
        mHeader = getHeader();
        mContent = getContent();
        mFooter = getFooter();

        // The order in which views are added is the order shown on screen: header, content,
        // footer.
        container.addView(mHeader.getHeaderView());
        container.addView(mContent.getContentView());
        container.addView(mFooter.getFooterView());
    }

    @Override
    public void setBean(final FeedListBean.DataBean.ListBean bean) {
        super.setBean(bean);
        // The header model is built for the SINGLE card type, while NormalCardV3 passes NORMAL.
        mHeader.setData(CardUtils.getHeaderModel(bean, FeedCardShareActivity.EFeedCardType.SINGLE.name()));
        mContent.setData(bean);
        // The footer model uses the one-argument CardUtils call, so no robo column flag is passed
        // here.
        mFooter.setData(CardUtils.getFooterModel(bean));
        // Each bind subscribes again to the header click stream, and the lambda keeps a reference
        // to this bind's bean.
        if (mHeader instanceof V3Header) {
            ((V3Header)mHeader).clickHeader()
                    .subscribe(o -> {
                        // The service is looked up through ARouter on each tap; if it cannot be
                        // found, the tap does nothing.
                        ColumnService columnService = ARouter.getInstance().navigation(ColumnService.class);
                        if (columnService != null) {
                            LecturerBean lecturer = bean.getLecturer();
                            // A missing lecturer or robo column becomes a null id or link, and
                            // onColumnJump receives those nulls instead of the call being skipped.
                            Long lecturerId = lecturer != null ? lecturer.getLecturerId() : null;
                            FeedListBean.DataBean.ListBean.RoboColumnBean roboColumn = bean.getRoboColumn();
                            Long id = roboColumn != null ? roboColumn.getId() : null;
                            String goodLink = roboColumn != null ? roboColumn.getGoodsLink() : null;
                            columnService.onColumnJump(lecturerId, id, goodLink);
                            // The column click is tracked only when the robo column has an id,
                            // using the feed item id together with that column id.
                            if (id != null) {
                                HomeTrackUtils.clickFeedColumnTrack(bean.getId(), id);
                            }
                        }
                    });
        }

        if (mFooter instanceof V3Footer) {
            ((V3Footer)mFooter).clickAuthor()
                    .subscribe(o -> {
                        String author = bean.getAuthor();
                        // An empty or null author makes the tap do nothing. Otherwise the name is
                        // passed to the author column page under the key "author".
                        if (!TextUtils.isEmpty(author)) {
                            ARouter.getInstance()
                                    .build("/feed/column/author")
                                    .withString("author", author)
                                    .navigation();
                        }
                    });
        }
    }
}
