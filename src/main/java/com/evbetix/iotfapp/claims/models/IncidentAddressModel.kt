/*
 * Carries an incident address as four free-text lines and a postal code, each mapped by Gson to a
 * same-named JSON key.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName as bk

/**
 * Every field is nullable, so any line may be null.
 */
data class IncidentAddressModel(
    @bk("addressLine1")
        val addressLine1: String?,
    @bk("addressLine2")
        val addressLine2: String?,
    @bk("addressLine3")
        val addressLine3: String?,
    @bk("addressLine4")
        val addressLine4: String?,
    @bk("postalCode")
        val postalCode: String?

) {

}
