/*
 * Mutable real and imaginary parts with data-class equality and copy.
 */
package unnamed

data class ComplexDouble(var _real: Double, var _imaginary: Double)
