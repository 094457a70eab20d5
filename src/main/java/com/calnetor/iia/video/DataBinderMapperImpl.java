package com.calnetor.iia.video;

/**
 * Data binding mapper of this module, which has no data binding layouts.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
