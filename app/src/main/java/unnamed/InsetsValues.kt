/*
 * An immutable group of four integer edge values, compared and hashed field by field.
 */
package unnamed

data class InsetsValues(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
