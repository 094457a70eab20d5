/*
 * Lists calendar events: the adapter inflates item_calendar_list_detail rows and pairs each row
 * with a ViewHolder, which binds its views and preloads four coloured tag icons. getView passes
 * the event at each position to setCalendarEvent, which picks the icon, tag text, title markup and
 * visible bottom views from the event type. It also stores the event, so a tap on the row cell
 * opens an economic or IPO detail route through ARouter, passing the event's identifiers.
 */
package com.calnetor.irr.gongyong.modules.calendar.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.utils.IRASpannableString;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto.CalendarEvent;
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto.EventType;
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto.IPOCalendarEvent;
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto.IPOPlanOfflineCalendarEvent;
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto.IPOPlanOnlineCalendarEvent;
import com.calnetor.irr.gongyong.R;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class CalendarDetailListAdapter extends ArrayListAdapter<CalendarEvent,
        CalendarDetailListAdapter.ViewHolder> {


    public CalendarDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void getView(int position, View convertView,
                           ViewHolder viewHolder, ViewGroup parent) {
        // Guards against a position past the end of mList; such a row keeps whatever the recycled
        // holder last showed.
        if (mList.size() > position) {
            CalendarEvent calendarEvent = mList.get(position);
            viewHolder.setCalendarEvent(calendarEvent);
        }
    }
    

    @Override
    protected View getConvertView(ViewGroup parent) {
        // The row is inflated with no parent, so the layout params on the XML root are not applied
        // here.
        return View.inflate(mContext, R.layout.item_calendar_list_detail, null);
    }

    @Override
    protected ViewHolder holderChildView(View view) {
        // The holder needs the context for strings and drawables; it binds its views in its own
        // constructor.
        return new ViewHolder(view, mContext);
    }

    public static class ViewHolder {
        @BindView(R.id.tv_center_tag)
        TextView mTvType;
        @BindView(R.id.tv_source)
        TextView mTvSource;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_bottom_content_0)
        TextView mTvBottomContent0;
        @BindView(R.id.tv_bottom_content_1)
        TextView mTvBottomContent1;
        @BindView(R.id.tv_bottom_content_2)
        TextView mTvBottomContent2;
        @BindView(R.id.ll_bottom_content)
        LinearLayout mLlBottomContent;
        @BindView(R.id.cell_content)
        RelativeLayout mCellContent;

        private NumberFormat mNumberFormat;
        private Drawable mDrawableRed;
        private Drawable mDrawableBlue;
        private Drawable mDrawableGreen;
        private Drawable mDrawableYellow;
        private Context mContext;
        private IRASpannableString mIRASpannableString;

        private CalendarEvent mCalendarEvent;
        

        public void setCalendarEvent(CalendarEvent event) {
            // The event is stored before the null check, so after a null event onClick does
            // nothing, even though the views still show the previous row.
            this.mCalendarEvent = event;
            if (event == null) {
                return;
            }
            EventType type = event.getType();
            if (type == EventType.ECONOMY) {
                mTvType.setCompoundDrawables(mDrawableBlue, null, null, null);
                mTvTitle.setText(event.getName());
                mTvType.setText(mContext.getString(R.string.economy));

                mLlBottomContent.setVisibility(View.VISIBLE);
                mTvSource.setVisibility(View.VISIBLE);
            } else {
                String msg;
                // For a new issue, the title is the short name plus a separator, wrapped in <em>
                // for IRASpannableString. The issue_price resource is then filled with the price's
                // String.valueOf text, with no rounding, so a price of 12.5 appears as "12.5".
                if (type == EventType.EQUIPO) { // 新股发行
                    IPOCalendarEvent eventinfo = event.getIpoEvent();
                    String secShortName = "<em>" + eventinfo.getSecShortName() + "\uff1a</em>";
                    String issuePrice = mContext.getString(R.string.issue_price);
                    issuePrice = String.format(issuePrice, String.valueOf(eventinfo.getIssuePrice()));
                    msg = secShortName + issuePrice;
                    mTvType.setCompoundDrawables(mDrawableYellow, null, null, null);
                    mTvTitle.setText(mIRASpannableString.getSpannableText(msg));
                    mTvType.setText(mContext.getString(R.string.equipo));
                } else if (type.toString().contains("IPOOFFLINE")) { // 网下
                    IPOPlanOfflineCalendarEvent eventinfo = event.getIpoplanOfflineEvent();
                    String secShortName = "<em>" + eventinfo.getSecShortName() + "\uff1a</em>";
                    String msgOffline = eventinfo.getOfflineArrange();
                    msg = secShortName + msgOffline;
                    mTvType.setCompoundDrawables(mDrawableGreen, null, null, null);
                    mTvTitle.setText(mIRASpannableString.getSpannableText(msg));
                    mTvType.setText(mContext.getString(R.string.ipooffline));
                } else if (type.toString().contains("IPOONLINE")) { // 网上
                    IPOPlanOnlineCalendarEvent eventinfo = event.getIpoplanOnlineEvent();
                    String secShortName = "<em>" + eventinfo.getSecShortName() + "\uff1a</em>";
                    String msgOnline = eventinfo.getOnlineArrange();
                    msg = secShortName + msgOnline;
                    mTvType.setCompoundDrawables(mDrawableRed, null, null, null);
                    mTvTitle.setText(mIRASpannableString.getSpannableText(msg));
                    mTvType.setText(mContext.getString(R.string.ipoonline));
                }

                // Every non-economy row hides the bottom block and the source; the economy branch
                // shows them again when a holder is reused.
                mLlBottomContent.setVisibility(View.GONE);
                mTvSource.setVisibility(View.GONE);
            }
        }

        ViewHolder(View view, Context context) {
            mContext = context;
            // Binding fills the @BindView fields and attaches the cell click handler before any
            // event is set.
            ButterKnife.bind(this, view);

            mNumberFormat = NumberFormat.getInstance();
            mNumberFormat.setMaximumFractionDigits(2);
            mNumberFormat.setMinimumFractionDigits(2);
            mNumberFormat.setRoundingMode(RoundingMode.HALF_UP);
            mNumberFormat.setGroupingUsed(false);

            // Bounds are set to the minimum size because setCompoundDrawables draws using the
            // drawable's own bounds; without them the tag icon would have zero size.
            mDrawableRed = ContextCompat.getDrawable(context, R.drawable.tittle2xred);
            mDrawableRed.setBounds(0, 0, mDrawableRed.getMinimumWidth(),
                    mDrawableRed.getMinimumHeight());

            mDrawableBlue = ContextCompat.getDrawable(context, R.drawable.tittle2xblue);
            mDrawableBlue.setBounds(0, 0, mDrawableBlue.getMinimumWidth(),
                    mDrawableBlue.getMinimumHeight());

            mDrawableGreen = ContextCompat.getDrawable(context, R.drawable.tittle2xgreen);
            mDrawableGreen.setBounds(0, 0, mDrawableGreen.getMinimumWidth(),
                    mDrawableGreen.getMinimumHeight());

            mDrawableYellow = ContextCompat.getDrawable(context, R.drawable.tittle2xyellow);
            mDrawableYellow.setBounds(0, 0, mDrawableYellow.getMinimumWidth(),
                    mDrawableYellow.getMinimumHeight());
        }

        @OnClick(R.id.cell_content)
        public void onClick(View view) {
            // Taps made before any event is set, or after a null event, are ignored.
            if (mCalendarEvent != null) {
                EventType type = mCalendarEvent.getType();
                if (type == EventType.ECONOMY) {
                    // Economy events open their detail with the publish date as both the begin and
                    // the end of the range.
                    ARouter.getInstance().build("/calendar/economic/detail")
                            .withString("bundle_event_id", mCalendarEvent.getEventId())
                            .withString("bundle_event_begindate", mCalendarEvent.getPublishDate())
                            .withString("bundle_event_enddate", mCalendarEvent.getPublishDate())
                            .navigation();

                } else {
                    // 事件的id
                    String eventId = mCalendarEvent.getEventId();

                    // Every other type goes to the IPO detail, with the enum passed as a
                    // Serializable extra alongside the event id.
                    ARouter.getInstance().build("/calendar/ipo/detail")
                            .withSerializable("bundle_event_type", type)
                            .withString("bundle_event_id", eventId)
                            .navigation();
                }
            }
        }
    }
}
