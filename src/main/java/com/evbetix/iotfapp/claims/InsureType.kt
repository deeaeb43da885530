package com.evbetix.iotfapp.claims

/**
 * The kinds of insured item a claim is made for, with the code the API knows each by.
 */
enum class InsureType(val code: String) {
    MOTOR("MOTOR"),
    BUILDING("BUILDING"),
    HOUSE_CONTENT("HOUSE_CONTENT"),
    ALL_RISK("ALL_RISK");

    fun toCode(): String = code
}
