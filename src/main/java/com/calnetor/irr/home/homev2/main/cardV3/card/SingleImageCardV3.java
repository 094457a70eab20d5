/*
 * Builds one feed card out of three stacked parts: a header, a content area and a footer. When the
 * view is created, compose makes each part through the factory getters and adds their views to the
 * layout's container in that order. setBean then fills every part from the same bean and hooks up
 * two clicks. The header click hands lecturer and column ids to a column service, and the footer's
 * author click opens an author page. compose must have run before setBean, because setBean uses
 * the three fields it sets.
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
import com.calnetor.irr.home.homev2.main.cardV3.content.feed.SingleImageContent;
import com.calnetor.irr.home.homev2.main.cardV3.footer.IFooter;
import com.calnetor.irr.home.homev2.main.cardV3.footer.V3Footer;
import com.calnetor.irr.home.homev2.main.cardV3.header.IHeader;
import com.calnetor.irr.home.homev2.main.cardV3.header.V3Header;
import com.calnetor.irr.home.homev2.share.FeedCardShareActivity;
import com.calnetor.irr.home.utils.HomeTrackUtils;
import com.calnetor.irr.rrp_api.feed.bean.LecturerBean;
import com.calnetor.irr.rrp_api.feed.column.ColumnService;

import io.reactivex.Observable;

/**
 * @ClassName: SingleImageCardV3
 * @Description: 资讯大图流
 */
public class SingleImageCardV3 extends BaseHomeCard implements ICardFactory {

	/**
	 * These three are set only in compose and stay null until the view is created, so calling
	 * setBean earlier would throw.
	 */
	private IHeader mHeader;
	private IFeedContent mContent;
	private IFooter mFooter;

	public SingleImageCardV3(Context context) {
		super(context);
	}

	public SingleImageCardV3(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SingleImageCardV3(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onViewCreated(View view) {
		LinearLayout container = view.findViewById(R.id.ll_container);
		compose(container);
	}

	@Override
	protected int getLayout() {
		return R.layout.home_card_v3_base;
	}

	@Override
	public IHeader getHeader() {
		// Each call makes a new instance, so only the one compose stored in mHeader is the view on
		// screen.
		return new V3Header(getContext());
	}

	@Override
	public IFeedContent getContent() {
		return new SingleImageContent(getContext());
	}

	@Override
	public IFooter getFooter() {
		return new V3Footer(getContext());
	}

	public Observable<Object> getViewClick() {
		return null;
	}

	@Override
	public void compose(ViewGroup contentContainer) {
		mHeader = getHeader();
		mContent = getContent();
		mFooter = getFooter();

		// The order of these adds sets the order of the parts in the container.
		contentContainer.addView(mHeader.getHeaderView());
		contentContainer.addView(mContent.getContentView());
		contentContainer.addView(mFooter.getFooterView());
	}

	@Override
	public void setBean(final FeedListBean.DataBean.ListBean bean) {
		super.setBean(bean);
		// The header model is built with the SINGLE card type name, and the footer model is told
		// whether the bean carries a column.
		mHeader.setData(CardUtils.getHeaderModel(bean, FeedCardShareActivity.EFeedCardType.SINGLE.name()));
		mContent.setData(bean);
		mFooter.setData(CardUtils.getFooterModel(bean, bean.isRoboColumn()));

		// The lambda captures this bean, so a header click always acts on the item bound in this
		// call.
		if (mHeader instanceof V3Header) {
			((V3Header) mHeader).clickHeader().subscribe(o -> {
				ColumnService iService = ARouter.getInstance()
							.navigation(ColumnService.class);
				// If no ColumnService can be found, the click does nothing, not even tracking.
				if (iService != null) {
					LecturerBean lecturerBean = bean.getLecturer();
					// Missing lecturer or column data is passed on as null ids and a null URL.
					Long lecturerId = lecturerBean != null ? lecturerBean.getLecturerId() : null;
					Long columnId = null;
					String columnUrl = null;
					FeedListBean.DataBean.ListBean.RoboColumnBean roboColumn = bean.getRoboColumn();
					if (roboColumn != null) {
						columnId = roboColumn.getId();
						columnUrl = roboColumn.getGoodsLink();
					}

					iService.onColumnJump(lecturerId, columnId, columnUrl);

					// Tracking happens only when the bean has a column id; a jump made with just a
					// lecturer id is not tracked.
					if (columnId != null) {
						HomeTrackUtils.clickFeedColumnTrack(bean.getId(), columnId);
					}
				}
			});
		}

		if (mFooter instanceof V3Footer) {
			((V3Footer) mFooter).clickAuthor().subscribe(o -> {
				String author = bean.getAuthor();
				// A null or empty author makes the click do nothing.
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
