package com.calnetor.irr.balance.common.clipboard

/** Posted when the app comes to the front: time to read the clipboard. */
class ClipboardEvent
