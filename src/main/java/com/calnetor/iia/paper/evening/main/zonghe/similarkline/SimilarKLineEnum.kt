/*
 * Names the two directions with a display title and a tab position, and finds a direction by
 * either one.
 */
package com.calnetor.iia.paper.evening.main.zonghe.similarkline

enum class SimilarKLineEnum(val title: String, val index: Int) {
    UP("未来10日看好", 0),
    DOWN("未来10日看空", 1);


    companion object {


        /**
         * Titles are returned in declaration order, UP then DOWN.
         */
        fun getList(): MutableList<String> {
            return ArrayList<String>().apply {
                values().forEach {
                    add(it.title)
                }
            }
        }


        /**
         * For example, 1 gives DOWN and 2 gives null.
         */
        fun getEnumByIndex(index: Int): SimilarKLineEnum? {
            return values().find {
                it.index == index
            }
        }

        /**
         * Only an exact match on the title string finds a direction.
         */
        fun getEnumByTitle(title: String): SimilarKLineEnum? {
            return values().find {
                it.title== title
            }
        }

    }
}
