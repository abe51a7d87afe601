package unnamed

/**
 * The val is created once, so every caller shares the same entry.
 */
object IntTypeHolder {
    /**
     * Type entry mapping "Int" to kotlin.Int.
     */
    val INT_TYPE = ComponentInfo(typeNotation = "Int", info = "kotlin.Int")
}
