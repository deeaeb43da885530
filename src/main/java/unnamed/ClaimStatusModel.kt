/*
 * Carries a nullable claim number and instance id, mapped from JSON by Gson.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ClaimStatusModel(
    @field:SerializedName("claimNumber")
    private val claimNumber: String?,
    @field:SerializedName("instanceId")
    private val instanceId: String?
)
