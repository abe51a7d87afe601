/*
 * Bound zero-argument reference that reads getDisableOnlineDotIndicator from its OverlayContent
 * receiver on each call.
 */
package unnamed

class DisableOnlineDotRef(overlayContent: OverlayContent) :
    FunctionReference(0, overlayContent, OverlayContent::class.java, "getDisableOnlineDotIndicator", "getDisableOnlineDotIndicator()Z", 0), () -> Boolean {
    override fun invoke() = (receiver as OverlayContent).getDisableOnlineDotIndicator()
}
