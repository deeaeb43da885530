package unnamed

/**
 * The name and insurer of one other vehicle's driver, as the list of other vehicles shows them.
 */
data class OtherVehicleDriver(
    val firstName: String?,
    val lastName: String?,
    val insurerName: String?
)
