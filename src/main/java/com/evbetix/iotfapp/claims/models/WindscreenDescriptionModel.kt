/*
 * Holds a case's glass incident date, description and smash-and-grab flag, and turns them into an
 * incident description task with one global entry per field.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName

data class WindscreenDescriptionModel(
        @SerializedName("caseId")
        var caseId: String?,

        @SerializedName("windscreenDate")
        var windscreenDate: String?,

        @SerializedName("WindscreenDescription")
        var windscreenDescription: String,

        @SerializedName("smashGrabInd")
        var smashGrabInd: Boolean
) {
    fun windscreenDescriptionTaskData(): SubmitTaskRequestModel {
        val taskWindscreenDescriptionData = ArrayList<TaskModel<Any>>()
        // The date is passed on as given, so a null date stays null here.
        taskWindscreenDescriptionData.add(TaskModel("incidentDate", "global", "string", windscreenDate, ""))
        taskWindscreenDescriptionData.add(TaskModel("incidentDescription", "global", "string", windscreenDescription, ""))
        // The flag is passed as a Boolean value, matching its "boolean" type tag.
        taskWindscreenDescriptionData.add(TaskModel("smashGrabInd", "global", "boolean", smashGrabInd, ""))

        return SubmitTaskRequestModel(caseId, "incident_description_glass", taskWindscreenDescriptionData)
    }
}
