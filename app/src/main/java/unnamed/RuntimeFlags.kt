package unnamed

/** Process-wide switch MainActivity turns on when it is created. */
object RuntimeFlags {
    @JvmStatic
    var isEnabled: Boolean = false
}
