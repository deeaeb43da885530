package com.evbetix.iotfapp.claims

import android.net.Uri

/**
 * What the damage photo list asks of its screen: a photo's size, and the removal of the photo
 * named by its Uri.
 */
interface ClaimFileCallback {
    fun getFileSize(uri: Uri): Long

    fun handleFileName(name: String)
}
