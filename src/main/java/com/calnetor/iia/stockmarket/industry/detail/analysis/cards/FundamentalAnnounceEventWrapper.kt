/*
 * Shows a card with three counts of stocks that had favorable announcement events, plus their
 * total, and wires two taps. Tapping the title switches a tab through the shared
 * IndustryDetailViewModel, and the find button routes to the announcement event screen. Views are
 * looked up once in init. After that, setPreviewData can be called any number of times, and each
 * call rewrites all three counts and the total line.
 */
package com.calnetor.iia.stockmarket.industry.detail.analysis.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.industry.detail.IndustryDetailViewModel

class FundamentalAnnounceEventWrapper(context: Context, attr: AttributeSet): FrameLayout(context, attr) {

    private var tvEventLabel: AppCompatTextView? = null
    private var btnEventFind: AppCompatTextView? = null
    private var tvCount1: AppCompatTextView? = null
    private var tvCount2: AppCompatTextView? = null
    private var tvCount3: AppCompatTextView? = null
    private var tvEventSubLabel: AppCompatTextView? = null

    /**
     * The view model is resolved on the first tap, not at construction. It is null when the
     * context does not implement ViewModelStoreOwner, and then tapping the label does nothing.
     * ViewModelProvider returns one instance per owner and class, so this is the same view model
     * that other views with the same owner get.
     */
    private val viewModel by lazy {
        (context as? ViewModelStoreOwner)?.let { owner ->
            ViewModelProvider(owner).get(IndustryDetailViewModel::class.java)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.stockmarket_item_fundamental_announce_event_layout, this).also {
            tvEventLabel = it?.findViewById(R.id.tvEventLabel)
            btnEventFind = it?.findViewById(R.id.btnEventFind)

            tvCount1 = it?.findViewById(R.id.tvCount1)
            tvCount2 = it?.findViewById(R.id.tvCount2)
            tvCount3 = it?.findViewById(R.id.tvCount3)
            tvEventSubLabel = it?.findViewById(R.id.tvEventSubLabel)

            tvEventLabel?.also { tv ->
                RxJavaUtils.viewClick(tv) {
                    // Every tap writes true; the flag is not toggled, so a second tap sets the
                    // same value again.
                    viewModel?.changeTabResource?.value = true
                }
            }
            btnEventFind?.also { btn ->
                RxJavaUtils.viewClick(btn) {
                    ARouter.getInstance().build("/announce/event/main").navigation()
                }
            }
        }
    }

    fun setPreviewData(map: Map<String, Int>?) {
        // A null map or a missing key becomes -1, and a negative value from the map is treated the
        // same way: it shows as "--" and is left out of the sum. Example: values 3, missing and 5
        // show "3家", "--" and "5家", and the total is 8.
        val majorNumber = map?.get("重要股东增持股") ?: -1
        val majorDivideNumber = map?.get("分红送转") ?: -1
        val majorPerformanceNumber = map?.get("业绩预喜") ?: -1
        var sumCount = 0

        if(majorNumber >= 0) {
            sumCount += majorNumber
            tvCount1?.text = "${majorNumber}家"
        } else {
            tvCount1?.text = "--"
        }

        if(majorDivideNumber >= 0) {
            sumCount += majorDivideNumber
            tvCount2?.text = "${majorDivideNumber}家"
        } else {
            tvCount2?.text = "--"
        }

        if(majorPerformanceNumber >= 0) {
            sumCount += majorPerformanceNumber
            tvCount3?.text = "${majorPerformanceNumber}家"
        } else {
            tvCount3?.text = "--"
        }

        // The total counts only non-negative entries, so it reads 0 when all three are missing.
        tvEventSubLabel?.text = "近5天产生利好公告事件个股总计${sumCount}家"
    }
}
