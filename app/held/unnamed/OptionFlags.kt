package unnamed

/**
 * Defaults to Absent rather than false, so unset and explicit false differ.
 */
data class OptionFlags(
    val bettingContentAllowed: OptionalInput<Boolean> = OptionalInput.Absent
)
