/*
 * Holds an element's id, type and untyped params, each possibly null.
 */
package unnamed

data class DesignElement(
    val id: String?,
    val type: String?,
    val params: Any?,
)
