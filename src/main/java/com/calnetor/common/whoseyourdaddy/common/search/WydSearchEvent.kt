package com.calnetor.common.whoseyourdaddy.common.search

/**
 * Posted on the bus when a search is entered in the debug tool; an empty key clears the search.
 */
class WydSearchEvent(val key: String)
