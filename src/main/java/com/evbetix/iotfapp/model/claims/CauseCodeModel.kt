/*
 * Holds claim cause codes that Gson fills from JSON in ten category lists, and turns them into an
 * ordered map from display label to list. getCodes rebuilds the shared causeCodes map from the
 * fields on each call. getKeys fills that map on demand and returns its labels in insertion order.
 */
package com.evbetix.iotfapp.model.claims

import java.util.ArrayList
import java.util.LinkedHashMap

import com.google.gson.annotations.SerializedName as bk

class CauseCodeModel {
    @bk("accident")
    private var accident: ArrayList<CauseCode>? = null
    @bk("damage")
    private var damage: ArrayList<CauseCode>? = null
    @bk("disaster")
    private var disaster: ArrayList<CauseCode>? = null
    @bk("glass")
    private var glass: ArrayList<CauseCode>? = null
    @bk("intrusion")
    private var intrusion: ArrayList<CauseCode>? = null
    @bk("other")
    private var other: ArrayList<CauseCode>? = null
    @bk("plumbing")
    private var plumbing: ArrayList<CauseCode>? = null
    @bk("stolenOrLost")
    private var stolenLost: ArrayList<CauseCode>? = null
    @bk("theft")
    private var theft: ArrayList<CauseCode>? = null
    @bk("weatherDamages")
    private var weatherDamages: ArrayList<CauseCode>? = null

    private var causeCodes: LinkedHashMap<String, ArrayList<CauseCode>>? = LinkedHashMap<String, ArrayList<CauseCode>>()

    /**
     * Skips null and empty lists, so a category gets a label only when it has at least one code.
     */
    private fun checkAndAdd(key: String, value: ArrayList<CauseCode>?) {
        value?.let {
            if (it.isNotEmpty()) {
                this.causeCodes!![key] = it
            }
        }
    }

    fun getCodes(): LinkedHashMap<String, ArrayList<CauseCode>>? {
        // Clearing first drops labels left by an earlier call. The call order below sets the map
        // order, so "Other" comes last even though its field is declared before plumbing.
        this.causeCodes!!.clear()

        this.checkAndAdd("Accident", this.accident)
        this.checkAndAdd("Damage", this.damage)
        this.checkAndAdd("Disaster", this.disaster)
        this.checkAndAdd("Glass", this.glass)
        this.checkAndAdd("Intrusion", this.intrusion)
        this.checkAndAdd("Plumbing", this.plumbing)
        this.checkAndAdd("Stolen or Lost", this.stolenLost)
        this.checkAndAdd("Theft", this.theft)
        this.checkAndAdd("Weather Damages", this.weatherDamages)
        this.checkAndAdd("Other", this.other)

        return this.causeCodes
    }

    fun getKeys(): ArrayList<String> {
        if (this.causeCodes == null) {
            this.causeCodes = LinkedHashMap<String, ArrayList<CauseCode>>()
        }

        // Fills only when empty, so if every category is null or empty, getCodes runs again on
        // each call and the result stays empty.
        if (this.causeCodes!!.isEmpty()) {
            this.getCodes()
        }

        return ArrayList<String>(this.causeCodes!!.keys)
    }

    inner class CauseCode {
        @bk("code")
        @JvmField
        var code: String? = null
        @bk("description")
        @JvmField
        var description: String? = null
        @bk("excess")
        var excess: String? = null
        @bk("explanation")
        var explanation: String? = null
    }
}
