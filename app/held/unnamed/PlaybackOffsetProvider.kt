/*
 * Adapts a ScrollHandler to LongTransform: a plain transform scrolls with session 1, while an
 * indexed one records the session first and then scrolls or seeks.
 */
package unnamed

class PlaybackOffsetProvider(
    private val source: ScrollHandler,
) : LongTransform {
    override fun transformLong(l: Long): Long = source.scrollBy(source.lastScrollScope, l, 1)
    override fun transformWithIndex(g: Int, l: Long): Long {
        source.scrollSession = g
        val seeker = source.nestedDispatcher
        // scrollBy is used when there is no dispatcher or the state can scroll in neither
        // direction.
        return if (seeker == null || (!source.scrollableState.canScrollForward() && !source.scrollableState.canScrollBackward())){
            source.scrollBy(source.lastScrollScope, l, g)
        } else {
            seeker.seekTo(l, source.scrollSession, source.flingScope)
        }
    }
}
