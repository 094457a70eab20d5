/*
 * Renders one search-result block of data rows. The list base class asks createCellViewHold for a
 * holder per position, and the holder gets its tracking info injected when it is created. The
 * holder's setContent then fills the row from a RelativeDataBean: highlighted content, plus either
 * the latest value with its unit or a masked value with a lock icon when the user lacks privilege.
 * No header view is built.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calnetor.iia.module_common.utils.EmSpannableString
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.BaseClickListView
import com.calnetor.irr.gongyong.modules.globalsearch.track.BlockCellTrackInfo
import com.calnetor.irr.gongyong.modules.globalsearch.track.IInjectSearchInfo

class RelativeDataView(context: Context) : BaseClickListView<RelativeDataModel.RelativeDataBean, RelativeDataView.ViewHolder>(context) {

    override fun afterCellViewHoldCreated(view_hold: ViewHolder?) {
    }

    override fun createHeadView(): Nothing? {
        return null
    }

    /**
     * Each holder is built with BlockCellTrackInfo from the position, the bean's indicID and its
     * requestId; a null data gives null fields in the track info rather than failing.
     */
    override fun createCellViewHold(postion: Int, data: RelativeDataModel.RelativeDataBean?): ViewHolder {
        return ViewHolder(mContext).apply {
            injectSearchInfo(BlockCellTrackInfo(postion, data?.bean?.indicID, data?.requestId))
        }
    }

    class ViewHolder(private val mContext: Context) : IBaseViewHold<RelativeDataModel.RelativeDataBean>, IInjectSearchInfo {

        private var trackInfo: BlockCellTrackInfo? = null
        private val mRootView: View = View.inflate(mContext, R.layout.globalsearch_relative_data_item, null)
        private val mVBottomLine: View = mRootView.findViewById(R.id.v_bottom_line)
        private val mTvContent: TextView = mRootView.findViewById(R.id.tv_itemtext)
        private val mTvValue: TextView = mRootView.findViewById(R.id.tv_itemValue)

        /**
         * One spannable formatter per holder, reused on every setContent, that styles search
         * matches with color_R1.
         */
        private val mSpannalble = EmSpannableString(EmSpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext, R.color.color_R1))

        override fun setContent(position: Int, data: RelativeDataModel.RelativeDataBean?) {
            if (data == null) {
                return
            }

            mTvContent.text = mSpannalble.getSpannableText(data.content)

            // Only an explicit true hasPrivilege shows the value, so null and false both give the
            // masked text; for example, dataValue 3.2 with unit "%" renders as the label followed
            // by "3.2%".
            mTvValue.text = if (data.bean.hasPrivilege == true) "最新值:${data.bean.dataValue}${data.bean.unit}" else "最新值:**"

            if (data.bean.hasPrivilege != true) {
                val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_data_lock_dark)
                if (drawable != null) {
                    // Bounds must be set by hand because setCompoundDrawables, unlike the
                    // WithIntrinsicBounds variant, draws nothing for a drawable without bounds.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mTvContent.setCompoundDrawables(drawable, null, null, null)
                }
            }

            // Exposes the tracking info injected at creation as the root view's tag; nothing is
            // tagged when none was injected.
            trackInfo?.let { mRootView.tag = it }
        }

        override fun getRootView(): View {
            return mRootView
        }

        /**
         * Takes a View visibility constant such as View.GONE and applies it to the bottom divider.
         */
        override fun setBottomLineVisible(visible: Int) {
            mVBottomLine.visibility = visible
        }

        override fun injectSearchInfo(info: BlockCellTrackInfo) {
            this.trackInfo = info
        }
    }
}
