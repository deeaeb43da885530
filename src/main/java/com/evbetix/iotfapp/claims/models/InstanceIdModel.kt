/*
 * Wraps one nullable instanceId string that Gson maps to and from the JSON key of the same name.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName as bk

data class InstanceIdModel(
    @bk("instanceId")
    var instanceId: String?
)
