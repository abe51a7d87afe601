/*
 * Declares a single method for obtaining an Editionpublication result.
 */
package unnamed

interface ResultProvider {

    public fun getResult(): Editionpublication

}
