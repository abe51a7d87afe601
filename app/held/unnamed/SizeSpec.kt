/*
 * Three size cases: none given, a fixed size with unlimited lines, or the default size capped at
 * five lines.
 */
package unnamed

sealed class SizeSpec {
    object Unspecified : SizeSpec()
    class Fixed(val size: Float) : SizeSpec() {
        val maxLines: Int = Int.MAX_VALUE
    }

    class Default : SizeSpec() {
        val size: Float = MeasureDefaults.DEFAULT_SIZE
        val maxLines: Int = 5
    }
}
