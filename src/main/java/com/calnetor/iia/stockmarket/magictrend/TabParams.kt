/*
 * A fixed set of four indices, each carrying a display name, security id, description and tip
 * text. The companion looks them up by tab position in declaration order.
 */
package com.calnetor.iia.stockmarket.magictrend

//静态接口参数
enum class TabParams(
    var secName: String,
    var secId: String, var desc: String, var tips: String) {
    HS300("沪深300", "000300.ZICN", "代表大盘蓝筹股", ""),
    SZ50("上证50", "000016.ZICN", "代表大盘股", ""),
    ZZ500("中证500", "000905.ZICN", "代表中盘股", ""),
    CYB("创业板指", "399006.ZICN", "代表中小盘", "");




    companion object {
        /**
         * Builds a new list on every access, in declaration order.
         */
        val nameList: List<String>
            get() {
                val list = ArrayList<String>()
                for (params in values()) {
                    list.add(params.secName)
                }
                return list
            }

        /**
         * The position indexes values() directly, so anything outside 0..3 throws
         * ArrayIndexOutOfBoundsException.
         */
        fun getSecNameAt(position: Int): String {
            return TabParams.values()[position].secName
        }

        fun getSecIdAt(position: Int): String {
            return TabParams.values()[position].secId
        }

        fun getDescAt(position: Int): String {
            return TabParams.values()[position].desc
        }

        fun getTipsAt(position: Int): String {
            return TabParams.values()[position].tips
        }

        fun getEnumAt(position: Int): TabParams {
            return TabParams.values()[position]
        }
    }
}
