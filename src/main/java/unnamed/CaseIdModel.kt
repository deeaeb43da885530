/*
 * Holds one nullable instance ID that Gson reads from and writes to the JSON key instanceId.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

data class CaseIdModel(
    @field:JsonKey("instanceId")
    val instanceId: String?,
)
