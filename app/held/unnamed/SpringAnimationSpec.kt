/*
 * Ignores both SlideScope arguments and returns a spring with stiffness 400, whose visibility
 * threshold is built by packing 1 and 1.
 */
package unnamed

object SpringAnimationSpec : Function2<SlideScope, SlideScope, FiniteAnimationSpec2<SlideScope>> {
  override operator fun invoke(slideScope: SlideScope, otherSlideScope: SlideScope): FiniteAnimationSpec2<SlideScope> {
    val thresholds = FontScales.fontScales
    return spring(stiffness = 400.0F, visibilityThreshold = SlideScope(ParcelWriter2.pack(1, 1)))
  }
}
