/*
 * Binds one search result for a movie, series or program into a list row showing its name, release
 * date and a figure cell. The figure cell shows a scaled box-office number for movies and a
 * percentage audience rating for series and programs. ProductCellBean holds the raw values and
 * turns its long release date into display text. setupData overrides the base holder's binding
 * hook and reads that bean. A click on the row container goes to an optional OnCellClickListener
 * with the holder's bean, then to two analytics click trackers.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.view.View;
import android.widget.TextView;

import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder.BaseViewHolder;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class ProductDetailViewHolder extends BaseViewHolder<ProductDetailViewHolder.ProductCellBean> {
    TextView mTvProductName;
    TextView mTvReleaseDate;
    TextView mTvTicket;

    /**
     * Stays null until setOnCellClickListener is called; clicks are still reported to the trackers
     * without it.
     */
    private ProductDetailListAdapter.OnCellClickListener mOnCellClickListener;

    public ProductDetailViewHolder(View itemView) {
        super(itemView);
        mTvProductName = itemView.findViewById(R.id.tv_product_name);
        mTvReleaseDate = itemView.findViewById(R.id.tv_release_date);
        mTvTicket = itemView.findViewById(R.id.tv_ticket);

        View llContainer = itemView.findViewById(R.id.ll_production_container);

        // Only the container view is clickable, not the whole itemView, and it routes to onClick
        // below.
        llContainer.setOnClickListener(this::onClick);
    }

    @Override
    protected void setupData(ProductCellBean bean) {
        mTvProductName.setText(bean.getName());
        mTvReleaseDate.setText(bean.getReleaseDate());

        // Rows with no release show the no_release text whatever their type or figures.
        if (bean.isHasRelease()) {

            switch (bean.getType()) {
                case MOVIE:
                    // An exact zero is treated as missing data rather than shown as a number.
                    if (bean.getTicket() == 0) {
                        mTvTicket.setText(getString(R.string.no_data));

                    } else {
                        // The double is divided before rounding, e.g. a ticket of 1250000 gives
                        // 125.0, which is passed to number2Round.
                        mTvTicket.setText(NumberFormatUtils.number2Round(bean.getTicket() / 10000));
                    }
                    break;
                case SERIES:
                case PROGRAM:
                    if (bean.getAudienceRatings() == 0) {
                        mTvTicket.setText(getString(R.string.no_data));

                    } else {
                        // The rounded rating is inserted into the percent_str_ofs format string; a
                        // zero rating shows no_data instead.
                        mTvTicket.setText(String.format(getString(R.string.percent_str_ofs), NumberFormatUtils.number2Round(bean.getAudienceRatings())));
                    }

                    break;
                default:
                    break;
            }
        } else {
            mTvTicket.setText(getString(R.string.no_release));
        }

    }

    public void onClick(View v) {
        if (mOnCellClickListener != null) {
            // mHolderBean comes from BaseViewHolder, so the listener receives whatever bean the
            // base class last stored.
            mOnCellClickListener.onCellClick(v, mHolderBean);
        }

        // Both trackers run on every click after the listener, whether or not a listener is set.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static class ProductCellBean {
        private String name;

        /**
         * Zero means the date is unknown; getReleaseDate checks for it.
         */
        private long releaseDate;
        private double ticket;

        private boolean hasRelease;

        private EProductType type;

        private double audienceRatings;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns display text, not the raw long: a zero date gives the no_data string from the
         * application context, and any other value is formatted as yyyy-MM-dd with Locale.CHINA.
         */
        public String getReleaseDate() {
            if (releaseDate == 0) {
                return Utils.getContext().getString(R.string.no_data);
            } else {
                return IiaTimeManager.INSTANCE.format(Locale.CHINA, "yyyy-MM-dd", releaseDate);
            }
        }

        public void setReleaseDate(long releaseDate) {
            this.releaseDate = releaseDate;
        }

        public double getTicket() {
            return ticket;
        }

        public void setTicket(double ticket) {
            this.ticket = ticket;
        }

        public boolean isHasRelease() {
            return hasRelease;
        }

        public void setHasRelease(boolean hasRelease) {
            this.hasRelease = hasRelease;
        }

        public EProductType getType() {
            return type;
        }

        public void setType(EProductType type) {
            this.type = type;
        }

        public double getAudienceRatings() {
            return audienceRatings;
        }

        public void setAudienceRatings(double audienceRatings) {
            this.audienceRatings = audienceRatings;
        }
    }

    public enum EProductType {
        MOVIE, SERIES, PROGRAM

    }

    public void setOnCellClickListener(ProductDetailListAdapter.OnCellClickListener onCellClickListener) {
        mOnCellClickListener = onCellClickListener;
    }
}
