/*
 * Defines the four volume-price categories, each pairing a display title with the tab position
 * used by EnergyPerformanceCard. Lookups by index or by title walk values() in declaration order
 * and return null when nothing matches.
 */
package com.calnetor.iia.paper.evening.main.zonghe.energyperformance

enum class EnergyPerformanceEnum(val title: String, val index: Int) {
    LARGE_UP("放量上涨", 0),
    LARGE_DOWN("放量下跌", 1),
    REDUCE_UP("缩量上涨", 2),
    REDUCE_DOWN("缩量下跌", 3),
    ;

    companion object {
        fun getList(): List<String> {
            // Titles come out in declaration order, so they line up with indexes 0 to 3.
            return values().map { it.title }
        }

        fun getEnumByIndex(index: Int): EnergyPerformanceEnum? {
            values().forEach {
                // Example: index 2 returns REDUCE_UP, while -1 or 4 return null.
                if (it.index == index) return it
            }
            return null
        }

        fun getEnumByTitle(title: String): EnergyPerformanceEnum? {
            values().forEach {
                if (it.title == title) return it
            }
            return null
        }
    }
}
