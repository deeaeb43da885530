/*
 * Holds a car's make and registration, which Gson fills from same-named JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonField

data class VehicleDetailsModel(
    @field:JsonField("carMake") val carMake: String?,
    @field:JsonField("carRegistration") val carRegistration: String?
)
