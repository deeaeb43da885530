/*
 * Holds the "result" array of a JSON response, bound by Gson's SerializedName key.
 */
package com.evbetix.iotfapp.model.services.response

import java.util.ArrayList
import com.google.gson.annotations.SerializedName as JsonKey

data class UpdateDortelorIdResponseModel(@JsonKey("result")var result:ArrayList<ResultResponseModel>)
