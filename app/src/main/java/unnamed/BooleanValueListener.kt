/*
 * Functional callback notified with a changed Boolean value.
 */
package unnamed

fun interface BooleanValueListener {
    fun onValueChanged(value: Boolean)
}
