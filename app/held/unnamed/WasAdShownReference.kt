/*
 * Reading the reference casts the stored receiver to MediaSourceFactory and returns its current
 * wasAdShown value.
 */
package unnamed

/**
 * Property reference to [MediaSourceFactory.wasAdShown].
 */
internal class WasAdShownReference(receiver: MediaSourceFactory) : PropertyReferenceBase(receiver, MediaSourceFactory::class.java, "wasAdShown", "getWasAdShown()Z", 0) {

    override fun get(): Any = (receiver as MediaSourceFactory).wasAdShown

}
