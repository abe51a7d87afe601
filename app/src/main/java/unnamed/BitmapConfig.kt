/*
 * Wraps an Int bitmap config code; toString names codes 0 to 4 and reports any other as Unknown.
 */
package unnamed

@JvmInline
internal value class BitmapConfig(val value: Int) {
    override fun toString(): String = when (value) {
        0 -> "Argb8888"
        1 -> "Alpha8"
        2 -> "Rgb565"
        3 -> "F16"
        4 -> "Gpu"
        else -> "Unknown"
    }
}
