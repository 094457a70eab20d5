package com.calnetor.rrp.cloud.user.browse

/** Posted when the browse-only mode is switched; isOn is whether it is now on. */
class BrowseModelEvent(val isOn: Boolean)
