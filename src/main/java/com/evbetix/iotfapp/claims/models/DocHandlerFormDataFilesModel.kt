/*
 * Pairs a nullable key with a nullable File; Gson uses the JSON names "key" and "src".
 */
package com.evbetix.iotfapp.claims.models

import java.io.File
import com.google.gson.annotations.SerializedName

data class DocHandlerFormDataFilesModel (@SerializedName("key") var key: String?,
                                         @SerializedName("src") var src: File?)
