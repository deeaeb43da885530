/*
 * Holds the details of a claim registration as a Gson-mapped data class. Each property is tied to
 * a JSON key of the same name through the SerializedName annotation, imported under the alias bk.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName as bk

/**
 * Every property except vehicleDrivable is nullable, so a caller may leave any of them unset.
 * vehicleDrivable has no default and must be given as true or false.
 */
data class RegisterClaimRequestModel(
    @bk("alternateNumber")
    val alternateNumber: String?,
    @bk("causeCode")
    val causeCode: String?,
    @bk("contactNumber")
    val contactNumber: String?,
    @bk("incidentAddress")
    val incidentAddress: IncidentAddressModel?,
    @bk("incidentDate")
    val incidentDate: String?,
    @bk("incidentDescriptionLine1")
    val incidentDescriptionLine1: String?,
    @bk("incidentDescriptionLine2")
    val incidentDescriptionLine2: String?,
    @bk("incidentDescriptionLine3")
    val incidentDescriptionLine3: String?,
    @bk("incidentTime")
    val incidentTime: String?,
    @bk("insureType")
    val insureType: String?,
    @bk("itemNo")
    val itemNo: String?,
    @bk("userId")
    val userId: String?,
    @bk("vehicleDrivable")
    val vehicleDrivable: Boolean
)
