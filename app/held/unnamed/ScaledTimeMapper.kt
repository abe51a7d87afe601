/*
 * Turns an offset into the offset returned by the scroll logic's dispatch, passing its last scroll
 * scope and scroll source.
 */
package unnamed

/**
 * Maps an [Offset] through [ScrollingLogic.dispatchScroll].
 */
public class ScaledTimeMapper(private val scaler: ScrollingLogic) : (Offset) -> Offset {
    override fun invoke(p1: Offset): Offset {
  return Offset(
            scaler.dispatchScroll(
                scaler.lastScrollScope,
                p1.packedValue,
                scaler.scrollSource
            )
        )
    }
}
