/*
 * Fills a two-sided level-2 quote panel from a ten-level book snapshot. The constructor binds row
 * holders to fixed child positions of a left (sell) and right (buy) container and shows
 * placeholder rows. setTenPrice then writes the first-level headline figures, passes the first
 * entries' order books to two Price50Holder views, and refreshes ten rows per side. Each row
 * holder keeps the bean it last showed, so rows after the first can display the change in 手
 * between one setTenPrice call and the next.
 */
package com.calnetor.iia.stockmarket.stockdetail.level2.panorama

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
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
import kotlin.math.max

/**
 * Both containers must have at least twelve children. Index 1 is the top row, index 2 is a
 * ViewGroup for Price50Holder, and indices 3 to 11 are the remaining rows. Index 0 is not read
 * here.
 */
class Price50TableWrapper(rootView: View) {
    private val sellContainer = rootView.findViewById<ViewGroup>(R.id.ll_left_container)
    private val buyContainer = rootView.findViewById<ViewGroup>(R.id.ll_right_container)
    private val buy1Money = rootView.findViewById<TextView>(R.id.tv_buy_money) //买一金额
    private val sell1OrderNumber = rootView.findViewById<TextView>(R.id.tv_sell_number) //卖一委托笔数


    /**
     * Built on the right container's child 2; in setTenPrice it receives the orderBook of the
     * first bidBook entry.
     */
    private val buy50Price: Price50Holder

    /**
     * Built on the left container's child 2; in setTenPrice it receives the orderBook of the first
     * askBook entry.
     */
    private val sell50Price: Price50Holder

    /**
     * Ten rows: index 0 is a PriceTopHolder and indices 1 to 9 are PriceHolders. They match
     * askBook entries 0 to 9 by position.
     */
    private val sellList: MutableList<PriceTopHolder>
    /**
     * Same layout as sellList, matched to bidBook entries 0 to 9.
     */
    private val buyList: MutableList<PriceTopHolder>

    init {
        buy50Price = Price50Holder(buyContainer.getChildAt(2) as ViewGroup)
        sell50Price = Price50Holder(sellContainer.getChildAt(2) as ViewGroup)

        sellList = mutableListOf(PriceTopHolder(sellContainer.getChildAt(1)),
                PriceHolder(sellContainer.getChildAt(3)),
                PriceHolder(sellContainer.getChildAt(4)),
                PriceHolder(sellContainer.getChildAt(5)),
                PriceHolder(sellContainer.getChildAt(6)),
                PriceHolder(sellContainer.getChildAt(7)),
                PriceHolder(sellContainer.getChildAt(8)),
                PriceHolder(sellContainer.getChildAt(9)),
                PriceHolder(sellContainer.getChildAt(10)),
                PriceHolder(sellContainer.getChildAt(11)))

        buyList = mutableListOf(PriceTopHolder(buyContainer.getChildAt(1)),
                PriceHolder(buyContainer.getChildAt(3)),
                PriceHolder(buyContainer.getChildAt(4)),
                PriceHolder(buyContainer.getChildAt(5)),
                PriceHolder(buyContainer.getChildAt(6)),
                PriceHolder(buyContainer.getChildAt(7)),
                PriceHolder(buyContainer.getChildAt(8)),
                PriceHolder(buyContainer.getChildAt(9)),
                PriceHolder(buyContainer.getChildAt(10)),
                PriceHolder(buyContainer.getChildAt(11)))

        // Shows placeholder labels 卖1 to 卖10 with a previous close of 0.0. Odd indices (the 2nd,
        // 4th and later rows) get a tinted background here, and nothing later resets it.
        sellList.onEachIndexed { index, priceHolder ->
            priceHolder.setBean(PriceHolderBean("卖${index + 1}", 0.0,  FiftyPricesBean()))
            //隔行换色
            if (index % 2 != 0) {
                priceHolder.view.setBackgroundColor(Color.parseColor("#88F8F8F8"))
            }
        }

        buyList.onEachIndexed { index, priceHolder ->
            priceHolder.setBean(PriceHolderBean("买${index + 1}", 0.0, FiftyPricesBean()))
            //隔行换色
            if (index % 2 != 0) {
                priceHolder.view.setBackgroundColor(Color.parseColor("#88F8F8F8"))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setTenPrice(bean: TenPricesBean) {
        // Nothing is updated unless both books exist and hold at least ten entries, because the
        // row loops below read indices 0 to 9 without bounds checks.
        val sellData = bean.askBook
        val buyData = bean.bidBook
        if (sellData == null || buyData == null) {
            return
        }
        if (sellData.size < 10 || buyData.size < 10) {
            return
        }

        // buy1 is the first ask entry and sell1 is the first bid entry.
        val buy1 = sellData[0]
        val sell1 = buyData[0]

        val size1 = if (CollectionUtils.isEmpty(buy1.orderBook)) 0 else buy1.orderBook.size //买一orderBook的数量
        val size2 = if (CollectionUtils.isEmpty(sell1.orderBook)) 0 else sell1.orderBook.size //卖一orderBook的数量

        // Takes the larger order-book length divided by five, rounded up. For example, 12 gives 2
        // with a remainder, so 3; 10 gives 2; 0 gives 0.
        var size = max(size1, size2)
        size = if (size % 5 == 0) {
            size / 5
        } else {
            size / 5 + 1
        }

        // Integer division by 100 drops any remainder. For example, a volume of 1,500,000 gives
        // 15000, which reaches 10000, so the text is formatNumber(1.5, "万手").
        if (sell1.volume != 0) {
            val a = sell1.volume / 100
            sell1OrderNumber.text = if (a >= 10000) formatNumber(a.toDouble() / 10000, "万手") else "${a}手"
        } else {
            sell1OrderNumber.text = "--"
        }

        if (buy1.volume != 0) {
            // An Int volume times a Double price gives a Double amount. At 10000 or more, the
            // amount is shown divided by 10000 with 万元.
            val buy1Money = buy1.volume * buy1.price
            this@Price50TableWrapper.buy1Money.text = if (buy1Money >= 10000) {
                "${NumberFormatUtils.number2Round(buy1Money / 10000)}万元"
            } else {
                "${NumberFormatUtils.number2Round(buy1Money)}元"
            }
        } else {
            this@Price50TableWrapper.buy1Money.text = "--"
        }

        // If either order book is null, both Price50Holder views keep whatever they showed before.
        if (sell1.orderBook != null && buy1.orderBook != null) {
            buy50Price.setData(size, sell1.orderBook)
            sell50Price.setData(size, buy1.orderBook)
        }

        // Row i gets askBook[i] together with the snapshot's previous close, so its price colour
        // compares against that close.
        sellList.onEachIndexed { index, priceHolder ->
            priceHolder.setBean(PriceHolderBean("卖${index + 1}", bean.prevClosePrice, sellData[index]))
        }

        buyList.onEachIndexed { index, priceHolder ->
            priceHolder.setBean(PriceHolderBean("买${index + 1}", bean.prevClosePrice, buyData[index]))
        }
    }

    @Suppress("unused")
    fun formatNumber(num: Double, unit: String = ""): CharSequence {
        val value = NumberFormatUtils.number2Round(num, 1).let {
            if (it.endsWith(".0")) {
                it.replace(".0", "")
            } else {
                it
            }
        }


        val string = "${value}${unit}"

        return if (TextUtils.isEmpty(unit)) {
            string
        } else {
            val spannableString = SpannableString(string)
            val absoluteSizeSpan = AbsoluteSizeSpan(8, true)
            spannableString.setSpan(absoluteSizeSpan, string.indexOf(unit), string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            spannableString
        }
    }


    /**
     * The view must be a ViewGroup whose first four children are TextViews. The class is open so
     * PriceHolder can replace the fourth column's logic.
     */
    open inner class PriceTopHolder(val view: View) {
        private val tvPriceType = (view as ViewGroup).getChildAt(0) as TextView //卖1 买1
        private val tvPrice = view.getChildAt(1) as TextView //买1价格  卖1价格
        private val tvPriceCount = view.getChildAt(2) as TextView //买手数 卖手数
        val tvPriceFourth = view.getChildAt(3) as TextView //买家 卖家
        /**
         * setBean assigns this only after setFourthValue runs, so an override still sees the
         * previously shown bean.
         */
        var data: PriceHolderBean? = null

        fun setBean(bean: PriceHolderBean) {
            // The price colour compares against prevClosePrice: above uses R7, below uses G1, and
            // equal uses H20.
            when {
                //涨
                bean.prevClosePrice < bean.price -> {
                    tvPrice.setTextColor(ContextCompat.getColor(view.context, R.color.color_R7))
                }
                //跌
                bean.prevClosePrice > bean.price -> {
                    tvPrice.setTextColor(ContextCompat.getColor(view.context, R.color.color_G1))
                }
                else -> {
                    //不涨不跌
                    tvPrice.setTextColor(ContextCompat.getColor(view.context, R.color.color_H20))
                }
            }

            tvPriceType.text = bean.priceType
            tvPrice.text = if (bean.price == 0.0) "--" else NumberFormatUtils.number2Round(bean.price)
            // Converts shares to 手, rounding up. For example, 250 gives ceil(2.5) = 3, and
            // 2,000,000 gives 20000, shown as formatNumber(2.0, "万").
            val volume = Math.ceil(bean.volume.toDouble() / 100)
            if (volume <= 0) {
                tvPriceCount.text = "--"
            } else {
                tvPriceCount.text = if (volume >= 10000) {
                    formatNumber(volume / 10000, "万")
                } else {
                    volume.toLong().toString()
                }
            }
            setFourthValue(bean)
            data = bean
        }

        open fun setFourthValue(bean: PriceHolderBean) {
            // Shows average 手 per order. A zero volume or zero order count shows -- and avoids
            // dividing by zero. For example, 1000 shares over 4 orders gives 10 / 4 = 2.5手/笔. The
            // 万 form applies only above 10000.
            if (bean.volume == 0 || bean.orderNum == 0) {
                tvPriceFourth.text = "--"
            } else {
                val v = Math.ceil(bean.volume.toDouble() / 100) / bean.orderNum
                tvPriceFourth.text = if ( v > 10000 ) {
                        formatNumber(v / 10000, "万手/笔")
                    } else {
                        formatNumber(v, "手/笔")
                    }


            }
        }
    }

    inner class PriceHolder(view: View) : PriceTopHolder(view) {
        @SuppressLint("SetTextI18n")
        override fun setFourthValue(bean: PriceHolderBean) {
            val info = data
            // No earlier bean, or an earlier volume of 0, clears the column. Both volumes are
            // truncated to 手: going from 350 to 520 gives 3 to 5, shown in red as +2. When the
            // counts are equal, neither branch runs, so the text and colour from an earlier call
            // remain.
            if (info == null || info.volume == 0) {
                tvPriceFourth.text = ""
            } else {
                val count = info.volume / 100
                val newCount = bean.volume / 100
                if (newCount > count) {
                    tvPriceFourth.setTextColor(ContextCompat.getColor(view.context, R.color.color_R7))
                    tvPriceFourth.text = "+${newCount - count}"
                } else if (newCount < count) {
                    tvPriceFourth.setTextColor(ContextCompat.getColor(view.context, R.color.color_G1))
                    tvPriceFourth.text = "-${count - newCount}"
                }
            }
        }
    }

    /**
     * Copies a FiftyPricesBean's fields into a subclass that also carries the row label and the
     * previous close read by setBean.
     */
    class PriceHolderBean(var priceType: String = "", var prevClosePrice: Double = 0.0, bean: FiftyPricesBean) : FiftyPricesBean() {
        init {
            ticker = bean.ticker // 证券代码
            shortNM = bean.shortNM // 证券简称
            exchangeCD = bean.exchangeCD // 交易所
            dataTime = bean.dataTime //行情时间
            side = bean.side
            price = bean.price  //委托价格
            volume = bean.volume //委托数量
            orderNum = bean.orderNum  //该档的委托数目
            noOrder = bean.noOrder
            orderBook = bean.orderBook  //该档委托的详细信息
        }
    }
}
