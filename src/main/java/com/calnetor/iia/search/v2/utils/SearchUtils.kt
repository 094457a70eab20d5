package com.calnetor.iia.search.v2.utils

import com.calnetor.common_utils.toast.DyToast

/** A short toast, from any thread. */
fun toast(text: CharSequence?) = DyToast.toast(text)
