/*
 * Holds the text of an accident description as three separate lines, plus flags for whether the
 * vehicle was towed and whether it can still be driven.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName as bk

/**
 * Gson maps each field through bk, and each JSON key is the same as its property name.
 */
data class AccidentDescriptionModel(
    @bk("incidentDescriptionLine1") val incidentDescriptionLine1: String,
    @bk("incidentDescriptionLine2") val incidentDescriptionLine2: String,
    @bk("incidentDescriptionLine3") val incidentDescriptionLine3: String,
    @bk("vehicleTowed") val vehicleTowed: Boolean,
    @bk("vehicleDrivable") val vehicleDrivable: Boolean
)
