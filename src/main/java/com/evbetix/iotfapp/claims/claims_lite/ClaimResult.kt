package com.evbetix.iotfapp.claims.claims_lite

/**
 * The outcome of a claim notification, by the codes of the result screen (received, not received).
 */
class ClaimResult private constructor(val code: Int) {
    companion object {
        const val SUCCESS = 1
        const val FAILURE = 0

        @JvmStatic
        fun fromCode(code: Int) = ClaimResult(if (code == SUCCESS) SUCCESS else FAILURE)
    }
}
