package unnamed

import com.evbetix.iotfapp.claims.models.TaskModel
import com.google.gson.annotations.SerializedName

/**
 * A task whose variables repeat, one list of variables per entry (each driver, each witness).
 */
data class SubmitTaskRequestArrayModel(
    @SerializedName("instanceId")
    val instanceId: String?,
    @SerializedName("taskName")
    val taskName: String?,
    @SerializedName("taskVariables")
    val taskVariables: ArrayList<ArrayList<TaskModel<Any>>>?
)
