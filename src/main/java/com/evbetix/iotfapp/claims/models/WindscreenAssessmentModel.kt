/*
 * Holds a case's chosen windscreen panels and packs them into a glass damage assessment task for
 * submission.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName

data class WindscreenAssessmentModel(
        @SerializedName("caseId")
        var caseId : String?,

        @SerializedName("panels")
        var panels : ArrayList<String>?
) {
    fun windscreenAssessmentTaskData(): SubmitTaskRequestModel {
        val taskWindscreenAssessmentData = ArrayList<TaskModel<Any>>()
        // The whole list goes in as one string via toString, so ["front", "rear"] becomes "[front,
        // rear]" and a null list becomes "null".
        taskWindscreenAssessmentData.add(TaskModel("panels", "global", "string", panels.toString(), ""))

        return SubmitTaskRequestModel(caseId, "glass_damage_assessment", taskWindscreenAssessmentData)
    }
}
