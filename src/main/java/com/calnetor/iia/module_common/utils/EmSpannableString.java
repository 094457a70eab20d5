/*
 * Adds nothing to IRASpannableString: the only constructor hands the given String-to-Integer map
 * unchanged to the parent constructor.
 */
package com.calnetor.iia.module_common.utils;

import com.calnetor.baseapp.utils.IRASpannableString;

import java.util.Map;

/**
 * 把 &lt;em&gt; 等标记的文字着色：即 {@link IRASpannableString}，颜色配置用其中的 IRASpannableConfigs。
 */
public class EmSpannableString extends IRASpannableString {

    public EmSpannableString(Map<String, Integer> tagColors) {
        super(tagColors);
    }
}
