/*
 * Holds one task's report type, status, id, name, run count and update time.
 */
package com.calnetor.irr.home.common.bean

class TaskStatusBean(
    /**
     * 报告类型
     */
    var type: Int,
    var status: Int,
    var taskId: Int,
    var maxTime: String, //任务更新时间
    var executedCount: Int,
    var taskName: String
)
