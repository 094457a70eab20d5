package com.calnetor.iia.module_common;

/**
 * Data binding mapper of this module, which has no data binding layouts.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
