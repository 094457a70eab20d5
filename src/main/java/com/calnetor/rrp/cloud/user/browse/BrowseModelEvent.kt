package com.calnetor.rrp.cloud.user.browse

/** Posted when the browse-only mode is switched; b is whether it is now on. */
class BrowseModelEvent(val b: Boolean)
