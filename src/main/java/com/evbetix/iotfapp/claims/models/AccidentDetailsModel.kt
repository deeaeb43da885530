/*
 * Carries when and where an incident happened: date and time as plain strings and the address as a
 * nested model, all nullable.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName as bk

data class AccidentDetailsModel(
    @bk("incidentDate") val incidentDate: String?,
    @bk("incidentTime") val incidentTime: String?,
    @bk("incidentAddress") val incidentAddress: IncidentAddressModel?,
)
