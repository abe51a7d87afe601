package unnamed

/** The app's colours as the composition provides them. */
object ColorLocals {
    val colors = LocalColorScheme
}

/** The background colour as a packed colour value. */
fun ColorScheme.background(): Long = background.value.toLong()
