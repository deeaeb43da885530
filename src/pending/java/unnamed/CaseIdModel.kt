package unnamed

/**
 * instanceId is nullable, so callers must handle null before using it.
 */
data class CaseIdModel(
    @field:JsonKey("instanceId")
    val instanceId: String?,
)
