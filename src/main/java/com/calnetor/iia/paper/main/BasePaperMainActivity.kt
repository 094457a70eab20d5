/*
 * Base activity for the paper pages that ties extras injection, bus registration, a points task
 * and a one-time access check to the activity lifecycle. The task executor is configured in
 * attachBaseContext and started in onCreate. It is resumed in onResume, paused in onPause and
 * cancelled in onDestroy.
 */
package com.calnetor.iia.paper.main

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.view.points.PointsTaskExecutor
import com.calnetor.iia.paper.main.morning.viewmodel.PaperMainViewModel
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType

/**
 * 日报活动页的父类
 */
open class BasePaperMainActivity : BaseActivity() {
    /**
     * Created by viewModels on first access, so fragments that request the activity-scoped
     * PaperMainViewModel share this instance.
     */
    protected val activityViewModel: PaperMainViewModel by viewModels()

    // filled from the "date" extra by BasePaperMainActivity$$ARouter$$Autowired
    @JvmField
    var sourceDate: String = ""

    /**
     * Stays -1 when the route carries no "tab" extra.
     */
    @JvmField
    var tab: Int = -1

    /**
     * Because it is lazy, its first use in attachBaseContext creates the executor.
     */
    private val taskExecutor: PointsTaskExecutor by lazy { PointsTaskExecutor() }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // The config is set here so that it is in place before startTask runs in onCreate.
        taskExecutor.initTaskConfig(CowFeedingType.MAE_PAPER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so sourceDate and tab already hold the extras when subclass
        // code after its super call reads them.
        ARouter.getInstance().inject(this)
        BusManager.getBus().register(this)
        taskExecutor.startTask()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusManager.getBus().unregister(this)
        taskExecutor.cancelTask()
    }

    /**
     * 用于检测日报的权限
     */
    private var firstInitFlag = false
    override fun onResume() {
        super.onResume()
        taskExecutor.resumeTask()
        // Only the first resume of this instance runs the access check, while every resume still
        // resumes the task.
        if (!firstInitFlag) {
            firstInitFlag = true
            activityViewModel.checkAmPaperV2Auth()
        }
    }

    override fun onPause() {
        super.onPause()
        taskExecutor.pauseTask()
    }
}
