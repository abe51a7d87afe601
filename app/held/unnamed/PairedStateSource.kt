/*
 * Adds primary and secondary state streams to what StateSourceBase provides.
 */
package unnamed

interface PairedStateSource : StateSourceBase {
    fun primaryState(): StateStream

    fun secondaryState(): StateStream
}
