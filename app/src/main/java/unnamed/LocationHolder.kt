/*
 * Holds a mutable int location, using Integer.MIN_VALUE as the no-location value.
 */
package unnamed

class LocationHolder(var location: Int) {
    fun hasLocation(): Boolean {
        return (this.location != Integer.MIN_VALUE)
    }

    override fun toString(): String {
        return "${super.toString()}{ location = ${location} }"
    }
}
