package com.evbetix.iotfapp.claims.models

import unnamed.bk

/**
 * Mutable and nullable: instanceId may be reassigned or null after construction.
 */
data class InstanceIdModel(
    @bk("instanceId")
    var instanceId: String?
)
