/*
 * Stores booleans and strings in a private SharedPreferences file named from the app package,
 * writing asynchronously through apply.
 */
package com.evbetix.iotfapp.utils

import android.content.Context
import android.content.SharedPreferences

class PreferenceStore(private val context: Context) {

    /**
     * Looked up again on every access rather than cached.
     */
    private val mPreferences: SharedPreferences
        get() {
            val prefsName = "${context.packageName}.PREF_NAME"
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        }

    fun getBoolean(key: String): Boolean {
        return mPreferences.getBoolean(key, false)
    }

    fun getString(key: String): String? = mPreferences.getString(key, null)

    fun putBoolean(key: String, value: Boolean) = mPreferences.edit().putBoolean(key, value).apply()

    /**
     * A null value removes the key, so getString then returns null.
     */
    fun putString(key: String, value: String?) = mPreferences.edit().putString(key, value).apply()

}
