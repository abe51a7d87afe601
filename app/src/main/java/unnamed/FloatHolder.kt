/*
 * Mutable box for an optional Float, null until assigned.
 */
package unnamed

class FloatHolder {
    var value: Float? = null
}
