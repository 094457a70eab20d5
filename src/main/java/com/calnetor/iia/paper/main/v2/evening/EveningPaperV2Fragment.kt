/*
 * Shows the evening paper as a web page in a base paper fragment and keeps the page on the trade
 * date that the shared activity view model reports. loadData asks the evening view model for paper
 * info for originalDate. When that info arrives, the observer requests update counts. If the
 * reported trade date differs from originalDate, it adopts that date and reloads the page.
 * newInstance puts the caller's date, or today's server date, into the "date" argument.
 */
package com.calnetor.iia.paper.main.v2.evening

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.paper.evening.main.EveningPaperMainViewModel
import com.calnetor.iia.paper.main.v2.BasePaperV2Fragment
import java.util.Locale

class EveningPaperV2Fragment : BasePaperV2Fragment() {

    private val eveningViewModel: EveningPaperMainViewModel by activityViewModels()

    override fun render(rootView: View?) {

    }

    override fun loadData() {
        super.loadData()
        // Uses the activity-scoped view model, so the fragment and its activity share one evening
        // info stream.
        eveningViewModel.getEveningPaperInfo(originalDate)
    }

    override fun initUrl(): String {
        Log.i("PaperTest", "date=$originalDate")
        // The page date rides in the query string, so changing originalDate and calling this again
        // targets a different day.
        return "${CommonConfig.mRobotWebBaseUrl}/paper/evening?date=${originalDate}"
    }

    companion object {
        fun newInstance(date: String?): EveningPaperV2Fragment {
            val fragment = EveningPaperV2Fragment()
            var localDate = date
            // A null or empty date falls back to the server timestamp formatted as eight digits,
            // year then month then day.
            if (date.isNullOrEmpty()) {
                localDate =
                    IiaTimeManager.format(Locale.CHINA, "yyyyMMdd", IiaTimeManager.serverTimeStamp)
            }
            val bundle = Bundle()
            bundle.putString("date", localDate)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initLiveData() {
        super.initLiveData()
        eveningViewModel.eveningInfoData.observe(this) {

            // Runs on every emission, including ones whose trade date matches the page already
            // shown.
            paperViewModel.getUpdateCountInfo(1, it?.tradeDateStr)
            // Reloads only on a change, so an emission with the same trade date never reloads the
            // page.
            if (originalDate != it?.tradeDateStr) {
                originalDate = it?.tradeDateStr
                statusWebView?.loadUrl(initUrl())
            }
        }
    }
}
