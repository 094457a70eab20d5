package com.calnetor.iia.video.net.bean

/**
 * The live tabs as fetched (srcTabs) and their titles (tabs), index by index.
 */
class LiveTabBeanWrapper(val tabs: List<String>?, val srcTabs: List<LiveTabBean>?)
