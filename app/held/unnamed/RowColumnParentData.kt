/*
 * Holds mutable per-child layout settings (weight, fill flag, optional cross-axis alignment and
 * flow data), with a toString that lists every field.
 */
package unnamed

internal data class RowColumnParentData(
    var weight: Float = 0.0f,
    var fill: Boolean = true,
    var crossAxisAlignment: CrossAxisAlignment? = null,
    var flowLayoutData: Any? = null
) {
    override fun toString(): String =
        "RowColumnParentData(" +
                "weight=$weight, " +
                "fill=$fill, " +
                "crossAxisAlignment=$crossAxisAlignment, " +
                "flowLayoutData=$flowLayoutData)"
}
