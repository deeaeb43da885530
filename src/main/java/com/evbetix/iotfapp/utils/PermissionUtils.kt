/*
 * Checks whether permissions are granted, treating background location as granted before Android
 * Q; an empty permission list counts as granted.
 */
package com.evbetix.iotfapp.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

// Background location needs no separate grant on Android 9 and below.
fun Context.hasPermissions(vararg permissions: String): Boolean
        = permissions.all {
    (it == Manifest.permission.ACCESS_BACKGROUND_LOCATION
            && isAndroidNineAndBelow()) ||
            ContextCompat.checkSelfPermission(this, it) ==
            PackageManager.PERMISSION_GRANTED
}

/**
 * True for SDK levels below Q, so API 28 and earlier.
 */
fun Context.isAndroidNineAndBelow(): Boolean
        = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
