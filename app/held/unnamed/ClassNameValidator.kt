package unnamed

/**
 * Everything else comes from ClientCallFactory. This object adds only the no-op validator.
 */
object ClassNameValidator : ClientCallFactory() {
    // Accepts any non-null class name without further checks
    fun validateClassName(className: String) {}
}
