package com.calnetor.iia.paper.common.beans.response

/**
 * 投资能力：用户正在学的课程，或 recommend 为 true 时推荐的课程。
 */
class CourseStudyBean(
    var recommend: Boolean? = null,
    var courseId: Long? = null,
    var courseName: String? = null,
    var learnRecordName: String? = null,
    /** "course" opens the course goods page. */
    var type: String? = null
)
