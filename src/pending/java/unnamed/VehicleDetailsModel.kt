package unnamed

/**
 * Both values are nullable, so callers must handle missing make or registration.
 */
data class VehicleDetailsModel(
    @field:JsonField("carMake") val carMake: String?,
    @field:JsonField("carRegistration") val carRegistration: String?
)
