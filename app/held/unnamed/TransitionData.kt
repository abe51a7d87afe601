/*
 * Bundles optional fade, slide, size and scale specs, a hold flag and extra effects.
 */
package unnamed

data class TransitionData(
    val fade: FadeSpec? = null,
    val slide: SlideSpec? = null,
    val changeSize: ChangeSizeSpec? = null,
    val scale: ChildSizeInfo? = null,
    val hold: Boolean = false,
    val effectsMap: Map<Any, Any> = emptyMap()
)
