/*
 * Gson maps a JSON reply with code, message and a ClaimNumberModel payload.
 */
package unnamed

import com.google.gson.annotations.SerializedName as bk

import com.evbetix.iotfapp.claims.models.ClaimNumberModel

/**
 * Every field defaults to null, so keys missing from the JSON stay null.
 */
data class ResponseInterceptorClaimStatus(
    @bk("code")
    val code: String? = null,
    @bk("message")
    val message: String? = null,
    @bk("data")
    val data: ClaimNumberModel? = null
)
