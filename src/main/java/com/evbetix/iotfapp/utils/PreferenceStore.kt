package com.evbetix.iotfapp.utils

import android.content.Context
import android.content.SharedPreferences

class PreferenceStore(private val context: Context) {

    private val mPreferences: SharedPreferences
        get() {
            // File name is the package name plus ".PREF_NAME", fetched again on every access.
            val prefsName = "${context.packageName}.PREF_NAME"
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        }

    fun getBoolean(key: String): Boolean {
        // A missing key reads as false.
        return mPreferences.getBoolean(key, false)
    }

}
