/*
 * Gives a date string its own type; as a data class, two instances are equal when their strings
 * match.
 */
package unnamed

data class IsoDate(val value: String)
