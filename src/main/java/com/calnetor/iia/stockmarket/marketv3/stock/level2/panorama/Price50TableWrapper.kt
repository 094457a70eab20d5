/*
 * Shows a level-2 order book snapshot as a two-sided table. Each side has ten price rows, a queue
 * area that shows up to fifty orders in groups of five, and one summary text. setTenPrice is the
 * entry point. It sets the shared isFifthGear flag, fills the two summary texts and both queue
 * holders, and then calls setList to redraw every row. Each row holder keeps the bean it showed
 * last. This lets its fourth column show the change in hands between updates when both books have
 * exactly five levels, and hands per order otherwise.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.panorama

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.irr.rrp_api.stock.level2.bean.FiftyPricesBean
import com.calnetor.irr.rrp_api.stock.level2.bean.TenPricesBean
import kotlin.math.ceil
import kotlin.math.max

class Price50TableWrapper(rootView: View) {
    /**
     * The sell side uses the left container and the buy side uses the right one. The child indices
     * below depend on this layout's order.
     */
    private val sellContainer: ViewGroup = rootView.findViewById(R.id.ll_left_container)
    private val buyContainer: ViewGroup = rootView.findViewById(R.id.ll_right_container)
    private val buy1Money: TextView = rootView.findViewById(R.id.tv_buy_money)
    private val sell1OrderNumber: TextView = rootView.findViewById(R.id.tv_sell_number)

    //50档
    private val buy50Price: Price50Holder = Price50Holder(buyContainer.getChildAt(2) as ViewGroup)
    /**
     * In each container, child 2 holds the queue area. Child 1 is the first price row, and
     * children 3 to 11 are the rows for levels two to ten.
     */
    private val sell50Price: Price50Holder = Price50Holder(sellContainer.getChildAt(2) as ViewGroup)
    //10档
    private val sellList = mutableListOf(
        PriceTopHolder(sellContainer.getChildAt(1)),
        PriceHolder(sellContainer.getChildAt(3)),
        PriceHolder(sellContainer.getChildAt(4)),
        PriceHolder(sellContainer.getChildAt(5)),
        PriceHolder(sellContainer.getChildAt(6)),
        PriceHolder(sellContainer.getChildAt(7)),
        PriceHolder(sellContainer.getChildAt(8)),
        PriceHolder(sellContainer.getChildAt(9)),
        PriceHolder(sellContainer.getChildAt(10)),
        PriceHolder(sellContainer.getChildAt(11))
    )

    /**
     * Index 0 is a PriceTopHolder, so the first level's fourth column follows the isFifthGear
     * rule. Indices 1 to 9 are PriceHolders, which always show the change in volume.
     */
    private val buyList = mutableListOf(
        PriceTopHolder(buyContainer.getChildAt(1)),
        PriceHolder(buyContainer.getChildAt(3)),
        PriceHolder(buyContainer.getChildAt(4)),
        PriceHolder(buyContainer.getChildAt(5)),
        PriceHolder(buyContainer.getChildAt(6)),
        PriceHolder(buyContainer.getChildAt(7)),
        PriceHolder(buyContainer.getChildAt(8)),
        PriceHolder(buyContainer.getChildAt(9)),
        PriceHolder(buyContainer.getChildAt(10)),
        PriceHolder(buyContainer.getChildAt(11))
    )

    /**
     * This is true only when both books have exactly five levels. It is read by every
     * PriceTopHolder whenever setBean runs.
     */
    private var isFifthGear = false

    init {
        // Rows start with labels numbered from 1, a price of zero (shown as "--") and an empty
        // bean. That bean becomes each holder's data, against which the first real update is
        // compared.
        sellList.forEachIndexed { index, it ->
            it.setBean(PriceHolderBean("卖${index + 1}", 0.0, FiftyPricesBean()))
            // Shades every other row. Because the index is zero-based, the second, fourth and
            // later rows get the background.
            if (index % 2 != 0){
                it.view.setBackgroundColor(Color.parseColor("#88F8F8F8"))
            }
        }
        buyList.forEachIndexed { index, it ->
            it.setBean(PriceHolderBean("买${index + 1}", 0.0, FiftyPricesBean()))
            if (index % 2 != 0){
                it.view.setBackgroundColor(Color.parseColor("#88F8F8F8"))
            }
        }
    }

    /**
     * Levels beyond the book's length get an empty bean, so rows left over from a deeper earlier
     * snapshot are cleared instead of keeping stale numbers.
     */
    fun setList(bean: TenPricesBean) {
        sellList.forEachIndexed { index, holder ->
            if (index >= bean.askBook.size) {
                holder.setBean(PriceHolderBean("卖${index + 1}", bean.prevClosePrice, FiftyPricesBean()))
            } else {
                holder.setBean(PriceHolderBean("卖${index + 1}", bean.prevClosePrice, bean.askBook[index]))
            }
        }
        buyList.forEachIndexed { index, holder ->
            if (index >= bean.bidBook.size) {
                holder.setBean(PriceHolderBean("买${index + 1}", bean.prevClosePrice, FiftyPricesBean()))
            } else {
                holder.setBean(PriceHolderBean("买${index + 1}", bean.prevClosePrice, bean.bidBook[index]))
            }
        }
    }

    fun setTenPrice(bean: TenPricesBean) {
        val askBook = bean.askBook
        val bidBook = bean.bidBook
        // If either side is null or empty, nothing is touched, including the rows and isFifthGear.
        if (askBook.isNullOrEmpty() || bidBook.isNullOrEmpty()) return
        isFifthGear = askBook.size == 5 && bidBook.size == 5
        val ask = askBook[0]
        val bid = bidBook[0]
        // Only the first levels' order queues are shown, and both sides share the longer queue's
        // size so they get the same number of rows.
        var askSize = if (CollectionUtils.isEmpty(ask.orderBook)) 0 else ask.orderBook.size
        var bidSize = if (CollectionUtils.isEmpty(bid.orderBook)) 0 else bid.orderBook.size
        askSize = max(askSize, bidSize)
        // count is the number of five-entry rows, rounded up. For example, 23 entries give 23 / 5
        // = 4 with a remainder of 3, so count becomes 5.
        val hsl = askSize % 5

        var count = askSize / 5
        if (hsl != 0) {
            count += 1
        }
        // Volume is divided by 100 to get hands, using integer division. For example, 1,234,567
        // becomes 12345 hands, which reaches 10000 and is formatted from 1.2345 with the unit 万手.
        if (bid.volume != 0) {
            val sHandNum = bid.volume / 100
            sell1OrderNumber.text = if (sHandNum >= 10000) {
                formatNumber(sHandNum.toDouble() / 10000, "万手")
            } else {
                "${sHandNum}手"
            }
        } else {
            sell1OrderNumber.text = "--"
        }

        if (ask.volume != 0) {
            // Money is the first ask price times the first ask volume. Amounts of 10000 or more
            // are shown divided by 10000 with the unit 万元.
            val money = ask.price * ask.volume
            buy1Money.text = if (money >= 10000) {
                "${NumberFormatUtils.number2Round(money / 10000)}万元"
            } else {
                NumberFormatUtils.number2Round(money) + "元"
            }
        } else {
            buy1Money.text = "--"
        }
        // The queue holders are updated only when both first levels have a queue. Otherwise they
        // keep their last content.
        if (bid.orderBook != null && ask.orderBook != null) {
            buy50Price.setData(count, bid.orderBook)
            sell50Price.setData(count, ask.orderBook)
        }
        // Runs last so that the row holders read the isFifthGear value computed above.
        setList(bean)
    }

    /**
     * When the previous bean is missing or has zero volume, the column is blanked. If the volume
     * in hands is unchanged, both the text and the colour stay as they were from the last update.
     */
    inner class PriceHolder(view: View) : PriceTopHolder(view) {

        override fun setFourthValue(bean: PriceHolderBean) {
            if (data == null || data?.volume == 0) {
                tvPriceFourth.text = ""
                return
            }
            // Both volumes are compared in whole hands, so a change of under 100 between updates
            // may show nothing.
            val old = (data?.volume ?: 0) / 100
            val new = bean.volume / 100

            if (new > old) {
                tvPriceFourth.setTextColor(ContextCompat.getColor(view.context, R.color.color_R7))
                tvPriceFourth.text = "+${(new - old)}"
            } else if (new < old) {
                tvPriceFourth.setTextColor(ContextCompat.getColor(view.context, R.color.color_G1))
                tvPriceFourth.text = "-${(old - new)}"
            }
        }
    }

    /**
     * Expects a ViewGroup whose first four children are TextViews: label, price, count and the
     * fourth column.
     */
    open inner class PriceTopHolder(val view: View) {
        private val tvPriceType = (view as ViewGroup).getChildAt(0) as TextView
        private val tvPrice = (view as ViewGroup).getChildAt(1) as TextView
        private val tvPriceCount = (view as ViewGroup).getChildAt(2) as TextView
        val tvPriceFourth = (view as ViewGroup).getChildAt(3) as TextView

        /**
         * This is the bean from the previous setBean call. setFourthValue compares the new bean
         * against it.
         */
        var data: PriceHolderBean? = null

        fun setBean(bean: PriceHolderBean) {
            // The price is coloured by comparison with the previous close: the R7 colour if above,
            // G1 if below, and H20 if equal.
            if (bean.prevClosePrice < bean.price) {
                tvPrice.setTextColor(ContextCompat.getColor(view.context, R.color.color_R7))
            } else if (bean.prevClosePrice > bean.price) {
                tvPrice.setTextColor(ContextCompat.getColor(view.context, R.color.color_G1))
            } else {
                tvPrice.setTextColor(ContextCompat.getColor(view.context, R.color.color_H20))
            }
            tvPriceType.text = bean.priceType
            tvPrice.text = if (bean.price == 0.0) "--" else NumberFormatUtils.number2Round(bean.price)
            // Rounds up to whole hands, so 150 shares show as 2. A volume of zero or less shows
            // "--".
            val countNumber = ceil(bean.volume.toDouble() / 100)
            if (countNumber <= 0) {
                tvPriceCount.text = "--"
            } else {
                tvPriceCount.text = if (countNumber >= 10000) {
                    formatNumber(countNumber / 10000, "万")
                } else {
                    "${countNumber.toLong()}"
                }
            }
            // This must run before data is replaced, because setFourthValue reads the previous
            // bean from data.
            setFourthValue(bean)
            data = bean
        }

        open fun setFourthValue(bean: PriceHolderBean) {
            // With five levels, the column shows the signed change in hands. Otherwise it shows
            // average hands per order. For example, 1000 shares across 3 orders gives 10 / 3 ≈
            // 3.33, passed to formatNumber with the unit 手/笔.
            if (isFifthGear) {
                if (data != null && data?.volume != 0) {
                    val old = (data?.volume ?: 0) / 100
                    val new = bean.volume / 100

                    if (new > old) {
                        tvPriceFourth.setTextColor(ContextCompat.getColor(view.context, R.color.color_R7))
                        tvPriceFourth.text = "+${(new - old)}"
                    } else if (new < old) {
                        tvPriceFourth.setTextColor(ContextCompat.getColor(view.context, R.color.color_G1))
                        tvPriceFourth.text = "-${(old - new)}"
                    }
                } else {
                    tvPriceFourth.text = ""
                }
            } else {
                if (bean.volume != 0 && bean.orderNum != 0) {
                    val value = ceil(bean.volume.toDouble() / 100) / bean.orderNum
                    tvPriceFourth.text = if (value > 10000) {
                        formatNumber(value / 10000, "万手/笔")
                    } else {
                        formatNumber(value, "手/笔")
                    }
                } else {
                    tvPriceFourth.text = "--"
                }
            }
        }

    }

    /**
     * Copies every listed field from the source bean and adds a row label and the previous close.
     * setBean therefore reads one object, and data keeps the values that were passed in.
     */
    class PriceHolderBean(
        var priceType: String = "",
        var prevClosePrice: Double = 0.0,
        bean: FiftyPricesBean)
        : FiftyPricesBean() {

        init {
            ticker = bean.ticker
            shortNM = bean.shortNM
            exchangeCD = bean.exchangeCD
            dataTime = bean.dataTime
            side = bean.side
            price = bean.price
            volume = bean.volume
            orderNum = bean.orderNum
            noOrder = bean.noOrder
            orderBook = bean.orderBook
        }
    }

    /**
     * Rounds the value through number2Round with 1 and drops a trailing ".0", so 3.0 shows as 3.
     * When a unit is given, the unit text is drawn at a fixed 8dp size.
     */
    fun formatNumber(value: Double, unit: String = ""): CharSequence {
        var str = NumberFormatUtils.number2Round(value, 1)
        if (str.endsWith(".0")) {
            str = str.replace(".0", "")
        }
        val content = "$str$unit"
        return if (TextUtils.isEmpty(unit)) {
            content
        } else {
            SpannableString(content).apply {
                val span = AbsoluteSizeSpan(8, true)
                // The span starts at the first occurrence of the unit. Because the unit is
                // appended last, this is normally the suffix itself.
                setSpan(span, content.indexOf(unit), content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

}
