/*
 * Holds a Gson-parsed response: `code` and `message` strings plus a `TaskIdModel` payload read
 * from the "data" key.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

import com.evbetix.iotfapp.claims.models.TaskIdModel

/**
 * Every field is nullable, so any key missing from the JSON leaves that field null.
 */
data class ResponseInterceptorTaskIdModel(
    @field:JsonKey("code")
    val code: String?,
    @field:JsonKey("message")
    val message: String?,
    @field:JsonKey("data")
    val data: TaskIdModel?
)
