/*
 * Holds one DateLabelFormatter as the read-only dependency property.
 */
package unnamed

class ValueHolder8(val dependency: DateLabelFormatter)
