/*
 * Holds a nullable user id, serialized as JSON key userId, and wraps it as one task.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

import com.evbetix.iotfapp.claims.models.TaskModel

data class SubmitUserIdModel(@field:JsonKey("userId") private val userId: String?) {

    fun  taskModels() : ArrayList<TaskModel<Any>>
    {
        val list = ArrayList<TaskModel<Any>>()
        // A null id is passed through unchanged.
        list.add( TaskModel<Any>("userId","global","string",userId,""))

        return list
    }
}
