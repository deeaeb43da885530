package com.evbetix.iotfapp.utils

/**
 * Whether a claim sent to the API still waits for its answer.
 */
class ClaimStatus(var pending: Boolean = true)
