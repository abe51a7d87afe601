/*
 * Declares one log(message) method and nests an empty DefaultLogger object that does not implement
 * it.
 */
package unnamed

interface Logger5 {

    fun log(message: String)

    object DefaultLogger

}
