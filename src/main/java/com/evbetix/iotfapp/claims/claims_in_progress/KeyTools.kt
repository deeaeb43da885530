package com.evbetix.iotfapp.claims.claims_in_progress

/**
 * What the status tracker's screen does when a service provider's contact number is tapped.
 */
interface KeyTools {
    fun openContact(serviceProvider: String, contactNumber: String)
}
